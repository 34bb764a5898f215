package com.zalrobex.min.sdk;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public final un.q_2 lazyValue;

    /**
     * Keeps the Android context together with a lazily wrapped DispatchingProvider that receives
     * this holder.
     */
    public ContextHolder(final Context context) {
        this.context = context;
        DispatchingProvider provider = new DispatchingProvider(this, 15);
        this.lazyValue = new un.q_2(provider);
    }
}
