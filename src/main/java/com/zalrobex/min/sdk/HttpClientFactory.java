/*
 * Builds the HTTP setup for the SDK from an Android Context. The constructor resolves three okhttp
 * Interceptors at once and leaves three further providers lazy. For each interceptor type, the
 * shared InterceptorType switch map picks one of three candidate sources. Only the chosen Lazy is
 * ever evaluated, so the other two candidates are never built. The lazy providers hold a reference
 * to this factory and are resolved on their first getValue.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import okhttp3.Interceptor;

public final class HttpClientFactory {
    public final Context context;
    public final Gson gson;
    public final Interceptor chuckerClient;
    public final Interceptor loggerClient;
    public final Interceptor userAgentClient;
    public final Lazy interceptorProvider;
    public final Lazy sdkClientProvider;
    public final Lazy loggingProvider;

    public HttpClientFactory(Context context) {
        this.context = context;
        this.gson = new Gson();
        // Holds this while construction is still under way. The Lazy defers ServiceProvider until
        // its first getValue, so nothing runs here.
        this.interceptorProvider = kotlin.LazyKt.lazy(new ServiceProvider(this, 1));

        Lazy chuckerPrimary = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 3));
        Lazy chuckerFallback = kotlin.LazyKt.lazy(new ServiceFactory5(6));
        Lazy chuckerSecondary = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 4));
        InterceptorType chuckerType = InterceptorType.Chucker;
        int[] switchMap = InterceptorTypeSwitchMap.$SwitchMap$com$zalrobex$min$sdk$InterceptorType;
        ClientHolder chuckerHolder;
        // Case 1 takes the ServiceFactory5 source, case 2 the locator with kind 4, and case 3 the
        // locator with kind 3. Any other value logs through Logger2.unexpectedBranch and then
        // throws, which aborts construction.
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
                Logger2.unexpectedBranch();
                throw null;
        }
        // The holder's get() result is cast to Interceptor, so a holder that yields another type
        // fails here with ClassCastException.
        this.chuckerClient = (Interceptor) chuckerHolder.get();

        Lazy loggerPrimary = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 3));
        Lazy loggerFallback = kotlin.LazyKt.lazy(new ServiceFactory5(6));
        Lazy loggerSecondary = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 4));
        InterceptorType loggerType = InterceptorType.Logger;
        ClientHolder loggerHolder;
        // Uses the same selection as for Chucker, with its own set of Lazy candidates.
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
                Logger2.unexpectedBranch();
                throw null;
        }
        this.loggerClient = (Interceptor) loggerHolder.get();

        Lazy userAgentPrimary = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 3));
        Lazy userAgentFallback = kotlin.LazyKt.lazy(new ServiceFactory5(6));
        Lazy userAgentSecondary = kotlin.LazyKt.lazy(new SystemServiceLocator(context, 4));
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
                Logger2.unexpectedBranch();
                throw null;
        }
        this.userAgentClient = (Interceptor) userAgentHolder.get();

        // Created only after all three interceptor fields are set.
        this.sdkClientProvider = kotlin.LazyKt.lazy(new ServiceProvider(this, 2));
        this.loggingProvider = kotlin.LazyKt.lazy(new ServiceProvider(this, 0));
    }
}
