/*
 * Retrofit interface that POSTs client credentials as the request body to v4/credentials.
 */
package com.zalrobex.min.sdk;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface CredentialsApi {
    @POST("v4/credentials")
    Call<Object> postCredentials(@Body ClientCredentials clientCredentials);
}
