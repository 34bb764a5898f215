/*
 * Describes the lucky-wheel endpoints as Retrofit calls: a points lookup and a spin, each in a
 * plain and a v2 form, all four taking the same six query parameters. Paths are relative, so with
 * ApiUtils.BASE_URL ending in a slash, "getLottPoint" resolves to that URL followed by
 * getLottPoint, and "v2/spin" to that URL followed by v2/spin. Point lookups are parsed into
 * LottPointResponse and spins into SpinResult.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Api;

import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.LottPointResponse;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.SpinResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SOService
{
    /**
     * The timestamp is a primitive long, so it can never be null and is written into the query as
     * a decimal number.
     */
    @GET("getLottPoint")
    Call<LottPointResponse> getLottPoint(@Query("msisdn") String msisdn,
                                         @Query("timestamp") long timestamp,
                                         @Query("clientType") String clientType,
                                         @Query("revision") String revision,
                                         @Query("security") String security,
                                         @Query("languageCode") String languageCode);

    /**
     * The spin calls carry a fixed auth-api-key header; although they are POSTs, their arguments
     * still travel in the query string, since none is marked as the body.
     */
    @Headers({"auth-api-key: YOUR_AUTH_API_KEY"})
    @POST("spin")
    Call<SpinResult> getSpinResult(@Query("msisdn") String msisdn,
                                   @Query("timestamp") long timestamp,
                                   @Query("clientType") String clientType,
                                   @Query("revision") String revision,
                                   @Query("security") String security,
                                   @Query("languageCode") String languageCode);

    /**
     * Same arguments and response type as getLottPoint, but sent to the v2 path.
     */
    @GET("v2/getLottPoint")
    Call<LottPointResponse> getLottPointV2(@Query("msisdn") String msisdn,
                                         @Query("timestamp") long timestamp,
                                         @Query("clientType") String clientType,
                                         @Query("revision") String revision,
                                         @Query("security") String security,
                                         @Query("languageCode") String languageCode);

    @Headers({"auth-api-key: YOUR_AUTH_API_KEY"})
    @POST("v2/spin")
    Call<SpinResult> getSpinResultV2(@Query("msisdn") String msisdn,
                                   @Query("timestamp") long timestamp,
                                   @Query("clientType") String clientType,
                                   @Query("revision") String revision,
                                   @Query("security") String security,
                                   @Query("languageCode") String languageCode);
}
