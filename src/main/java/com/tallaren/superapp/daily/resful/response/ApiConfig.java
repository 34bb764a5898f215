/*
 * Builds the daily-quest API client from the shared Retrofit instance, passing
 * ConfigLocalized.DOMAIN_KAKOAK_API as the base URL.
 */
package com.tallaren.superapp.daily.resful.response;

import com.tallaren.superapp.helper.ConfigLocalized;

public class ApiConfig {

    public static ApiCollections getDaily() {
        return ApiSummoner.getClient(ConfigLocalized.DOMAIN_KAKOAK_API).create(ApiCollections.class);
    }
}
