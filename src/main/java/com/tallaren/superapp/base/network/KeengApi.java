/*
 * Builds and sends the app's music-catalogue requests: paged lists, rankings, item details,
 * lyrics, search and home data. Most calls build a URL from the stored domain plus a path constant
 * and a `Platform` query parameter. They wrap it in a `GsonRequest` that parses into a fixed
 * response class and hand it to `addReq`, which adds headers and queues it on the app-wide Volley
 * queue with one shared retry policy. A second set of methods returns an `Http` handle from the
 * inherited builder for song, video, album and playlist details, reporting through an
 * `ApiCallbackV2`. `configBuilder` gives those requests the same header set.
 */
package com.tallaren.superapp.base.network;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.App;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.network.restful.PostFormDataRequest;
import com.tallaren.superapp.base.network.restpaser.RestAllModel;
import com.tallaren.superapp.base.network.restpaser.RestAllPlaylist;
import com.tallaren.superapp.base.network.restpaser.RestAllTopic;
import com.tallaren.superapp.base.network.restpaser.RestModel;
import com.tallaren.superapp.base.network.restpaser.RestMusicHome;
import com.tallaren.superapp.base.network.restpaser.RestPlaylist;
import com.tallaren.superapp.base.network.restpaser.RestRankInfo;
import com.tallaren.superapp.base.network.restpaser.RestString;
import com.tallaren.superapp.base.network.restpaser.RestTopicModel;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.restful.GsonRequest;
import com.tallaren.superapp.restful.ResfulSearchQueryObj;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.restful.RestTopModel;
import com.tallaren.superapp.restful.StringRequest;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

/**
 * Extends the shared API base, which supplies `application`, `gson`, the account accessor
 * `getReengAccountBusiness()`, the domain lookup and the `get(...)` builder used by the `Http`
 * variants.
 */
public class KeengApi extends BaseApi {
    private static final String TAG = "KeengApi";
    /**
     * Passed to Volley's `DefaultRetryPolicy` as the retry count, so one request can run up to
     * three times: the first try plus two retries.
     */
    public static final int MAX_NUMBER_TO_RETRY = 2;
    /**
     * 15 000 ms. Used as the starting Volley timeout and as the fixed timeout handed to each
     * `Http` builder.
     */
    public static final int TIME_OUT = 1000 * 15; //time out of request
    /**
     * Page sizes offered to callers. The paged methods here take their size from the `numPerPage`
     * argument, not from these values.
     */
    public static final int NUMBER_PER_PAGE = 30;
    public static final int NUM_PER_PAGE = 20;
    /**
     * Paths are relative to `domain` and start with a slash, so `getApiUrl` joins them by plain
     * concatenation.
     */
    public static final String GET_TOP_HIT = "/KeengWSRestful/ws/common/getListTophit";
    public static final String GET_TOP_HIT_DETAIL = "/KeengWSRestful/ws/common/getTophitDetail";
    public static final String GET_SONG_NEW = "/KeengWSRestful/ws/common/getListSongNewV4";
    public static final String GET_ALBUM_NEW = "/KeengWSRestful/ws/common/getListAlbumNewV4";
    public static final String GET_VIDEO_NEW = "/KeengWSRestful/ws/common/getListVideoNewV4";
    public static final String GET_SONG_HOT = "/KeengWSRestful/ws/common/getListSongHot";
    public static final String GET_TOPIC_HOT = "/KeengWSRestful/ws/common/getListTopicHot";
    public static final String GET_ALBUM_HOT = "/KeengWSRestful/ws/common/getListAlbumHotV1";
    public static final String GET_VIDEO_HOT = "/KeengWSRestful/ws/common/getListVideoHot";
    public static final String GET_HOT_PLAYLIST = "/KeengWSRestful/ws/common/getListPlaylistHotV1";
    public static final String GET_HOME_V5 = "/KeengWSRestful/ws/common/getHomeV5";

