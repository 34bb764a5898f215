/*
 * Builds and sends HTTP requests for the video-service and livestream backends, with one public
 * method per endpoint, and hands each response to a callback the caller supplies. A typical method
 * reads the signed-in number from the application's account business and takes a timestamp from
 * System.currentTimeMillis(). It then pairs a domain from ConfigLocalized with one of the path
 * constants below, adds query or form parameters and headers through the builder that BaseApi's
 * get, post or upload returns, and ends with withCallBack and execute. The security parameter
 * comes from one of four places: HttpHelper.encryptDataV2, EncodeHelper.getSecurity, a string the
 * caller already computed, or a fixed literal. The class keeps no per-request state; its only
 * mutable field is the singleton reference.
 */
package com.tallaren.superapp.restful.api;

import android.os.Build;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.api.http.HttpProgressCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.newui.utils.EncodeHelper;

import java.io.File;

/**
 * Inherits get, post and upload from BaseApi, each returning a chainable request builder, and also
 * inherits the application field and getReengAccountBusiness(). logVideo uses those inherited
 * members, while the other methods fetch ApplicationController.self() themselves.
 */
public class VideoApi extends BaseApi {

    /**
     * Holds the instance that getInstance returns and stays null until the first call. The
     * constructor is public, so code that calls new VideoApi() gets a separate object that never
     * lands in this field.
     */
    private static VideoApi mInstance;

    /**
     * Endpoint paths are relative and always paired with a ConfigLocalized domain at the call
     * site. Paths that contain the literal token "{id}" are templates: the caller swaps the token
     * with String.replace, so id "42" turns GET_VIDEO_BY_CATEGORY into
     * "/video-service/v1/video/42/cate/v2".
     */
    public static final String GET_CATEGORY_LIST = "/video-service/v1/category/list/v2";
    public static final String GET_CATEGORY_LIST_UPLOAD = "/video-service/v1/category/list/allow-upload";
    public static final String GET_CHANNEL_SEARCH = "/video-service/v1/channel/search";
    public static final String GET_MY_CHANNEL_INFO = "/video-service/v1/user/channel/mine";
    public static final String CREATE_AND_UPDATE_CHANNEL = "/video-service/v1/user/channel/push";
    public static final String GET_VIDEO_BY_CATEGORY = "/video-service/v1/video/{id}/cate/v2";
    public static final String GET_VIDEO_SEARCH = "/video-service/v1/video/search";
    public static final String GET_VIDEO_NEW = "/video-service/v1/video/new";
    public static final String GET_VIDEO_RECOMMEND = "/video-service/v1/video/hot/new";
    public static final String GET_VIDEO_SHORT = "/video-service/v1/video/short/v2";
    public static final String GET_CHANNEL_INFO = "/video-service/v1/channel/{id}/info";
    public static final String FOLLOW_CHANNEL = "/video-service/v1/channel/{id}/follow";
    public static final String UNFOLLOW_CHANNEL = "/video-service/v1/channel/{id}/unfollow";
    public static final String GET_HOME = "/video-service/v1/home/discovery";
    public static final String GET_VIDEO_INFO = "/video-service/v1/video/{id}/info";
    public static final String GET_VIDEO_RELATED = "/video-service/v1/video/{id}/related/v3";
    public static final String LOG_VIDEO = "/video-service/v1/video/log-view";
    public static final String LOG_TIME_WATCH_VIDEO = "/video-service/v1/video/send/log";
    public static final String LIKE_VIDEO = "/video-service/v1/social/like";
    public static final String COMMENT_VIDEO = "/video-service/v1/social/comment";
    public static final String GET_COMMENT_LIST = "/video-service/v1/comment/list";
    public static final String CHANNEL_SEARCH_V2 = "/video-service/v1/channel/search/v2";
    public static final String VIDEO_SEARCH_V2 = "/video-service/v1/video/search/v2";
    public static final String GET_CHANNEL_FOLLOWING = "/video-service/v1/channel/following";
    /**
     * Has exactly the same value as GET_VIDEO_INFO, so getVideoShortInfo and getVideoInfo build
     * identical URLs. Changing one constant without the other would split them.
     */
    public static final String GET_VIDEO_SHORT_INFO = "/video-service/v1/video/{id}/info";
    public static final String GET_VIDEO_SHORT_RELATED = "/video-service/v1/video/short/related";
    public static final String GET_VIDEO_FOLLOWING = "/video-service/v1/video/following";
    public static final String GET_VIDEO_CHANNEL_FOLLOW = "/video-service/v1/channel/following/video-newest";
    public static final String GET_VIDEO_DETAIL = "/video-service/v1/video/url-video/info";
    public static final String GET_SHORT_VIDEO_BY_CHANNEL = "/video-service/v1/video/short/channel/v2";
    public static final String GET_VIDEO_BY_CHANNEL = "/video-service/v1/video/{id}/channel/v2";
    public static final String CREATE_VIDEO = "/video-service/v1/user/video/create";
    public static final String CREATE_VIDEO_SHORT = "/video-service/v1/user/video/short/create";
    public static final String DELETE_VIDEO = "/video-service/v1/user/delete/video";
    public static final String CHANNEL_ANALYTICS = "/video-service/v1/channel/paid/info";


