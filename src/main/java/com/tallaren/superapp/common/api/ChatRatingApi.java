/*
 * Retrofit endpoints for a chat survey: startRating opens survey S_id and getRatingQuestion
 * continues it with an aws_id and location. Both return RatingResponse and are signed by a
 * timestamp plus security token.
 */
package com.tallaren.superapp.common.api;

import com.tallaren.superapp.common.api.response.RatingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatRatingApi {

    /**
     * Declared as POST, yet sends every field as a query parameter rather than a body.
     */
    @POST("/LordeNixAPI-DEV/survey/continue")
    Call<RatingResponse> getRatingQuestion(@Query("msisdn") String msisdn,
                                           @Query("S_id") int surveyId,
                                           @Query("aws_id") int questionId,
                                           @Query("location") String location,
                                           @Query("timestamp") long timestamp,
                                           @Query("security") String token);

    /**
     * The start call carries only the survey id, with no aws_id or location.
     */
    @GET("/LordeNixAPI-DEV/survey/start")
    Call<RatingResponse> startRating(@Query("msisdn") String msisdn,
                                     @Query("S_id") int surveyId,
                                     @Query("timestamp") long timestamp,
                                     @Query("security") String token);

}
