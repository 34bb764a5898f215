package com.zalrobex.min.sdk;

import android.content.Context;

/**
 * Builds three OkHttp clients eagerly in the constructor. Everything else is deferred to lazy
 * holders.
 */
public final class HttpClientFactory {
    public final Context context;
    public final com.google.gson.d_2 gson;
    public final okhttp3.g0_2 chuckerClient;
    public final okhttp3.g0_2 loggerClient;
    public final okhttp3.g0_2 userAgentClient;
    public final lazy.LazyHolder interceptorProvider;
    public final lazy.LazyHolder sdkClientProvider;
    public final lazy.LazyHolder loggingProvider;

    public HttpClientFactory(Context context) {
        this.context = context;
        this.gson = new com.google.gson.d_2(new com.google.gson.e_2());
        this.interceptorProvider = new lazy.LazyHolder(new ServiceProvider(this, 1));

        // Each client gets its own three candidate holders. Only the one the switch selects is
        // resolved through getValue.
        lazy.LazyHolder chuckerPrimary = new lazy.LazyHolder(new SystemServiceLocator(context, 3));
        lazy.LazyHolder chuckerFallback = new lazy.LazyHolder(new ServiceFactory5(6));
        lazy.LazyHolder chuckerSecondary = new lazy.LazyHolder(new SystemServiceLocator(context, 4));
        InterceptorType chuckerType = InterceptorType.Chucker;
        int[] switchMap = InterceptorTypeSwitchMap.$SwitchMap$com$zalrobex$min$sdk$InterceptorType;
        ClientHolder chuckerHolder;
        // The switch map selects the holder: case 1 is the fallback, 2 the secondary, 3 the
        // primary. Any other value, including an unmapped 0, reaches Unreachable.fail.
        switch (switchMap[chuckerType.ordinal()]) {
            case 1:
                chuckerHolder = (ClientHolder) chuckerFallback.getValue();
                break;
            case 2:
                chuckerHolder = (ClientHolder) chuckerSecondary.getValue();
                break;
            case 3:
                chuckerHolder = (ClientHolder) chuckerPrimary.getValue();
                break;
            default:
                errors.Unreachable.fail();
                // throw null ends the branch, so chuckerHolder is definitely assigned below. It
                // raises NullPointerException if fail ever returns.
                throw null;
        }
        this.chuckerClient = (okhttp3.g0_2) chuckerHolder.get();

        lazy.LazyHolder loggerPrimary = new lazy.LazyHolder(new SystemServiceLocator(context, 3));
        lazy.LazyHolder loggerFallback = new lazy.LazyHolder(new ServiceFactory5(6));
        lazy.LazyHolder loggerSecondary = new lazy.LazyHolder(new SystemServiceLocator(context, 4));
        // Same three-way selection, repeated for the Logger type.
        InterceptorType loggerType = InterceptorType.Logger;
        ClientHolder loggerHolder;
        switch (switchMap[loggerType.ordinal()]) {
            case 1:
                loggerHolder = (ClientHolder) loggerFallback.getValue();
                break;
            case 2:
                loggerHolder = (ClientHolder) loggerSecondary.getValue();
                break;
            case 3:
                loggerHolder = (ClientHolder) loggerPrimary.getValue();
                break;
            default:
                errors.Unreachable.fail();
                throw null;
        }
        this.loggerClient = (okhttp3.g0_2) loggerHolder.get();

        lazy.LazyHolder userAgentPrimary = new lazy.LazyHolder(new SystemServiceLocator(context, 3));
        lazy.LazyHolder userAgentFallback = new lazy.LazyHolder(new ServiceFactory5(6));
        lazy.LazyHolder userAgentSecondary = new lazy.LazyHolder(new SystemServiceLocator(context, 4));
        // Same three-way selection, repeated for the UserAgent type.
        InterceptorType userAgentType = InterceptorType.UserAgent;
        ClientHolder userAgentHolder;
        switch (switchMap[userAgentType.ordinal()]) {
            case 1:
                userAgentHolder = (ClientHolder) userAgentFallback.getValue();
                break;
            case 2:
                userAgentHolder = (ClientHolder) userAgentSecondary.getValue();
                break;
            case 3:
                userAgentHolder = (ClientHolder) userAgentPrimary.getValue();
                break;
            default:
                errors.Unreachable.fail();
                throw null;
        }
        this.userAgentClient = (okhttp3.g0_2) userAgentHolder.get();

        this.sdkClientProvider = new lazy.LazyHolder(new ServiceProvider(this, 2));
        this.loggingProvider = new lazy.LazyHolder(new ServiceProvider(this, 0));
    }
}
