/*
 * Holds an Android Context and a Kotlin lazy value whose provider, a DispatchingProvider given
 * this holder, runs on the first getValue call.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;

public final class ContextHolder {
    public final Context context;
    public final Lazy lazyValue;

    public ContextHolder(final Context context) {
        this.context = context;
        DispatchingProvider provider = new DispatchingProvider(this, 15);
        this.lazyValue = kotlin.LazyKt.lazy(provider);
    }
}
