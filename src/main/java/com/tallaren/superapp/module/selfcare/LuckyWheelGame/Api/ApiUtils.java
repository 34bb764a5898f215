/*
 * Hands out SOService proxies bound to the lucky-wheel API path.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Api;

import com.tallaren.superapp.helper.ConfigLocalized;

public class ApiUtils {

    /**
     * The trailing slash lets Retrofit append relative endpoint paths.
     */
    public static final String BASE_URL = ConfigLocalized.DOMAIN_KAKOAK_API+"/LordeNixAPI/game/luckywheel/";

    public static SOService getSOService() {
        return RetrofitClient.getClient(BASE_URL).create(SOService.class);
    }
}
