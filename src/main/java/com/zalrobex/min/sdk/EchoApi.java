package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.server.datasource.api.response.EchoResponse;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Package-private, so only code in com.zalrobex.min.sdk can use it.
 */
interface EchoApi {
    @GET("/json")
    Call<EchoResponse> fetchEcho();
}
