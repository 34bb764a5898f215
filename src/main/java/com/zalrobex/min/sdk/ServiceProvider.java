/*
 * A zero-argument factory whose result depends on kind. Kind 0 builds the upload-links API
 * service, kind 1 creates a Gson converter factory from the owner's Gson, and any other value
 * returns the cell repository's HTTP client builder. For kinds 0 and 1, each call builds a new
 * object.
 */
package com.zalrobex.min.sdk;

import app.share.SharePlusHolder;
import http.ClientBuilder;
import app.platform.PlatformHandler;
import kotlin.jvm.functions.Function0;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceProvider implements Function0 {
    public final int kind;
    public final HttpClientFactory owner;

    public ServiceProvider(HttpClientFactory httpClientFactory, int kind) {
        this.kind = kind;
        this.owner = httpClientFactory;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HttpClientFactory httpClientFactory = this.owner;
                // Forces the owner's lazy interceptor provider and wraps the builder it yields.
                Object value = httpClientFactory.interceptorProvider.getValue();
                ClientBuilder builder = (ClientBuilder) value;
                SharePlusHolder holder = new SharePlusHolder(builder);
                // The three interceptors are added to the holder in this order before the service
                // is created.
                holder.addInterceptor(httpClientFactory.chuckerClient);
                holder.addInterceptor(httpClientFactory.loggerClient);
                holder.addInterceptor(httpClientFactory.userAgentClient);
                // The API interface is set on the holder before createService, which receives the
                // holder through PlatformHandler.
                holder.callback = UploadLinksApi.class;
                return (UploadLinksApi) new PlatformHandler(holder, 17).createService("https://api-speedtest.example");
            case 1:
                return retrofit2.converter.gson.GsonConverterFactory.create(this.owner.gson);
            default:
                return TelephonyUtils.getCellRepository(this.owner.context).getHttpClientBuilder();
        }
    }
}
