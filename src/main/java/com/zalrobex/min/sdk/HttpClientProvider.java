package com.zalrobex.min.sdk;

import lazy.LazyHolder;

/**
 * Each provide call returns the value held by clientLazy.
 */
public final class HttpClientProvider extends ValueProvider {
    public final LazyHolder clientLazy = new LazyHolder(new ClientFunction(8));

    @Override
    public Object provide() {
        return (okhttp3.g0_2) this.clientLazy.getValue();
    }
}
