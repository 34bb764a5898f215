/*
 * Declares the Retrofit endpoints for the wallet service, and ApiConfig.getMosan turns this
 * interface into a working implementation bound to Constant.Apis.MAIN_URL. Every method is a POST
 * that sends its arguments as URL query parameters, not as a body. Each call also carries a
 * security string, a timestamp and a sec-api header. Each method returns a Call, and Gson maps the
 * JSON reply into the named response type.
 */
package com.tallaren.superapp.restful.mosan;

import com.tallaren.superapp.restful.mosan.response.BaseResponse;
import com.tallaren.superapp.restful.mosan.response.MosanAccountInfoResponse;
import com.tallaren.superapp.restful.mosan.response.MosanHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiCollections {

    @POST(Constant.Apis.GET_ACCOUNT_INFOR)
    Call<MosanAccountInfoResponse> getAccountInfor(@Query("msisdn") String msisdn,
                                                   @Query("roleId") int roleId,
                                                   @Query("msisdnCheck") String msisdnCheck,
                                                   @Query("roleIdCheck") int roleIdCheck,
                                                   @Query("security") String security,
                                                   @Query("timestamp") long timestamp,
                                                   @Header("sec-api") String secApi);

    /**
     * page and pageSize are strings and are sent exactly as given. The date strings also pass
     * through unchanged, with no format checked here.
     */
    @POST(Constant.Apis.HISTORY)
    Call<MosanHistoryResponse> history(@Query("msisdn") String msisdn,
                                       @Query("roleId") int roleId,
                                       @Query("fromDate") String fromDate,
                                       @Query("toDate") String toDate,
                                       @Query("page") String page,
                                       @Query("status") String status,
                                       @Query("pageSize") String pageSize,
                                       @Query("security") String security,
                                       @Query("timestamp") long timestamp,
                                       @Header("sec-api") String secApi);

    /**
     * amount is an int and goes out as plain digits. The sender and the receiver are each given as
     * a msisdn with its own role id, and pin and otp travel as query parameters too.
     */
    @POST(Constant.Apis.TRANSFER)
    Call<BaseResponse> transfer(@Query("security") String security,
                                @Query("timestamp") long timestamp,
                                @Query("fromMsisdn") String fromMsisdn,
                                @Query("toMsisdn") String toMsisdn,
                                @Query("fromRoleId") int fromRoleId,
                                @Query("toRoleId") int toRoleId,
                                @Query("content") String content,
                                @Query("amount") int amount,
                                @Query("pin") String pin,
                                @Query("otp") String otp,
                                @Header("sec-api") String secApi);

    /**
     * amount is a double, which Retrofit turns into text with Double.toString, so 5000 is sent as
     * 5000.0.
     */
    @POST(Constant.Apis.PAYMENT_TOPUP)
    Call<BaseResponse> paymentTopUp(@Query("msisdn") String msisdn,
                                    @Query("roleId") int roleId,
                                    @Query("amount") double amount,
                                    @Query("pin") String pin,
                                    @Query("otp") String otp,
                                    @Query("security") String security,
                                    @Query("timestamp") long timestamp,
                                    @Header("sec-api") String secApi);

    /**
     * Takes only the account and its role id, plus the security, timestamp and header values that
     * every call carries.
     */
    @POST(Constant.Apis.SEND_OTP)
    Call<BaseResponse> sendOTP(@Query("msisdn") String msisdn,
                               @Query("roleId") int roleId,
                               @Query("security") String security,
                               @Query("timestamp") long timestamp,
                               @Header("sec-api") String secApi);
}
