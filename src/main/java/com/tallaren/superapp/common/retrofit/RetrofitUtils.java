/*
 * Builds a Retrofit ChatRatingApi client for the localized API domain, creating a new interface
 * proxy on each call.
 */
package com.tallaren.superapp.common.retrofit;

import com.tallaren.superapp.common.api.ChatRatingApi;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Api.RetrofitClient;

public class RetrofitUtils {
    public static ChatRatingApi getRating() {
        return RetrofitClient.getClient(ConfigLocalized.DOMAIN_KAKOAK_API)
                .create(ChatRatingApi.class);
    }
}
