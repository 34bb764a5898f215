/*
 * Declares Retrofit service interfaces in which each method describes one HTTP call, with every
 * argument sent as a URL query parameter or a header and never as a request body. An interface
 * becomes a working client only through Retrofit.create, which ApiConfig does for
 * UserInforCollections against the instance ApiSummoner keeps. Paths come from Constant. The bare
 * names in Constant.Apis are added after the base URL's last slash, while the values that start
 * with a slash replace the base URL's path and keep only its scheme and host. Each method returns
 * an unexecuted Call, so nothing goes out until the caller runs execute or enqueue.
 */
package com.tallaren.superapp.newui.selfcare.resful;

import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerBalanceInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackage;
import com.tallaren.superapp.newui.selfcare.resful.response.MosanAccountInfoResponse;
import com.tallaren.superapp.restful.mosan.response.BaseResponse;
import com.tallaren.superapp.restful.mosan.response.MosanHistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApiCollections {
    /**
     * Each call here carries a security query value plus a sec-api header. Retrofit leaves out any
     * query or header whose String argument is null, while int and long arguments are always sent.
     */
    public interface MosanCollections {
        @POST(value = Constant.Apis.GET_ACCOUNT_INFOR)
        Call<MosanAccountInfoResponse> getAccountInfor(
                @Query("msisdn") String msisdn,
                @Query("roleId") int roleId,
                @Query("msisdnCheck") String msisdnCheck,
                @Query("roleIdCheck") int roleIdCheck,
                @Query("security") String security,
                @Query("timestamp") String timestamp,
                @Header("sec-api") String value_security
                );

        /**
         * timestamp is a long here but a String in getAccountInfor, and Retrofit writes both as
         * decimal text in the query string. amount is an int, so the request cannot carry a
         * fractional amount.
         */
        @POST(value = Constant.Apis.TRANSFER)
        Call<BaseResponse> transfer(
                @Query("security") String security,
                @Query("timestamp") long timestamp,
                @Query("fromMsisdn") String fromMsisdn,
                @Query("toMsisdn") String toMsisdn,
                @Query("fromRoleId") int fromRoleId,
                @Query("toRoleId") int toRoleId,
                @Query("content") String content,
                @Query("amount") int amount,
                @Query("pin") String pin,
                @Query("otp") String otp,
                @Header("sec-api") String value_security
        );

        /**
         * page and pageSize are Strings, so the caller formats them. Gson decodes the reply into
         * MosanHistoryResponse.
         */
        @POST(value = Constant.Apis.HISTORY)
        Call<MosanHistoryResponse> history(
                @Query("msisdn") String msisdn,
                @Query("roleId") int roleId,
                @Query("fromDate") String fromDate,
                @Query("toDate") String toDate,
                @Query("page") String page,
                @Query("status") String status,
                @Query("pageSize") String pageSize,
                @Query("security") String security,
                @Query("timestamp") long timestamp,
                @Header("sec-api") String value_security
        );
    }

    /**
     * These paths start with a slash, so only the host of MAIN_URL_USER_INFO is kept. The server
     * sees the query keys and not the Java parameter names: in getBalance the first argument goes
     * out as msisdn and the fourth as timestamp.
     */
    public interface UserInforCollections {
        @GET(value = Constant.GET_CUSTOMER_BALANCE_TALLAREN)
        Call<RestCustomerBalanceInfo> getBalance(
                @Query("msisdn") String sessionToken,
                @Query("language") String language,
                @Query("user") String user,
                @Query("timestamp") String version,
                @Query("security") String security,
                @Header("sec-api") String value_security
        );

        @GET(value = Constant.GET_CUSTOMER_BALANCE_TALLAREN_V2)
        Call<RestCustomerBalanceInfo> getBalanceV2(
                @Query("msisdn") String sessionToken,
                @Query("language") String language,
                @Query("user") String user,
                @Query("timestamp") String version,
                @Query("security") String security,
                @Header("sec-api") String value_security
        );

        /**
         * The third argument is sent under the query key msisdn.
         */
        @GET(value = Constant.GET_PACKAGE_LIST_TALLAREN)
        Call<RestSCPackage> getPackage(
                @Query("vasType") int vasType,
                @Query("language") String language,
                @Query("msisdn") String version,
                @Query("timestamp") String timetamp,
                @Query("security") String security,
                @Header("sec-api") String value_security
        );

        /**
         * This is a POST, but its data still travels in the query string with no body.
         */
        @POST(value = Constant.GET_LOYALTY_DETAIL)
        Call<RestSCLoyaltyModel> getAccountInforUser(
                @Query("phoneNumber") String phoneNumber,
                @Query("language") String language,
                @Query("clientType") String clientType,
                @Query("revision") String revision,
                @Query("timestamp") String timestamp,
                @Query("security") String security,
                @Header("sec-api") String value_security
        );

        /**
         * Unlike every other call here, the security value goes in a header named security, and no
         * sec-api header is sent.
         */
        @GET(value = Constant.REGISTER_VAS_TALLAREN)
        Call<RestSCPackage> registerPackage(
                @Query("phoneNumber") String phoneNumber,
                @Query("shortCode") String shortCode,
                @Query("content") String content,
                @Query("language") String language,
                @Query("timestamp") String timestamp,
                @Header("security") String security
        );
    }
}
