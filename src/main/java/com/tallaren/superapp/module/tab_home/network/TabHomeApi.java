/*
 * Fetches the home-tab content from the media backend. getHome gathers account and device values,
 * builds a signed security parameter from them and sends a GET request. It parses the "data" field
 * of the reply into a TabHomeResponse, caches the result in shared preferences and reports to the
 * callback. TabHomeResponse is the Gson target holding the banner list and the content list.
 */
package com.tallaren.superapp.module.tab_home.network;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.HomeContent;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.json.JSONObject;

public class TabHomeApi extends BaseApi {

    private static final String TAG = TabHomeApi.class.getSimpleName();

    static String getTag() {
        return TAG;
    }

    /**
     * Hands the application singleton to BaseApi, which supplies the domain, account helpers, gson
     * and application used below.
     */
    public TabHomeApi() {
        super(ApplicationController.self()); }

    public void getHome(final ApiCallbackV2<TabHomeResponse> listener) {
        // Read once, so the value inside the signed string and the value sent as the timestamp
        // parameter are the same.
        long timeStamp = TimeHelper.getCurrentTime();
        String domain = getDomainOnMedia();
        // Records the request time before the request is sent, so it is stored even when the
        // request later fails.
        SharedPrefs.getInstance().put("PREF_LAST_TIME_DATA_TAB_HOME", System.currentTimeMillis());
        ReengAccount ac = getReengAccount();
        // Without an account, token and phone fall back to empty strings rather than null, which
        // keeps the literal text "null" out of the concatenated string that gets signed.
        String token = ac != null ? ac.getToken() : "";
        String phoneNumber = ac != null ? ac.getJidNumber() : "";
        String countryCode = getReengAccountBusiness().getRegionCode();
        String language = getReengAccountBusiness().getCurrentLanguage();
        String vip = getReengAccountBusiness().isVip() ? "VIP" : "NOVIP";
        String timeStampStr = timeStamp + "";
        // The signed text joins phone, domain, client type, revision, country, language, VIP flag,
        // token and timestamp in that order and is keyed with the token; the same values are also
        // sent below as separate parameters.
        String security = HttpHelper.encryptDataV2(application,
                phoneNumber + domain + "Android" + "16187" + countryCode + language + vip + token + timeStamp, token);

        Http.Builder builder = get(domain, "/onMediaBackendBiz/onmedia/getTabHome");
        builder.putParameter("msisdn", phoneNumber);
        builder.putParameter("domain", domain);
        builder.putParameter("clientType", "Android");
        builder.putParameter("revision", "16187");
        builder.putParameter("countryCode", countryCode);
        builder.putParameter("languageCode", language);
        builder.putParameter("vip", vip);
        builder.putParameter("uuid", Utilities.getUuidApp());
        builder.putParameter("timestamp", timeStampStr);
        builder.putParameter("security", security);
        // Anonymous sessions send loginStatus "0" and every other session sends "1".
        builder.putParameter("loginStatus", getReengAccountBusiness().isAnonymousLogin() ? "0" : "1");
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "getHome onCompleted");
            }

            @Override
            public void onFailure(String s) {
                Log.d(TAG, "getHome onFailure: " + s);
                if (listener != null) {
                    listener.onError(s);
                }
            }

            @Override
            public void onSuccess(String body) throws Exception {
                // A body that is not JSON makes the constructor throw, and that exception leaves
                // onSuccess. When "data" is absent, optString gives an empty string, Gson turns
                // that into null, and the null branch below is taken.
                JSONObject res = new JSONObject(body);
                TabHomeResponse tabHomeResponse = gson.fromJson(res.optString("data"), new TypeToken<TabHomeResponse>() {
                }.getType());
                // A null result removes the cached copy, so an empty reply does not leave earlier
                // home data behind.
                if (tabHomeResponse == null) {
                    SharedPrefs.getInstance().remove("PREF_DATA_TAB_HOME_NEW");
                } else {
                    SharedPrefs.getInstance().put("PREF_DATA_TAB_HOME_NEW", tabHomeResponse);
                }
                if (listener != null) {
                    if (tabHomeResponse != null) {
                        listener.onSuccess("", tabHomeResponse);
                    } else {
                        // A reply without usable data counts as an error for the caller, even
                        // though the HTTP call itself succeeded.
                        listener.onError(application.getString(AppResources.string.e601_error_but_undefined));
                    }
                }
            }
        });
        // The timeout is set on the builder before execute, so it applies to this request.
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Gson fills the two lists by their JSON keys; if a key is missing from the reply, its getter
     * returns null, not an empty list.
     */
    public static class TabHomeResponse {

        @SerializedName("lst_banner")
        private ArrayList<Content> listBanners;
        @SerializedName("lst_data")
        private ArrayList<HomeContent> listContents;

        public ArrayList<Content> getListBanners() {
            return listBanners;
        }

        public ArrayList<HomeContent> getListContents() {
            return listContents;
        }

        public void setListBanners(ArrayList<Content> listBanners) {
            this.listBanners = listBanners;
        }

        public void setListContents(ArrayList<HomeContent> listContents) {
            this.listContents = listContents;
        }
    }

}
