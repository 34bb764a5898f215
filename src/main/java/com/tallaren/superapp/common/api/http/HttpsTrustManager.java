/*
 * Builds OkHttp clients from one static factory: each builder gets one timeout for all three
 * phases, a TLS context initialised with an instance of this class, a host name check that returns
 * true, and, if asked, a logging interceptor. Each call makes a fresh builder and client, so
 * clients made here share no connection pool or settings.
 */
package com.tallaren.superapp.common.api.http;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp clients that accept every server certificate and host name (the app's servers use
 * self-signed certificates).
 */
public class HttpsTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * timeout is in seconds for connect, read and write; log adds a body logging interceptor.
     */
    public static OkHttpClient getUnsafeOkHttpClient(long timeout, boolean log) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        try {
            // The same instance goes to SSLContext.init and to sslSocketFactory, since OkHttp
            // needs the trust manager that matches the socket factory it is given.
            HttpsTrustManager trustManager = new HttpsTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            // A failure to get or initialise the TLS context ends the call with an unchecked
            // exception, and no client is returned.
            throw new RuntimeException(e);
        }
        if (log) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level writes the headers and bodies of every request and response made through
            // this client.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return builder.build();
    }
}