    /**
     * Several detail paths equal later ones: `GET_SONG_DETAIL` equals `GET_SONG`,
     * `GET_VIDEO_DETAIL` equals `GET_VIDEO`, and `GET_PLAYLIST_DETAIL` equals `GET_PLAYLIST_INFO`.
     * The Volley and `Http` variants of a lookup therefore reach the same endpoint.
     */
    public static final String GET_SONG_DETAIL = "/KeengWSRestful/ws/common/getSong";
    public static final String GET_ALBUM_DETAIL = "/KeengWSRestful/ws/common/getAlbumInfo";
    public static final String GET_VIDEO_DETAIL = "/KeengWSRestful/ws/common/getVideo";
    public static final String GET_PLAYLIST_DETAIL = "/KeengWSRestful/ws/common/getPlaylistInfoV1";
    public static final String GET_TOPIC_DETAIL = "/KeengWSRestful/ws/common/getTopicDetail";
    public static final String GET_SINGER_DETAIL = "/KeengWSRestful/ws/common/getSingerDetail";

    public static final String GET_SINGER = "/KeengWSRestful/ws/common/getSingerDetailAll";
    public static final String GET_SINGER_LIST = "/KeengWSRestful/ws/common/getSingerList";
    public static final String GET_RANK_BY_TYPE = "/KeengWSRestful/ws/common/getRankDetail";
    public static final String GET_INFO_RANK = "/KeengWSRestful/ws/common/getRankInfo";
    public static final String GET_ALBUM_INFO = "/KeengWSRestful/ws/common/getAlbumInfo";
    public static final String GET_PLAYLIST_INFO = "/KeengWSRestful/ws/common/getPlaylistInfoV1";
    public static final String GET_INFO_TOPIC = "/KeengWSRestful/ws/common/getTopic";
    public static final String GET_INFO_TOP_HIT = "/KeengWSRestful/ws/common/getTophit";
    public static final String GET_INFO_SINGER = "/KeengWSRestful/ws/common/getSinger";
    public static final String GET_SONG = "/KeengWSRestful/ws/common/getSong";
    public static final String GET_VIDEO = "/KeengWSRestful/ws/common/getVideo";
    public static final String GET_LYRIC = "/KeengWSRestful/ws/common/getLyric";

    public static final String GET_SEARCH = "/solr/media/select/";
    /**
     * Header names shared by the three `initHeader` overloads and `configBuilder`. Renaming one
     * changes the header on both the Volley and the `Http` paths.
     */
    private static final String DEVICE_ID = "device_id";
    private static final String COUNTRY_CODE = "country_code";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String SESSION_TOKEN = "session_token";
    private static final String USER_ID = "user_id";
    private static final String VERSION = "version";
    private static final String REVISION = "revision";
    /**
     * Read once in the constructor. A domain change made later is only seen by a new `KeengApi`
     * instance.
     */
    private String domain;
    /**
     * Shared by every request queued through `addToRequestQueue`. With a backoff multiplier of
     * 1.0, Volley adds the current timeout on each retry, so the timeouts grow 15 s, 30 s, 60 s.
     */
    private final RetryPolicy policy = new DefaultRetryPolicy(TIME_OUT,
            MAX_NUMBER_TO_RETRY, 1.0f);

    /**
     * The base is built from the application singleton, so the domain can be resolved before the
     * first request.
     */
    public KeengApi() {
        super(ApplicationController.self());
        domain = getDomainKeengMusic();
    }

    /**
     * Plain concatenation with no separator handling. For example, domain `D` plus `GET_LYRIC`
     * gives `D/KeengWSRestful/ws/common/getLyric`, and the caller then appends query parameters
     * through `ResfulString`.
     */
    public String getApiUrl(String path) {
        return domain + path;
    }

    /**
     * Each `addReq` overload sets the header set before queueing. Skipping `initHeader` would send
     * the request without device, region, language, msisdn, sec-api or uuid headers.
     */
    private void addReq(PostFormDataRequest request, String tag) {
        initHeader(request);
        addToRequestQueue(request, tag);
    }