    /**
     * These upload paths are used only with BaseApi.upload, which sends the file as the part named
     * uFile together with the form parameters.
     */
    public static final String UPLOAD_IMAGE = "/video-service/v1/media/image/upload";
    public static final String UPLOAD_VIDEO = "/video-service/v1/media/video/upload";

    public static final String UPLOAD_VIDEO_SHORT = "/video-service/v1/media/video/upload/short";
    public static final String POST_NOTIFY_VIDEO = "/notification-service/v1/push/video/like";

    /**
     * Has the same path as COMMENT_VIDEO. postCommentVideo reads this constant and commentVideo
     * reads the other one. The two requests differ in how they fill the security parameter and in
     * which headers they set.
     */
    public static final String POST_COMMENT = "/video-service/v1/social/comment";
    public static final String POST_REPLY = "/video-service/v1/comment/reply";
    public static final String POST_LIKE = "/video-service/v1/comment/like";
    public static final String POST_REPORT_COMMENT = "/video-service/v1/social/comment/report";
    public static final String GET_LIST_COMMENT = "/video-service/v1/social/list-comment";
    public static final String GET_LIST_REPLY = "/video-service/v1/comment/list/reply";
    public static final String POST_DELETE_COMMENT = "/video-service/v1/social/comment/delete";
    public static final String POST_DELETE_REPLY = "/video-service/v1/comment/reply/delete";
    /**
     * Paths starting with /LivestreamAPI, namely this one, VIDEO_CHAT_LIST, VIDEO_SEARCH and
     * CHANNEL_SEARCH, are sent to ConfigLocalized.DOMAIN_LIVESTREAM rather than the video domain.
     * They identify the user with a userId parameter instead of msisdn.
     */
    public static final String LIVESTREAM_CHANNEL = "/LivestreamAPI/v1/my_livestream/streamer";

    public static final String VIDEO_CHAT_LIST = "/LivestreamAPI/v1/chat-video/all";
    public static final String GET_LIST_VIDEO_CHANNEL_BY_ID = "/video-service/v1/video/listVideo/channel/v2";
    public static final String GET_LIST_VIDEO_HOST = "/video-service/v1/video/hot/v3";

    public static final String VIDEO_SEARCH = "/LivestreamAPI/v1/search/livestream";
    public static final String CHANNEL_SEARCH = "/LivestreamAPI/v1/search/channel";

    /**
     * Creates the instance the first time it is called and returns that same object on every later
     * call, so callers share one VideoApi bound to the application object.
     */
    public static VideoApi getInstance() {
        if (mInstance == null) {
            mInstance = new VideoApi();
        }
        return mInstance;
    }

    /**
     * Passes ApplicationController.self() to BaseApi, so the application object has to exist
     * before any VideoApi is constructed, including the lazy one that getInstance creates.
     */
    public VideoApi() {
        super(ApplicationController.self());
    }

