/*
 * Hands out ApiCollections or ApiService proxies bound to a base URL through ApiConfig.getClient,
 * so switching between hosts rebuilds the shared Retrofit each time, while proxies already
 * returned stay on their own host.
 */
package com.tallaren.superapp.newui.restful;

import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.restful.api.ApiService;

public class ApiSummoner {
    public static ApiCollections kakoakApi() {
        return ApiConfig.getClient(ConfigLocalized.DOMAIN_KAKOAK_API).create(ApiCollections .class);
    }

    public static ApiCollections videoApi(){
        return ApiConfig.getClient(ConfigLocalized.DOMAIN_KAKOAK_VIDEO).create(ApiCollections.class);
    }

    public static ApiCollections liveStreamApi() {
        return ApiConfig.getClient(ConfigLocalized.DOMAIN_LIVESTREAM).create(ApiCollections.class);
    }

    /**
     * Uses the same base URL as kakoakApi and storyApi, so these return equivalent proxies and
     * calling one after another causes no rebuild.
     */
    public static ApiCollections kakoakNoti(){
        return ApiConfig.getClient(ConfigLocalized.DOMAIN_KAKOAK_API).create(ApiCollections.class);
    }
    public static ApiCollections storyApi(){
        return ApiConfig.getClient(ConfigLocalized.DOMAIN_KAKOAK_API).create(ApiCollections.class);
    }

    public static ApiService kakoakDownload(){
        return ApiConfig.getClient(ConfigLocalized.DOMAIN_KAKOAK_API).create(ApiService.class);
    }

    public static ApiCollections musicApi() {
        // The only factory with a literal base URL. It ends in '/', which relative paths such as
        // loginMusic's need in order to be appended after v1/.
        return ApiConfig.getClient("https://music-api.example/umusic-service/v1/").create(ApiCollections.class);
    }

    public static ApiCollections gameApi(){
        return ApiConfig.getClient(ConfigLocalized.DOMAIN_GAME).create(ApiCollections.class);
    }

}
