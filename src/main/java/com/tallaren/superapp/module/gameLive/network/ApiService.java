/*
 * Declares the Retrofit endpoints of the live game server: three GET queries and two POST
 * submissions. Every call sends the same set of credentials: a sec-api header plus msisdn, domain,
 * timestamp, token and security query parameters. RetrofitClientInstance builds security from the
 * msisdn, token and timestamp of that same call. Retrofit generates the implementation from these
 * annotations, and RetrofitClientInstance fills in the credentials and enqueues the returned Call.
 */
package com.tallaren.superapp.module.gameLive.network;

import com.tallaren.superapp.module.gameLive.network.parse.AbsResultData;
import com.tallaren.superapp.module.gameLive.network.parse.RestGameInfo;
import com.tallaren.superapp.module.gameLive.network.parse.RestGameResult;
import com.tallaren.superapp.module.gameLive.network.parse.RestWinner;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Fetches the current game state. Apart from the shared credentials, it takes no game or
     * question id.
     */
    @GET("gameTH/mocha/getdetailgame")
    Call<RestGameInfo> getGameInfo(@Header("sec-api") String secApi,
                                   @Query("msisdn") String msisdn,
                                   @Query("domain") String domain,
                                   @Query("timestamp") long timestamp,
                                   @Query("token") String token,
                                   @Query("security") String security);

    /**
     * Fetches the winners for one question of one game. questionNumber is sent as a string next to
     * questionId.
     */
    @GET("gameTH/mocha/getlistuserwin")
    Call<RestWinner> getListWinners(@Header("sec-api") String secApi,
                                    @Query("msisdn") String msisdn,
                                    @Query("domain") String domain,
                                    @Query("questionId") String questionId,
                                    @Query("questionNumber") String questionNumber,
                                    @Query("gameId") String gameId,
                                    @Query("timestamp") long timestamp,
                                    @Query("token") String token,
                                    @Query("security") String security);

    /**
     * Both POST methods carry all their data as URL query parameters and have no request body. The
     * caller chooses the is_true value as an int flag.
     */
    @POST("gameTH/mocha/answer")
    Call<AbsResultData> postAnswer(@Header("sec-api") String secApi,
                                   @Query("msisdn") String msisdn,
                                   @Query("domain") String domain,
                                   @Query("questionId") String questionId,
                                   @Query("is_true") int isTrue,
                                   @Query("answer") String answer,
                                   @Query("gameId") String gameId,
                                   @Query("timestamp") long timestamp,
                                   @Query("token") String token,
                                   @Query("security") String security);

    /**
     * Submits the user's lucky number for a game. The reply is parsed as plain AbsResultData with
     * no extra fields.
     */
    @POST("gameTH/mocha/numberlucky")
    Call<AbsResultData> postNumberLucky(@Header("sec-api") String secApi,
                                        @Query("msisdn") String msisdn,
                                        @Query("domain") String domain,
                                        @Query("numberlucky") String numberLucky,
                                        @Query("gameId") String gameId,
                                        @Query("timestamp") long timestamp,
                                        @Query("token") String token,
                                        @Query("security") String security);

    /**
     * Asks for the result of one question in one game.
     */
    @GET("gameTH/mocha/checkresult")
    Call<RestGameResult> checkResult(@Header("sec-api") String secApi,
                                     @Query("msisdn") String msisdn,
                                     @Query("domain") String domain,
                                     @Query("questionId") String questionId,
                                     @Query("gameId") String gameId,
                                     @Query("timestamp") long timestamp,
                                     @Query("token") String token,
                                     @Query("security") String security);


}