    private void addReq(StringRequest request, String tag) {
        initHeader(request);
        addToRequestQueue(request, tag);
    }

    /**
     * The only tagless overload. It goes through `addToRequestQueue(Request)`, which gives a
     * unique time-based tag and turns response caching off.
     */
    private <T> void addReq(GsonRequest<T> request) {
        initHeader(request);
        addToRequestQueue(request);
    }

    private <T> void addReq(GsonRequest<T> request, String tag) {
        initHeader(request);
        addToRequestQueue(request, tag);
    }


    /**
     * `GsonRequest`, `StringRequest` and `PostFormDataRequest` share no header-setting type here,
     * so each has its own identical `initHeader`. Any header change must be made in all three
     * overloads and in `configBuilder`.
     */
    private <T> void initHeader(GsonRequest<T> request) {
        request.setHeader(DEVICE_ID, DeviceHelper.getDeviceId(application));
        request.setHeader(COUNTRY_CODE, getReengAccountBusiness().getRegionCode());
        request.setHeader(LANGUAGE_CODE, com.tallaren.superapp.base.utils.Utilities.getLanguageCode());
        // Session token and user id are fixed on every request. The account-dependent values are
        // the region code, msisdn and sec-api, read from the account object below.
        request.setHeader(SESSION_TOKEN, "");
        request.setHeader(USER_ID, "0");
        // The same version and revision literals appear in every header builder, so they must be
        // changed together.
        String version = "1.3.4";
        int revision = 187;
        request.setHeader(VERSION, version);
        request.setHeader(REVISION, String.valueOf(revision));

        // Read from the account object on each call, so a change of number or sec-api key reaches
        // the next request built, not requests already queued.
        String msisdn = getReengAccountBusiness().getJidNumber();
        request.setHeader("msisdn", msisdn);
        String secAPI = getReengAccountBusiness().getKakoakApi();
        request.setHeader("sec-api", secAPI);
        request.setHeader("uuid", com.tallaren.superapp.util.Utilities.getUuidApp());
    }

    /**
     * Same header set and order as the `GsonRequest` overload.
     */
    private void initHeader(StringRequest request) {
        request.setHeader(DEVICE_ID, DeviceHelper.getDeviceId(application));
        request.setHeader(COUNTRY_CODE, getReengAccountBusiness().getRegionCode());
        request.setHeader(LANGUAGE_CODE, com.tallaren.superapp.base.utils.Utilities.getLanguageCode());
        request.setHeader(SESSION_TOKEN, "");
        request.setHeader(USER_ID, "0");
        String version = "1.3.4";
        int revision = 187;
        request.setHeader(VERSION, version);
        request.setHeader(REVISION, String.valueOf(revision));

        String msisdn = getReengAccountBusiness().getJidNumber();
        request.setHeader("msisdn", msisdn);
        String secAPI = getReengAccountBusiness().getKakoakApi();
        request.setHeader("sec-api", secAPI);
        request.setHeader("uuid", com.tallaren.superapp.util.Utilities.getUuidApp());
    }

    /**
     * Same header set and order as the other two overloads, for form-data POST requests.
     */
    private void initHeader(PostFormDataRequest request) {
        request.setHeader(DEVICE_ID, DeviceHelper.getDeviceId(application));
        request.setHeader(COUNTRY_CODE, getReengAccountBusiness().getRegionCode());
        request.setHeader(LANGUAGE_CODE, com.tallaren.superapp.base.utils.Utilities.getLanguageCode());
        request.setHeader(SESSION_TOKEN, "");
        request.setHeader(USER_ID, "0");
        String version = "1.3.4";
        int revision = 187;
        request.setHeader(VERSION, version);
        request.setHeader(REVISION, String.valueOf(revision));

        String msisdn = getReengAccountBusiness().getJidNumber();
        request.setHeader("msisdn", msisdn);
        String secAPI = getReengAccountBusiness().getKakoakApi();
        request.setHeader("sec-api", secAPI);
        request.setHeader("uuid", com.tallaren.superapp.util.Utilities.getUuidApp());
    }

