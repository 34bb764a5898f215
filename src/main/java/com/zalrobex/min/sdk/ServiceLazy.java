/*
 * Initializer for a CollectClient's lazy values. Mode 0 builds a CollectApi service from the HTTP
 * client in the owner's collectApi lazy, aimed at a fixed Google Analytics base URL, and every
 * other mode creates a Retrofit GsonConverterFactory from the owner's gson.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceLazy implements Function0 {
    public final int mode;
    public final CollectClient owner;

    public ServiceLazy(CollectClient owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Reading collectApi forces that lazy value to be created before the service is
                // built.
                http.HttpClient client = (http.HttpClient) this.owner.collectApi.getValue();
                app.share.SharePlusHolder builder = new app.share.SharePlusHolder(client);
                // The service interface has to be set on the builder before PlatformHandler
                // creates the service.
                builder.callback = CollectClient.CollectApi.class;
                return (CollectClient.CollectApi) new app.platform.PlatformHandler(builder, 17).createService("https://www.google-analytics.com/");
            default:
                return retrofit2.converter.gson.GsonConverterFactory.create(this.owner.gson);
        }
    }
}
