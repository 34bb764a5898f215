/*
 * Keeps one lazily built Retrofit instance with Gson JSON conversion and the client returned by
 * HttpsTrustManager.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Api;

import com.tallaren.superapp.common.api.http.HttpsTrustManager;

import okhttp3.z_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;
    public static Retrofit getClient(String baseUrl) {
        z_2 okHttpClient = HttpsTrustManager.getUnsafeOkHttpClient(60L, false);
        // Only the first call builds the instance, so its baseUrl sticks; later calls return that
        // same object whatever baseUrl they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
