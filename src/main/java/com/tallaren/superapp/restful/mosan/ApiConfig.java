/*
 * Creates an ApiCollections proxy from the shared Retrofit client for MAIN_URL.
 */
package com.tallaren.superapp.restful.mosan;

public class ApiConfig {

    public static ApiCollections getMosan() {
        return ApiSummoner.getClient(Constant.Apis.MAIN_URL).create(ApiCollections.class);
    }
}
