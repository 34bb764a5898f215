/*
 * Keeps one shared Retrofit instance and rebuilds it whenever getClient is called with a different
 * base URL than the last call, while proxies created from an earlier instance keep their own URL.
 */
package com.tallaren.superapp.newui.restful;

import com.tallaren.superapp.common.api.http.HttpsTrustManager;

import okhttp3.logging.a_2;
import okhttp3.z_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConfig {


    private static String oldUrl = "";
    private static Retrofit retrofit;

    public static Retrofit getClient(String baseUrl) {
        a_2 interceptor = new a_2();
        interceptor.c(a_2.a_3.BODY);

        z_2 client = HttpsTrustManager.getUnsafeOkHttpClient(60L, false);

        // Example: getClient(A) then getClient(B) builds an instance for A and then replaces it
        // for B, and calling A again rebuilds it once more. The very first call is handled by the
        // null check below.
        if (!baseUrl.equals(oldUrl) && retrofit != null) {
            oldUrl = baseUrl;
            retrofit = new retrofit2.Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build();
        }

        if (retrofit == null) {
            oldUrl = baseUrl;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
