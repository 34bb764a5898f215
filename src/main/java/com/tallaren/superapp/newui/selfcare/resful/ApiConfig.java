/*
 * Creates the UserInforCollections client on the shared Retrofit instance for MAIN_URL_USER_INFO.
 */
package com.tallaren.superapp.newui.selfcare.resful;

public class ApiConfig {

    public static ApiCollections.UserInforCollections getMosan() {
        return ApiSummoner.getClient(Constant.Apis.MAIN_URL_USER_INFO).create(ApiCollections.UserInforCollections.class);
    }
}
