/*
 * Keeps one lazily built Retrofit instance that uses Gson conversion and an OkHttpClient supplied
 * by HttpsTrustManager, and hands it to callers such as ApiConfig.
 */
package com.tallaren.superapp.restful.mosan;

import com.tallaren.superapp.common.api.http.HttpsTrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiSummoner {
    private static Retrofit retrofit;

    public static Retrofit getClient(String baseUrl) {
        httpLoggingInterceptor();
        OkHttpClient httpClient = HttpsTrustManager.getUnsafeOkHttpClient(60L, false);
        // Only the first call builds the instance, so only the first baseUrl takes effect. Later
        // calls return the same instance whatever URL they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(
                    httpClient).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    private static void httpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }
}