    /**
     * Used only for tagless `GsonRequest`s. The default Volley parameters are added first, then
     * tag, cache flag and retry policy are set before `add`. Volley reads those settings once the
     * request is queued.
     */
    private <T> void addToRequestQueue(Request req) {
        Utilities.addDefaultParamsRequestVolley(req);
        // The millisecond suffix makes the tag unique per call, for example `TAG_REQUEST123`, so
        // these requests cannot be cancelled as a group by one shared tag.
        String tag = "TAG_REQUEST" + System.currentTimeMillis();
        req.setTag(tag);
        // Caching is turned off here, unlike the tagged path, so tagless requests always go to the
        // network.
        req.setShouldCache(false);
        req.setRetryPolicy(policy);
        App.getInstance().getRequestQueue().add(req);
    }

    /**
     * Tagged path used by most endpoint methods. The tag is usually the path constant, so all
     * requests to one endpoint can be cancelled together through the queue's `cancelAll(tag)`.
     */
    private <T> void addToRequestQueue(Request req, String tag) {
        // A null or empty tag falls back to the class tag rather than leaving the request
        // untagged.
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        Utilities.addDefaultParamsRequestVolley(req);
        req.setTag(tag);
        // Only non-POST requests are forced to cache. Form-data POST requests keep whatever cache
        // flag they already carry.
        if (req.getMethod() != Request.Method.POST) {
            req.setShouldCache(true);
        }
        req.setRetryPolicy(policy);
        App.getInstance().getRequestQueue().add(req);
    }

