/*
 * Base for API clients that builds GET, POST and upload requests through the Http builder.
 * configBuilder stamps each request with account headers before the subclass adds parameters and
 * executes. Domain getters resolve server hosts from UrlConfigHelper or ConfigLocalized at call
 * time. getDetailUrl signs a URL lookup with the account token and a timestamp, and its listener
 * overload parses the reply into RestAllFeedsModel before forwarding it. logApp posts a usage
 * event signed with a hash of the event fields.
 */
package com.tallaren.superapp.common.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.Http.Builder;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedsModel;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.net.URL;
import java.util.Map;

public class BaseApi implements ConstantApi {
    /**
     * Header name under which the app UUID from Utilities.getUuidApp is sent.
     */
    public static final String UUID = "uuid";
    /**
     * Header name carrying the account's getKakoakApi value on every configured request.
     */
    public static final String LORDENIX_API = "sec-api";

    protected final ApplicationController application;
    /**
     * Shared Gson taken from the application; the listener overload of getDetailUrl builds its own
     * instance instead.
     */
    protected final Gson gson;

    public BaseApi(ApplicationController app) {
        this.application = app;
        this.gson = app.getGson();
    }

    /**
     * Returns the value for key, or defVal when the key is missing or maps to null. The cast is
     * unchecked, so a stored value of another type fails with ClassCastException only where the
     * caller uses it as T.
     */
    protected <T> T getParam(Map<String, Object> param, String key, T defVal) {
        Object value = param.get(key);
        return (value != null) ? (T) value : defVal;
    }

    /**
     * Builds a GET request for an API path on a domain. Like every builder helper here it ends in
     * configBuilder, so callers only add parameters, a callback and execute.
     */
    protected com.tallaren.superapp.common.api.http.Http.Builder get(String domain, String api) {
        return configBuilder(com.tallaren.superapp.common.api.http.Http.get(application, domain, api));
    }

    /**
     * The full-URL variants set the context themselves, since Http.get(url) is not handed the
     * application.
     */
    protected com.tallaren.superapp.common.api.http.Http.Builder get(String url) {
        Builder builder = com.tallaren.superapp.common.api.http.Http.get(url);
        builder.setContext(application);
        return configBuilder(builder);
    }

    protected com.tallaren.superapp.common.api.http.Http.Builder get(String domain, String api, String tag) {
        return configBuilder(com.tallaren.superapp.common.api.http.Http.get(application, domain, api));
    }

    protected com.tallaren.superapp.common.api.http.Http.Builder post(String domain, String url) {
        return configBuilder(com.tallaren.superapp.common.api.http.Http.post(application, domain, url));
    }

    protected com.tallaren.superapp.common.api.http.Http.Builder postByParamRequestBody(String domain, String url) {
        return configBuilder(com.tallaren.superapp.common.api.http.Http.postByParamRequestBody(application, domain, url));
    }

    protected com.tallaren.superapp.common.api.http.Http.Builder postByRequestBody(String domain, String url) {
        return configBuilder(com.tallaren.superapp.common.api.http.Http.postByRequestBody(application, domain, url));
    }

    protected com.tallaren.superapp.common.api.http.Http.Builder post(String url) {
        Builder builder = com.tallaren.superapp.common.api.http.Http.post(url);
        builder.setContext(application);
        return configBuilder(builder);
    }

    protected com.tallaren.superapp.common.api.http.Http.Builder upload(String domain, String url) {
        return configBuilder(com.tallaren.superapp.common.api.http.Http.upload(application, domain, url));
    }

    protected com.tallaren.superapp.common.api.http.Http.Builder upload(String url) {
        Builder builder = com.tallaren.superapp.common.api.http.Http.upload(url);
        builder.setContext(application);
        return configBuilder(builder);
    }

