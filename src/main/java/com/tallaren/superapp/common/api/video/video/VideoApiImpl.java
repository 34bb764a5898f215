/*
 * Fetches video categories, channels, video lists and video details, and reports each result to
 * ApiCallback, ApiCallbackV2, OnVideoCallback or OnCategoryCallback listeners. Requests go out in
 * one of two ways: through RRetrofitClientInstance with an APICallBack, or through Http.Builder
 * with signed parameters. For signed requests the code joins the msisdn, the domain parameter,
 * some request-specific values, the token and a timestamp, then encrypts that string with the
 * token through HttpHelper.encryptDataV2 and sends the same timestamp as a parameter. Static
 * converters turn org.json objects into Video, Channel, Category and AdsRegisterVip models;
 * convertStringToVideoInfo sits at the centre and calls the channel and category list parsers for
 * nested fields. Network handlers usually call onSuccess or onError and then onComplete, some
 * results are cached in SharedPrefs, and watch-later and saved state come from the local
 * VideoDataSource.
 */
package com.tallaren.superapp.common.api.video.video;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.common.api.ApiCallback;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.api.http.HttpProgressCallBack;
import com.tallaren.superapp.common.api.video.callback.OnCategoryCallback;
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.AdSense;
import com.tallaren.superapp.model.tab_video.AdsRegisterVip;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.FilmGroup;
import com.tallaren.superapp.model.tab_video.Resolution;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.model.tab_video.VideoRevenue;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCategoryModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestString;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoInfoModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.newui.restful.response.LiveStreamResponse;
import com.tallaren.superapp.newui2023.videoshort.activity.ShortVideoDetailActivity;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementPresenterImpl;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelPresenterImpl;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Extends BaseApi, which supplies the application field, the account business (msisdn, token and
 * VIP state), the domain helpers and the get, post and upload request builders used below. It
 * declares no instance fields of its own, only two constants.
 */
public class VideoApiImpl extends BaseApi implements VideoApi {
    /**
     * Tag for the Log.e calls in the static parsers; the log calls in callApiLog write the same
     * text out directly.
     */
    private static final String TAG = "VideoApiImpl";
    /**
     * Path that uploadVideo(Video, String, HttpProgressCallBack) passes to the upload builder
     * together with the video-service base.
     */
    private static final String API_UPDATE_VIDEO = "/media/video/upload";

    /**
     * The application is handed to BaseApi unchanged, and every request method below reaches
     * resources and account data through it.
     */
    public VideoApiImpl(ApplicationController application) {
        super(application);
    }

