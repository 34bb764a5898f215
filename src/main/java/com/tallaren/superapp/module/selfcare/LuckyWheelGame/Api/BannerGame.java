/*
 * Declares a Retrofit GET to banner/list whose four string arguments become query parameters and
 * whose JSON body is parsed into BannerResponse.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Api;

import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.BannerResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerGame {
    @GET("banner/list")
    Call<BannerResponse> getBanner(@Query("msisdn") String msisdn,
                        @Query("clientType") String clientType,
                        @Query("revision") String revision,
                        @Query("position") String position);
}
