/*
 * Declares the contract for the video backend: relative endpoint paths, plus operations that take
 * request parameters and hand results to a callback instead of returning them. Most paths sit
 * under the onMediaBackendBiz onmedia video segment. Only isSave, isWatchLater and the
 * progress-reporting uploadVideo return a value. Some older-style methods also take a
 * CompositeDisposable owned by the caller, so the caller controls how long their subscriptions
 * live.
 */
package com.tallaren.superapp.common.api.video.video;

import com.tallaren.superapp.common.api.ApiCallback;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpProgressCallBack;
import com.tallaren.superapp.common.api.video.callback.OnCategoryCallback;
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.model.tab_video.VideoRevenue;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public interface VideoApi {

    /**
     * Interface fields are implicitly public static final. Each path starts with a slash and has
     * no host, so it must be joined to a base URL before use.
     */
    String GET_LIST_HOT_CHANNEL = "/onMediaBackendBiz/onmedia/video/listHotChannel";
    String GET_LIST_VIDEO_BY_CATE = "/onMediaBackendBiz/onmedia/video/getListVideoByCate/v1";
    String GET_LIST_VIDEO_BY_CHANNEL = "/onMediaBackendBiz/onmedia/video/getListVideoByChannel/v1";
    String CREATE_VIDEO_UPLOAD_BY_USER = "/onMediaBackendBiz/onmedia/video/createVideoUploadByUser";
    String CREATE_VIDEO_BY_LINK_YOUTUBE = "/onMediaBackendBiz/onmedia/video/createVideoByLinkYoutube";
    String SEARCH_CHANNEL_VIDEO = "/onMediaBackendBiz/onmedia/video/searchChannel";
    String ADS = "/onMediaBackendBiz/onmedia/video/getAds";
    String API_LOG_ADS = "/onMediaBackendBiz/onmedia/video/logads";
    String API_LOG_VIEW = "/onMediaBackendBiz/onmedia/video/logview";
    String API_GET_INFO_CHANNEL = "/onMediaBackendBiz/onmedia/video/getInfoChannel";
    String API_GET_VIDEO_CATEGORY_UPDATE = "/onMediaBackendBiz/onmedia/video/getCategoryUpload";
    String API_FOLLOW_CHANNEL = "/onMediaBackendBiz/onmedia/video/userFollowChanel";
    String GET_LIST_TOP_MONEY_CHANNEL = "/onMediaBackendBiz/onmedia/video/listTopMoneyUpload";
    String GET_CATEGORY = "/onMediaBackendBiz/onmedia/video/getCategory";
    String SEARCH_VIDEO_V1 = "/onMediaBackendBiz/onmedia/video/search/v1";
    String GET_CREATE_CHANNEL = "/onMediaBackendBiz/onmedia/video/createChannel";
    String GET_LIST_FILM_GROUPS = "/onMediaBackendBiz/onmedia/video/getListFilmGroups";
    String GET_VOLUME_FILM_GROUPS = "/onMediaBackendBiz/onmedia/video/getVolumeFilmGroups";
    String GET_FILM_GROUPS_RELATED = "/onMediaBackendBiz/onmedia/video/getFilmGroupsRelated";
    String GET_LIST_FILM_GROUPS_OF_CHANNEL = "/onMediaBackendBiz/onmedia/video/getListFilmGroupsOfChannel";
    String GET_CHANNEL_OF_USER = "/onMediaBackendBiz/onmedia/video/getChannelOfUser";
    String GET_STAT_OF_CHANNEL = "/onMediaBackendBiz/onmedia/video/getStatOfChannel";
    String GET_STAT_OF_VIDEO = "/onMediaBackendBiz/onmedia/video/getStatOfVideo";
    String GET_LIST_VIDEO_RECOMMEND = "/onMediaBackendBiz/onmedia/video/getListVideoRecommand";
    String GET_VIDEO_NEW_PUBLISH = "/onMediaBackendBiz/onmedia/video/getVideoNewPublish";
    String GET_CHANNEL_USER_FOLLOW = "/onMediaBackendBiz/onmedia/video/getChannelUserfollow";
    String GET_VIDEO_DETAIL_BY_URL = "/onMediaBackendBiz/onmedia/video/getVideoDetail";
    /**
     * This path sits directly under onmedia rather than under the video segment used by its
     * neighbours.
     */
    String GET_DETAIL_URL_V2 = "/onMediaBackendBiz/onmedia/getDetailUrl/v2";
    String REPORT_VIDEO = "/onMediaBackendBiz/onmedia/video/report";


    /**
     * Results are paged by page and limit. The sort string is passed through unchanged.
     */
    void getMoviesByCategoryV2(String categoryId, int page, int limit, String sort, ApiCallbackV2<ArrayList<Video>> callback);

    void getMoviesByChannelIdV2(String channelId, int page, int limit, String sort, ApiCallbackV2<ArrayList<Video>> callback);

    /**
     * The argument order differs from its neighbours: sort comes before page and limit. Positional
     * callers must match this order.
     */
    void getVideoRevenuesByChannelIdV2(String channelId, String sort, int page, int limit, String startDate, ApiCallbackV2<ArrayList<VideoRevenue>> callback);

    void getVideosByChannelIdV2(String channelId, int page, int limit, String startDate, ApiCallbackV2<ArrayList<Video>> callback);


    /**
     * isGetRandom is a separate flag from paging, so page and limit still apply when it is set.
     */
    void getSuggestVideo(String channelId, int page, int limit, boolean isGetRandom, ApiCallbackV2<ArrayList<Video>> callback);

    void getCategoriesV2(ApiCallbackV2<ArrayList<Object>> callback);

    /**
     * This takes the untyped ApiCallback rather than ApiCallbackV2, so the callback receives no
     * typed result list.
     */
    void getVolumeFilmGroups(String filmGroupsID, ApiCallback callback);

    void getFilmGroupsRelated(String filmGroupsID, ApiCallbackV2<ArrayList<Object>> callback);

    void getChannelUserFollow(int page, ApiCallback callback);

    void getVideoNewPublish(String categoryId, int page, ApiCallback callback);

    /**
     * Encryption is selected by isNanoAppEncrypt. The password and key strings travel with the
     * video metadata.
     */
    void uploadVideoInfo(Video video, boolean isNanoAppEncrypt, String encryptPasswordResponse, String encryptKeyResponse, OnVideoCallback callback);

    /**
     * Answers synchronously with no callback, unlike the network calls around it.
     */
    boolean isSave(Video movieResponse);

    boolean isWatchLater(Video video);

    void addOrRemoveWatchLater(Video video);

    void addOrRemoveSaveVideo(Video video);

    /**
     * This overload reports through OnVideoCallback. The overload below instead returns the Http
     * handle and streams progress.
     */
    void uploadVideo(Video video, String encryptPasswordResponse, OnVideoCallback callback);

    void uploadVideoYoutube(String linkYouTube, String keyOnmScode, boolean isEncrypt, OnVideoCallback callback);

    /**
     * isLogin and keyOnMCode come from the caller. Offset and limit page the hot-channel list.
     */
    void getHotChannel(boolean isLogin, String keyOnMCode, int offset, int limit, ApiCallbackV2<ArrayList<Channel>> callback);

    void getMovieInfo(Video video, ApiCallbackV2<Video> onMovieCallback);

    /**
     * Returns the Http object for the upload, giving the caller a handle alongside the progress
     * callback.
     */
    Http uploadVideo(Video video, String encryptPasswordResponse, HttpProgressCallBack httpProgressCallBack);

    void getTopMoneyUpload(int page, int limit, ApiCallbackV2<ArrayList<Channel>> callback);

    void getCategoryUpload(OnCategoryCallback onCategoryCallback);

    void shareVideo(FeedModelOnMedia feedModel);

    void callApiLogView(Video video);

    void callApiLog(Video myVideo);

    void callApiAdsLog(Video video, int timePercent, String type);

    void getVideosByType(String videoType, OnVideoCallback onVideoCallback);

    /**
     * Deprecated in favour of the V2 category methods. It still requires the caller's
     * CompositeDisposable.
     */
    @Deprecated
    void getVideosByCategoryId(CompositeDisposable mCompositeDisposable, String cateId, int offSet, int numberItem, String videoType, OnVideoCallback onVideoCallback);

    /**
     * This overload adds a name argument to the five-argument form below. Both deliver a mixed
     * ArrayList of Object.
     */
    void getVideosByCategoryV2(String categoryId, int page, int limit, String sort, String name, ApiCallbackV2<ArrayList<Object>> callback);

    void getVideosByCategoryV2(String categoryId, int page, int limit, String sort, ApiCallbackV2<ArrayList<Object>> callback);

    void likeOrUnlikeVideo(Video video);

    void likeOrUnlikeMovie(Movie movie);

    /**
     * Related videos are matched by channel, video, category and media name together, then paged
     * by page and limit.
     */
    void getVideosRelationship(CompositeDisposable compositeDisposable, String channelId, String videoId, String categoryId, String mediaName, int page, int limit, String sort, String name, OnVideoCallback onVideoCallback);

    void removerVideo(String bearer, Video video);

    /**
     * One overload uses the caller's CompositeDisposable and a Video. The other takes a bare URL
     * and an ApiCallbackV2.
     */
    void getInfoVideoFromUrl(CompositeDisposable compositeDisposable, Video video, OnVideoCallback onMovieCallback);

    void getInfoVideoFromUrl(String url, ApiCallbackV2<Video> onVideoCallback);

    /**
     * Has no callback, so the caller cannot learn whether the report succeeded.
     */
    void reportVideo(String videoId, String content, String alias, String idChosenOnM, String detail, String bearer);

}
