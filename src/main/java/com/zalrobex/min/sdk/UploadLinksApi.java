/*
 * Retrofit interface for GET v1/uploadLinks. It sends the token as the Authorization header and
 * the provider, region and file count as query parameters.
 */
package com.zalrobex.min.sdk;

import uploads.UploadLinksResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

interface UploadLinksApi {
    @GET("v1/uploadLinks")
    Call<UploadLinksResponse> requestUploadLinks(@Header("Authorization") String token, @Query("endpointProvider") String provider, @Query("region") String region, @Query("filesNumber") int filesNumber);
}
