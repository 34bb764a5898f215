/*
 * Supplies an OkHttp Interceptor built lazily on the first provide call and returns that same
 * instance on every later call.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import okhttp3.Interceptor;


public final class HttpClientProvider extends ValueProvider {
    public final Lazy clientLazy = kotlin.LazyKt.lazy(new ClientFunction(8));

    @Override
    public Object provide() {
        return (Interceptor) this.clientLazy.getValue();
    }
}
