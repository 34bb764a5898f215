/*
 * Holds one lazily created Retrofit instance, with a Gson converter and an OkHttp client from
 * HttpsTrustManager, that ApiConfig uses for the daily-quest API.
 */
package com.tallaren.superapp.daily.resful.response;

import com.tallaren.superapp.common.api.http.HttpsTrustManager;

import okhttp3.logging.a_2;
import okhttp3.z_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiSummoner {
    private static Retrofit retrofit = null;

    // The Retrofit instance is built once; later calls reuse the first base URL.
    public static Retrofit getClient(String baseUrl) {
        a_2 logging = new a_2();
        logging.c(a_2.a_3.BODY);
        // A new client is built on every call, but only the one built on the first call is
        // attached to the Retrofit instance.
        z_2 client = HttpsTrustManager.getUnsafeOkHttpClient(60L, false);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