    /**
     * Fetches rank metadata for one rank type and parses it into `RestRankInfo`. The result goes
     * to `listener`, and network or parse errors go to `errorListener`.
     */
    public void getInfoRank(int rankType, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_INFO_RANK));
        resfulString.addParam("rank_type", rankType);
        resfulString.addParam("Platform", "Mocha");
        // The endpoint path doubles as the Volley tag, so this request is cached and can be
        // cancelled by that path.
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestRankInfo.class, null, listener, errorListener), GET_INFO_RANK);
    }

    /**
     * Top-hit, topic and singer info all parse into the same `RestTopicModel` class and differ
     * only in path and tag.
     */
    public void getInfoTopHit(long itemId, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_INFO_TOP_HIT));
        resfulString.addParam("id", itemId);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestTopicModel.class, null, listener, errorListener), GET_INFO_TOP_HIT);
    }

    public void getInfoTopic(long itemId, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_INFO_TOPIC));
        resfulString.addParam("id", itemId);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestTopicModel.class, null, listener, errorListener), GET_INFO_TOPIC);
    }

    public void getInfoSinger(long itemId, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_INFO_SINGER));
        resfulString.addParam("id", itemId);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestTopicModel.class, null, listener, errorListener), GET_INFO_SINGER);
    }

    /**
     * Paged list of top-hit groups parsed into `RestAllTopic`. `page` and `num` are passed through
     * unchanged, with no range check, so the server decides how page 0 or a negative page behaves.
     */
    public void getTopHit(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_TOP_HIT));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllTopic.class, null, listener, errorListener), GET_TOP_HIT);
    }

    /**
     * Paged items inside one top-hit group. `type` is forwarded as given and selects which kind of
     * items the server lists.
     */
    public void getTopHitDetail(long tophitId, int type, int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_TOP_HIT_DETAIL));
        resfulString.addParam("id", tophitId);
        resfulString.addParam("type", type);
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener), GET_TOP_HIT_DETAIL);
    }

    /**
     * Same parameter shape as `getTopHitDetail`, but queued through the tagless `addReq`. The
     * request therefore gets a unique tag and caching is turned off.
     */
    public void getSingerDetail(long singerId, int type, int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_SINGER_DETAIL));
        resfulString.addParam("id", singerId);
        resfulString.addParam("type", type);
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener));
    }

    /**
     * Also queued without a tag, so it is uncached and cannot be cancelled by the
     * `GET_TOPIC_DETAIL` path.
     */
    public void getTopicDetail(long topicId, int type, int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_TOPIC_DETAIL));
        resfulString.addParam("id", topicId);
        resfulString.addParam("type", type);
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener));
    }

    /**
     * Sends only an id and a count, with no page, and parses into `RestTopicModel`. It is queued
     * tagless like the two detail calls above.
     */
    public void getSinger(long singerId, int num, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_SINGER));
        resfulString.addParam("id", singerId);
        resfulString.addParam("num", num);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestTopicModel.class, null, listener, errorListener));
    }

    /**
     * The new-song, new-album and new-video lists share this shape: page and size in,
     * `RestAllModel` out, tagged with their own path.
     */
    public void getSongNew(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_SONG_NEW));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener), GET_SONG_NEW);
    }

    public void getAlbumNew(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_ALBUM_NEW));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener), GET_ALBUM_NEW);
    }

    public void getVideoNew(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_VIDEO_NEW));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener), GET_VIDEO_NEW);
    }

    /**
     * Unlike most list calls, this returns the queued request so the caller can keep it, for
     * example to cancel just this one instead of every request under the shared `GET_RANK_BY_TYPE`
     * tag.
     */
    public GsonRequest<RestAllModel> getRankByType(int itemType, int rankType, int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_RANK_BY_TYPE));
        resfulString.addParam("item_type", itemType);
        resfulString.addParam("rank_type", rankType);
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        GsonRequest<RestAllModel> request = new GsonRequest<>(Request.Method.GET, resfulString.toString(),
                RestAllModel.class, null, listener, errorListener);
        addReq(request, GET_RANK_BY_TYPE);
        return request;
    }

    /**
     * Search suggestions built on a URL taken from the URL config, not from `domain`. The request
     * is queued through `VolleyHelper`, so `initHeader`, the shared retry policy and the default
     * Volley parameters of this class are not applied.
     */
    public void getSearchSong(String query, Listener listener, ErrorListener
            errorListener) {
        final String finalUrl = UrlConfigHelper.getInstance(application).getUrlConfigOfMediaSearchKeeng(Config.UrlKeengEnum.MEDIA2_SEARCH_SUGGESTION);
        ResfulString resfulString = new ResfulString(finalUrl, true);
        resfulString.addParam("q", query);
        resfulString.addParam("wt", "json");
        // Limits each returned document to these fields, which `ResfulSearchQueryObj` is expected
        // to read.
        resfulString.addParam("fl", "id,score,listen_no,type,full_name,full_singer,image");
        resfulString.addParam("indent", Boolean.TRUE);
        resfulString.addParam("group", Boolean.TRUE);
        resfulString.addParam("qt", "artistAutoComplete");
        resfulString.addParam("group.field", "type");
        // Results are grouped by the `type` field with at most 10 per group. Within the search
        // they are ordered by score, then by `listen_no`, both descending.
        resfulString.addParam("group.limit", 10);
        resfulString.addParam("sort", "score desc,listen_no desc");
        // Logs the full query URL, including the user's search text.
        Log.i(TAG, "url getSearchSong: " + resfulString.toString());
        GsonRequest<ResfulSearchQueryObj> searchSongRequest = new GsonRequest<>(Request.Method.GET,
                resfulString.toString(), ResfulSearchQueryObj.class, null, listener, errorListener);
        // The fixed tag `TAG_SEARCH_SONG` is shared by every search, so cancelling it drops all
        // pending searches at once.
        VolleyHelper.getInstance(application).addRequestToQueue(searchSongRequest, "TAG_SEARCH_SONG", false);
    }

    /**
     * Top songs from a URL config entry, with parameters in `num`, `page` order and no `Platform`
     * parameter. Like the search, it skips this class's headers and retry policy because it goes
     * through `VolleyHelper`.
     */
    public GsonRequest getTopSong(int numPerPage, int page, Listener listener, ErrorListener errorListener) {
        String finalUrl = UrlConfigHelper.getInstance(application).getUrlConfigOfServiceKeeng(Config.UrlKeengEnum.SERVICE_GET_TOP_SONG);
        ResfulString resfulString = new ResfulString(finalUrl);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("page", page);
        Log.d(TAG, "params: " + resfulString);
        GsonRequest gsonRequest = new GsonRequest<>(Request.Method.GET, resfulString.toString(),
                RestTopModel.class, null, listener, errorListener);
        // Caching is set on the request itself, since this path does not pass through
        // `addToRequestQueue`.
        gsonRequest.setShouldCache(true);
        VolleyHelper.getInstance(application).addRequestToQueue(gsonRequest, "TAG_GET_TOP_SONG", true);
        return gsonRequest;
    }

    /**
     * Fetches an arbitrary URL as a raw string. A null or empty URL sends nothing, and neither
     * listener is ever called, so callers must not wait on a callback in that case.
     */
    public void getInfoMediaUrl(String url, Listener<String> listener, ErrorListener errorListener) {
        if (!TextUtils.isEmpty(url)) {
            // The URL itself is the tag, so repeated fetches of one URL can be cancelled together.
            addReq(new StringRequest(url, listener, errorListener), url);
        }
    }

    /**
     * Identifies the song by numeric id when it is positive, otherwise by the `identify` string.
     * With `mediaId` 0 and an empty URL, only `Platform` is sent and the server receives no
     * identifier.
     */
    public GsonRequest getSong(long mediaId, String url, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_SONG));
        if (mediaId > 0) {
            resfulString.addParam("id", mediaId);
        } else if (!TextUtils.isEmpty(url)) {
            resfulString.addParam("identify", url);
        }
        resfulString.addParam("Platform", "Mocha");
        GsonRequest<RestModel> request = new GsonRequest<>(Request.Method.GET, resfulString.toString(),
                RestModel.class, null, listener, errorListener);
        addReq(request, GET_SONG);
        // Returned so the caller can cancel this request directly.
        return request;
    }

    /**
     * Http variant of getSong. Unlike the Volley overload it sends Platform=LordeNix and also puts
     * msisdn in the query, on top of the msisdn header added by configBuilder.
     */
    public com.tallaren.superapp.common.api.http.Http getSong(long mediaId, String url, final ApiCallbackV2<RestModel> apiCallback) {
        // Same path and the same id-or-identify choice as the Volley `getSong`. A positive
        // `mediaId` is sent as text, for example 42 becomes "42".
        Http.Builder builder = get(domain, GET_SONG_DETAIL);
        if (mediaId > 0) {
            builder.putParameter("id", String.valueOf(mediaId));
        } else {
            if (Utilities.notEmpty(url)) {
                builder.putParameter("identify", url);
            }
        }
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        // Each callback checks `apiCallback` for null, so a caller may pass null to fire the
        // request without handling results.
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                if (apiCallback != null) {
                    // The response is parsed with the inherited `gson` inside `onSuccess`. A
                    // malformed body makes `fromJson` throw out of this method, and
                    // `apiCallback.onSuccess` is not called for it. The first argument is always
                    // an empty string.
                    apiCallback.onSuccess("", gson.fromJson(response, RestModel.class));
                }
            }

            @Override
            public void onFailure(String s) {
                if (apiCallback != null) {
                    // The server's failure text `s` is dropped, and the caller receives one fixed
                    // localized message for every failure.
                    apiCallback.onError(application.getString(AppResources.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        // Only the timeout is set here. The Volley retry policy of this class does not apply to
        // `Http` requests.
        builder.setTimeOut(TIME_OUT);
        builder.setTag("TAG_GET_SONG_DETAIL");
        // Returns the handle produced by `execute()`, which the caller can keep to track or cancel
        // the call.
        return builder.execute();
    }

    /**
     * Same id-or-identify rule as `getSong`, parsed into `RestModel` and tagged with the video
     * path.
     */
    public GsonRequest getVideo(long mediaId, String url, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_VIDEO));
        if (mediaId > 0) {
            resfulString.addParam("id", mediaId);
        } else if (!TextUtils.isEmpty(url)) {
            resfulString.addParam("identify", url);
        }
        resfulString.addParam("Platform", "Mocha");
        GsonRequest<RestModel> request = new GsonRequest<>(Request.Method.GET, resfulString.toString(),
                RestModel.class, null, listener, errorListener);
        addReq(request, GET_VIDEO);
        return request;
    }

    public com.tallaren.superapp.common.api.http.Http getVideo(long mediaId, String url, final ApiCallbackV2<RestModel> apiCallback) {
        // The video counterpart of the `Http` `getSong`: same parameters, callbacks and timeout,
        // but with its own tag so song and video lookups can be told apart.
        Http.Builder builder = get(domain, GET_VIDEO_DETAIL);
        if (mediaId > 0) {
            builder.putParameter("id", String.valueOf(mediaId));
        } else {
            if (Utilities.notEmpty(url)) {
                builder.putParameter("identify", url);
            }
        }
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                if (apiCallback != null) {
                    apiCallback.onSuccess("", gson.fromJson(response, RestModel.class));
                }
            }

            @Override
            public void onFailure(String s) {
                if (apiCallback != null) {
                    apiCallback.onError(application.getString(AppResources.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        builder.setTimeOut(TIME_OUT);
        builder.setTag("TAG_GET_VIDEO_DETAIL");
        return builder.execute();
    }

    /**
     * Album details use the same id-or-identify rule. `needFullData` is accepted but does not
     * reach the query.
     */
    public void getAlbumInfo(long mediaId, String url, int needFullData, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_ALBUM_INFO));
        if (mediaId > 0) {
            resfulString.addParam("id", mediaId);
        } else if (!TextUtils.isEmpty(url)) {
            resfulString.addParam("identify", url);
        }
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestModel.class, null, listener, errorListener), GET_ALBUM_INFO);
    }

    /**
     * Http variant of getAlbumInfo. It reaches the same path and adds Platform=LordeNix and msisdn.
     */
    public com.tallaren.superapp.common.api.http.Http getAlbum(long mediaId, String url, final ApiCallbackV2<RestModel> apiCallback) {
        // Sends `Platform=LordeNix` plus msisdn where the Volley call sends `Platform=Mocha`, and
        // parses into `RestModel`.
        Http.Builder builder = get(domain, GET_ALBUM_INFO);
        if (mediaId > 0) {
            builder.putParameter("id", String.valueOf(mediaId));
        } else {
            if (Utilities.notEmpty(url)) {
                builder.putParameter("identify", url);
            }
        }
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                if (apiCallback != null) {
                    apiCallback.onSuccess("", gson.fromJson(response, RestModel.class));
                }
            }

            @Override
            public void onFailure(String s) {
                if (apiCallback != null) {
                    apiCallback.onError(application.getString(AppResources.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        builder.setTimeOut(TIME_OUT);
        builder.setTag("TAG_GET_ALBUM_DETAIL");
        return builder.execute();
    }

    /**
     * The playlist lookup parses into `RestPlaylist` rather than `RestModel`. `needFullData` is
     * not added to the query.
     */
    public void getPlaylistInfo(long playlistId, String identify, int needFullData, Listener
            listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_PLAYLIST_INFO));
        if (playlistId > 0) {
            resfulString.addParam("id", playlistId);
        } else if (!TextUtils.isEmpty(identify)) {
            resfulString.addParam("identify", identify);
        }
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestPlaylist.class, null, listener, errorListener), GET_PLAYLIST_INFO);
    }

    public com.tallaren.superapp.common.api.http.Http getPlaylist(long playlistId, String identify, final ApiCallbackV2<RestPlaylist> apiCallback) {
        // Same path as `getPlaylistInfo`. The same playlist-typed parsing, generic error message
        // and null-callback checks apply as in the other `Http` variants.
        Http.Builder builder = get(domain, GET_PLAYLIST_INFO);
        if (playlistId > 0) {
            builder.putParameter("id", String.valueOf(playlistId));
        } else {
            if (Utilities.notEmpty(identify)) {
                builder.putParameter("identify", identify);
            }
        }
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                if (apiCallback != null) {
                    apiCallback.onSuccess("", gson.fromJson(response, RestPlaylist.class));
                }
            }

            @Override
            public void onFailure(String s) {
                if (apiCallback != null) {
                    apiCallback.onError(application.getString(AppResources.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        builder.setTimeOut(TIME_OUT);
        builder.setTag("TAG_GET_PLAYLIST_DETAIL");
        return builder.execute();
    }

    /**
     * Lyrics are fetched by numeric id only, with no `identify` fallback, and parsed into
     * `RestString`.
     */
    public void getLyric(long mediaId, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_LYRIC));
        resfulString.addParam("id", mediaId);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestString.class, null, listener, errorListener), GET_LYRIC);
    }

    /**
     * The hot-album, hot-video and hot-song lists share the new-list shape: page and size in,
     * `RestAllModel` out.
     */
    public void getAlbumHot(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_ALBUM_HOT));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener), GET_ALBUM_HOT);
    }

    public void getVideoHot(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_VIDEO_HOT));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener), GET_VIDEO_HOT);
    }

    public void getSongHot(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_SONG_HOT));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllModel.class, null, listener, errorListener), GET_SONG_HOT);
    }

    /**
     * Singer and hot-topic lists parse into `RestAllTopic`, the same type as the top-hit list.
     */
    public void getSingerList(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_SINGER_LIST));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllTopic.class, null, listener, errorListener), GET_SINGER_LIST);
    }

    public void getTopicHot(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_TOPIC_HOT));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllTopic.class, null, listener, errorListener), GET_TOPIC_HOT);
    }

    /**
     * Hot playlists parse into `RestAllPlaylist`.
     */
    public void getHotPlaylist(int page, int numPerPage, Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_HOT_PLAYLIST));
        resfulString.addParam("page", page);
        resfulString.addParam("num", numPerPage);
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestAllPlaylist.class, null, listener, errorListener), GET_HOT_PLAYLIST);
    }

    /**
     * Home data takes no paging, only `Platform`, and parses into `RestMusicHome`.
     */
    public void getHomeNew(Listener listener, ErrorListener errorListener) {
        ResfulString resfulString = new ResfulString(getApiUrl(GET_HOME_V5));
        resfulString.addParam("Platform", "Mocha");
        addReq(new GsonRequest<>(Request.Method.GET, resfulString.toString(), RestMusicHome.class, null, listener, errorListener), GET_HOME_V5);
    }

    @Override
    protected Http.Builder configBuilder(Http.Builder builder) {
        builder.putHeader(DEVICE_ID, DeviceHelper.getDeviceId(application));
        builder.putHeader(COUNTRY_CODE, getReengAccountBusiness().getRegionCode());
        builder.putHeader(LANGUAGE_CODE, com.tallaren.superapp.base.utils.Utilities.getLanguageCode());
        String version = "1.3.4";
        int revision = 187;
        builder.putHeader(VERSION, version);
        builder.putHeader(REVISION, String.valueOf(revision));

        builder.putHeader(SESSION_TOKEN, "");
        builder.putHeader(USER_ID, "0");

        String msisdn = getReengAccountBusiness().getJidNumber();
        String secAPI = getReengAccountBusiness().getKakoakApi();
        builder.putHeader("msisdn", msisdn);
        builder.putHeader("sec-api", secAPI);
        builder.putHeader("uuid", com.tallaren.superapp.util.Utilities.getUuidApp());
        // The base configuration runs after these headers are added, so anything it sets under the
        // same name is applied last.
        return super.configBuilder(builder);
    }
}
