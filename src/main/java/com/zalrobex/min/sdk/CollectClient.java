package com.zalrobex.min.sdk;

/**
 * Holds a Gson configured with UserDataSerializer for SdkMarker, plus two services built from this
 * client.
 */
public final class CollectClient {
    public final un.q_2 collectApi;
    public final com.google.gson.d_2 gson;
    public final un.q_2 retrofitLazy;

    public CollectClient() {
        super();
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        UserDataSerializer serializer = new UserDataSerializer();
        builder.e(SdkMarker.class, serializer);
        this.gson = new com.google.gson.d_2(builder);
        ServiceLazy apiSupplier = new ServiceLazy(this, 1);
        this.collectApi = new un.q_2(apiSupplier);
        ServiceLazy retrofit = new ServiceLazy(this, 0);
        this.retrofitLazy = new un.q_2(retrofit);

    }

    /**
     * Posts the payload to the relative path mp/collect. firebase_app_id is marked encoded = true,
     * and api_secret is a separate parameter.
     */
    public interface CollectApi {
        @zq.o_2("mp/collect")
        xq.c_2<Object> collect(@zq.a_2 SdkMarker payload, @zq.t_2(encoded = true, value = "firebase_app_id") String firebaseAppId, @zq.t_2("api_secret") String apiSecret);
    }
}
