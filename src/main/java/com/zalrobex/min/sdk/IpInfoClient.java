package com.zalrobex.min.sdk;

import android.content.Context;
import app.camera.ExecutorProvider;
import app.camera.ValueMapper;
import app.platform.PlatformHandler;
import app.share.SharePlusHolder;

public final class IpInfoClient {
    public final EchoApi ipApi;

    // Builds the echo IP API with logger, user-agent and Chucker interceptors and a Gson converter.
    public IpInfoClient(Context context) {
        ExecutorProvider executorProvider = new ExecutorProvider(context, 10);
        okhttp3.g0_2 loggerInterceptor = (okhttp3.g0_2) executorProvider.provide(DebugTool.Logger).get();
        okhttp3.g0_2 userAgentInterceptor = (okhttp3.g0_2) executorProvider.provide(DebugTool.UserAgent).get();
        okhttp3.g0_2 chuckerInterceptor = (okhttp3.g0_2) executorProvider.provide(DebugTool.Chucker).get();
        ValueMapper valueMapper = new ValueMapper(9);
        com.google.gson.e_2 gsonBuilder = new com.google.gson.e_2();
        yq.a_2 converterFactory = yq.a_2.c(new com.google.gson.d_2(gsonBuilder));
        SharePlusHolder sharePlusHolder = new SharePlusHolder(converterFactory);
        // Interceptors are added in a fixed order: logger, then user agent, then Chucker.
        sharePlusHolder.addInterceptor(loggerInterceptor);
        sharePlusHolder.addInterceptor(userAgentInterceptor);
        sharePlusHolder.addInterceptor(chuckerInterceptor);
        sharePlusHolder.delegate = new AppInstanceIdCallback(valueMapper);
        sharePlusHolder.callback = EchoApi.class;
        // Each IpInfoClient builds its own interceptors, converter and service, and none are
        // shared between instances.
        this.ipApi = (EchoApi) new PlatformHandler(sharePlusHolder, 17).createService("https://echoip.service.example/");
    }
}
