package com.zalrobex.min.sdk;

import app.share.SharePlusHolder;
import functions.Supplier;
import http.ClientBuilder;
import app.platform.PlatformHandler;

public final class ServiceProvider implements Supplier {
    public final int kind;
    public final HttpClientFactory owner;

    public ServiceProvider(HttpClientFactory httpClientFactory, int kind) {
        this.kind = kind;
        this.owner = httpClientFactory;
    }

    @Override
    public final Object invoke() {
        // kind 0 builds the upload API, kind 1 uses the owner's Gson, and any other value returns
        // the cell repository's HTTP client builder.
        switch (this.kind) {
            case 0:
                HttpClientFactory httpClientFactory = this.owner;
                Object value = httpClientFactory.interceptorProvider.getValue();
                ClientBuilder builder = (ClientBuilder) value;
                // Every call with kind 0 builds a new holder and service. The interceptors are
                // added in this order.
                SharePlusHolder holder = new SharePlusHolder(builder);
                holder.addInterceptor(httpClientFactory.chuckerClient);
                holder.addInterceptor(httpClientFactory.loggerClient);
                holder.addInterceptor(httpClientFactory.userAgentClient);
                holder.callback = UploadLinksApi.class;
                return (UploadLinksApi) new PlatformHandler(holder, 17).createService("https://api-speedtest.example");
            case 1:
                return yq.a_2.c(this.owner.gson);
            default:
                return TelephonyUtils.getCellRepository(this.owner.context).getHttpClientBuilder();
        }
    }
}