    /**
     * Adds four headers read from ReengAccountBusiness at call time, so a language, region or
     * account change applies to the next request. The builder is changed in place and returned for
     * chaining.
     */
    protected Builder configBuilder(Builder builder) {
        builder.putHeader(LORDENIX_API, getReengAccountBusiness().getKakoakApi())
                .putHeader("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .putHeader("countryCode", getReengAccountBusiness().getRegionCode())
                .putHeader(UUID, Utilities.getUuidApp());
        return builder;
    }

    protected ReengAccountBusiness getReengAccountBusiness() {
        return application.getReengAccountBusiness();
    }

    protected ReengAccount getReengAccount() {
        return getReengAccountBusiness().getCurrentAccount();
    }

    public String getDomainFile() {
        return ConfigLocalized.DOMAIN_KAKOAK_API;
    }

    public String getDomainOnMedia() {
        return UrlConfigHelper.getInstance(application).getDomainOnMedia();
    }

    public String getDomainLordeNixVideo() {
        return UrlConfigHelper.getInstance(application).getDomainLordeNixVideo();
    }

    public String getDomainKeengMusic() {
        return UrlConfigHelper.getInstance(application).getDomainKeengMusic();
    }

    public String getDomainKeengMovies() {
        return UrlConfigHelper.getInstance(application).getDomainKeengMovies();
    }

    public String getDomainKeengMusicSearch() {
        return UrlConfigHelper.getInstance(application).getDomainKeengMusicSearch();
    }

    public String getDomainNetNews() {
        return UrlConfigHelper.getInstance(application).getDomainNetnews();
    }

    public String getDomainTiin() {
        return UrlConfigHelper.getInstance(application).getDomainTiin();
    }

    /**
     * Reduces a domain string to its host, dropping scheme, port and path; empty or null input
     * gives an empty string.
     */
    public static String convertDomainToDomainParam(String domainstr) {
        if (TextUtils.isEmpty(domainstr)) {
            return "";
        }
        try {
            URL domain = new URL(domainstr);
            return domain.getHost();
        } catch (Exception e) {
            Log.e("BaseApi", e);
            return domainstr
                    .replace(":8080", "")
                    .replace(":8088", "")
                    .replace("http://", "")
                    .replace("https://", "");
        }
    }

    /**
     * Parses the raw reply into RestAllFeedsModel with Gson and hands it to listener with an empty
     * request id. A null listener silently drops every outcome.
     */
    public void getDetailUrl(String url, boolean getMetadata,  ApiCallbackV2<RestAllFeedsModel> listener) {
        getDetailUrl(url, getMetadata, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                try {
                    Gson gson = new Gson();
                    RestAllFeedsModel feedsModel = gson.fromJson(response, RestAllFeedsModel.class);
                    if (listener != null) {
                        listener.onSuccess("", feedsModel);
                    }
                } catch (Exception e) {
                    onFailure(application.getString(AppResources.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(message);
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * Issues the signed lookup; httpCallBack receives the raw body.
     */
    public void getDetailUrl(String url, boolean getMetadata,  HttpCallBack httpCallBack) {
        // One timestamp feeds both the signature and the timestamp parameter, so the signed value
        // and the sent value match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Signature input is msisdn + url + type + account token + timestamp, encrypted with the
        // token as key. The type string here must equal the type parameter sent below.
        String token = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber() +
                url + (getMetadata ? "GetMetadata" : "mocha") +
                getReengAccountBusiness().getToken() + timestamp, getReengAccountBusiness().getToken());
        get(getDomainLordeNixVideo(), "/onMediaBackendBiz/onmedia/getDetailUrl/v2")
                .setTag("getDetailUrl:" + url)
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("url", url)
                .putParameter("timestamp", timestamp)
                .putParameter("security", token)
                .putParameter("type", getMetadata ? "GetMetadata" : "mocha")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Posts a usage event; mCallBack receives the raw reply.
     */
    public void logApp(String typeLog, String nameAction, String timeUsing, HttpCallBack mCallBack) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The uuid parameter is the account's JID number, not the app UUID sent in the header.
        String mUuid = getReengAccountBusiness().getJidNumber();
        String platform = "Android";
        // Token hashes event name, platform and JID plus a fixed suffix in that order, so changing
        // any of these fields changes the token.
        String token = LogAppHelper.getInstance().getSHAHash(typeLog + platform  + mUuid + "16187ringme");
        // The cast to Object selects String.valueOf(Object), so a null lookup becomes the text
        // "null" rather than reaching the char[] overload with null.
        String firstUsingDate = String.valueOf((Object) SharedPrefs.getInstance().get("KEY_DATE_OPEN_APP", Long.class));
        post(ConfigLocalized.DOMAIN_KAKOAK_API, "/kakoaklogevent/apikakoak/v1/logevent")
                .putParameter("timestamp", timestamp)
                .putParameter("event_name", typeLog)
                .putParameter("name_action", nameAction)
                .putParameter("platform", platform)
                .putParameter("uuid", mUuid)
                .putParameter("networkType", NetworkHelper.getNetworkSubType(application))
                .putParameter("revision", "16187")
                .putParameter("time_using", timeUsing)
                .putParameter("first_using_date", firstUsingDate)
                .putParameter("token", token)
                .withCallBack(mCallBack)
                .execute();
    }
}
