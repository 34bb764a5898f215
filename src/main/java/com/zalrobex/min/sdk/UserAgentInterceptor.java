/*
 * OkHttp interceptor that sets a User-Agent header on each outgoing request, takes the value from
 * a UserAgentProvider built lazily on first use, and passes the resulting request on through
 * chain.proceed.
 */
package com.zalrobex.min.sdk;

import android.content.Context;


import java.io.IOException;
import kotlin.Lazy;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UserAgentInterceptor extends InterceptorBase implements Interceptor {
    public final Context context;

    public UserAgentInterceptor(Context context) {
        super();
        this.context = context;
        ProviderFunction getUserAgent = new ProviderFunction(this, 13);
        // ProviderFunction creates the provider on the first getValue call, and every later
        // request through this interceptor reuses it.
        userAgentLazy = kotlin.LazyKt.lazy(getUserAgent);
    }

    @Override
    public Response a(Chain chain) throws IOException {
        Request request = chain.request;
        Builder request2 = request.a();
        request2.c(request.b, (RequestBody) request.e);
        String userAgent = ((UserAgentProvider) userAgentLazy.getValue()).buildUserAgent();
        // If setting the header throws IllegalArgumentException, a fixed fallback value is set
        // instead, so the request still goes out.
        try {
            "User-Agent: ".concat(userAgent);
            request2.c.f("User-Agent", userAgent);
        } catch (IllegalArgumentException e) {
            request2.c.f("User-Agent", "WeplanSdk/431/5.0.9");
        }
        return chain.proceed(request2.a());
    }

    @Override
    public Object unwrap() {
        return this;
    }

    public final Lazy userAgentLazy;
}
