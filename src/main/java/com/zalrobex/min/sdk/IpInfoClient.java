/*
 * Assembles the echo IP service once, at construction. Interceptors come from an ExecutorProvider
 * and are attached to a SharePlusHolder together with a Gson converter, a callback wrapping a
 * ValueMapper and the EchoApi class. PlatformHandler then creates the EchoApi from that holder,
 * and the result is kept in ipApi.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import app.camera.ExecutorProvider;
import app.camera.ValueMapper;
import app.platform.PlatformHandler;
import app.share.SharePlusHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.Interceptor;
import retrofit2.converter.gson.GsonConverterFactory;

public final class IpInfoClient {
    /**
     * Final and set only in the constructor, so each IpInfoClient builds its own interceptor chain
     * and service.
     */
    public final EchoApi ipApi;

    // Builds the echo IP API with logger, user-agent and Chucker interceptors and a Gson converter.
    public IpInfoClient(Context context) {
        ExecutorProvider executorProvider = new ExecutorProvider(context, 10);
        Interceptor loggerInterceptor = (Interceptor) executorProvider.provide(DebugTool.Logger).get();
        Interceptor userAgentInterceptor = (Interceptor) executorProvider.provide(DebugTool.UserAgent).get();
        Interceptor chuckerInterceptor = (Interceptor) executorProvider.provide(DebugTool.Chucker).get();
        ValueMapper valueMapper = new ValueMapper(9);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson is built with default settings here, with no type adapters registered.
        GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gsonBuilder.create());
        SharePlusHolder sharePlusHolder = new SharePlusHolder(converterFactory);
        sharePlusHolder.addInterceptor(loggerInterceptor);
        sharePlusHolder.addInterceptor(userAgentInterceptor);
        sharePlusHolder.addInterceptor(chuckerInterceptor);
        sharePlusHolder.delegate = new AppInstanceIdCallback(valueMapper);
        // The EchoApi class must be stored on the holder before PlatformHandler creates the
        // service from it below.
        sharePlusHolder.callback = EchoApi.class;
        this.ipApi = (EchoApi) new PlatformHandler(sharePlusHolder, 17).createService("https://echoip.service.example/");
    }
}
