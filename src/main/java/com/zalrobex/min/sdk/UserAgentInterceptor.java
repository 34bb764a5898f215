package com.zalrobex.min.sdk;

import android.content.Context;

import http.InterceptorChain;
import lazy.LazyHolder;

import java.io.IOException;

public final class UserAgentInterceptor extends InterceptorBase implements okhttp3.g0_2 {
    public final Context context;

    public UserAgentInterceptor(Context context) {
        super();
        this.context = context;
        // The user agent provider is built on first use, not when the interceptor is constructed.
        ProviderFunction getUserAgent = new ProviderFunction(this, 13);
        userAgentLazy = new LazyHolder(getUserAgent);
    }

    @Override
    public okhttp3.w0_2 a(InterceptorChain chain) throws IOException {
        okhttp3.r0 request = chain.request;
        okhttp3.q0_2 request2 = request.a();
        request2.c(request.b, (okhttp3.u0_2) request.e);
        String userAgent = ((UserAgentProvider) userAgentLazy.getValue()).buildUserAgent();
        // If the built value is rejected as a header value, a fixed fallback user agent is sent so
        // the request still proceeds.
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

    public final LazyHolder userAgentLazy;
}
