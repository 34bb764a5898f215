package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class SdkConfigHolder {
    public static final SdkConfigHolder instance = new SdkConfigHolder();
    public static final LazyHolder configLazy;

    static {
        // The lazy holder defers creating the config until it is first read.
        configLazy = new LazyHolder(new SerializerProvider(13));
    }
}
