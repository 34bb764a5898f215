/*
 * Keeps one static Retrofit instance with Gson conversion and rebuilds it only when a caller asks
 * for a base URL other than the last one. Retrofit requires that base URL to end with a slash and
 * throws IllegalArgumentException otherwise.
 */
package com.tallaren.superapp.newui.selfcare.resful;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiSummoner{
    private static final int TIME_OUT = 15000;
    private static final int MAX_NUMBER_TO_RETRY = 2;

    private final RetryPolicy policy = new DefaultRetryPolicy(TIME_OUT, MAX_NUMBER_TO_RETRY, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    private static final String SESSION_TOKEN = "session_token";
    private static final String USER_ID = "user_id";
    private static final String DEVICE_ID = "device_id";
    private static final String VERSION = "version";
    private static final String REVISION = "revision";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String COUNTRY_CODE = "country_code";
    /**
     * Holds the base URL of the cached instance. It starts empty, so the first real URL never
     * matches it.
     */
    private static String oldUrl = "";
    private static Retrofit retrofit;

    /**
     * For example, getClient(A) first finds retrofit null and builds one for A. Calling
     * getClient(A) again returns that same object. getClient(B) then builds a new one for B, while
     * objects taken earlier still point at A. A new OkHttpClient with 60-second timeouts is made
     * on every call but is kept only when an instance is built.
     */
    public static Retrofit getClient(String baseURL) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();
        // Rebuild the cached instance when the base URL changes
        if(!baseURL.equals(oldUrl)){
            if (retrofit !=null) {
                oldUrl = baseURL;
                retrofit = new Retrofit.Builder().baseUrl(baseURL)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create()).build();
            }
        }

        // This handles the first call, when the URL check passes but there is no instance yet to
        // replace.
        if (retrofit == null) {
            oldUrl = baseURL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

}
