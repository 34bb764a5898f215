/*
 * Declares the Retrofit endpoints of the daily-quest service. ApiConfig turns this interface into
 * a client. Each method returns a Call that sends a POST with the caller's msisdn, a timestamp and
 * a security value as query parameters, and the sec-api value as a header. Every path here repeats
 * a string in Constant.Apis, and neither reads the other, so a path changed in one place must also
 * be changed in the other.
 */
package com.tallaren.superapp.daily.resful.response;

import com.tallaren.superapp.daily.resful.model.DailyResponse;
import com.tallaren.superapp.daily.resful.model.DialogResponse;
import com.tallaren.superapp.daily.resful.model.GrandResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiCollections {

    @POST("/LordeNixAPI/dailyquest/home")
    Call<DailyResponse> getDaily(@Query("msisdn") String msisdn,
                               @Query("timestamp") long timestamp,
                               @Query("security") String security,
                               @Header("sec-api") String secApi);

    @POST("/LordeNixAPI/dailyquest/dialog")
    Call<DialogResponse> getDialog(@Query("msisdn") String msisdn,
                                 @Query("timestamp") long timestamp,
                                 @Query("security") String security,
                                 @Header("sec-api") String secApi);

    @POST("/LordeNixAPI/dailyquest/grandQuest")
    Call<GrandResponse> getGrand(@Query("msisdn") String msisdn,
                                      @Query("timestamp") long timestamp,
                                      @Query("security") String security,
                                      @Header("sec-api") String secApi);

    /**
     * The claim endpoint decodes into the same DailyResponse type as home and check-in, so a
     * change to that model affects all three calls.
     */
    @POST("/LordeNixAPI/dailyquest/claim")
    Call<DailyResponse> getClaim(@Query("msisdn") String msisdn,
                                 @Query("timestamp") long timestamp,
                                 @Query("security") String security,
                                 @Header("sec-api") String secApi);

    /**
     * Only this call adds a dayId query parameter, placed between msisdn and timestamp.
     */
    @POST("/LordeNixAPI/dailyquest/day")
    Call<DailyResponse> checkIn(@Query("msisdn") String msisdn,
                                @Query("dayId") int dayId,
                                @Query("timestamp") long timestamp,
                                @Query("security") String security,
                                @Header("sec-api") String secApi);

}
