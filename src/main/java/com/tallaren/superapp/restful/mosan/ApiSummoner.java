package com.tallaren.superapp.restful.mosan;

import com.tallaren.superapp.common.api.http.HttpsTrustManager;

import okhttp3.logging.a_2;
import okhttp3.z_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiSummoner {
    private static Retrofit retrofit;

    public static Retrofit getClient(String baseUrl) {
        httpLoggingInterceptor();
        z_2 httpClient = HttpsTrustManager.getUnsafeOkHttpClient(60L, false);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(
                    httpClient).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    private static void httpLoggingInterceptor() {
        a_2 httpLoggingInterceptor = new a_2();
        httpLoggingInterceptor.c(a_2.a_3.BODY);
    }
}