    /**
     * Parses each element of a result array into a Video and stamps every video with the same
     * lastId, which is the page cursor of the whole response, not of the item. Elements that are
     * not JSON objects are skipped, and an item whose parsing throws is logged and dropped, so the
     * output can be shorter than the input; an empty array gives an empty list. Example: three
     * entries where the second is a number give two videos, both carrying the lastId.
     */
    public static ArrayList<Video> convertJSONArrayToVideos(JSONArray jsonArray, String lastId) {
        ArrayList<Video> listResult = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null) {
                try {
                    Video video = convertStringToVideoInfo(jsonObject);
                    video.setLastId(lastId);
                    listResult.add(video);
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }
        }
        return listResult;
    }

    /**
     * Maps one ad entry with optString and optInt, so a missing key becomes an empty string or 0
     * rather than an error. numClick fills the number-of-dialog-shows field, and isSMS is stored
     * as the raw int.
     */
    private static AdsRegisterVip convertStringToAdsRegisterVip(JSONObject jsonObject) {
        AdsRegisterVip info = new AdsRegisterVip();
        info.setCategoryId(jsonObject.optString("categoryId"));
        info.setTitle(jsonObject.optString("title"));
        info.setContent(jsonObject.optString("content"));
        info.setConfirmString(jsonObject.optString("confirmString"));
        info.setCommand(jsonObject.optString("command"));
        info.setSMS(jsonObject.optInt("isSMS"));
        info.setSmsCommand(jsonObject.optString("smsCommand"));
        info.setSmsCodes(jsonObject.optString("smsCodes"));
        info.setTitleButton(jsonObject.optString("titleButton"));
        info.setNumberShowDialog(jsonObject.optInt("numClick"));
        info.setDeeplink(jsonObject.optString("deeplink"));
        return info;
    }

    /**
     * Reads the listAds array from a JSON object string, and a missing key gives an empty list.
     * Malformed JSON or a non-object element throws inside the try, which ends the loop and
     * returns whatever was collected up to that point.
     */
    private static ArrayList<AdsRegisterVip> convertStringToAdsRegisterVipArrayList(String data) {
        ArrayList<AdsRegisterVip> infos = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("listAds")) {
                JSONArray listData = jsonObject.getJSONArray("listAds");
                for (int i = 0; i < listData.length(); i++) {
                    AdsRegisterVip info = convertStringToAdsRegisterVip(listData.getJSONObject(i));
                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos;
    }

    /**
     * Expects an object holding a result array. optJSONArray returns null when the key is absent,
     * and the length call then throws; the catch turns that case, like malformed JSON, into an
     * empty or partial list.
     */
    private static ArrayList<Category> convertStringToCategoryArrayList(String data) {
        ArrayList<Category> infos = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray listData = jsonObject.optJSONArray("result");
            for (int i = 0; i < listData.length(); i++) {
                JSONObject jsonData = listData.optJSONObject(i);
                if (jsonData != null) {
                    Category info = convertStringToCategoryInfo(jsonData);
                    infos.add(info);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return infos;
    }

    /**
     * Parses a bare JSON array of categories, such as a video's categories field. An empty or
     * absent string makes the JSONArray constructor throw, so the result is an empty list;
     * non-object elements are skipped.
     */
    public static ArrayList<Category> convertStringToCategoryArrayListBase(String data) {
        ArrayList<Category> infos = new ArrayList<>();
        try {
            JSONArray listData = new JSONArray(data);
            for (int i = 0; i < listData.length(); i++) {
                JSONObject jsonData = listData.optJSONObject(i);
                if (jsonData != null) {
                    Category info = convertStringToCategoryInfo(jsonData);
                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos;
    }

    /**
     * Shared mapper for both category list parsers. The keys are lower-case categoryid and
     * categoryname, and missing ones become empty strings.
     */
    private static Category convertStringToCategoryInfo(JSONObject jsonData) {
        Category info = new Category();
        info.setId(jsonData.optString("categoryid"));
        info.setName(jsonData.optString("categoryname"));
        info.setContentType(jsonData.optString("contentType"));
        info.setUrlImage(jsonData.optString("url_images"));
        return info;
    }

    /**
     * Parses a JSON array of channels by reading each element back as text and reparsing it in
     * convertStringToChannelInfoBase. convertStringToVideoInfo passes its channels field here, so
     * a video without channels yields "" from optString, the constructor throws, and an empty list
     * comes back. The return value is never null.
     */
    public static ArrayList<Channel> convertStringToChannelArrayListBase(String data) {
        ArrayList<Channel> infos = new ArrayList<>();
        try {
            JSONArray listData = new JSONArray(data);
            for (int i = 0; i < listData.length(); i++) {
                // getString turns a nested object into its JSON text, which is the form the
                // single-channel parser expects.
                String jsonData = listData.getString(i);
                Channel info = convertStringToChannelInfoBase(jsonData);
                infos.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos;
    }

    /**
     * Builds a Channel from JSON text and always returns an object. On malformed input the fields
     * set before the failure remain and the rest keep Channel's defaults. The name and the image
     * each fall back to a second key when the first is empty, so the same parser handles
     * channel-shaped and category-shaped payloads.
     */
    public static Channel convertStringToChannelInfoBase(String data) {
        Channel info = new Channel();
        try {
            JSONObject jsonData = new JSONObject(data);
            info.setId(jsonData.optString("id"));
            //channel dung name -> categoryname
            String name = jsonData.optString("name");
            // Example: {"categoryname":"News"} with no name key gives a channel named News.
            info.setName(Utilities.isEmpty(name) ? jsonData.optString("categoryname") : name);
            //url
            String urlImage = jsonData.optString("url_images");
            info.setUrlImage(Utilities.isEmpty(urlImage) ? jsonData.optString("url_avatar") : urlImage);
            info.setUrlImageCover(jsonData.optString("url_images_cover"));
            info.setDescription(jsonData.optString("description"));
            // Only the value 1 counts as followed; 0, 2 or any other value does not.
            info.setFollow(jsonData.optInt("is_follow") == 1);
            info.setPackageAndroid(jsonData.optString("package_android"));
            info.setNumFollow(jsonData.optInt("numfollow"));
            info.setNumVideo(jsonData.optInt("numVideo"));
            info.setTypeChannel(jsonData.optInt("type"));
            info.setIsOfficial(jsonData.optInt("isOfficial"));
            info.setLastPublishVideo(jsonData.optLong("lastPublishVideo"));
            info.setTextTotalPoint(jsonData.optString("totalPoint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Entry point for a full list response. It reads result and passes the top-level lastIdStr as
     * the cursor for every video. A missing result array gives an empty list without error, and
     * malformed JSON is logged and also gives an empty list.
     */
    public static ArrayList<Video> convertStringToVideoArrayList(String body) {
        ArrayList<Video> videos = new ArrayList<>();
        try {
            //convert data json sang object
            JSONObject data = new JSONObject(body);
            JSONArray jsonArray = data.optJSONArray("result");
            if (jsonArray != null) {
                videos.addAll(convertJSONArrayToVideos(jsonArray, data.optString("lastIdStr")));
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return videos;
    }

    /**
     * Maps one video object, filling several fields from a second key when the first is missing or
     * zero, and builds the nested film group, channel, resolution, ad and category values. It
     * takes the Gson instance and the resources from ApplicationController.self(), so the
     * application must exist before this runs. Unlike the list parsers it catches nothing itself;
     * convertJSONArrayToVideos catches per item.
     */
    public static Video convertStringToVideoInfo(JSONObject data) {
        Video info = new Video();
        info.setId(data.optString("id"));
        info.setTitle(data.optString("name"));
        info.setDescription(data.optString("description"));
        info.setSourceName(data.optString("SourceName"));
        int durationS = data.optInt("durationS");
        // durationS is in seconds. When it is positive it is formatted by
        // DateTimeUtils.getDuration; otherwise the preformatted duration string is kept as sent.
        if (durationS > 0) {
            info.setDuration(DateTimeUtils.getDuration(durationS));
        } else {
            info.setDuration(data.optString("duration"));
        }
        info.setOriginalPath(data.optString("original_path"));
        info.setLink(data.optString("url"));
        info.setSourceType(data.optString("type"));
        info.setAspectRatio(data.optDouble("aspecRatio"));
        info.setImagePath(data.optString("image_path"));
        info.setImage_path_small(data.optString("image_path_small"));
        info.setImage_path_thump(data.optString("image_path_thump"));
        info.setTotalLike(data.optInt("total_like"));
        info.setTotalComment(data.optInt("total_comment"));
        info.setTotalShare(data.optInt("total_share"));
        info.setTotalView(data.optInt("total_view"));
        // A total_view of zero, which also covers a missing key, falls back to isView.
        if (info.getTotalView() == 0) {
            info.setTotalView(data.optInt("isView"));
        }
        // Any non-zero value counts as liked or shared, unlike is_follow above, where only 1
        // counts.
        info.setLike(data.optInt("is_like") != 0);
        info.setShare(data.optInt("is_share") != 0);
        info.setItemStatus(data.optInt("itemStatus"));
        info.setVideoType(data.optString("videoType"));
        info.setChapter(data.optString("chapter"));
        info.setUrlAds(data.optString("url_ADS"));
        info.setUrlAdsEnd(data.optString("url_ADS_End"));
        info.setCampaign(data.optString("campaign"));
        info.setIsPrivate(data.optInt("isPrivate"));
        info.setRecommendType(data.optString("recommendType"));
        // Live status also decides below whether a video without resolutions still gets the auto
        // entry.
        info.setLive(data.optInt("isLive") == 1);
        String filmGroupsId = data.optString("filmGroupsID");
        Gson gson = ApplicationController.self().getGson();
        // optString gives "" for a missing key and Gson returns null for empty input, so filmGroup
        // is null unless the object carries a filmGroup value.
        FilmGroup filmGroup = gson.fromJson(data.optString("filmGroup"), FilmGroup.class);
        // Without a full film group, a non-empty filmGroupsID still yields a FilmGroup holding
        // only that id; with neither, the video's film group stays null.
        if (filmGroup == null && Utilities.notEmpty(filmGroupsId)) {
            filmGroup = new FilmGroup();
            filmGroup.setGroupId(filmGroupsId);
        }
        info.setFilmGroup(filmGroup);
        // Only the first channel is kept; any later channels are parsed and discarded.
        ArrayList<Channel> list = convertStringToChannelArrayListBase(data.optString("channels"));
        if (Utilities.notEmpty(list)) {
            if (list.get(0) != null) info.setChannel(list.get(0));
        }
        // list_resolution is parsed with a TypeToken so that Gson builds Resolution elements
        // rather than generic maps.
        ArrayList<Resolution> listRes = gson.fromJson(data.optString("list_resolution"),
                new TypeToken<ArrayList<Resolution>>() {
                }.getType());
        if (Utilities.notEmpty(listRes)) {
            // add auto speed vao vi tri dau tien
            Resources resources = ApplicationController.self().getResources();
            // The added entry uses the localized auto label for both name fields and the original
            // path as its URL, and sits at index 0 so it is the first choice. Example: two server
            // resolutions give a list of three, with auto first.
            listRes.add(0, new Resolution(resources.getString(R_2.string.auto_speed_video)
                    , resources.getString(R_2.string.auto_speed_video), info.getOriginalPath()));
            info.setListResolution(listRes);
        } else {
            // A live video with no resolutions still gets a one-entry list holding the auto entry.
            // A non-live video without resolutions gets no list here.
            if (info.isLive()) {
                ArrayList<Resolution> listNew = new ArrayList<>();
                // add auto speed vao vi tri dau tien
                Resources resources = ApplicationController.self().getResources();
                listNew.add(0, new Resolution(resources.getString(R_2.string.auto_speed_video)
                        , resources.getString(R_2.string.auto_speed_video), info.getOriginalPath()));
                info.setListResolution(listNew);
            }
        }
        // adsense is parsed the same way, and an absent key leaves the ad list null because Gson
        // returns null for empty input.
        info.setListAds(gson.fromJson(data.optString("adsense"),
                new TypeToken<ArrayList<AdSense>>() {
                }.getType()));
        info.setShowAds(data.optInt("showAds"));
        info.setLogo(data.optString("logo"));
        info.setLogoPosition(data.optInt("logo_position"));
        info.setQueryRecommendation(data.optString("QuerryRecommendation"));
        info.setStartLiveTime(data.optLong("startLiveTime"));
        info.setEndLiveTime(data.optLong("endLiveTime"));
        // As with channels, only the first category is kept.
        ArrayList<Category> listCate = convertStringToCategoryArrayListBase(data.optString("categories"));
        if (Utilities.notEmpty(listCate)) {
            if (listCate.get(0) != null) info.setCategory(listCate.get(0));
        }
        //time upload video
        info.setPublishTime(data.optLong("publish_time"));
        // A publish_time of zero or missing falls back to DatePublish.
        if (info.getPublishTime() == 0) {
            info.setPublishTime(data.optLong("DatePublish"));
        }
        return info;
    }

    // Prepends the channel's current livestream (if any) to the list and delivers it again
    private void getLivestreamByChannel(ArrayList<Video> videos, String channelId,
                                        ApiCallbackV2<ArrayList<Video>> apiCallback, String lastId) {
        // Fires a separate request whose result arrives after the caller's own onSuccess, because
        // getVideosByChannelIdV2 calls onSuccess right after starting it. When the response holds
        // at least one livestream, the first one is converted and inserted at index 0 of the same
        // list the caller already received, and onSuccess runs again with the same lastId. If
        // there is no livestream or the request fails, nothing further is sent and onComplete is
        // not called from here.
        com.tallaren.superapp.restful.api.VideoApi.getInstance().getLivestreamOfChannel(channelId, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String data) throws Exception {
                LiveStreamResponse response = new Gson().fromJson(data, LiveStreamResponse.class);
                if (response != null && response.getListLivStream().size() > 0) {
                    // The element is cast to LivestreamModel before conversion, so the list must
                    // hold that type.
                    videos.add(0, Video.convertLivestreamToVideo((LivestreamModel) response.getListLivStream().get(0)));
                    apiCallback.onSuccess(lastId, videos);
                }
            }
        });
    }


    /**
     * Loads the newest videos of a followed channel, up to limit, and uses the lastId of the last
     * returned item as the page cursor. Success is delivered only when the callback is a
     * SubscribeChannelPresenterImpl.VideoNewPublishCallback; any other ApiCallback receives only
     * onComplete. An empty data list skips onSuccess but still completes.
     */
    @Override
    public void getVideoNewPublish(String channelId, int limit, final ApiCallback apiCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getVideoByChannelFollow(limit, channelId, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    if (apiCallback != null && response.body().getData().size() > 0) {
                        String lastId = response.body().getData().get(response.body().getData().size() - 1).getLastId();
                        if (apiCallback instanceof SubscribeChannelPresenterImpl.VideoNewPublishCallback) {
                            ((SubscribeChannelPresenterImpl.VideoNewPublishCallback) apiCallback).
                                    onSuccess(lastId, response.body().getData());
                        }
                    }
                }
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failure reports the throwable's message and then completes, keeping onError
                // before onComplete as in the success path.
                if (apiCallback != null) {
                    apiCallback.onError(error.getMessage());
                    apiCallback.onComplete();
                }
            }
        });
    }

    /**
     * Fetches the category list and adds a local Hot entry at the front before delivery. The
     * categories list is wrapped as the single element of an ArrayList<Object>, so callers read
     * element 0 and cast it back. The list, Hot entry included, is cached in SharedPrefs under
     * CACHE_CATEGORIES. A response without data produces the generic e601 error, and onComplete
     * follows in both cases.
     */
    @Override
    public void getCategoriesV2(final ApiCallbackV2<ArrayList<Object>> apiCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getCategoryList(new APICallBack<RRestCategoryModel>() {
            @Override
            public void onResponse(Response<RRestCategoryModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    ArrayList<Object> arrayList = new ArrayList<>();
                    ArrayList<Category> categories = response.body().getData();
                    // The Hot entry has id 1001 and content type hot. It is inserted into the
                    // server's own list, which is changed in place.
                    Category currentCate = new Category();
                    currentCate.setId("1001");
                    currentCate.setName("Hot");
                    currentCate.setContentType("hot");
                    categories.add(0, currentCate);
                    arrayList.add(categories);

                    if (Utilities.isEmpty(categories)) {
                        SharedPrefs.getInstance().remove("CACHE_CATEGORIES");
                    } else {
                        SharedPrefs.getInstance().put("CACHE_CATEGORIES", categories);
                    }

                    //show ket qua
                    if (apiCallback != null) {
                        try {
                            // ApiCallbackV2.onSuccess declares JSONException, so it is caught
                            // here, keeping the onComplete call below reachable.
                            apiCallback.onSuccess("", arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    //show loi
                    if (apiCallback != null) {
                        apiCallback.onError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                    }
                }
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (apiCallback != null) {
                    apiCallback.onError(error.getMessage());
                    apiCallback.onComplete();
                }
            }
        });
    }

    /**
     * Delivers the upload categories with null as the second argument. This callback has no
     * completion call, and a response without data invokes neither success nor error.
     */
    @Override
    public void getCategoryUpload(final OnCategoryCallback onCategoryCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getCategoryListUpload(new APICallBack<RRestCategoryModel>() {
            @Override
            public void onResponse(Response<RRestCategoryModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    if (onCategoryCallback != null) {
                        onCategoryCallback.onGetCategoriesSuccess(response.body().getData(), null);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (onCategoryCallback != null) {
                    onCategoryCallback.onGetCategoriesError(error.getMessage());
                }
            }
        });
    }

    /**
     * Loads the followed channels and dispatches by callback type. SubscribeChannelPresenterImpl's
     * callback gets just the list, and ChannelManagementPresenterImpl's gets an empty title plus
     * the list. The two checks are separate ifs, so an object implementing both types would get
     * both calls. onComplete always follows, including after the e601 error for a missing body.
     */
    @Override
    public void getChannelUserFollow(int offset, final ApiCallback apiCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getChannelListFollow(new APICallBack<RRestChannelModel>() {
            @Override
            public void onResponse(Response<RRestChannelModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    ArrayList<Channel> channels = response.body().getData();
                    if (apiCallback instanceof SubscribeChannelPresenterImpl.ChannelUserFollowCallback) {
                        ((SubscribeChannelPresenterImpl.ChannelUserFollowCallback) apiCallback).onSuccess(channels);
                    }
                    if (apiCallback instanceof ChannelManagementPresenterImpl.ChannelUserFollowCallback) {
                        ((ChannelManagementPresenterImpl.ChannelUserFollowCallback) apiCallback).onSuccess("", channels);
                    }
                } else {
                    if (apiCallback != null) {
                        apiCallback.onError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                    }
                }
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (apiCallback != null) {
                    apiCallback.onError(error.getMessage());
                    apiCallback.onComplete();
                }
            }
        });
    }

    /**
     * Requests hot channels for a category with a signed GET. The security value is the encrypted
     * join of msisdn, domain parameter, limit, offset, token and timestamp, in that order. The
     * same timestamp is also sent as a parameter, so both come from the single currentTime.
     * Example: limit 10 and offset 0 put "100" between the domain parameter and the token.
     */
    @Override
    public void getHotChannel(boolean isTabHome, final String categoryId, int offset, int limit, final ApiCallbackV2<ArrayList<Channel>> apiCallback) {
        final String currentTime = String.valueOf(System.currentTimeMillis());
        String domain = getDomainLordeNixVideo();
        String domainParam = BaseApi.convertDomainToDomainParam(domain);
        String dataEncrypt = getReengAccountBusiness().getJidNumber() + domainParam + limit + offset + getReengAccountBusiness().getToken() + currentTime;
        String security = HttpHelper.encryptDataV2(application, dataEncrypt, getReengAccountBusiness().getToken());
        Http.Builder builder = get(domain, "/onMediaBackendBiz/onmedia/video/listHotChannel");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.putParameter("domain", domainParam);
        builder.putParameter("limit", String.valueOf(limit));
        builder.putParameter("offset", String.valueOf(offset));
        builder.putParameter("clientType", "Android");
        builder.putParameter("revision", "16187");
        builder.putParameter("timestamp", currentTime);
        builder.putParameter("security", security);
        builder.putParameter("categoryid", categoryId);
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                // The title comes from the top level of the response, not from data.
                String title = "";
                JSONObject jsonData = new JSONObject(response);
                JSONObject data = jsonData.optJSONObject("data");
                title = jsonData.optString("title");
                // delete cache data
                SharedPrefs.getInstance().remove(categoryId + "_PREF_LAST_TIME_GET_TOP_CHANNEL_BY_CATEGORY");
                SharedPrefs.getInstance().remove(categoryId + "_CACHE_GET_TOP_CHANNEL_BY_CATEGORY");
                ArrayList<Channel> infos = null;
                if (data != null) {
                    String jsonChannel = data.optString("listHotChannel");
                    infos = convertStringToChannelArrayListBase(jsonChannel);
                    // convertStringToChannelArrayListBase always returns a list, so whether the
                    // cache is written depends only on isTabHome. The stored time records when the
                    // cache was filled.
                    if (isTabHome && infos != null) {
                        SharedPrefs.getInstance().put(categoryId + "_CACHE_GET_TOP_CHANNEL_BY_CATEGORY", infos);
                        SharedPrefs.getInstance().put(categoryId + "_PREF_LAST_TIME_GET_TOP_CHANNEL_BY_CATEGORY"
                                , System.currentTimeMillis());
                    }
                    if (apiCallback != null) {
                        apiCallback.onSuccess(title, infos);
                    }
                } else {
                    if (apiCallback != null) {
                        // A response without data reports success with an empty title and a null
                        // list, so callers must accept null.
                        apiCallback.onSuccess("", null);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onFailure(String message) {
                if (apiCallback != null) {
                    apiCallback.onError(message);
                }
            }
        });
        builder.execute();
    }


    /**
     * Uploads the file at the video's original path as the multipart field uFile, with timeout
     * value 180 and the tag uploadVideo, and returns the Http handle from execute. The path is
     * checked first: when Utilities.checkAndGetNewPath returns the string "false", the callback
     * gets the invalid-path message and null is returned, so callers must null-check the handle.
     */
    @Override
    public Http uploadVideo(Video video, String videoPath, HttpProgressCallBack callBack) {
        String newPath = Utilities.checkAndGetNewPath(video.getOriginalPath(), application.getApplicationContext(), false);
        if (newPath.equals("false")) {
            if (callBack != null) {
                callBack.onFailure(application.getString(R_2.string.invalid_file_path_for_upload));
            }
            return null;
        }

        // The File object is used only to send the file name as fName.
        File file = new File(video.getOriginalPath());
        String domain = ConfigLocalized.DOMAIN_KAKOAK_API + "/video-service/v1/";
        String apiName = API_UPDATE_VIDEO;
        Http.Builder builder = upload(domain, apiName)
                .setTimeOut(180)
                .setTag("uploadVideo")
                .putFile("uFile", video.getOriginalPath())
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("timestamp", System.currentTimeMillis() + "")
                .putParameter("security", "")
                .putParameter("mpw", "YOUR_UPLOAD_MPW")
                .putParameter("fName", file.getName())
                .withCallBack(callBack);
        return builder.execute();
    }

    @Override
    public void uploadVideoYoutube(String videoYoutube, String title, boolean isPrivate, OnVideoCallback onVideoCallback) {
    }

    @Override
    @Deprecated
    public void uploadVideo(Video video, String categoryId, OnVideoCallback onVideoCallback) {
        uploadLinkVideo(video, categoryId, onVideoCallback);
    }

    @Deprecated
    private void uploadLinkVideo(Video video, String categoryId, OnVideoCallback onVideoCallback) {
    }

    /**
     * Creates the video record after upload. A categoryId equal to ShortVideoDetailActivity.cateId
     * goes to createVideoShort and any other to createVideo; categoryId must be non-null because
     * equals is called on it. Both branches report success with an empty list, turn every failure
     * into the generic e601 message, and end with onGetVideosComplete. A null callback returns
     * early with nothing reported.
     */
    @Override
    public void uploadVideoInfo(Video video, boolean isPrivate, String categoryId, String description, OnVideoCallback onVideoCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        if (categoryId.equals(ShortVideoDetailActivity.cateId)) {
            apiService.createVideoShort(categoryId, video.getTitle(), video.getTitle(), description, description, new APICallBack<RRestVideoInfoModel>() {
                @Override
                public void onResponse(Response<RRestVideoInfoModel> response) {
                    if (onVideoCallback == null) return;
                    if (null != response && null != response.body() && null != response.body().getData()) {
                        // Success carries no video data; the empty list only signals that the
                        // record was created.
                        onVideoCallback.onGetVideosSuccess(new ArrayList<Video>());
                        onVideoCallback.onGetVideosComplete();
                    } else {
                        if (onVideoCallback != null) {
                            onVideoCallback.onGetVideosError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                        }
                        onVideoCallback.onGetVideosComplete();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (null == onVideoCallback) return;
                    if (onVideoCallback != null) {
                        onVideoCallback.onGetVideosError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                    }
                    onVideoCallback.onGetVideosComplete();
                }
            });
        }
        else{
            apiService.createVideo(categoryId, video.getTitle(), video.getTitle(), description, description, new APICallBack<RRestVideoInfoModel>() {
                @Override
                public void onResponse(Response<RRestVideoInfoModel> response) {
                    if (onVideoCallback == null) return;
                    if (null != response && null != response.body() && null != response.body().getData()) {
                        onVideoCallback.onGetVideosSuccess(new ArrayList<Video>());
                        onVideoCallback.onGetVideosComplete();
                    } else {
                        if (onVideoCallback != null) {
                            onVideoCallback.onGetVideosError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                        }
                        onVideoCallback.onGetVideosComplete();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (null == onVideoCallback) return;
                    if (onVideoCallback != null) {
                        onVideoCallback.onGetVideosError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                    }
                    onVideoCallback.onGetVideosComplete();
                }
            });
        }
    }

    @Override
    public void getVideosByCategoryV2(String categoryId, int offset, int limit, String cacheName, ApiCallbackV2<ArrayList<Object>> apiCallback) {
    }

    /**
     * Fetches one page of a category's videos by categoryId, limit and lastId and delivers them as
     * an ArrayList<Object> under the literal title "title". A response without data gives neither
     * onSuccess nor onError, only onComplete.
     */
    @Override
    public void getVideosByCategoryV2(String categoryId, int offset, int limit, String lastId, String cacheName, final ApiCallbackV2<ArrayList<Object>> apiCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getVideoByCategory(categoryId, limit, lastId, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    ArrayList<Object> objects = new ArrayList<>();
                    objects.addAll(response.body().getData());
                    if (apiCallback != null) {
                        try {
                            apiCallback.onSuccess("title", objects);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (apiCallback != null) {
                    apiCallback.onError(error.getMessage());
                    apiCallback.onComplete();
                }
            }
        });
    }

    /**
     * Fetches a channel's videos by channelId, offset and lastId. When the page is not empty, the
     * last item's lastId becomes the cursor, the livestream lookup starts on the same list, and
     * onSuccess runs at once. If a livestream is found later, onSuccess runs a second time with
     * the livestream at index 0. An empty page sends only onComplete.
     */
    @Override
    public void getVideosByChannelIdV2(final String channelId, int offset, int limit, String lastId, final ApiCallbackV2<ArrayList<Video>> apiCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getVideoByChannel(channelId, offset, lastId, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData() && apiCallback != null) {
                    try {
                        if (response.body().getData().size() > 0) {
                            String lastVideoId = response.body().getData().get(response.body().getData().size() - 1).getLastId();
                            ArrayList<Video> videos = response.body().getData();
                            getLivestreamByChannel(videos, channelId, apiCallback, lastVideoId);
                            apiCallback.onSuccess(lastVideoId, videos);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (apiCallback != null) {
                    apiCallback.onError(error.getMessage());
                    apiCallback.onComplete();
                }
            }
        });
    }

    /**
     * Loads one video's detail by its link and delivers it as a one-element list. Every failure,
     * network errors included, reports the generic e601 message rather than the throwable's text,
     * and onGetVideosComplete always follows.
     */
    @Override
    public void getInfoVideoFromUrl(CompositeDisposable compositeDisposable, Video video, final OnVideoCallback onVideoCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getVideoDetail(video.getLink(), new APICallBack<RRestVideoInfoModel>() {
            @Override
            public void onResponse(Response<RRestVideoInfoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    ArrayList<Video> videos = new ArrayList<>();
                    videos.add(response.body().getData());
                    if (onVideoCallback != null) {
                        onVideoCallback.onGetVideosSuccess(videos);
                    }
                } else {
                    if (onVideoCallback != null) {
                        onVideoCallback.onGetVideosError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                    }
                }
                if (onVideoCallback != null) {
                    onVideoCallback.onGetVideosComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (onVideoCallback != null) {
                    onVideoCallback.onGetVideosError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                }
                if (onVideoCallback != null) {
                    onVideoCallback.onGetVideosComplete();
                }
            }
        });
    }

    /**
     * Signed GET for a video's detail by URL, writing a KQI log entry with the elapsed time for
     * each outcome. The security input joins msisdn, domain parameter, url, token and timestamp in
     * that order. Elapsed time is measured from currentTime, which is taken before the request is
     * built.
     */
    @Override
    public void getInfoVideoFromUrl(String url, final ApiCallbackV2<Video> apiCallback) {
        final long currentTime = System.currentTimeMillis();
        final String currentTimeToString = String.valueOf(currentTime);
        final String domain = getDomainLordeNixVideo();
        String domainParam = BaseApi.convertDomainToDomainParam(domain);
        String dataEncrypt = getReengAccountBusiness().getJidNumber() + domainParam + url + getReengAccountBusiness().getToken() + currentTimeToString;

        String security = HttpHelper.encryptDataV2(application, dataEncrypt, getReengAccountBusiness().getToken());
        Http.Builder builder = get(domain, "/onMediaBackendBiz/onmedia/video/getVideoDetail");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.putParameter("domain", domainParam);
        builder.putParameter("url", url);
        builder.putParameter("timestamp", currentTimeToString);
        builder.putParameter("clientType", "Android");
        builder.putParameter("revision", "16187");
        builder.putParameter("recommendType", "");
        builder.putParameter("networkType", NetworkHelper.getNetworkSubType(application));
        // The VIP state is sent as the literal VIP or NOVIP.
        builder.putParameter("vip", getReengAccountBusiness().isVip() ? "VIP" : "NOVIP");
        builder.putParameter("security", security);
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                // Every failure is logged as ERROR_TIMEOUT, whatever the message says, and the
                // caller gets the generic error.
                final long processingTime = System.currentTimeMillis() - currentTime;
                if (apiCallback != null) {
                    apiCallback.onError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                }
                LogKQIHelper.getInstance(application).saveLogKQI("VIDEO_GET_DETAIL",
                        String.valueOf(processingTime),
                        currentTimeToString,
                        Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onSuccess(String data) throws Exception {
                final long processingTime = System.currentTimeMillis() - currentTime;
                JSONObject jsonData = new JSONObject(data);
                int responseCode = jsonData.optInt("code");
                // Only code 200 counts as success. Any other code is logged as the KQI state text;
                // for example, code 404 is logged as "404".
                if (responseCode == 200) {
                    JSONObject jsonVideo = jsonData.optJSONObject("video_detail");

                    Video video = null;
                    if (jsonVideo != null) {
                        video = convertStringToVideoInfo(jsonVideo);
                        if (apiCallback != null) {
                            apiCallback.onSuccess("", video);
                        }
                    } else {
                        if (apiCallback != null) {
                            apiCallback.onError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                        }
                    }
                    // A detail without an original path is logged as VIDEO_DETAIL_NULL even though
                    // onSuccess has already run with it, so KQI counts it apart from SUCCESS.
                    if (video == null || TextUtils.isEmpty(video.getOriginalPath())) {
                        LogKQIHelper.getInstance(application).saveLogKQI("VIDEO_GET_DETAIL",
                                String.valueOf(processingTime),
                                currentTimeToString,
                                Constants.LogKQI.StateKQI.VIDEO_DETAIL_NULL.getValue());
                    } else {
                        LogKQIHelper.getInstance(application).saveLogKQI("VIDEO_GET_DETAIL",
                                String.valueOf(processingTime),
                                currentTimeToString,
                                Constants.LogKQI.StateKQI.SUCCESS.getValue());
                    }

                } else {
                    if (apiCallback != null) {
                        apiCallback.onError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                    }
                    LogKQIHelper.getInstance(application).saveLogKQI("VIDEO_GET_DETAIL",
                            String.valueOf(processingTime),
                            currentTimeToString,
                            String.valueOf(responseCode));
                }
            }
        });
        builder.execute();
    }


    /**
     * Loads movie info by the video's id. Network errors become the generic message, and
     * onComplete runs on every path where the callback is set.
     */
    @Override
    public void getMovieInfo(Video itemVideo, ApiCallbackV2<Video> apiCallback) {
        new RRetrofitClientInstance().getVideoInfo(itemVideo.getId(), new APICallBack<RRestVideoInfoModel>() {
            @Override
            public void onResponse(Response<RRestVideoInfoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    if (apiCallback != null) {
                        try {
                            apiCallback.onSuccess("", response.body().getData());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (apiCallback != null) {
                        apiCallback.onError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                    }
                }
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (apiCallback != null) {
                    apiCallback.onError(application.getResources().getString(R_2.string.e601_error_but_undefined));
                }
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
    }

    @Override
    public void getMoviesByCategoryV2(String categoryId, int offset, int limit, String cacheName, ApiCallbackV2<ArrayList<Video>> apiCallback) {
    }

    @Override
    public void getMoviesByChannelIdV2(String channelId, int offset, int limit, String cacheName, ApiCallbackV2<ArrayList<Video>> apiCallback) {
    }

    @Override
    public void getFilmGroupsRelated(String url, ApiCallbackV2<ArrayList<Object>> apiCallback) {
    }

    /**
     * Loads a category's videos into an OnVideoCallback. A response without data sends only
     * onGetVideosComplete, and an error sends the throwable's message followed by completion.
     */
    @Override
    public void getVideosByCategoryId(CompositeDisposable compositeDisposable, String categoryId
            , int timeStart, int currentVideoCount, String cacheName, final OnVideoCallback onVideoCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getVideoByCategory(categoryId, timeStart, cacheName, new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    //success
                    if (onVideoCallback != null) {
                        onVideoCallback.onGetVideosSuccess(response.body().getData());
                    }
                }
                //complete
                if (onVideoCallback != null) {
                    onVideoCallback.onGetVideosComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (onVideoCallback != null) {
                    onVideoCallback.onGetVideosError(error.getMessage());
                    onVideoCallback.onGetVideosComplete();
                }
            }
        });
    }

    /**
     * Builds the suggestion list from the category endpoint with an empty last id and delivers it
     * with an empty title. A response without data sends only onComplete.
     */
    @Override
    public void getSuggestVideo(String cateId, int currentVideoCount, int timeStart, boolean addLoading, ApiCallbackV2<ArrayList<Video>> apiCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getVideoByCategory(cateId, timeStart, "", new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    //success
                    if (apiCallback != null) {
                        try {
                            apiCallback.onSuccess("", response.body().getData());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //complete
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (apiCallback != null) {
                    apiCallback.onError(error.getMessage());
                    apiCallback.onComplete();
                }
            }
        });
    }

    /**
     * Related videos are requested by videoId, with 0 and an empty string as the remaining request
     * arguments. An error reports its message and then completes.
     */
    @Override
    public void getVideosRelationship(CompositeDisposable compositeDisposable, String movieId, String filmGroupId,
                                      String categoryId, String videoId, int timeStart, int currentVideoCount,
                                      String cacheName, String videoRelationType, final OnVideoCallback onGetVideoCallback) {
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.getVideoRelate(videoId, 0, "", new APICallBack<RRestVideoModel>() {
            @Override
            public void onResponse(Response<RRestVideoModel> response) {
                if (null != response && null != response.body() && null != response.body().getData()) {
                    //success
                    if (onGetVideoCallback != null) {
                        onGetVideoCallback.onGetVideosSuccess(response.body().getData());
                    }
                }
                //complete
                if (onGetVideoCallback != null) {
                    onGetVideoCallback.onGetVideosComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (onGetVideoCallback != null) {
                    onGetVideoCallback.onGetVideosError(error.getMessage());
                    onGetVideoCallback.onGetVideosComplete();
                }
            }
        });
    }

    /**
     * Reads videos of the given type from the local VideoDataSource and delivers them
     * synchronously on the calling thread, followed by completion. With a null callback the query
     * is not run.
     */
    @Override
    public void getVideosByType(final String videoType, final OnVideoCallback onVideoCallback) {
        if (onVideoCallback == null) return;
        onVideoCallback.onGetVideosSuccess(VideoDataSource.getInstance(application).getAllVideoByType(videoType));
        onVideoCallback.onGetVideosComplete();
    }

    @Override
    public void getVideoRevenuesByChannelIdV2(String channelId, String videoType, int offset, int limit, String cacheName, ApiCallbackV2<ArrayList<VideoRevenue>> apiCallback) {
    }

    @Override
    public void getTopMoneyUpload(int offset, int limit, ApiCallbackV2<ArrayList<Channel>> apiCallBack) {
    }

    /**
     * Sends a like or unlike based on the video's current isLike state, so the caller sets that
     * flag before calling. The payload holds a trimmed Video with only id, title and channel
     * serialized by Gson, the channel JSON or an empty string, and a user object with username set
     * to the msisdn and name set to the display name. A response only triggers an analytics event
     * chosen by the same flag, and errors are dropped.
     */
    @Override
    public void likeOrUnlikeVideo(final Video video) {
        Gson gson = new Gson();
        String type = video.isLike() ? "LIKE" : "UNLIKE";
        Video newData = new Video();
        newData.setId(video.getId());
        newData.setTitle(video.getTitle());
        newData.setChannel(video.getChannel());
        String videoData = gson.toJson(newData);
        String channelData = newData.getChannel() == null ? "" : gson.toJson(newData.getChannel());
        //user
        String username = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String name = ApplicationController.self().getReengAccountBusiness().getUserName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String userData = jsonObject.toString();
        RRetrofitClientInstance apiService = new RRetrofitClientInstance();
        apiService.likeVideo(type, video.getId(), userData, videoData, channelData, new APICallBack<RRestString>() {
            @Override
            public void onResponse(Response<RRestString> response) {
                // The event reads video.isLike() when the response arrives, so a flag changed
                // while the request is in flight selects the other event.
                if (video.isLike()) {
                    LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_LIKE", video.getId());
                } else {
                    LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_UNLIKE", video.getId());
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    @Override
    public void likeOrUnlikeMovie(Movie movieItem) {
    }

    @Override
    public void reportVideo(String typeReport, String videoId, String userId, String reporterId, String reporterName, String reason) {
    }

    @Override
    public void shareVideo(FeedModelOnMedia feed) {
    }

    /**
     * Watch-later and saved state are read from the local VideoDataSource, not from the server.
     */
    @Override
    public boolean isWatchLater(Video video) {
        return VideoDataSource.getInstance(application).isWatchLater(video);
    }

    @Override
    public boolean isSave(Video video) {
        return VideoDataSource.getInstance(application).isSave(video);
    }


    @Override
    public void addOrRemoveSaveVideo(final Video video) {//add save
        VideoDataSource.getInstance(application).saveOrUnSaveVideo(video);
    }

    @Override
    public void addOrRemoveWatchLater(final Video video) {//add watch later
        VideoDataSource.getInstance(application).addOrRemoveWatchLater(video);
    }

    /**
     * Removes the video from watch-later when type equals VideoConstant.Type.LATER.VALUE, and from
     * saved videos for any other type, null included. The matching flag is cleared on the passed
     * video first, so the caller's object reflects the removal.
     */
    @Override
    public void removerVideo(String type, Video video) {
        if (VideoConstant.Type.LATER.VALUE.equals(type)) {
            video.setWatchLater(false);
            addOrRemoveWatchLater(video);
        } else {
            video.setSave(false);
            addOrRemoveSaveVideo(video);
        }
    }

    @Override
    public void getVolumeFilmGroups(String groupId, ApiCallback apiCallback) {
    }

    /**
     * Posts a playback log record to the video-service log-view endpoint. Most values come from
     * state the player recorded on the Video (state, timings, lag, bandwidth and network arrays,
     * error text and media URL), plus device, network and account data. The request tag is the
     * state log, and the response is only written to the log.
     */
    @Override
    public void callApiLog(final Video video) {
        String domain = ConfigLocalized.DOMAIN_KAKOAK_API + "/video-service/v1/";
        String apiName = "video/log-view";

        String currentTime = System.currentTimeMillis() + "";
        // Thông tin MSISDN
        String msisdn = getReengAccountBusiness().getJidNumber();
        // Thông tin VIP
        String vip = getReengAccountBusiness().isVip() ? "VIP" : "NOVIP";
        // Thông tin model name
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String surfaceName = video.getSurfaceName();
        String isCodecNeedsSetOutputSurfaceWorkaround = video.isCodecNeedsSetOutputSurfaceWorkaround() + "";
        // Example: manufacturer M, brand B, model X, surface name S and flag false give
        // "M-B-X-S-false".
        String userAgent = manufacturer + "-" + brand + "-" + model + "-" + surfaceName + "-" + isCodecNeedsSetOutputSurfaceWorkaround;
        String channel = "APP";
        String ipAddress = NetworkHelper.getIPAddress(true);
        String price = "0";
        String cate = video.getCategoryId();//categpory cha.
        String videoId = video.getId();
        String stateLog = video.getStateLog();
        //media link se la dar streamming.
        String mediaLink = video.getStartMediaUrl();
        String pageLink = video.getLink();
        String volume = "" + video.getVolume();
        String codeReview = "16187";
        String clientType = "ANDROID";
        String networkType = NetworkHelper.getNetworkSubType(application);
        String duration = video.getDuration();
        String lagArr = video.getLagArr();
        String playArr = video.getPlayArr();
        String bandwidthArr = video.getBandwidthArr();
        String networkArr = video.getNetworkArr();
        String errorDes = video.getErrorDes();
        String isLive = video.isLive() ? "1" : "0";
        String recommendType = video.getRecommendType();
        String timeLog = video.getTimeLog();

        // The security input joins these values with the literals CDR and APP and ends with the
        // token and currentTime, so the timestamp appears both first and last; the whole string is
        // encrypted with the token. Values sent as parameters but absent here, such as volume,
        // category, the array fields and recommend type, do not affect the security value.
        String dataEncrypt = msisdn + currentTime + "CDR" + stateLog + vip + video.getFromSource() + "APP" + ipAddress + userAgent
                + videoId + mediaLink + pageLink + price + timeLog + codeReview + clientType + networkType + duration + getReengAccountBusiness().getToken() + currentTime;
        String security = HttpHelper.encryptDataV2(application, dataEncrypt, getReengAccountBusiness().getToken());


        // Null or empty array and error strings are sent as "", other values go in as read, and
        // the DOMAIN parameter is derived from the video-service base.
        Http.Builder builder = post(domain, apiName)
                .setTag(video.getStateLog())
                .putParameter("DATE", currentTime)
                .putParameter("CDR", "CDR")
                .putParameter("STATE", stateLog)
                .putParameter("MSISDN", msisdn)
                .putParameter("VIP", vip)
                .putParameter("SOURCE", video.getFromSource())
                .putParameter("CHANNEL", channel)
                .putParameter("IP_ADDRESS", ipAddress)
                .putParameter("USER_AGENT", userAgent)
                .putParameter("CATE_ID", cate)
                .putParameter("VIDEO_ID", videoId)
                .putParameter("MEDIA_LINK", mediaLink)
                .putParameter("PAGE_LINK", pageLink)
                .putParameter("PRICE", price)
                .putParameter("VOLUME", volume)
                .putParameter("TIME_LOG", timeLog)
                .putParameter("LAG_ARR", TextUtils.isEmpty(lagArr) ? "" : lagArr)
                .putParameter("PLAY_ARR", TextUtils.isEmpty(playArr) ? "" : playArr)
                .putParameter("BANDWIDTH_ARR", TextUtils.isEmpty(bandwidthArr) ? "" : bandwidthArr)
                .putParameter("NETWORK_ARR", TextUtils.isEmpty(networkArr) ? "" : networkArr)
                .putParameter("ERROR_DESC", TextUtils.isEmpty(errorDes) ? "" : errorDes)
                .putParameter("ADS_INFO", "")
                .putParameter("isVideoLive", isLive)
                .putParameter("RECOMMEND_TYPE", recommendType)
                .putParameter("REVISION", codeReview)
                .putParameter("CLIENT_TYPE", clientType)
                .putParameter("NETWORK_TYPE", networkType)
                .putParameter("DURATION", duration)
                .putParameter("timestamp", currentTime)
                .putParameter("security", security)
                .putParameter("DOMAIN", BaseApi.convertDomainToDomainParam(domain))
                .putHeader("Accept-language", "")
                .putHeader("sec-api", "123")
        ;
        // Failure calls the superclass handler before logging the message, and success only logs
        // the body.
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.i("VideoApiImpl", "onFailure: " + message);
            }

            @Override
            public void onSuccess(String data) {
                Log.i("VideoApiImpl", "onSuccess: " + data);
            }
        });
        builder.execute();
    }

    @Override
    public void callApiLogView(final Video video) {
    }

    @Override
    public void callApiAdsLog(final Video video, final int positionAds, String info) {

    }


}
