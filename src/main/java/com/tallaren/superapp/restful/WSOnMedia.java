/*
 * Client for the OnMedia social backend: it loads feeds, comments, likes and shares,
 * notifications, suggested friends and official-account profiles, and it posts follow, report and
 * action-log events. Most methods follow one path. They check that the current account is valid,
 * take one millisecond timestamp, and sign a concatenation of the request fields with
 * HttpHelper.encryptDataV2 keyed by the account token. Then they build a GET query with
 * ResfulString, or a POST form through an overridden getParams, and queue it with VolleyHelper
 * under a tag that groups requests for cancelling. Response listeners decrypt the body with the
 * token, parse it with Gson or org.json, and report either a model or a VolleyError. The base
 * domain is read once at construction and shared by most endpoints.
 */
package com.tallaren.superapp.restful;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.OfficalAccountOnMedia;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedAction;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedContent;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedsModel;
import com.tallaren.superapp.database.model.onmedia.RestAllNotifyModel;
import com.tallaren.superapp.database.model.onmedia.RestNewsHot;
import com.tallaren.superapp.database.model.onmedia.RestNewsHotDetail;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseApi, which supplies the application, gson, the post() builder, getDomainOnMedia()
 * and getReengAccountBusiness() used throughout. Apart from the domain captured at construction,
 * every value a request needs is held in its own local variables or closures. That lets one
 * instance issue several requests at once without them sharing mutable state.
 */
public class WSOnMedia extends BaseApi {
    /**
     * Serves both as the log tag and as the queue tag for getFeedNotify, getNumberNotify,
     * reduceTotalNotify, reportViolation, resetNotify and unFollowFriend. Cancelling by this tag
     * would therefore reach all of those requests together.
     */
    private static final String TAG = "WSOnMedia";
    /**
     * Shared queue tag for the home feed, official-account activities, the user timeline and
     * logAppV6. None of these methods cancels by it, so their requests can be pending at the same
     * time.
     */
    public static final String TAG_FEED_ONMEDIA = "TAG_FEED_ONMEDIA";
    /**
     * Used only by getFeedById, which cancels this tag before queueing. A newer single-feed lookup
     * therefore replaces a pending one.
     */
    public static final String TAG_FEED_COMMENT = "TAG_FEED_COMMENT";
    /**
     * Default tag for getListComment when the caller passes an empty tag, and the fixed tag for
     * getLikeOrShare.
     */
    public static final String TAG_COMMENT = "TAG_COMMENT";
    /**
     * Cancelled and reused by getContentDiscovery, so only the latest discovery page request stays
     * pending.
     */
    public static final String TAG_GET_CONTENT_DISCOVERY = "TAG_GET_CONTENT_DISCOVERY";
    public static final String TAG_GET_IMAGE_DETAIL = "TAG_GET_IMAGE_DETAIL";
    public static final String TAG_GET_LIST_NOTIFY = "TAG_GET_LIST_NOTIFY";
    public static final String TAG_GET_METADATA = "TAG_GET_METADATA";
    public static final String TAG_GET_METADATA_WITH_ACTION = "TAG_GET_METADATA_WITH_ACTION";
    public static final String TAG_LOG_CLICK_LINK = "TAG_LOG_CLICK_LINK";
    public static final String TAG_UPLOAD_ALBUM_TO_ONMEDIA =
            "TAG_UPLOAD_ALBUM_TO_ONMEDIA";
    public static final String TAG_NEWS_HOT = "TAG_NEWS_HOT";
    public static final String TAG_NEWS_HOT_DETAIL = "TAG_NEWS_HOT_DETAIL";
    /**
     * Shared by followOfficial and unfollowOfficialAndDelete. getProfileOfficial uses its own tag,
     * so cancelling the profile does not touch follow changes.
     */
    public static final String TAG_FOLLOW_OFFICIAL = "TAG_FOLLOW_OFFICIAL";
    public static final String TAG_GET_PROFILE_OFFICIAL = "TAG_GET_PROFILE_OFFICIAL";
    public static final String TAG_GET_LIKE_TITLE = "TAG_GET_LIKE_TITLE";
    /**
     * Private because only logViewSieuHai queues under it.
     */
    private static final String TAG_LOG_VIEW_SIEUHAI = "TAG_LOG_VIEW_SIEUHAI";
    public static final String TAG_GET_LIST_SUGGEST_FRIEND = "TAG_GET_LIST_SUGGEST_FRIEND";
    /**
     * Page size sent as num or limit by the paged endpoints and also written into their
     * signatures. For example, getListComment signs url + rowStart + 20, so changing this value
     * changes both the query and the signed text together.
     */
    public static final int NUMBER_PER_PAGE = 20;

    /**
     * Base OnMedia URL captured once by the constructor. getFeedById and logClickTabWap re-read
     * the domain on each call instead, so they follow a later configuration change that the other
     * methods do not see.
     */
    private String domain;

    /**
     * The domain is resolved after super(app) because getDomainOnMedia relies on the application
     * that BaseApi stores.
     */
    public WSOnMedia(ApplicationController app) {
        super(app);
        domain = getDomainOnMedia();
    }

