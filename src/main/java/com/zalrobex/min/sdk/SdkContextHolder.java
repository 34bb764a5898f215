package com.zalrobex.min.sdk;

import android.content.Context;

import lazy.LazyValue;

public abstract class SdkContextHolder {
    /**
     * Built on the first getValue call. The context field is a mutable static that nothing here
     * sets.
     */
    public static final LazyValue contextLazy = new LazyValue(new ServiceFactory3(2));

    public static Context context;
}