    /**
     * Requests one page of ten videos for a channel, sending videoId as well. lastHashId is always
     * empty here and page is a string the caller has already formatted. The request signs itself
     * instead of taking a security argument from the caller.
     */
    public void getListVideoChannelById(String channel_id, String video_id, String page, HttpCallBack callback) {
        // The same timestamp string goes both into the signed text and into the timestamp
        // parameter. Both must come from this single currentTimeMillis call, or the server would
        // see a signature over a different time.
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController app = ApplicationController.self();
        // getCurrentAccount() is dereferenced without a null check, so a current account must
        // exist before this method is called. getVideoNew is the one method that substitutes
        // defaults instead.
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        // The plaintext is number + token + timestamp, and the token also serves as the key. For
        // example, number "855123", token "abc" and timestamp "1000" give the plaintext
        // "855123abc1000", keyed with "abc".
        String securityEncode = HttpHelper.encryptDataV2(app, account.getJidNumber() + account.getToken() + timeStamp, account.getToken());

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_LIST_VIDEO_CHANNEL_BY_ID)
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", securityEncode)
                .putParameter("lastHashId", "")
                .putParameter("page", page)
                .putParameter("size", "10")
                .putParameter("channelId", channel_id)
                .putParameter("videoId", video_id)
                .putHeader("Accept-language", "en")
                .withCallBack(callback).execute();
    }

    /**
     * Fetches one page from GET_LIST_VIDEO_HOST using the same self-signing scheme as
     * getListVideoChannelById. The caller's page and size strings are sent unchanged and
     * lastHashId is always empty. A current account is required.
     */
    public void getListVideoHot(String page, String size, HttpCallBack callback) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController app = ApplicationController.self();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        // Recomputing the signature on every call keeps it tied to this request's timestamp, so a
        // cached security value from an earlier call would not match.
        String securityEncode = HttpHelper.encryptDataV2(app, account.getJidNumber() + account.getToken() + timeStamp, account.getToken());

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_LIST_VIDEO_HOST)
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", securityEncode)
                .putParameter("lastHashId", "")
                .putParameter("page", page)
                .putParameter("size", size)
                .putHeader("Accept-language", "en")
                .withCallBack(callback).execute();
    }

    /**
     * Reads the chat list for a room from the livestream domain. The page is converted with
     * String.valueOf and the page size is fixed at 1000. The request carries no number, timestamp
     * or security, so this method does not touch the account at all.
     */
    public void getListLiveChatVOD(String streamId, int page, HttpCallBack callback) {
        get(ConfigLocalized.DOMAIN_LIVESTREAM, VIDEO_CHAT_LIST)
                .putParameter("roomId", streamId)
                .putParameter("pageNo", String.valueOf(page))
                .putParameter("pageSize", String.valueOf(1000))
                .withCallBack(callback).execute();
    }

    /**
     * Sent as a GET with every value in query parameters, identifying the reply, its parent
     * comment and the content item. The sec-api header comes from getKakoakApi() instead of the
     * literal "123" that most video-service calls send. No timestamp or security parameter is
     * added.
     */
    public void postDeleteReply(String reply_id, String commentId, String linkContent, HttpCallBack callback) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, POST_DELETE_REPLY)
                .putParameter("msisdn", msisdn)
                .putParameter("id_reply", reply_id)
                .putParameter("id_comment", commentId)
                .putParameter("contentId", linkContent)
                .putHeader("Accept-language", "en")
                .putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi())
                .withCallBack(callback)
                .execute();
    }

    /**
     * Asks the livestream domain for page "0" with size "1", so at most one livestream entry for
     * the channel comes back. The signed-in number is sent as userId, and no security parameter is
     * added.
     */
    public void getLivestreamOfChannel(String channel_id, HttpCallBack callback) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        get(ConfigLocalized.DOMAIN_LIVESTREAM, LIVESTREAM_CHANNEL)
                .putParameter("channelId", channel_id)
                .putParameter("page", "0")
                .putParameter("size", "1")
                .putParameter("userId", msisdn)
                .withCallBack(callback)
                .execute();
    }


    /**
     * Searches videos through VIDEO_SEARCH_V2 and signs the request with encryptDataV2, just as
     * getListVideoChannelById does. Unlike getVideoSearch, which hits the older path, it needs no
     * caller-supplied security. It sends no lastHashId, and a current account must exist.
     */
    public void getSearchVideo(String keyword, String page, String size, HttpCallBack callback) {
        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController app = ApplicationController.self();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        String securityEncode = HttpHelper.encryptDataV2(app, account.getJidNumber() + account.getToken() + timeStamp, account.getToken());
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, VIDEO_SEARCH_V2)
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", securityEncode)
                .putParameter("page", page)
                .putParameter("size", size)
                .putParameter("q", keyword)
                .putHeader("Accept-language", "en")
                .withCallBack(callback).execute();


    }


    /**
     * Fetches new videos page by page, signing the request itself. It is the only method here that
     * tolerates getCurrentAccount() returning null: the number and token then fall back to "", so
     * the plaintext shrinks to the bare timestamp, for example "1000", and msisdn is sent empty.
     */
    public void getVideoNew(String page, String size, HttpCallBack callback) {

        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController app = ApplicationController.self();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        // These defaults apply only when there is no account. They keep both getters from being
        // called on null, so the request is still built and sent rather than throwing before
        // execute.
        String msisdn = "";
        String token = "";
        if (account != null) {
            msisdn = account.getJidNumber();
            token = account.getToken();
        }

        String securityEncode = HttpHelper.encryptDataV2(app, msisdn + token + timeStamp, token);
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_NEW)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", securityEncode)
                .putParameter("lastHashId", "")
                .putParameter("page", page)
                .putParameter("size", size)
                .putHeader("Accept-language", "en")
                .withCallBack(callback).execute();

    }


    /**
     * Same request shape as getVideoNew, aimed at GET_VIDEO_FOLLOWING. This method dereferences
     * the account directly, so it needs a signed-in user. page and size are strings the caller
     * formats, and lastHashId is always empty.
     */
    public void getVideoFollowing(String page, String size, HttpCallBack callback) {

        String timeStamp = System.currentTimeMillis() + "";
        ApplicationController app = ApplicationController.self();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        String securityEncode = HttpHelper.encryptDataV2(app, account.getJidNumber() + account.getToken() + timeStamp, account.getToken());
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_FOLLOWING)
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", securityEncode)
                .putParameter("lastHashId", "")
                .putParameter("page", page)
                .putParameter("size", size)
                .putHeader("Accept-language", "en")
                .withCallBack(callback).execute();

    }

    /**
     * POSTs a channel id together with the fixed clientType "Android" and revision "16187". Its
     * Accept-language header is "1" rather than the language code from SCUtils. The number comes
     * from getJidNumber() and the timestamp is generated here.
     */
    public void getChannelAnalytics(String id, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        // Kept as a long and turned into a decimal string only when the parameter is added. For
        // example, 1000L becomes "1000".
        long timestamp = System.currentTimeMillis();

        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, CHANNEL_ANALYTICS)
                .putHeader("Accept-language", "1")
                .putParameter("channel_id", id)
                .putParameter("msisdn", msisdn)
                .putParameter("clientType", "Android")
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("revision", "16187")
                .putParameter("security", "nullable")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Builds the same parameter and header set as getChannelAnalytics, with videoId in place of
     * channel_id, and POSTs it to DELETE_VIDEO. The callback alone reports whether the deletion
     * succeeded.
     */
    public void deleteVideo(String id, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, DELETE_VIDEO)
                .putHeader("Accept-language", "1")
                .putParameter("videoId", id)
                .putParameter("msisdn", msisdn)
                .putParameter("clientType", "Android")
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("revision", "16187")
                .putParameter("security", "nullable")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Sends the caller's security string unchanged, alongside a timestamp this method generates on
     * its own. Anything the caller signed therefore cannot include this timestamp. Client type is
     * sent both as the clientType parameter and as the Client-Type header, and Accept-language
     * follows SCUtils.getLanguage().
     */
    public void getCategoryList(String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_CATEGORY_LIST)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Identical to getCategoryList except for the path: it requests the categories from
     * GET_CATEGORY_LIST_UPLOAD, with the same caller-supplied security and the same headers.
     */
    public void getCategoryListUpload(String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_CATEGORY_LIST_UPLOAD)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Same request shape as getCategoryList. No channel id is sent, so the msisdn parameter is the
     * only thing that identifies whose channel is returned.
     */
    public void getMyChannelInfo(String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_MY_CHANNEL_INFO)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * POSTs the metadata for a new video as form fields with an explicit form-urlencoded
     * Content-Type. imageUrl and videoUrl go in as plain strings; no file is attached here,
     * because the upload methods further down are the ones that send files.
     */
    public void createVideo(String categoryId, String videoTitle, String videoDesc, String imageUrl, String videoUrl,
                            HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String timeStamp = System.currentTimeMillis() + "";
        String msisdn = app.getReengAccountBusiness().getJidNumber();

        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, CREATE_VIDEO)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", "")
                .putParameter("categoryId", categoryId)
                .putParameter("videoTitle", videoTitle)
                .putParameter("videoDesc", videoDesc)
                .putParameter("imageUrl", imageUrl)
                .putParameter("videoUrl", videoUrl)
                .putHeader("Content-Type", "application/x-www-form-urlencoded")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Same form POST as createVideo, sent to CREATE_VIDEO_SHORT. The parameters and headers match
     * field for field, so the two methods differ only in the path constant.
     */
    public void createVideoShort(String categoryId, String videoTitle, String videoDesc, String imageUrl,
                                 String videoUrl, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String timeStamp = System.currentTimeMillis() + "";
        String msisdn = app.getReengAccountBusiness().getJidNumber();

        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, CREATE_VIDEO_SHORT)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", "")
                .putParameter("categoryId", categoryId)
                .putParameter("videoTitle", videoTitle)
                .putParameter("videoDesc", videoDesc)
                .putParameter("imageUrl", imageUrl)
                .putParameter("videoUrl", videoUrl)
                .putHeader("Content-Type", "application/x-www-form-urlencoded")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Uses one endpoint for both creating and updating the user's channel. The image argument is
     * sent as channelAvatar, and the security string is the caller's, passed through unchanged.
     * Form encoding and the clientType and revision fields follow the same pattern as createVideo.
     */
    public void createAndUpdateChannel(String name, String desc, String image, String security,
                                       HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        String timeStamp = System.currentTimeMillis() + "";

        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, CREATE_AND_UPDATE_CHANNEL)
                .putParameter("channelName", name)
                .putParameter("channelDesc", desc)
                .putParameter("channelAvatar", image)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", security)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putHeader("Content-Type", "application/x-www-form-urlencoded")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Converts the int paging values with String.valueOf, so page 2 and size 20 become "2" and
     * "20". The keyword goes out as q, and security is the caller's value, sent unchanged.
     */
    public void getChannelSearch(String keyword, int page, int size, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_CHANNEL_SEARCH)
                .putParameter("q", keyword)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }


    /**
     * Fills the "{id}" template before building the request. Given id "7", the path becomes
     * "/video-service/v1/video/7/related/v3". lastHashId, page and size are forwarded together for
     * paging.
     */
    public void getVideoRelated(String id, String hashId, int page, int size, String security, HttpCallBack callBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        // String.replace throws NullPointerException when id is null, so a null id fails here,
        // before any request is built or any callback runs.
        String url = GET_VIDEO_RELATED.replace("{id}", id);

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("lastHashId", hashId)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Requests the discovery home feed with no paging or id parameters, only the number, the
     * timestamp, the security field and the common headers.
     */
    public void getHome(HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_HOME)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", "")
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Lists comments for a content id with caller-chosen page and size. The caller's security
     * string is forwarded unchanged next to a timestamp generated here.
     */
    public void getCommentList(String id, int page, int size, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_COMMENT_LIST)
                .putParameter("contentId", id)
                .putParameter("msisdn", msisdn)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Fills the category id into the path template and always asks for 18 items per page. Only
     * page and lastHashId vary between calls.
     */
    public void getVideoByCategory(String id, String hashId, int page, String security, HttpCallBack callBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        String url = GET_VIDEO_BY_CATEGORY.replace("{id}", id);

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("lastHashId", hashId)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(18))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Passes the channel id as the channelId query parameter rather than inside the path, and
     * always asks for 20 items per page.
     */
    public void getShortVideoByChannel(String id, String hashId, int page, String security, HttpCallBack callBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_SHORT_VIDEO_BY_CHANNEL)
                .putParameter("channelId", id)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("lastHashId", hashId)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(20))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Unlike getShortVideoByChannel, puts the channel id into the path template and lets the
     * caller choose the page size.
     */
    public void getVideoByChannel(String id, String hashId, int page, int size, String security, HttpCallBack callBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        String url = GET_VIDEO_BY_CHANNEL.replace("{id}", id);

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("lastHashId", hashId)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(callBack)
                .execute();
    }

    /**
     * Takes its parameters in the order page, size, lastHashId, security, which differs from the
     * order of the category and channel methods. Each value lands on its matching query key.
     */
    public void getVideoShort(int page, int size, String lastHashId, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_SHORT)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("lastHashId", lastHashId)
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Always requests 10 items per page. The caller supplies the page, the lastHashId cursor value
     * and the security string.
     */
    public void getVideoRecommended(int page, String last_hash_id, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_RECOMMEND)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(10))
                .putParameter("lastHashId", last_hash_id)
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Builds the same URL as getVideoInfo, because GET_VIDEO_SHORT_INFO and GET_VIDEO_INFO hold
     * the same template. A null id throws in String.replace.
     */
    public void getVideoShortInfo(String id, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        String url = GET_VIDEO_SHORT_INFO.replace("{id}", id);

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Sends the category as the cateId query parameter together with lastHashId and the paging
     * values. No id is substituted into the path.
     */
    public void getVideoShortRelated(String cateId, String lastHashId, int page, int size, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_SHORT_RELATED)
                .putParameter("cateId", cateId)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("lastHashId", lastHashId)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Looks up a single video by id through the "{id}" template, carrying the number, the
     * timestamp, the caller's security and the common headers.
     */
    public void getVideoInfo(String id, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        String url = GET_VIDEO_INFO.replace("{id}", id);

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * The boolean selects FOLLOW_CHANNEL or UNFOLLOW_CHANNEL. Both branches send the same
     * parameters and headers, so only the path differs. follow == false reaches the same URL as
     * unfollowChannel.
     */
    public void followChannel(boolean follow, String id, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        String timeStamp = System.currentTimeMillis() + "";

        // Declared without a value, because each branch of the if assigns it exactly once before
        // use.
        String url;

        if (follow) {
            url = FOLLOW_CHANNEL.replace("{id}", id);
            get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                    .putParameter("msisdn", msisdn)
                    .putParameter("timestamp", timeStamp)
                    .putParameter("security", security)
                    .putHeader("Accept-language", SCUtils.getLanguage())
                    .putHeader("Client-Type", "Android")
                    .putHeader("sec-api", "123")
                    .withCallBack(httpCallBack).execute();
        } else {
            url = UNFOLLOW_CHANNEL.replace("{id}", id);
            get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                    .putParameter("msisdn", msisdn)
                    .putParameter("timestamp", timeStamp)
                    .putParameter("security", security)
                    .putHeader("Accept-language", SCUtils.getLanguage())
                    .putHeader("Client-Type", "Android")
                    .putHeader("sec-api", "123")
                    .withCallBack(httpCallBack).execute();
        }
    }

    /**
     * Sends the unfollow path directly, equivalent in URL and parameters to followChannel(false,
     * ...).
     */
    public void unfollowChannel(String id, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        String timeStamp = System.currentTimeMillis() + "";

        String url = UNFOLLOW_CHANNEL.replace("{id}", id);

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Uploads a local file as multipart through upload(). fName is File.getName(), so
     * "/sdcard/a/pic.jpg" gives "pic.jpg". uFile is String.valueOf(file), which for java.io.File
     * is the path as given, so it matches url.
     */
    public void uploadImage(String url, HttpCallBack httpCallBack) {
        ApplicationController application1 = ApplicationController.self();
        String msisdn = application1.getReengAccountBusiness().getJidNumber();
        String timeStamp = System.currentTimeMillis() + "";
        // Creating a File object does not read the disk. A missing file is therefore not detected
        // here and only shows up once upload() tries to read it.
        File file = new File(url);
        String name = file.getName();
        upload(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, UPLOAD_IMAGE)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", "")
                .putParameter("mpw", "YOUR_MPW_HERE")
                .putParameter("fName", name)
                .putFile("uFile", String.valueOf(file))
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("Client-Type", "Android")
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Unlike uploadImage, returns the Http object that execute produces, so the caller keeps a
     * handle on the running upload. Progress goes to the HttpProgressCallBack. It passes 450L to
     * setTimeOut, larger than the 180L used for short videos.
     */
    public Http uploadVideo(String url, HttpProgressCallBack httpCallBack) {
        ApplicationController application1 = ApplicationController.self();
        String msisdn = application1.getReengAccountBusiness().getJidNumber();
        File file = new File(url);
        String timeStamp = System.currentTimeMillis() + "";
        return upload(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, UPLOAD_VIDEO)
                .setTimeOut(450L)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", "")
                .putParameter("mpw", "YOUR_MPW_HERE")
                .putParameter("fName", file.getName())
                .putFile("uFile", url)
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("Client-Type", "Android")
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Same multipart upload as uploadVideo, aimed at UPLOAD_VIDEO_SHORT with 180L passed to
     * setTimeOut. It also returns the Http handle that execute produces.
     */
    public Http uploadVideoShort(String url, HttpProgressCallBack httpCallBack) {
        ApplicationController application1 = ApplicationController.self();
        String msisdn = application1.getReengAccountBusiness().getJidNumber();
        File file = new File(url);
        String timeStamp = System.currentTimeMillis() + "";
        return upload(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, UPLOAD_VIDEO_SHORT)
                .setTimeOut(180L)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", "")
                .putParameter("mpw", "YOUR_MPW_HERE")
                .putParameter("fName", file.getName())
                .putFile("uFile", url)
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("Client-Type", "Android")
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Overload that takes a plain HttpCallBack, sets no explicit timeout and returns nothing, so
     * the caller gets neither progress updates nor a handle. The file part is built as in
     * uploadImage.
     */
    public void uploadVideoShort(String url, HttpCallBack httpCallBack) {
        ApplicationController application1 = ApplicationController.self();
        String msisdn = application1.getReengAccountBusiness().getJidNumber();
        String timeStamp = System.currentTimeMillis() + "";
        File file = new File(url);
        String name = file.getName();
        upload(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, UPLOAD_VIDEO_SHORT)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", "")
                .putParameter("mpw", "YOUR_MPW_HERE")
                .putParameter("fName", name)
                .putFile("uFile", String.valueOf(file))
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("Client-Type", "Android")
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }


    /**
     * Resolves a video from a URL string, sent as the url query parameter, rather than from an id
     * in the path.
     */
    public void getVideoDetail(String url, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_DETAIL)
                .putParameter("url", url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Pages through the newest videos from followed channels, using lastHashId along with page and
     * size. The caller's security string is forwarded unchanged.
     */
    public void getVideoChannelFollow(String hashId, int page, int size, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_CHANNEL_FOLLOW)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("lastHashId", hashId)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Searches through the older GET_VIDEO_SEARCH path and expects the caller to supply security.
     * getSearchVideo uses the v2 path and signs its own request.
     */
    public void getVideoSearch(String keyword, int page, int size, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_VIDEO_SEARCH)
                .putParameter("q", keyword)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Same shape as getVideoSearch but sent to CHANNEL_SEARCH_V2. The key argument is sent as q.
     */
    public void getChannelSearchV2(String key, int page, int size, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, CHANNEL_SEARCH_V2)
                .putParameter("q", key)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * POSTs a comment with an explicit form-urlencoded Content-Type and the literal sec-api "123".
     * The user, video and channel info arrive as strings the caller has already formatted and are
     * sent as they are.
     */
    public void commentVideo(String comment, String contentId, String userInfo, String videoInfo, String channelInfo,
                             HttpCallBack httpCallBack) {
        String timestamp = System.currentTimeMillis() + "";
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();

        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, COMMENT_VIDEO)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", "")
                .putParameter("content", comment)
                .putParameter("contentId", contentId)
                .putParameter("userInfo", userInfo)
                .putParameter("videoInfo", videoInfo)
                .putParameter("channelInfo", channelInfo)
                .putHeader("Content-Type", "application/x-www-form-urlencoded")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * POSTs to the same path as commentVideo, but computes security through EncodeHelper and takes
     * sec-api from getKakoakApi(). It does not set Content-Type explicitly and fixes
     * Accept-language to "en".
     */
    public void postCommentVideo(String comment, String contentId, String userInfo, String videoInfo, String channelInfo,
                                 HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Parses the timestamp string back into a long so the signed value and the sent parameter
        // come from one number. For example, "1000" is sent and 1000L is signed.
        String security = EncodeHelper.getSecurity("", Long.parseLong(timestamp));

        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, POST_COMMENT)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putParameter("content", comment)
                .putParameter("contentId", contentId)
                .putParameter("userInfo", userInfo)
                .putParameter("videoInfo", videoInfo)
                .putParameter("channelInfo", channelInfo)
                .putHeader("Accept-language", "en")
                .putHeader("mocha-api", "")
                .putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi())
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Sends only commentId and contentId, with no number, timestamp or security. Authorization
     * rests on the sec-api header taken from getKakoakApi().
     */
    public void postDeleteComment(String commentId, String linkContent, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        app.getReengAccountBusiness().getJidNumber();
        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, POST_DELETE_COMMENT)
                .putParameter("commentId", commentId)
                .putParameter("contentId", linkContent)
                .putHeader("Accept-language", "en")
                .putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi())
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Reports playback state for one Video. It builds a device string, composes a plaintext from
     * the account and the playback fields, and POSTs the playback fields as upper-case form
     * parameters. It uses the inherited application and getReengAccountBusiness() instead of
     * ApplicationController.self().
     */
    public void logVideo(Video video, HttpCallBack httpCallBack) {
        String timeStamp = System.currentTimeMillis() + "";
        // This base URL is used only to derive the DOMAIN parameter through
        // BaseApi.convertDomainToDomainParam. The request itself goes to DOMAIN_KAKOAK_VIDEO.
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/video-service/v1/";
        // Joins the device and decoder details with hyphens. Manufacturer "M", brand "B", model
        // "X", surface "S" and a false workaround flag give "M-B-X-S-false". The boolean is
        // appended through string concatenation.
        String userAgent = Build.MANUFACTURER + "-" +
                Build.BRAND + "-" +
                Build.MODEL + "-" +
                video.getSurfaceName() + "-" +
                video.isCodecNeedsSetOutputSurfaceWorkaround();
        // Read once so the same media URL appears both in the plaintext and in MEDIA_LINK.
        String linkStream = video.getStartMediaUrl();

        // The VIP flag is written as "VIP" or "NOVIP" according to isVip(). The timestamp appears
        // at both ends of the string, with the token just before the trailing one.
        String plainTextSecurity = getReengAccountBusiness().getJidNumber()
                + timeStamp +
                "CDR" +
                video.getStateLog() +
                (getReengAccountBusiness().isVip() ? "VIP" : "NOVIP") +
                video.getFromSource() +
                "APP" +
                NetworkHelper.getIPAddress(true) +
                userAgent +
                video.getId() +
                linkStream +
                video.getLink() +
                "0" +
                video.getTimeLog() +
                "16187" +
                "ANDROID" +
                NetworkHelper.getNetworkSubType(application) +
                video.getDuration() +
                getReengAccountBusiness().getToken() +
                timeStamp;
        // the signature is computed but not sent with the request
        HttpHelper.encryptDataV2(application, plainTextSecurity, getReengAccountBusiness().getToken());
        // TextUtils.isEmpty treats null and "" alike, so LAG_ARR, NETWORK_ARR and ERROR_DESC are
        // always sent as non-null strings. PLAY_ARR and BANDWIDTH_ARR are sent exactly as the
        // getters return them, and VOLUME goes through String.valueOf.
        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, LOG_VIDEO)
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .putParameter("MSISDN", getReengAccountBusiness().getJidNumber())
                .putParameter("STATE", video.getStateLog())
                .putParameter("CHANNEL", "APP")
                .putParameter("IP_ADDRESS", NetworkHelper.getIPAddress(true))
                .putParameter("USER_AGENT", userAgent)
                .putParameter("VIDEO_ID", video.getId())
                .putParameter("CATE_ID", video.getCategoryId())
                .putParameter("MEDIA_LINK", linkStream)
                .putParameter("PAGE_LINK", video.getLink())
                .putParameter("VOLUME", String.valueOf(video.getVolume()))
                .putParameter("DOMAIN", BaseApi.convertDomainToDomainParam(url))
                .putParameter("DURATION", video.getDuration())
                .putParameter("TIME_LOG", video.getTimeLog())
                .putParameter("LAG_ARR", TextUtils.isEmpty(video.getLagArr()) ?
                        "" : video.getLagArr())
                .putParameter("PLAY_ARR", video.getPlayArr())
                .putParameter("REVISION", "16187")
                .putParameter("CLIENT_TYPE", "ANDROID")
                .putParameter("NETWORK_TYPE", NetworkHelper.getNetworkSubType(application))
                .putParameter("BANDWIDTH_ARR", video.getBandwidthArr())
                .putParameter("NETWORK_ARR", TextUtils.isEmpty(video.getNetworkArr()) ? "" : video.getNetworkArr())
                .putParameter("ERROR_DESC", !TextUtils.isEmpty(video.getErrorDes()) ? video.getErrorDes() : "")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Sends view-time details for a video with no timestamp or security. It takes no callback from
     * the caller, so nothing above this method learns whether the request succeeded.
     */
    public void logTimeVideo(final Video video) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, LOG_TIME_WATCH_VIDEO)
                .putParameter("msisdn", msisdn)
                .putParameter("videoId", video.getId())
                .putParameter("viewTime", "")
                .putParameter("channelId", video.getChannelId())
                .putParameter("revision", "16187")
                .putParameter("clientType", "Android")
                .withCallBack(new HttpCallBack() {
                    // The empty body discards the response. Any other HttpCallBack hooks keep
                    // whatever behavior they inherit.
                    @Override
                    public void onSuccess(String response) throws Exception {
                    }
                }).execute();
    }

    /**
     * Sends the offset argument as page and limit as size on the livestream domain, so offset 0
     * with limit 10 becomes page "0" and size "10". Security comes from
     * EncodeHelper.getSecurity("", timestamp) with the same long that is sent.
     */
    public void searchVideo(int offset, int limit, String keySearch, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();
        String security = EncodeHelper.getSecurity("", timestamp);
        get(ConfigLocalized.DOMAIN_LIVESTREAM, VIDEO_SEARCH)
                .putParameter("userId", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("page", String.valueOf(offset))
                .putParameter("size", String.valueOf(limit))
                .putParameter("q", keySearch)
                .putParameter("lastHashId", "")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Same as searchVideo but sent to CHANNEL_SEARCH, without lastHashId and with Accept-language
     * fixed to "vi" instead of the SCUtils language.
     */
    public void searchChannel(int offset, int limit, String keySearch, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();
        String security = EncodeHelper.getSecurity("", timestamp);
        get(ConfigLocalized.DOMAIN_LIVESTREAM, CHANNEL_SEARCH)
                .putParameter("userId", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("page", String.valueOf(offset))
                .putParameter("size", String.valueOf(limit))
                .putParameter("q", keySearch)
                .putHeader("Accept-language", "vi")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Sends the status argument as action. likedTime and timestamp come from one currentTimeMillis
     * value, so they are always equal. The security string is the caller's, passed through
     * unchanged.
     */
    public void likeVideo(String status, String videoId, String userInfo, String videoInfo, String channelInfo, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        long timestamp = System.currentTimeMillis();
        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, LIKE_VIDEO)
                .putParameter("action", status)
                .putParameter("videoId", videoId)
                .putParameter("userInfo", userInfo)
                .putParameter("videoInfo", videoInfo)
                .putParameter("channelInfo", channelInfo)
                .putParameter("likedTime", String.valueOf(timestamp))
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)

                .putHeader("Content-Type", "application/x-www-form-urlencoded")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Sent as a GET. level, status and old_status are passed through as strings without checks,
     * and sec-api comes from getKakoakApi().
     */
    public void postLike(String commentId, String level, String status, String oldStatus, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, POST_LIKE)
                .putParameter("msisdn", msisdn)
                .putParameter("commentId", commentId)
                .putParameter("level", level)
                .putParameter("status", status)
                .putParameter("old_status", oldStatus)
                .putHeader("Accept-language", "en")
                .putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi())
                .withCallBack(httpCallBack)
                .execute();
    }


    /**
     * POSTs a report in which the reason argument travels as problem and the comment text as
     * content. sec-api comes from getKakoakApi().
     */
    public void postReportComment(String commentId, String comment, String reason, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        post(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, POST_REPORT_COMMENT)
                .putParameter("commentId", commentId)
                .putParameter("msisdn", msisdn)
                .putParameter("content", comment)
                .putParameter("problem", reason)
                .putHeader("mocha-api", "")
                .putHeader("Accept-language", "en")
                .putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi())
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Sent as a GET carrying the reply text, the parent comment and the content id. Unlike
     * postDeleteReply, it sets mocha-api but no sec-api header.
     */
    public void postReply(String commentId, String comment, String linkContent, String userInfo, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, POST_REPLY)
                .putParameter("msisdn", msisdn)
                .putParameter("commentId", commentId)
                .putParameter("content", comment)
                .putParameter("contentId", linkContent)
                .putParameter("userInfo", userInfo)
                .putHeader("Accept-language", "en")
                .putHeader("mocha-api", "")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Takes the callback as its first argument, unlike most methods here. The account is
     * dereferenced without a check, so a current account is required.
     */
    public void getListComment(HttpCallBack httpCallBack, String linkContent, int page, int size) {
        String timestamp = System.currentTimeMillis() + "";
        ApplicationController app = ApplicationController.self();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        String mochaApi = app.getReengAccountBusiness().getKakoakApi();
        // The same timestamp string is parsed back into the long that gets signed, keeping the
        // security value consistent with the timestamp parameter.
        String security = EncodeHelper.getSecurity("", Long.parseLong(timestamp));
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_LIST_COMMENT)
                .putParameter("contentId", linkContent)
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("page", String.valueOf(page))
                .putParameter("size", String.valueOf(size))
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .putHeader("Accept-language", "")
                .putHeader("mocha-api", "")
                .putHeader("sec-api", mochaApi)
                .withCallBack(httpCallBack).execute();
    }

    /**
     * Sent as a GET for one page of replies under a comment. page and size are strings the caller
     * has already formatted, and sec-api comes from getKakoakApi().
     */
    public void getListReply(String comment_id, String page, String size, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_LIST_REPLY)
                .putParameter("msisdn", msisdn)
                .putParameter("commentId", comment_id)
                .putParameter("page", page)
                .putParameter("size", size)
                .putHeader("Accept-language", "en")
                .putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi())
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Requests the list of followed channels with no paging parameters. Security is the caller's
     * string, sent next to a timestamp generated here.
     */
    public void getChannelListFollow(String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();

        String timeStamp = System.currentTimeMillis() + "";

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, GET_CHANNEL_FOLLOWING)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Fills the channel id into the GET_CHANNEL_INFO template, so id "9" yields
     * "/video-service/v1/channel/9/info". A null id throws in String.replace before any request is
     * sent.
     */
    public void getChannelInfo(String id, String security, HttpCallBack httpCallBack) {
        ApplicationController app = ApplicationController.self();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        String timeStamp = System.currentTimeMillis() + "";

        String url = GET_CHANNEL_INFO.replace("{id}", id);

        get(ConfigLocalized.DOMAIN_KAKOAK_VIDEO, url)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", timeStamp)
                .putParameter("security", security)
                .putHeader("Client-Type", "Android")
                .putHeader("Accept-language", SCUtils.getLanguage())
                .putHeader("sec-api", "123")
                .withCallBack(httpCallBack)
                .execute();
    }
}