    /**
     * Asks the backend to set the follow state of an official account; status is sent as its
     * decimal text. When no valid account exists the method returns without calling either
     * listener.
     */
    public void followOfficial(String idOfficial, int status,
                               Response.Listener<String> responseListener,
                               Response.ErrorListener errorListener) {
        final ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            // One timestamp value is both signed and sent, so the signature and the timestamp
            // parameter always agree.
            String time = String.valueOf(System.currentTimeMillis());
            String phone_number = account.getJidNumber();
            String token = account.getToken();
            String useridOfficial = idOfficial;
            String statusFollow = String.valueOf(status);
            String timestamp = time;
            // Signed text is jid + official id + status + token + timestamp. For example, id "42"
            // and status 1 give jid + "421" + token + time. The posted fields must carry the same
            // values for the signature to match them.
            String md5 = HttpHelper.encryptDataV2(application,
                    phone_number + useridOfficial + statusFollow + token + timestamp, account.getToken());
            StringRequest postRequest =
                    new StringRequest(Request.Method.POST,
                            domain + "/onMediaBackendBiz/offical/follow", responseListener, errorListener) {
                        // Volley calls getParams when it builds the form body of the POST.
                        // account.getJidNumber() is therefore read at send time, while the
                        // signature used the number read when the request was built.
                        @Override
                        public java.util.Map<String, String> getParams() throws AuthFailureError {
                            java.util.Map<String, String> params = new java.util.HashMap<String, String>();
                            params.put("msisdn", account.getJidNumber());
                            params.put("officalid", idOfficial);
                            params.put("status", String.valueOf(status));
                            params.put("timestamp", time);
                            params.put("security", md5);
                            Log.i(TAG, "params: " + params.toString());
                            return params;
                        }
                    };
            VolleyHelper.getInstance(application).addRequestToQueue(postRequest, TAG_FOLLOW_OFFICIAL, false);
        }
    }

    /**
     * Loads one page of an official account's activity feed and hands the decrypted
     * RestAllFeedsModel to the listener. Without a valid account nothing is queued and no callback
     * fires.
     */
    public void getActivitiesOfficial(String idOfficial, int page,
                                      final OnMediaInterfaceListener.GetListFeedListener listener,
                                      final Response.ErrorListener errorListener) {
        final ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            String time = String.valueOf(System.currentTimeMillis());
            // Official id and page are joined as text before signing. For example, id "off1" and
            // page 3 give "off13", so the signed text is jid + "off13" + token + time.
            String security = idOfficial + String.valueOf(page);
            String md5 = HttpHelper.encryptDataV2(application, account.getJidNumber() + security + account.getToken()
                    + time, account.getToken());
            ResfulString url = new ResfulString(domain + "/onMediaBackendBiz/offical/getActivities/v2");
            url.addParam("msisdn", account.getJidNumber());
            url.addParam("officalid", idOfficial);
            url.addParam("page", page);
            url.addParam("timestamp", time);
            url.addParam("security", md5);
            url.addParam("clientType", "Android");
            url.addParam("revApp", "16187");
            Response.Listener<String> feedListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // Decrypts with the token read from the account business when the response
                    // arrives, not the token that signed the request.
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    // An empty decrypted body is reported as a ParseError. A body that decrypts
                    // but is not valid JSON makes Gson throw inside this listener, and that
                    // exception is not caught here.
                    if (!TextUtils.isEmpty(responseDecrypt)) {
                        RestAllFeedsModel result = new Gson().fromJson(responseDecrypt, RestAllFeedsModel
                                .class);
                        listener.onGetListFeedDone(result);
                    } else {
                        errorListener.onErrorResponse(new ParseError());
                    }

                }
            };
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET, url.toString(), feedListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_FEED_ONMEDIA, false);
        }
    }

    /**
     * Fetches a page of discovery videos from a URL taken from the configuration file. No
     * signature or account fields are added: only page is appended, and the raw response string
     * goes to the caller's listener undecrypted.
     */
    public void getContentDiscovery(Response.Listener<String> listener, Response.ErrorListener
            errorListener, int page) {
        final ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            // Cancels any earlier discovery request queued under the same tag, so only the newest
            // page request stays pending.
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_GET_CONTENT_DISCOVERY);
            String url = UrlConfigHelper.getInstance(application).getUrlConfigOfFile(Config.UrlEnum
                    .GET_LIST_VIDEO_DISCOVERY);

            ResfulString resfulString = new ResfulString(url);
            resfulString.addParam("page", page);
            StringRequest getRequest =
                    new StringRequest(Request.
                            Method.GET, resfulString.toString(), listener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(getRequest, TAG_GET_CONTENT_DISCOVERY,
                    false);
        }
    }

    /**
     * Loads the feed behind a base64 row id through BaseApi.getDetailUrl instead of Volley. Being
     * offline produces a NoConnectionError before any request is made; that error, like the other
     * callbacks, is delivered only to non-null listeners.
     */
    public void getDetailUrl(final OnMediaInterfaceListener.GetListFeedListener listener, final Response.ErrorListener
            errorListener, String base64RowId, boolean isUserTimeline) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            if (!NetworkHelper.isConnectInternet(application)) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(new NoConnectionError());
                }
                return;
            }
            // A fresh BaseApi is created for each call and used only to run the detail lookup with
            // the callback below.
            BaseApi baseApi = new BaseApi(application);
            baseApi.getDetailUrl(base64RowId, isUserTimeline, new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    // The result string is parsed by Gson straight into RestAllFeedsModel without
                    // decryptResponse, unlike the Volley-based feed calls in this class.
                    RestAllFeedsModel feedsModel = new Gson().fromJson(result, RestAllFeedsModel.class);
                    if (listener != null) {
                        listener.onGetListFeedDone(feedsModel);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Any failure message is discarded and reported as a ParseError.
                    if (errorListener != null) {
                        errorListener.onErrorResponse(new ParseError());
                    }
                }
            });
        }
    }

    /**
     * Loads a single feed by row id. An empty row id returns immediately without any callback, so
     * callers waiting on the listener receive nothing.
     */
    public void getFeedById(String rowId, final OnMediaInterfaceListener.GetListFeedListener listener, final Response
            .ErrorListener errorListener) {
        if (TextUtils.isEmpty(rowId)) {
            return;
        }
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_FEED_COMMENT);
            // Reads the domain afresh from UrlConfigHelper; this local shadows the field of the
            // same name.
            String domain = UrlConfigHelper.getInstance(application).getDomainOnMedia();
            String url = domain + "/onMediaBackendBiz/onmedia/getTimelineByFeedid";
            String phoneNumber = account.getJidNumber();
            String time = String.valueOf(System.currentTimeMillis());
            String token = account.getToken();
            // Signed text is jid + row id + token + timestamp, and the same row_id and timestamp
            // are sent in the query.
            String stringToEncrypt = phoneNumber + rowId + token + time;
            String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, account.getToken());
            ResfulString resfulString = new ResfulString(url);
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("row_id", rowId);
            resfulString.addParam("timestamp", time);
            resfulString.addParam("security", md5);
            Response.Listener<String> feedListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (!TextUtils.isEmpty(responseDecrypt)) {
                        RestAllFeedsModel result = new Gson().fromJson(responseDecrypt, RestAllFeedsModel
                                .class);
                        listener.onGetListFeedDone(result);
                    } else {
                        errorListener.onErrorResponse(new ParseError());
                    }
                }
            };
            StringRequest stringRequest = new StringRequest(Request.Method.GET, resfulString.toString(),
                    feedListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_FEED_COMMENT, false);
        }
    }

    /**
     * Loads the feed that a notification points to, keyed by row id, and reports the decrypted
     * RestAllFeedsModel or a ParseError.
     */
    public void getFeedNotify(final OnMediaInterfaceListener.GetListFeedListener listener, final Response.ErrorListener
            errorListener, String rowId) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            if (!NetworkHelper.isConnectInternet(application)) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = account.getJidNumber();
            String token = account.getToken();
            // Signed text is jid + row id + token + timestamp. The clientType and revApp values
            // added below are not part of it.
            String stringToEncrypt = phoneNumber + rowId + token + time;
            String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, account.getToken());
            ResfulString url = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getDetailNotify/v1");
            url.addParam("msisdn", account.getJidNumber());
            url.addParam("timestamp", time);
            url.addParam("row_id", rowId);
            url.addParam("clientType", "Android");
            url.addParam("revApp", "16187");
            url.addParam("security", md5);

            Response.Listener<String> feedListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (!TextUtils.isEmpty(responseDecrypt)) {
                        RestAllFeedsModel result = new Gson().fromJson(responseDecrypt, RestAllFeedsModel
                                .class);
                        listener.onGetListFeedDone(result);
                    } else {
                        errorListener.onErrorResponse(new ParseError());
                    }

                }
            };
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET, url.toString(), feedListener, errorListener);
            // Queued under the general TAG without any prior cancel.
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG, false);
        }
    }

    /**
     * Loads one page of the home timeline starting after baseRowId. It also records a KQI timing
     * entry whenever a response body arrives.
     */
    public void getFeedOnMedia(String baseRowId, int type, final
    OnMediaInterfaceListener.GetListFeedListener listener, final Response.ErrorListener errorListener) {
        // This start time is both the request timestamp and the origin of the KQI duration. For
        // example, a request built at t and answered at t + 350 logs "350" with timestamp t.
        long beginLogKQITime = System.currentTimeMillis();
        final ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            String time = String.valueOf(beginLogKQITime);
            // baseRowId is joined with the page size as text. For example, "abc" gives "abc20",
            // and type is placed after it, so type 1 signs jid + "abc20" + "1" + token + time.
            String security = baseRowId + String.valueOf(NUMBER_PER_PAGE);
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, account.getJidNumber() + security + type + token
                    + time, account.getToken());
            ResfulString url = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getHomeTimelinePaging/v6");
            url.addParam("msisdn", account.getJidNumber());
            url.addParam("num", NUMBER_PER_PAGE);
            url.addParam("type", type);
            url.addParam("timestamp", time);
            url.addParam("security", md5);
            url.addParam("row_start", baseRowId);
            url.addParam("clientType", "Android");
            url.addParam("revApp", "16187");
            Response.Listener<String> feedListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Elapsed milliseconds are computed before decryption, so the KQI value covers
                    // the network round trip but not the parsing work below.
                    String logKQI = "" + (System.currentTimeMillis() - beginLogKQITime);
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (!TextUtils.isEmpty(responseDecrypt)) {
                        RestAllFeedsModel result = new Gson().fromJson(responseDecrypt, RestAllFeedsModel
                                .class);
                        // The listener runs before the KQI entry is saved. An exception thrown
                        // from the listener would therefore skip the log entry.
                        listener.onGetListFeedDone(result);
                        // save kqi
                        LogKQIHelper.getInstance(application).saveLogKQI("ONMEDIA_GET_FEED", logKQI, time,
                                Constants.LogKQI.StateKQI.SUCCESS.getValue());
                    } else {
                        // An empty decrypted body logs an ERROR_EXCEPTION KQI state. Volley errors
                        // go straight to errorListener and are not logged here.
                        errorListener.onErrorResponse(new ParseError());
                        // save kqi
                        LogKQIHelper.getInstance(application).saveLogKQI("ONMEDIA_GET_FEED", logKQI, time,
                                Constants.LogKQI.StateKQI.ERROR_EXCEPTION.getValue());
                    }

                }
            };
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET, url.toString(), feedListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_FEED_ONMEDIA, false);
        }
    }

    /**
     * Loads the detail of an image feed item and delivers a RestAllFeedContent through
     * onGetListFeedContent. Earlier requests under TAG_GET_IMAGE_DETAIL are cancelled first.
     */
    public void getImageDetail(String feedContent, String base64RowId,
                               String actionId, final OnMediaInterfaceListener.GetListFeedContentListener listener,
                               final Response.ErrorListener errorListener) {
        final ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_GET_IMAGE_DETAIL);
            String time = String.valueOf(System.currentTimeMillis());
            String token = account.getToken();
            // Signed order is jid + base64RowId + feedContent + actionId + token + time. This
            // order differs from the query, where these values are sent as friend, url and type,
            // so both places must be kept in step.
            String md5 = HttpHelper.encryptDataV2(application, account.getJidNumber() + base64RowId +
                    feedContent + actionId + token + time, account.getToken());
            ResfulString url = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getImageDetail/v3");
            url.addParam("msisdn", account.getJidNumber());
            url.addParam("friend", base64RowId);
            url.addParam("type", actionId);
            url.addParam("timestamp", time);
            url.addParam("url", feedContent);
            url.addParam("security", md5);
            Response.Listener<String> feedListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (!TextUtils.isEmpty(responseDecrypt)) {
                        RestAllFeedContent result = new Gson().fromJson(responseDecrypt,
                                RestAllFeedContent.class);
                        listener.onGetListFeedContent(result);
                    } else {
                        errorListener.onErrorResponse(new ParseError());
                    }
                }
            };
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET, url.toString(), feedListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_GET_IMAGE_DETAIL, false);
        }
    }

    /**
     * Loads a page of likes or of shares for a feed URL; isGetLike selects the getLikes or
     * getShares endpoint. Both endpoints use the same signature and response model, and an empty
     * URL returns without any callback.
     */
    public void getLikeOrShare(String url, int page, final OnMediaInterfaceListener.GetListFeedActionListener
            listener, final Response.ErrorListener errorListener, boolean isGetLike) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String urlDomain;
        if (isGetLike) {
            urlDomain = domain + "/onMediaBackendBiz/onmedia/getLikes/v2";
        } else {
            urlDomain = domain + "/onMediaBackendBiz/onmedia/getShares/v2";
        }
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            String time = String.valueOf(System.currentTimeMillis());
            // The page is sent as offset, with the fixed page size as limit. The signed text is
            // url + "20" + page; for example, url "u" and page 2 give "u202".
            String security = url + String.valueOf(NUMBER_PER_PAGE) + String.valueOf(page);
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, account.getJidNumber() + security + token
                    + time, account.getToken());
            ResfulString resfulString = new ResfulString(urlDomain);
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("url", url);
            resfulString.addParam("limit", NUMBER_PER_PAGE);
            resfulString.addParam("offset", page);
            resfulString.addParam("timestamp", time);
            resfulString.addParam("security", md5);
            Response.Listener<String> commentListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (TextUtils.isEmpty(responseDecrypt)) {
                        errorListener.onErrorResponse(new ParseError());
                    } else {
                        RestAllFeedAction restAllFeedAction = new Gson().fromJson(responseDecrypt,
                                RestAllFeedAction.class);
                        listener.onGetListFeedAction(restAllFeedAction);
                    }
                }
            };
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET, resfulString.toString(), commentListener, errorListener);
            // Logs the full query, including msisdn and security.
            Log.i(TAG, "getLikeOrShare: " + resfulString.toString());
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_COMMENT, false);
        }
    }

    /**
     * Fetches like statistics for a feed URL, parsed into RestAllFeedAction like getLikeOrShare.
     * Only the URL goes into the variable part of the signature.
     */
    public void getLikeTitle(String url, final OnMediaInterfaceListener.GetListFeedActionListener
            listener, final Response.ErrorListener errorListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            // Cancels any pending statistics request before queueing, so repeated calls keep only
            // the latest one.
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_GET_LIKE_TITLE);
            String time = String.valueOf(System.currentTimeMillis());
            String security = url;
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, account.getJidNumber() + security + token
                    + time, account.getToken());
            ResfulString resfulString = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getLikes/statistic/v2");
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("url", url);
            resfulString.addParam("timestamp", time);
            resfulString.addParam("security", md5);
            Response.Listener<String> commentListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (TextUtils.isEmpty(responseDecrypt)) {
                        errorListener.onErrorResponse(new ParseError());
                    } else {
                        RestAllFeedAction restAllFeedAction = new Gson().fromJson(responseDecrypt,
                                RestAllFeedAction.class);
                        listener.onGetListFeedAction(restAllFeedAction);
                    }
                }
            };
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET, resfulString.toString(), commentListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_GET_LIKE_TITLE, false);
        }
    }

    /**
     * Loads a page of comments for the given url, starting after rowStart.
     *
     * @param url      url of the feed
     * @param rowStart row to start after
     * @param listener receives the comments and the users who liked
     */
    public void getListComment(String url, String rowStart,
                               final OnMediaInterfaceListener.GetListComment listener, String Tag, final boolean
                                       isReplyComment) {
        // Taken before the empty-URL check. It is used both as the request timestamp and as the
        // start of the ONMEDIA_GET_COMMENT timing.
        final long startTimeLogKQI = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        // A null listener stops the request here, because every outcome below reports through
        // listener.
        if (application.getReengAccountBusiness().isValidAccount() && account != null && listener !=
                null) {
            String time = String.valueOf(startTimeLogKQI);
            // Java string concatenation appends the int page size, so url "u" and rowStart "r"
            // give "ur20". A null rowStart would become the text "null" in the signed text.
            String security = url + rowStart + NUMBER_PER_PAGE;
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, account.getJidNumber() + security + token
                    + time, account.getToken());
            ResfulString resfulString = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getComments/v2");
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("url", url);
            resfulString.addParam("num", NUMBER_PER_PAGE);
            resfulString.addParam("timestamp", time);
            resfulString.addParam("security", md5);
            resfulString.addParam("row_start", rowStart);
            Response.Listener<String> commentListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String logKQI = "" + (System.currentTimeMillis() - startTimeLogKQI);
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (!TextUtils.isEmpty(responseDecrypt)) {
                        // Parsing and the success or error callback happen in
                        // parseResponseListComment. The KQI entry is marked SUCCESS even when that
                        // parsing reports an error.
                        parseResponseListComment(responseDecrypt, listener, isReplyComment);
                        LogKQIHelper.getInstance(application).saveLogKQI("ONMEDIA_GET_COMMENT"
                                , logKQI, time,
                                Constants.LogKQI.StateKQI.SUCCESS.getValue());
                    } else {
                        // An empty decrypted body is reported as code -1 with an empty message,
                        // the same signal that parse failures use.
                        listener.onGetListCommentError(-1, "");
                        LogKQIHelper.getInstance(application).saveLogKQI("ONMEDIA_GET_COMMENT"
                                , logKQI, time,
                                Constants.LogKQI.StateKQI.ERROR_EXCEPTION.getValue());
                    }
                }
            };

            // Built locally because this method takes no error listener. Every Volley failure,
            // whatever its cause, becomes onGetListCommentError(-1, "") and is logged with the
            // ERROR_TIMEOUT KQI state.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String logKQI = "" + (System.currentTimeMillis() - startTimeLogKQI);
                    listener.onGetListCommentError(-1, "");
                    LogKQIHelper.getInstance(application).saveLogKQI("ONMEDIA_GET_COMMENT"
                            , logKQI, time,
                            Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
                }
            };
            StringRequest postRequest = new StringRequest(Request.Method.GET, resfulString.toString(),
                    commentListener, errorListener);
            // An empty caller tag falls back to TAG_COMMENT. A non-empty tag lets callers group
            // comment requests they want to cancel separately.
            if (TextUtils.isEmpty(Tag)) {
                Tag = TAG_COMMENT;
            }
            VolleyHelper.getInstance(application).addRequestToQueue(postRequest, Tag, false);
        }
    }

    /**
     * Loads a page of notifications starting after rowStart, in the current language, and delivers
     * a RestAllNotifyModel.
     */
    public void getListNotify(String rowStart, final OnMediaInterfaceListener.GetListNotifyListener listener, final
    Response.ErrorListener errorListener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            if (!NetworkHelper.isConnectInternet(application)) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = account.getJidNumber();
            String code = application.getReengAccountBusiness().getCurrentLanguage();
            String token = account.getToken();
            // Signed text is jid + rowStart + "20" + language code + token + time. The language
            // code read here is read again for the languageCode parameter.
            String stringToEncrypt = phoneNumber + rowStart + NUMBER_PER_PAGE + code + token + time;
            String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, account.getToken());
            ResfulString url = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getNotifies/v1");
            url.addParam("msisdn", account.getJidNumber());
            url.addParam("num", NUMBER_PER_PAGE);
            url.addParam("security", md5);
            url.addParam("timestamp", time);
            url.addParam("row_start", rowStart);
            url.addParam("clientType", "Android");
            url.addParam("revApp", "16187");
            url.addParam("languageCode", application.getReengAccountBusiness()
                    .getCurrentLanguage());
            Response.Listener<String> feedListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String responseDecrypt = HttpHelper.decryptResponse(response, application
                            .getReengAccountBusiness().getToken());
                    if (!TextUtils.isEmpty(responseDecrypt)) {
                        RestAllNotifyModel result = new Gson().fromJson(responseDecrypt, RestAllNotifyModel
                                .class);
                        listener.onGetListNotifyDone(result);
                    } else {
                        errorListener.onErrorResponse(new ParseError());
                    }
                }
            };
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url.toString(),
                    feedListener, errorListener);
            // Lets Volley keep this response in its cache.
            stringRequest.setShouldCache(true);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_GET_LIST_NOTIFY, false);
        }
    }

    /**
     * Loads one page of suggested friends. Failures reach listener.onError with -3 for a network
     * error, -2 for a non-200 code or an empty result, and -1 for a parse exception.
     */
    public void getListSuggestFriend(final OnMediaInterfaceListener.GetListSuggestFriend listener, int page) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            final String tag = TAG_GET_LIST_SUGGEST_FRIEND;
            // Cancels the previous suggestion request first, so only the latest page request stays
            // pending.
            VolleyHelper.getInstance(application).cancelPendingRequests(tag);
            String time = String.valueOf(System.currentTimeMillis());
            // Uses the device language, whereas getListNotify uses the account's current language.
            String code = application.getReengAccountBusiness().getDeviceLanguage();
            String phoneNumber = account.getJidNumber();
            int gender = account.getGender();
            String birthdayStr = account.getBirthdayString();
            String token = account.getToken();
            // The literal "Android16187" equals the platform value followed by the revision value
            // that are sent separately. The rest of the signed text is page + language + gender +
            // birthday + token + time.
            String md5 = HttpHelper.encryptDataV2(application, phoneNumber + "Android16187" +
                    page + code + gender + birthdayStr + token + time, account.getToken());
            ResfulString resfulString = new ResfulString(domain
                    + "/onMediaBackendBiz/onmedia/relationship/suggest/om/v2");
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("timestamp", time);
            resfulString.addParam("platform", "Android");
            resfulString.addParam("page", page);
            resfulString.addParam("languageCode", code);
            resfulString.addParam("revision", "16187");
            resfulString.addParam("gender", account.getGender());
            resfulString.addParam("birthdayStr", account.getBirthdayString());
            resfulString.addParam("security", md5);
            Response.Listener<String> responseListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    handleResponseGetListSuggestFriend(response, listener);
                }
            };

            // Reports network failures as -3 with the VolleyError text, unless the listener is
            // null.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (listener != null) {
                        listener.onError(-3, error.toString());
                    }
                }
            };
            StringRequest request = new StringRequest(Request.Method.GET, resfulString.toString(),
                    responseListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(request, tag, false);
        }
    }


    /**
     * Fetches link metadata for a URL. The raw response goes to the caller's listeners
     * undecrypted, and an empty URL returns without any callback.
     */
    public void getMetaData(String url, Response.Listener<String> responseListener,
                            Response.ErrorListener errorListener, boolean
                                    isCancelRequestBefore) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL is rewritten by TextHelper.replaceUrl before signing, so the signed value and
        // the sent url parameter are the same rewritten text.
        url = TextHelper.replaceUrl(url);
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            // Cancelling earlier metadata requests is optional, so a caller can keep several
            // metadata requests pending at once.
            if (isCancelRequestBefore) {
                VolleyHelper.getInstance(application).cancelPendingRequests(TAG_GET_METADATA);
            }
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = account.getJidNumber();
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, phoneNumber + url + token + time, account
                    .getToken());
            ResfulString resfulString = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getMetadata");
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("url", url);
            resfulString.addParam("timestamp", time);
            resfulString.addParam("clientType", "Android");
            resfulString.addParam("revision", "16187");
            resfulString.addParam("security", md5);
            StringRequest postRequest =
                    new StringRequest(Request.
                            Method.GET, resfulString.toString(), responseListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(postRequest, TAG_GET_METADATA, false);
        }
    }

    /**
     * Fetches link metadata together with an action type from the t2 endpoint. Unlike getMetaData,
     * it always cancels earlier requests under its tag.
     */
    public void getMetaDataWithAction(String url, FeedModelOnMedia.ActionLogApp actionLogApp,
                                      Response.Listener<String> responseListener,
                                      Response.ErrorListener errorListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = TextHelper.replaceUrl(url);
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_GET_METADATA_WITH_ACTION);
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = account.getJidNumber();
            // A null actionLogApp throws here, before any request is queued.
            String actionType = actionLogApp.toString();
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, phoneNumber + url + actionType + token
                    + time, account.getToken());
            ResfulString resfulString = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getMetadata/t2");
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("url", url);
            resfulString.addParam("timestamp", time);
            // The signature uses actionLogApp.toString(), while the enum object itself is passed
            // to addParam.
            resfulString.addParam("action_type", actionLogApp);
            resfulString.addParam("security", md5);
            StringRequest postRequest =
                    new StringRequest(Request.
                            Method.GET, resfulString.toString(), responseListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(postRequest,
                    TAG_GET_METADATA_WITH_ACTION, false);
        }
    }

    /**
     * Fetches the detail of a news post from a fixed external host rather than the OnMedia domain.
     * No signature is added; the response is parsed by GsonRequest straight into
     * RestNewsHotDetail.
     */
    public void getNewsHotDetail(String postType, String part1, String postId, Response
            .Listener<RestNewsHotDetail> listener, Response.ErrorListener errorListener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_NEWS_HOT_DETAIL);
            // Path segments are joined with slashes. For example, postType "a", part1 "b" and
            // postId "7" end the path with getContent/a/b/7.
            ResfulString resfulString = new ResfulString("http://api.tinngan.vn/Tinngan.svc/getContent/" +
                    postType + "/" + part1 + "/" + postId);
            GsonRequest<RestNewsHotDetail> stringRequest = new GsonRequest<>(
                    Request.Method.GET, resfulString.toString(),
                    RestNewsHotDetail.class, null, listener, errorListener);
            // The headers map passed to the constructor is null; the user and password headers are
            // set afterwards through setHeader.
            stringRequest.setHeader("user", "YOUR_NEWS_API_USER");
            stringRequest.setHeader("password", "YOUR_NEWS_API_PASSWORD");

            stringRequest.setShouldCache(true);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest,
                    TAG_NEWS_HOT_DETAIL, false);
        }
    }

    /**
     * Loads one page of the news home list from the same external host, with the page number as
     * the last path segment.
     */
    public void getNewsHotList(int page, Response.Listener<RestNewsHot> listener, Response
            .ErrorListener errorListener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            // Shares TAG_NEWS_HOT with getNewsHotRelate, so this cancel also reaches a pending
            // related-news request, and the reverse.
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_NEWS_HOT);
            ResfulString resfulString = new ResfulString("http://api.tinngan.vn/Tinngan.svc/getNewsHomeApp/" + page);
            GsonRequest<RestNewsHot> stringRequest = new GsonRequest<>(
                    Request.Method.GET, resfulString.toString(),
                    RestNewsHot.class, null, listener, errorListener);
            stringRequest.setHeader("user", "YOUR_NEWS_API_USER");
            stringRequest.setHeader("password", "YOUR_NEWS_API_PASSWORD");
            stringRequest.setShouldCache(true);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_NEWS_HOT, false);
        }
    }

    /**
     * Loads related news. page, pageSize and type become path segments in that order, for example
     * getNewsRelates/1/10/2.
     */
    public void getNewsHotRelate(int page, int pageSize, int type, Response.Listener<RestNewsHot>
            listener, Response.ErrorListener errorListener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_NEWS_HOT);
            ResfulString resfulString = new ResfulString("http://api.tinngan.vn/Tinngan.svc/getNewsRelates/" +
                    page + "/" + pageSize + "/" + type);
            GsonRequest<RestNewsHot> stringRequest = new GsonRequest<RestNewsHot>(Request.Method.GET,
                    resfulString.toString(), RestNewsHot.class, null,
                    listener, errorListener);
            stringRequest.setHeader("user", "YOUR_NEWS_API_USER");
            stringRequest.setHeader("password", "YOUR_NEWS_API_PASSWORD");
            stringRequest.setShouldCache(true);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_NEWS_HOT, false);
        }
    }

    /**
     * Fetches the unread notification count. Only jid + token + time is signed, and the raw
     * response string goes to the caller's listener.
     */
    public void getNumberNotify(final Response.Listener<String> listener, Response.ErrorListener
            errorListener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = account.getJidNumber();
            String token = account.getToken();
            String stringToEncrypt = phoneNumber + token + time;
            String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, account.getToken());
            ResfulString url = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getNumberNotifies");
            url.addParam("msisdn", account.getJidNumber());
            url.addParam("timestamp", time);
            url.addParam("security", md5);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url.toString(),
                    listener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG, false);
        }
    }

    /**
     * Loads an official account's profile and builds an OfficalAccountOnMedia from the caller's
     * name, id and avatar plus the fields the server returns. An empty id or a null listener
     * returns without any callback.
     */
    public void getProfileOfficial(final String idOfficial, final String nameOfficial,
                                   final String urlAvatar,
                                   final ContactRequestHelper.onResponseOfficialOnMediaInfoListener
                                           listener) {
        if (TextUtils.isEmpty(idOfficial) || listener == null) {
            return;
        }
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            VolleyHelper.getInstance(application).cancelPendingRequests(TAG_GET_PROFILE_OFFICIAL);
            String security = idOfficial;
            String time = String.valueOf(System.currentTimeMillis());
            String phone_number = account.getJidNumber();
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, phone_number + security + token + time,
                    account.getToken());
            ResfulString resfulString = new ResfulString(domain + "/onMediaBackendBiz/offical/getProfile");
            resfulString.addParam("msisdn", account.getJidNumber());
            resfulString.addParam("officalid", idOfficial);
            resfulString.addParam("timestamp", time);
            resfulString.addParam("security", md5);

            Response.Listener<String> dataListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The body is parsed as plain JSON without decryptResponse, unlike the
                        // feed endpoints.
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing code is treated as -1, which falls into the error branch.
                        int code = jsonObject.has("code") ? jsonObject.getInt("code") : -1;
                        if (code == 200) {
                            OfficalAccountOnMedia entry = new OfficalAccountOnMedia(nameOfficial, idOfficial);
                            entry.setUrlAvatar(urlAvatar);
                            if (jsonObject.has("albums")) {
                                entry.setAlbumString(jsonObject.getString("albums"));
                            }
                            if (jsonObject.has("cover")) {
                                entry.setUrlCover(jsonObject.getString("cover"));
                            }
                            if (jsonObject.has("follower")) {
                                entry.setFollower(jsonObject.getLong("follower"));
                            }
                            if (jsonObject.has("status")) {
                                entry.setStatus(jsonObject.getString("status"));
                            }
                            if (jsonObject.has("sFollow")) {
                                // Only 1 means followed; any other value present sets the follow
                                // state to false. When sFollow is missing, the entry's follow
                                // state is left at its default.
                                int stateFollow = jsonObject.getInt("sFollow");
                                if (stateFollow == 1) {
                                    entry.setUserStateFollow(true);
                                } else {
                                    entry.setUserStateFollow(false);
                                }
                            }
                            if (jsonObject.has("chatdetail")) {
                                JSONObject jsonObjectInfor = jsonObject.getJSONObject("chatdetail");
                                // Chat info is set only when id, name and avatar are all present;
                                // a partial object is skipped.
                                if (jsonObjectInfor.has("id") && jsonObjectInfor.has("name") &&
                                        jsonObjectInfor.has("avatar")) {
                                    entry.setOfChatInfo(jsonObjectInfor.getString("id")
                                            , jsonObjectInfor.getString("name")
                                            , jsonObjectInfor.getString("avatar"));
                                }
                            }
                            if (jsonObject.has("isCover")) {
                                entry.setIsCoverDefault(jsonObject.getInt("isCover"));
                            }
                            listener.onResponse(entry);
                        } else {
                            // A non-200 code is passed through unchanged, so a response with code
                            // 500 calls onError(500).
                            listener.onError(code);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e);
                        // Parse failures and, below, network failures both report -1, so the
                        // listener cannot tell them apart.
                        listener.onError(-1);
                    }
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onError(-1);
                }
            };
            StringRequest postRequest =
                    new StringRequest(Request.Method.GET, resfulString.toString(), dataListener, errorListener);
            VolleyHelper.getInstance(application).addRequestToQueue(postRequest, TAG_GET_PROFILE_OFFICIAL,
                    false);
        }
    }

    /**
     * Loads one page of a friend's timeline after baseRowId. It logs KQI timing the same way
     * getFeedOnMedia does.
     */
    public void getUserTimeLine(String friendUrl, String baseRowId, final
    OnMediaInterfaceListener.GetListFeedListener listener, final Response.ErrorListener errorListener) {
        long beginLogKQITime = System.currentTimeMillis();
        final ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && account != null) {
            String time = String.valueOf(beginLogKQITime);
            // Signed text is friendUrl + baseRowId + "20" between jid and token. For example, "f"
            // and "r" give jid + "fr20" + token + time.
            String security = friendUrl + baseRowId + String.valueOf(NUMBER_PER_PAGE);
            String token = account.getToken();
            String md5 = HttpHelper.encryptDataV2(application, account.getJidNumber() + security + token
                    + time, account.getToken());
            ResfulString url = new ResfulString(domain + "/onMediaBackendBiz/onmedia/getUserTimeline/v3");
            url.addParam("msisdn", account.getJidNumber());
            url.addParam("friend", friendUrl);
            url.addParam("num", NUMBER_PER_PAGE);
            url.addParam("timestamp", time);
            url.addParam("security", md5);
            url.addParam("row_start", baseRowId);
            url.addParam("clientType", "Android");
            url.addParam("revApp", "16187");
            Response.Listener<String> feedListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A RuntimeException from decryption, from Gson or from the listener is only
                    // logged. In that case neither the listener nor errorListener is called and no
                    // KQI entry is saved.
                    try {
                        String logKQI = "" + (System.currentTimeMillis() - beginLogKQITime);
                        String responseDecrypt = HttpHelper.decryptResponse(response, application
                                .getReengAccountBusiness().getToken());
                        if (!TextUtils.isEmpty(responseDecrypt)) {
                            RestAllFeedsModel result = new Gson().fromJson(responseDecrypt, RestAllFeedsModel
                                    .class);
                            listener.onGetListFeedDone(result);
                            // save kqi
                            LogKQIHelper.getInstance(application).saveLogKQI("ONMEDIA_GET_USER_TIMELINE", logKQI,
                                    time, Constants.LogKQI.StateKQI.SUCCESS.getValue());
                        } else {
                            errorListener.onErrorResponse(new ParseError());
                            // save kqi
                            LogKQIHelper.getInstance(application).saveLogKQI("ONMEDIA_GET_USER_TIMELINE", logKQI,
                                    time, Constants.LogKQI.StateKQI.ERROR_EXCEPTION.getValue());
                        }
                    } catch (RuntimeException e) {
                        Log.e(TAG, "Exception", e);
                    }
                }
            };
            StringRequest stringRequest = new StringRequest
                    (Request.Method.GET, url.toString(), feedListener, errorListener);
            // Logs the full query, including msisdn and security.
            Log.i(TAG, "getUserTimeLine: " + url.toString());
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_FEED_ONMEDIA, false);
        }
    }

    /**
     * Posts a user action on a feed through BaseApi's Http builder and reports through
     * ApiCallbackV2. An empty URL returns without calling callbackV2.
     */
    public void logActionApp(String url, String urlSubComment, FeedContent content, FeedModelOnMedia.ActionLogApp
            actionType, String status, String rowId, String tag, FeedModelOnMedia.ActionFrom
                                             actionFrom,
                             final ApiCallbackV2<String> callbackV2) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            // A null actionFrom is sent and signed as an empty string, so the signature stays well
            // formed.
            String actionFromString = "";
            if (actionFrom != null) {
                actionFromString = actionFrom.name();
            }
            String contentJson = "";
            if (content != null) {
                // A null content is sent and signed as an empty string. Otherwise the inherited
                // gson serializes it once, and that same JSON is both signed and sent.
                contentJson = gson.toJson(content);
            }
            String time = String.valueOf(System.currentTimeMillis());
            String userInfoString = makeUserInfo(reengAccount);
            String phoneNumber = getReengAccountBusiness().getJidNumber();
            String action = actionType.name();
            String token = getReengAccountBusiness().getToken();
            // The signed order is jid, content, url, action, actionFrom, status, rowId, tag,
            // userinfo, urlSubComment, token, time. A null status, rowId, tag or urlSubComment is
            // concatenated as the text "null".
            String stringToEncrypt = phoneNumber + contentJson + url + action + actionFromString + status + rowId + tag + userInfoString + urlSubComment + token + time;
            String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, getReengAccountBusiness().getToken());
            Http.Builder builder = post(domain, "/onMediaBackendBiz/onmedia/actionApp/v6");
            builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
            builder.putParameter("content", contentJson);
            builder.putParameter("url", url);
            builder.putParameter("action_type", actionType.name());
            builder.putParameter("post_action_from", actionFromString);
            builder.putParameter("status", status);
            builder.putParameter("row_id", rowId);
            builder.putParameter("tags", tag);
            builder.putParameter("userinfo", userInfoString);
            builder.putParameter("url_sub_comment", urlSubComment);
            // uuid, languageCode, countryCode, clientType and revision are sent but are not part
            // of the signed text.
            builder.putParameter("uuid", Utilities.getUuidApp());
            builder.putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage());
            builder.putParameter("countryCode", getReengAccountBusiness().getRegionCode());
            builder.putParameter("clientType", "Android");
            builder.putParameter("revision", "16187");
            builder.putParameter("timestamp", time);
            builder.putParameter("security", md5);
            // The endpoint path doubles as the request tag.
            builder.setTag("/onMediaBackendBiz/onmedia/actionApp/v6");
            builder.withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String response) throws Exception {
                    JSONObject responseObject = new JSONObject(response);
                    int code = responseObject.optInt("code");
                    // optInt returns 0 when code is missing or not numeric, so such a response
                    // counts as success just like code 200.
                    if (code == 0 || code == 200) {
                        if (callbackV2 != null) {
                            callbackV2.onSuccess("", response);
                        }
                    } else {
                        // Any other code is routed to onFailure with an empty message, so
                        // callbackV2.onError receives "".
                        onFailure("");
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (callbackV2 != null) {
                        callbackV2.onError(message);
                    }
                }

                @Override
                public void onCompleted() {
                    if (callbackV2 != null) {
                        callbackV2.onComplete();
                    }
                }
            });
            builder.execute();
        }
    }

    /**
     * Posts the same action log to the same endpoint as logActionApp, with the same signed text,
     * but through Volley. It omits the unsigned uuid, language, country, client and revision
     * fields.
     */
    public void logAppV6(String url, String urlSubComment, FeedContent content, FeedModelOnMedia.ActionLogApp
            actionType, String status, String rowId, String tag, FeedModelOnMedia.ActionFrom
                                 actionFrom,
                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            String actionFromString = "";
            if (actionFrom != null) {
                actionFromString = actionFrom.name();
            }
            String contentJson = "";
            if (content != null) {
                contentJson = gson.toJson(content);
            }
            String time = String.valueOf(System.currentTimeMillis());
            String userInfoString = makeUserInfo(reengAccount);
            String phoneNumber = reengAccount.getJidNumber();
            String action = actionType.name();
            String token = reengAccount.getToken();
            final String stringToEncrypt = phoneNumber + contentJson + url + action + actionFromString + status + rowId + tag + userInfoString + urlSubComment + token + time;
            final String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, reengAccount.getToken());

            // Final copies let the anonymous request read values that were reassigned above.
            final String finalContentJson = contentJson;
            final String finalActionFromString = actionFromString;
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    domain + "/onMediaBackendBiz/onmedia/actionApp/v6", listener,
                    errorListener) {
                // Volley calls this when it builds the POST body. The map mirrors the signed
                // fields, with userinfo and content carrying the exact strings that were signed.
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", reengAccount.getJidNumber());
                    params.put("content", finalContentJson);
                    params.put("url", url);
                    params.put("action_type", actionType.name());
                    params.put("post_action_from", finalActionFromString);
                    params.put("status", status);
                    params.put("row_id", rowId);
                    params.put("tags", tag);
                    params.put("userinfo", userInfoString);
                    params.put("timestamp", time);
                    params.put("url_sub_comment", urlSubComment);
                    params.put("security", md5);
                    Log.i(TAG, "params: " + params.toString());
                    return params;
                }
            };
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_FEED_ONMEDIA, false);
        }
    }

    /**
     * Logs a click on a link. The URL is first rewritten by TextHelper.replaceUrl, and that
     * rewritten value is both signed and posted.
     */
    public void logClickLink(String url, String status, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = TextHelper.replaceUrl(url);
        final String finalUrl = url;
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            // a configured log domain, when set, replaces the OnMedia domain
            String urlLogClick;
            String domainLogAction = application.getConfigBusiness().getContentConfigByKey("domain.log.action.media");
            // A configured value of "-" is treated the same as an unset one and selects the
            // default clickLink path on the OnMedia domain.
            if (TextUtils.isEmpty(domainLogAction) || "-".equals(domainLogAction)) {
                urlLogClick = domain + "/onMediaBackendBiz/onmedia/clickLink";
            } else {
                urlLogClick = domainLogAction + UrlConfigHelper.getInstance(application)
                        .getUrlByKey(Config.UrlEnum.ONMEDIA_LOG_CLICK_LINK);
            }
            Log.i(TAG, "logClickLink: " + urlLogClick);
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = reengAccount.getJidNumber();
            String token = reengAccount.getToken();
            // The status is signed after the URL and posted under the name type.
            final String stringToEncrypt = phoneNumber + finalUrl + status + token + time;
            final String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, reengAccount.getToken());
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    urlLogClick, listener,
                    errorListener) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", reengAccount.getJidNumber());
                    params.put("url", finalUrl);
                    params.put("type", status);
                    params.put("timestamp", time);
                    params.put("security", md5);
                    Log.i(TAG, "params: " + params.toString());
                    return params;
                }
            };
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_LOG_CLICK_LINK, false);
        }
    }

    /**
     * Logs a click on a tab. Unlike the other methods, it does not check that the account is valid
     * before reading the number and token.
     */
    public void logClickTabWap(String idTab, HttpCallBack callBack) {
        String time = String.valueOf(System.currentTimeMillis());
        // "1" means the user is logged in, "0" means an anonymous login.
        String loginStatus = (!getReengAccountBusiness().isAnonymousLogin()) ? "1" : "0";
        String phoneNumber = getReengAccountBusiness().getJidNumber();
        // Used only in the signature; it equals the clientType value followed by the revision
        // value that are sent separately.
        String useragent = "Android16187";
        String countryCode = getReengAccountBusiness().getRegionCode();
        String token = getReengAccountBusiness().getToken();
        String md5 = HttpHelper.encryptDataV2(application, phoneNumber + idTab + useragent + countryCode + loginStatus + token + time, getReengAccountBusiness().getToken());
        // Re-reads the OnMedia domain instead of using the field captured at construction.
        Http.Builder builder = post(getDomainOnMedia(), "/onMediaBackendBiz/tablog/tabclick");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.putParameter("idTab", idTab);
        builder.putParameter("loginStatus", loginStatus);
        builder.putParameter("uuid", Utilities.getUuidApp());
        builder.putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage());
        builder.putParameter("countryCode", getReengAccountBusiness().getRegionCode());
        builder.putParameter("clientType", "Android");
        builder.putParameter("revision", "16187");
        builder.putParameter("timestamp", time);
        builder.putParameter("security", md5);
        builder.setTag("/onMediaBackendBiz/tablog/tabclick");
        builder.withCallBack(callBack);
        builder.execute();
    }

    /**
     * Logs a view of a SieuHai video.
     *
     * @param videoId id of the video
     * @param desc    media url of the video
     * @param status  kind of log
     */
    public void logViewSieuHai(String videoId, String desc, Constants.SieuHai.SieuHaiEnum status) {
        // Both guards log and return, so a view is never sent without a video id and a media URL.
        if (TextUtils.isEmpty(videoId)) {
            Log.e(TAG, "empty video id");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            Log.e(TAG, "empty mediaUrl");
            return;
        }
        ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            // The endpoint comes from URL configuration. No signature is computed: the fixed
            // fields and the video details are the only query parameters.
            String url = UrlConfigHelper.getInstance(application).getUrlByKey(Config.UrlEnum.LOG_VIEW_SIEUHAI);
            ResfulString resfulString = new ResfulString(url);
            resfulString.addParam("msisdn", reengAccount.getJidNumber());
            resfulString.addParam("username", "YOUR_SIEUHAI_USERNAME");
            resfulString.addParam("password", "YOUR_SIEUHAI_PASSWORD");
            resfulString.addParam("videoid", videoId);
            // The enum constant's name is sent as logtype.
            resfulString.addParam("logtype", status.name());
            resfulString.addParam("desc", desc);
            resfulString.addParam("clientype", "android");
            resfulString.addParam("channel", "mocha");
            // Both outcomes are only logged; callers get no result.
            StringRequest request = new StringRequest(Request.Method.GET,
                    resfulString.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i(TAG, "onResponse logViewSieuHai: " + response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse logViewSieuHai: " + error.toString());
                }
            });
            VolleyHelper.getInstance(application).addRequestToQueue(request, TAG_LOG_VIEW_SIEUHAI, false);
        }
    }

    /**
     * Asks the backend to lower the notification total for a row. The row id is posted as feedId,
     * and the signed text is jid + rowId + action + token + time.
     */
    public void reduceTotalNotify(String rowId, String action, Response.Listener<String> listener, Response
            .ErrorListener errorListener) {
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = reengAccount.getJidNumber();
            String token = reengAccount.getToken();
            final String stringToEncrypt = phoneNumber + rowId + action + token + time;
            final String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, reengAccount.getToken());

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    domain + "/onMediaBackendBiz/onmedia/reduceTotalNotify", listener,
                    errorListener) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", reengAccount.getJidNumber());
                    params.put("feedId", rowId);
                    params.put("action_type", action);
                    params.put("timestamp", time);
                    params.put("security", md5);
                    Log.i(TAG, "params: " + params.toString());
                    return params;
                }
            };
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG, false);
        }
    }

    /**
     * Reports a feed as a violation.
     * POST: msisdn, feed, timestamp, security
     *
     * @param baseFeedContent the reported feed
     */
    public void reportViolation(FeedModelOnMedia baseFeedContent, Response.Listener<String>
            listener, Response.ErrorListener errorListener) {
        if (baseFeedContent == null) {
            return;
        }
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            String time = String.valueOf(System.currentTimeMillis());
            // The feed is serialized once with a fresh Gson, and that exact string is both signed
            // and posted as feed.
            final String feedString = new Gson().toJson(baseFeedContent);
            String phoneNumber = reengAccount.getJidNumber();
            String token = reengAccount.getToken();
            final String security = HttpHelper.encryptDataV2(application, phoneNumber + feedString + token +
                    time, reengAccount.getToken());

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    domain + "/onMediaBackendBiz/onmedia/reportViolations", listener,
                    errorListener) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", reengAccount.getJidNumber());
                    params.put("feed", feedString);
                    params.put("timestamp", time);
                    params.put("security", security);
                    Log.i(TAG, "params: " + params.toString());
                    return params;
                }
            };
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG, false);
        }
    }

    /**
     * Resets notifications for a row and type. The signed text is jid + rowId + type + token +
     * time, and the same values are posted.
     */
    public void resetNotify(String rowId, String type, Response.Listener<String> listener, Response
            .ErrorListener errorListener) {
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = reengAccount.getJidNumber();
            String token = reengAccount.getToken();
            final String stringToEncrypt = phoneNumber + rowId + type + token + time;
            final String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, reengAccount.getToken());

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    domain + "/onMediaBackendBiz/onmedia/resetNotify/v1", listener,
                    errorListener) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", reengAccount.getJidNumber());
                    params.put("row_id", rowId);
                    params.put("timestamp", time);
                    params.put("type", type);
                    params.put("security", md5);
                    Log.i(TAG, "params: " + params.toString());
                    return params;
                }
            };
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG, false);
        }
    }

    /**
     * Stops following a user identified by URL. The signed text is jid + unfollowerUrl + token +
     * time.
     */
    public void unFollowFriend(String unfollowerUrl, Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = reengAccount.getJidNumber();
            String token = reengAccount.getToken();
            final String stringToEncrypt = phoneNumber + unfollowerUrl + token + time;
            final String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, reengAccount.getToken());

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    domain + "/onMediaBackendBiz/onmedia/unfollow", listener,
                    errorListener) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", reengAccount.getJidNumber());
                    params.put("unfollower", unfollowerUrl);
                    params.put("timestamp", time);
                    params.put("security", md5);
                    Log.i(TAG, "params: " + params.toString());
                    return params;
                }
            };
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG, false);
        }
    }

    /**
     * Unfollows an official account and removes a feed row in one POST. Its tag is shared with
     * followOfficial.
     */
    public void unfollowOfficialAndDelete(String idOfficial, String rowId,
                                          Response.Listener<String> listener, Response.ErrorListener
                                                  errorListener) {
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        if (application.getReengAccountBusiness().isValidAccount() && reengAccount != null) {
            String time = String.valueOf(System.currentTimeMillis());
            String phoneNumber = reengAccount.getJidNumber();
            String token = reengAccount.getToken();
            final String stringToEncrypt = phoneNumber + idOfficial + rowId + token + time;
            final String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, reengAccount.getToken());

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    domain + "/onMediaBackendBiz/onmedia/unfollowfeed", listener,
                    errorListener) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("msisdn", reengAccount.getJidNumber());
                    params.put("officalid", idOfficial);
                    // String.valueOf turns a null rowId into the text "null", the same text the
                    // concatenation above signs.
                    params.put("row_id", String.valueOf(rowId));
                    params.put("timestamp", time);
                    params.put("security", md5);
                    Log.i(TAG, "params: " + params.toString());
                    return params;
                }
            };
            VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_FOLLOW_OFFICIAL, false);
        }
    }

    /**
     * Posts a list of image URLs as an album of the given type. Any pending upload under the same
     * tag is cancelled first.
     */
    public void uploadAlbumToOnMedia(ArrayList<String> urlImage, String type, Response.Listener<String>
            listener, Response.ErrorListener errorListener) {
        final ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
        VolleyHelper.getInstance(application).cancelPendingRequests(TAG_UPLOAD_ALBUM_TO_ONMEDIA);
        // The list is serialized to a JSON array string, such as ["a","b"], which is both signed
        // and posted as listImg.
        final String listImageString = gson.toJson(urlImage);
        String time = String.valueOf(System.currentTimeMillis());
        String phoneNumber = reengAccount.getJidNumber();
        String token = reengAccount.getToken();
        final String stringToEncrypt = phoneNumber + listImageString + type + token + time;
        final String md5 = HttpHelper.encryptDataV2(application, stringToEncrypt, reengAccount.getToken());

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                domain + "/onMediaBackendBiz/onmedia/album", listener,
                errorListener) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("msisdn", reengAccount.getJidNumber());
                params.put("listImg", listImageString);
                params.put("timestamp", time);
                params.put("type", type);
                params.put("security", md5);
                Log.i(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(application).addRequestToQueue(stringRequest, TAG_UPLOAD_ALBUM_TO_ONMEDIA
                , false);
    }

    /**
     * Turns a decrypted comment response into lists for GetListComment. Success needs code 200;
     * any other code, and any exception while parsing, ends in onGetListCommentError(-1, "").
     */
    private void parseResponseListComment(String responseDecrypt, OnMediaInterfaceListener.GetListComment getListComment,
                                          boolean isReplyComment) {
        try {
            ArrayList<UserInfo> listUserLike = new ArrayList<>();
            ArrayList<FeedAction> listUserComment = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(responseDecrypt);
            int code = jsonObject.optInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.optJSONArray("listComment");
                JSONArray jsonArrayUserLike = jsonObject.optJSONArray("userLike");
                // A missing userLike or listComment array makes this loop throw, which lands in
                // the catch. An entry that is not an object becomes an empty UserInfo, so the list
                // keeps one item per array entry.
                for (int i = 0; i < jsonArrayUserLike.length(); i++) {
                    UserInfo userLike;
                    if (jsonArrayUserLike.optJSONObject(i) != null) {
                        String userJson = jsonArrayUserLike.optJSONObject(i).toString();
                        userLike = new Gson().fromJson(userJson, UserInfo.class);
                    } else {
                        userLike = new UserInfo();
                    }
                    listUserLike.add(userLike);
                }
                // Each top-level entry is flattened into listUserComment together with its first
                // sub comment, as getFeedActionFromJson explains.
                for (int i = 0; i < jsonArray.length(); i++) {
                    getFeedActionFromJson(listUserComment, jsonArray.optJSONObject(i),
                            isReplyComment);
                }
                // Missing server time defaults to 0.
                long timeServer = jsonObject.optLong("timeserver");
                // The parent is parsed only for reply pages, from the key conmentParent. When that
                // key is absent, parseFeedAction receives null and throws, which reports an error
                // through the catch.
                FeedAction commentParent = isReplyComment ?
                        parseFeedAction(jsonObject.optJSONObject("conmentParent"), false)
                        : null;
                getListComment.onGetListCommentSuccess(listUserComment, listUserLike,
                        commentParent, timeServer);
            } else {
                getListComment.onGetListCommentError(-1, "");
            }
        } catch (Exception e) {
            Log.e(TAG, e);
            getListComment.onGetListCommentError(-1, "");
        }
    }

    /**
     * Appends one comment to the flat list. For a top-level comment it then appends its first sub
     * comment, flagged as a reply; the recursive call passes true, so the recursion stops at one
     * level. For example, comments c1 with three sub comments and c2 with none produce [c1, c1
     * first reply, c2].
     */
    private void getFeedActionFromJson(ArrayList<FeedAction> listUserComment, JSONObject
            jsonObject, boolean isReplyComment) {
        listUserComment.add(parseFeedAction(jsonObject, isReplyComment));
        if (!isReplyComment) {
            // only the first sub comment is taken along
            JSONArray jsonArraySubComment = jsonObject.optJSONArray("lstSubComment");
            if (jsonArraySubComment != null && jsonArraySubComment.length() > 0) {
                getFeedActionFromJson(listUserComment, jsonArraySubComment.optJSONObject(0),
                        true);
            }
        }
    }

    /**
     * Builds a FeedAction from one comment object. The opt getters turn missing text fields into
     * "" and missing numbers into 0, so a sparse object still yields a complete FeedAction.
     */
    private FeedAction parseFeedAction(JSONObject jsonObject, boolean isReplyComment) {
        FeedAction feedAction = new FeedAction();
        String base64RowID = jsonObject.optString("base64RowID");
        long timeStamp = jsonObject.optLong("stamp");
        long timeServer = jsonObject.optLong("current_time");
        // A missing userInfo becomes an empty UserInfo rather than null.
        JSONObject jsonObjectUser = jsonObject.optJSONObject("userInfo");
        UserInfo userInfo ;
        if(jsonObjectUser != null){
            String jsonUserInfo = jsonObjectUser.toString();
            userInfo = new Gson().fromJson(jsonUserInfo, UserInfo.class);
        }else {
            userInfo = new UserInfo();
        }
        String content = jsonObject.optString("status");
        JSONArray jsonArrayTags = jsonObject.optJSONArray("tags");

        // Tags default to an empty list, so setListTag always receives a list unless Gson returns
        // null for the array.
        ArrayList<TagLordeNix> tagMes = new ArrayList<>();
        if (jsonArrayTags != null) {
            tagMes = new Gson().fromJson(jsonArrayTags.toString(), new TypeToken<
                    ArrayList<TagLordeNix>>() {
            }.getType());
            if (tagMes != null && !tagMes.isEmpty()) {
                for (TagLordeNix tag : tagMes) {
                    String tagMsisdn = tag.getMsisdn();
                    // Display names are chosen in this order: the account's own user name for its
                    // own number, then the contact-book name, then the tag's name, then the masked
                    // number, then "***". A null tag msisdn throws at this equals call.
                    if (tagMsisdn.equals(application.getReengAccountBusiness().getJidNumber())) {
                        tag.setContactName(application.getReengAccountBusiness().getUserName());
                    } else {
                        PhoneNumber numbe = application.getContactBusiness()
                                .getPhoneNumberFromNumber(tagMsisdn);
                        if (numbe != null) {
                            tag.setContactName(numbe.getName());
                        } else if (!TextUtils.isEmpty(tag.getName())) {
                            tag.setContactName(tag.getName());
                        } else if (!TextUtils.isEmpty(tag.getMsisdn())) {
                            tag.setContactName(Utilities.hidenPhoneNumber(tag.getMsisdn()));
                        } else {
                            tag.setContactName("***");
                        }
                    }
                }
            }
        }
        int numberCmt = jsonObject.optInt("number_comment");
        int numberLike = jsonObject.optInt("number_like");
        int isLike = jsonObject.optInt("is_like");
        feedAction.setBase64RowId(base64RowID);
        feedAction.setTimeStamp(timeStamp);
        feedAction.setTimeServer(timeServer);
        feedAction.setUserInfo(userInfo);
        feedAction.setComment(content);
        feedAction.setListTag(tagMes);
        feedAction.setNumberCmt(numberCmt);
        // Marks whether this comment is shown as a reply.
        feedAction.setReplyCmt(isReplyComment);
        feedAction.setNumberLike(numberLike);
        feedAction.setIsLike(isLike);
        return feedAction;
    }

    /**
     * Turns a suggested-friend response into a list of UserInfo plus a title. A null listener
     * drops the response.
     */
    private void handleResponseGetListSuggestFriend(String responseString, final
    OnMediaInterfaceListener.GetListSuggestFriend listener) {
        if (listener == null) {
            return;
        }
        try {
            // The code is read from the raw body as plain JSON; only after code 200 is the same
            // body passed to decryptResponse for the payload.
            JSONObject jsonObject = new JSONObject(responseString);
            int code = jsonObject.optInt("code");
            if (code == 200) {
                ArrayList<UserInfo> list = new ArrayList<>();
                String responseContent = HttpHelper.decryptResponse(responseString, application
                        .getReengAccountBusiness().getToken());
                if (TextUtils.isEmpty(responseContent)) {
                    listener.onError(-2, "");
                    return;
                }
                JSONObject jsonObjectChild = new JSONObject(responseContent);
                String description = jsonObjectChild.optString("title");
                JSONArray arrFriend = jsonObjectChild.optJSONArray("suggestionList");
                // An empty or missing suggestionList is reported as -2, the same code as a non-200
                // response.
                if (arrFriend == null || arrFriend.length() == 0) {
                    listener.onError(-2, "");
                    return;
                }
                for (int i = 0; i < arrFriend.length(); i++) {
                    // getJSONObject throws when an entry is not an object, which ends the whole
                    // parse with -1 and the exception text.
                    JSONObject itemFriend = arrFriend.getJSONObject(i);
                    UserInfo item = new UserInfo();
                    item.setAvatar(itemFriend.optString("avatar"));
                    item.setName(itemFriend.optString("name"));
                    item.setStateLordeNix(itemFriend.optInt("isMochaUser"));
                    item.setUser_type(itemFriend.optInt("user_type"));
                    item.setMsisdn(itemFriend.optString("msisdn"));
                    item.setStatus(itemFriend.optString("status"));
                    list.add(item);
                }
                listener.onGetListSuggestFriendDone(list, description);
            } else {
                listener.onError(-2, "");
            }
        } catch (Exception e) {
            listener.onError(-1, e.toString());
            Log.e(TAG, e);
        }
    }

    /**
     * Builds the userinfo JSON that logActionApp and logAppV6 both sign and send. It holds the
     * account's number, name and last avatar change, with fixed user flags, the revision and the
     * client type. An exception is logged and yields an empty string, which is then signed and
     * sent as is.
     */
    private String makeUserInfo(ReengAccount reengAccount) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msisdn", reengAccount.getJidNumber());
            jsonObject.put("name", reengAccount.getName());
            jsonObject.put("avatar", reengAccount.getLastChangeAvatar());
            jsonObject.put("isMochaUser", 1);
            jsonObject.put("user_type", 0);
            jsonObject.put("revision", "16187");
            jsonObject.put("client_type", "Android");
            return jsonObject.toString();
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return "";
    }
}
