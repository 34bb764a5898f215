/*
 * Builds a Gson with UserDataSerializer registered for SdkMarker, and defers creating the Retrofit
 * instance and the collect API until first use through two ServiceLazy suppliers. CollectApi posts
 * an SdkMarker body to mp/collect, passing firebase_app_id already encoded and api_secret as query
 * parameters.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public final class CollectClient {
    public final Lazy collectApi;
    public final Gson gson;
    public final Lazy retrofitLazy;

    public CollectClient() {
        super();
        GsonBuilder builder = new GsonBuilder();
        UserDataSerializer serializer = new UserDataSerializer();
        builder.registerTypeAdapter(SdkMarker.class, serializer);
        this.gson = builder.create();
        ServiceLazy apiSupplier = new ServiceLazy(this, 1);
        this.collectApi = kotlin.LazyKt.lazy(apiSupplier);
        ServiceLazy retrofit = new ServiceLazy(this, 0);
        this.retrofitLazy = kotlin.LazyKt.lazy(retrofit);

    }

    public interface CollectApi {
        @POST("mp/collect")
        Call<Object> collect(@Body SdkMarker payload, @Query(encoded = true, value = "firebase_app_id") String firebaseAppId, @Query("api_secret") String apiSecret);
    }
}
