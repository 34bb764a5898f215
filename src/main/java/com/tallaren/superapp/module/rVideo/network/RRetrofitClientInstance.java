/*
 * Wraps the video service's REST API as asynchronous calls. Each public method stamps a request
 * with the account's JID number and the current time in milliseconds. It then builds a call
 * through ApiService on a shared Retrofit instance, enqueues it, and forwards the Retrofit result
 * to an APICallBack as either onResponse or onError. The Retrofit instance and its base URL are
 * static, so every object of this class shares them: the constructor sets the base URL, and the
 * instance is built lazily on first use with 60-second timeouts. The video create and upload calls
 * ask for a 450-second client instead, which replaces the shared instance. Multipart uploads
 * assemble text parts with createPartFromString and one file part built from a path.
 */
package com.tallaren.superapp.module.rVideo.network;

import com.tallaren.superapp.app.ApplicationController;

import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCategoryModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelInfoModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentListModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestHomeModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestString;
import com.tallaren.superapp.module.rVideo.model.parse.RRestUploadModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoInfoModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel;
import com.tallaren.superapp.newui.restful.response.HomeVideoTrendingResponse;
import com.tallaren.superapp.newui.restful.response.RRestVideoInfoNewModel;
import com.tallaren.superapp.newui.utils.EncodeHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instances hold no state of their own; every method reads and writes the two static fields below,
 * so creating a new object only changes the base URL that a later-built Retrofit instance will
 * use.
 */
public class RRetrofitClientInstance {
    /**
     * Shared Retrofit instance: null until the first request, replaced each time a timeout other
     * than 60 seconds is requested, and never reset to null.
     */
    private static Retrofit retrofit;
    /**
     * Read only when a Retrofit instance is built, so changing it has no effect on an instance
     * that is already cached.
     */
    private static String baseUrl;

    /**
     * Sets the static base URL for all instances by appending the service path to
     * ConfigLocalized.DOMAIN_KAKOAK_VIDEO. The Retrofit builder reads baseUrl at build time, so
     * this must run before the first request. The trailing slash matters because Retrofit requires
     * a base URL ending in "/" so relative endpoint paths resolve under /video-service/v1/.
     */
    public RRetrofitClientInstance() {
        baseUrl = ConfigLocalized.DOMAIN_KAKOAK_VIDEO + "/video-service/v1/";
    }

    /**
     * Wraps a plain value as a text/plain multipart body; OkHttp encodes the string as UTF-8 and,
     * since the media type names no charset, appends charset=utf-8 to it.
     */
    public static RequestBody createPartFromString(String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }

    /**
     * Returns whatever instance is cached, which may be a 450-second instance left by
     * getRetrofitInstance(long), and builds a 60-second one only if nothing is cached yet.
     */
    private static Retrofit getRetrofitInstance() {

        // Only the very first call builds here; afterwards the cached instance is returned
        // unchanged, whatever timeout it was built with.
        if (retrofit == null) {
            OkHttpClient okHttpClient = createOkHttpClient(60L);

            // GsonConverterFactory maps JSON response bodies onto the model class named in each
            // ApiService method's Call type.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient).build();
        }
        return retrofit;
    }

    private MultipartBody.Part prepareFilePartImage(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    private MultipartBody.Part prepareFilePartVideo(String partName, String fileUri) {
        File file = new File(fileUri);
        // The content type comes from FileHelper.detectMimeType; if MediaType.parse cannot parse
        // that string it returns null and the part is sent without a Content-Type of its own.
        RequestBody requestFile = RequestBody.create(MediaType.parse(FileHelper.detectMimeType(file)), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Posts a comment on videoId using the default instance. The account number, the millisecond
     * timestamp as text and an empty third argument come first, followed by the caller's values in
     * the order given.
     */
    public void commentVideo(String videoId, String content, String attach, String fromOwnerId, String imagePath, APICallBack<RRestCommentModel> callBack) {
        // Milliseconds since the epoch, later sent as decimal text through timestamp + "", so a
        // value of 123456789 becomes "123456789".
        long timestamp = System.currentTimeMillis();
        // Read on every call rather than cached, so each request carries whichever account
        // ApplicationController currently holds.
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestCommentModel> call = getRetrofitInstance().create(ApiService.class).commentVideo(msisdn, timestamp + "", "", videoId, content, attach, fromOwnerId, imagePath);
        // enqueue runs the request on OkHttp's dispatcher threads, and on Android Retrofit
        // delivers both callbacks on the main thread by default, so callBack may touch UI
        // directly.
        call.enqueue(new Callback<RRestCommentModel>() {
            @Override
            public void onResponse(Call<RRestCommentModel> call, Response<RRestCommentModel> response) {
                // Called for every HTTP response, including 4xx and 5xx statuses; the caller
                // receives the raw Response and must check isSuccessful() and a possibly null body
                // itself.
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestCommentModel> call, Throwable t) {
                // Reached only when no usable response arrived: network errors, timeouts, a body
                // that Gson could not convert, or cancellation.
                callBack.onError(t);
            }
        });
    }

    /**
     * Creates or updates the current account's channel through one endpoint; desc, name and avatar
     * are forwarded exactly as given.
     */
    public void createAndUpdateChannel(String desc, String name, String avatar, APICallBack<RRestChannelInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        // Besides the usual account, timestamp and empty third argument, this call passes the
        // literals "Android" and "16187" last; getCategoryListUpload and getMyChannelInfo do the
        // same.
        Call<RRestChannelInfoModel> call = getRetrofitInstance().create(ApiService.class).createAndUpdateChannel(desc, name, avatar, msisdn, timestamp + "", "", "Android", "16187");
        call.enqueue(new Callback<RRestChannelInfoModel>() {
            @Override
            public void onResponse(Call<RRestChannelInfoModel> call, Response<RRestChannelInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestChannelInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Registers a video on the 450-second instance; path is a String argument to
     * ApiService.createVideo, not a file part.
     */
    public void createVideo(String path, String categoryId, String channelId, String description, String name, APICallBack<RRestVideoInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        // getRetrofitInstance(450L) always builds a new client because 450 differs from 60, and
        // leaves it cached, so later getRetrofitInstance() calls also run with 450-second
        // timeouts.
        Call<RRestVideoInfoModel> call = getRetrofitInstance(450L).create(ApiService.class).createVideo(msisdn, timestamp + "", "", path, categoryId, channelId, description, name);
        call.enqueue(new Callback<RRestVideoInfoModel>() {
            @Override
            public void onResponse(Call<RRestVideoInfoModel> call, Response<RRestVideoInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Same flow as createVideo, sent to ApiService.createVideoShort with the same argument order
     * on the 450-second instance.
     */
    public void createVideoShort(String path, String categoryId, String channelId, String description, String name, APICallBack<RRestVideoInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoInfoModel> call = getRetrofitInstance(450L).create(ApiService.class).createVideoShort(msisdn, timestamp + "", "", path, categoryId, channelId, description, name);
        call.enqueue(new Callback<RRestVideoInfoModel>() {
            @Override
            public void onResponse(Call<RRestVideoInfoModel> call, Response<RRestVideoInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * One entry point for both directions: true calls followChannel and false calls
     * unFollowChannel. Both take the same arguments and yield RRestChannelInfoModel, so the
     * enqueue below is shared.
     */
    public void followChannel(boolean isFollow, String channelId, APICallBack<RRestChannelInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestChannelInfoModel> call;
        // call is assigned on both branches, which lets a single enqueue follow without a null
        // check.
        if (isFollow)
            call = getRetrofitInstance().create(ApiService.class).followChannel(channelId, msisdn, timestamp + "", "");
        else
            call = getRetrofitInstance().create(ApiService.class).unFollowChannel(channelId, msisdn, timestamp + "", "");
        call.enqueue(new Callback<RRestChannelInfoModel>() {
            @Override
            public void onResponse(Call<RRestChannelInfoModel> call, Response<RRestChannelInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestChannelInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Requests the category list; the last two arguments are empty strings where
     * getCategoryListUpload passes "Android" and "16187".
     */
    public void getCategoryList(APICallBack<RRestCategoryModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestCategoryModel> call = getRetrofitInstance().create(ApiService.class).getCategoryList(msisdn, timestamp + "", "", "", "");
        call.enqueue(new Callback<RRestCategoryModel>() {
            @Override
            public void onResponse(Call<RRestCategoryModel> call, Response<RRestCategoryModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestCategoryModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Same argument shape as getCategoryList but sent to ApiService.getCategoryListUpload, with
     * the literals "Android" and "16187" in the last two positions.
     */
    public void getCategoryListUpload(APICallBack<RRestCategoryModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestCategoryModel> call = getRetrofitInstance().create(ApiService.class).getCategoryListUpload(msisdn, timestamp + "", "", "Android", "16187");
        call.enqueue(new Callback<RRestCategoryModel>() {
            @Override
            public void onResponse(Call<RRestCategoryModel> call, Response<RRestCategoryModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestCategoryModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Fetches one channel by channelId; the account number is sent along with it.
     */
    public void getChannelInfo(String channelId, APICallBack<RRestChannelInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestChannelInfoModel> call = getRetrofitInstance().create(ApiService.class).getChannelInfo(channelId, msisdn, timestamp + "", "");
        call.enqueue(new Callback<RRestChannelInfoModel>() {
            @Override
            public void onResponse(Call<RRestChannelInfoModel> call, Response<RRestChannelInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestChannelInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Lists the channels the current account follows; no paging arguments are sent, so the
     * response size is not controlled here.
     */
    public void getChannelListFollow(APICallBack<RRestChannelModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestChannelModel> call = getRetrofitInstance().create(ApiService.class).getChannelListFollow(msisdn, timestamp + "", "");
        call.enqueue(new Callback<RRestChannelModel>() {
            @Override
            public void onResponse(Call<RRestChannelModel> call, Response<RRestChannelModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestChannelModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Searches channels by name with caller-chosen paging; pager_index and pager_size go through
     * unchanged, unlike the fixed page sizes used elsewhere in this class.
     */
    public void getChannelSearch(String name, int pager_index, int pager_size, APICallBack<RRestChannelModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestChannelModel> call = getRetrofitInstance().create(ApiService.class).getChannelSearch(msisdn, name, pager_index, pager_size, timestamp + "", "");
        call.enqueue(new Callback<RRestChannelModel>() {
            @Override
            public void onResponse(Call<RRestChannelModel> call, Response<RRestChannelModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestChannelModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Loads the home feed with only the account number, the timestamp and an empty third argument.
     */
    public void getHome(APICallBack<RRestHomeModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestHomeModel> call = getRetrofitInstance().create(ApiService.class).getHome(msisdn, timestamp + "", "");
        call.enqueue(new Callback<RRestHomeModel>() {
            @Override
            public void onResponse(Call<RRestHomeModel> call, Response<RRestHomeModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestHomeModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Pages through comments with a fixed size of 20; page is passed through unchanged.
     */
    public void getListComment(String videoId, int page, APICallBack<RRestCommentListModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestCommentListModel> call = getRetrofitInstance().create(ApiService.class).getListComment(videoId, msisdn, page, 20, timestamp + "", "");
        call.enqueue(new Callback<RRestCommentListModel>() {
            @Override
            public void onResponse(Call<RRestCommentListModel> call, Response<RRestCommentListModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestCommentListModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Fetches a further page of hot videos through the same ApiService.getVideoHot call, page size
     * 10, and security derivation as getVideoHot.
     */
    public void getLoadMoreVideo(int page, APICallBack<RRestVideoModel> callBack) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        // Kept as a string because the same text is both sent and parsed back for the security
        // value, so both refer to the same millisecond.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // EncodeHelper.getSecurity derives the security argument from an empty first argument and
        // the timestamp. parseLong cannot fail here, since the string was produced from a long.
        String security = EncodeHelper.getSecurity("", Long.parseLong(timestamp));
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoHot(msisdn, timestamp, security, page, 10, "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Paged short-video feed with a fixed size of 10; getVideoShort makes the same call pinned to
     * page 0.
     */
    public void getLoadMoreVideoShort(int page, APICallBack<RRestVideoModel> callBack) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String security = EncodeHelper.getSecurity("", Long.parseLong(timestamp));
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoShort(msisdn, timestamp, security, page, 10, "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Fetches the current account's own channel; no channel id is passed, only the account number,
     * the timestamp and the trailing literals.
     */
    public void getMyChannelInfo(APICallBack<RRestChannelInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestChannelInfoModel> call = getRetrofitInstance().create(ApiService.class).getMyChannelInfo(msisdn, timestamp + "", "", "Android", "16187");
        call.enqueue(new Callback<RRestChannelInfoModel>() {
            @Override
            public void onResponse(Call<RRestChannelInfoModel> call, Response<RRestChannelInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestChannelInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Pages short videos of one channel, 20 per page; lastId and page are both forwarded
     * unchanged.
     */
    public void getShortVideoByChannel(String channelId, int page, String lastId, APICallBack<RRestVideoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getShortVideoByChannel(channelId, msisdn, lastId, page, 20, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Same paging pattern as getShortVideoByChannel, keyed by categoryId and sent to
     * ApiService.getVideoByCategory, 20 per page.
     */
    public void getVideoByCategory(String categoryId, int page, String lastId, APICallBack<RRestVideoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoByCategory(categoryId, msisdn, lastId, page, 20, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Long-form counterpart of getShortVideoByChannel, with the same arguments and page size of 20
     * but ApiService.getVideoByChannel.
     */
    public void getVideoByChannel(String channelId, int page, String lastId, APICallBack<RRestVideoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoByChannel(channelId, msisdn, lastId, page, 20, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Videos from followed channels, 20 per page; it calls ApiService.getVideoChannelFollow, whose
     * name differs from this method's.
     */
    public void getVideoByChannelFollow(int page, String lastId, APICallBack<RRestVideoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoChannelFollow(msisdn, lastId, page, 20, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * getVideoDetail and getVideoInfo take identical arguments and return the same model type, but
     * they call different ApiService methods.
     */
    public void getVideoDetail(String videoId, APICallBack<RRestVideoInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoInfoModel> call = getRetrofitInstance().create(ApiService.class).getVideoDetail(videoId, msisdn, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoInfoModel>() {
            @Override
            public void onResponse(Call<RRestVideoInfoModel> call, Response<RRestVideoInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Hot video feed, 10 per page, with a security value computed from the current timestamp as
     * described in getLoadMoreVideo.
     */
    public void getVideoHot(int page, APICallBack<RRestVideoModel> callBack) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String security = EncodeHelper.getSecurity("", Long.parseLong(timestamp));
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoHot(msisdn, timestamp, security, page, 10, "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Single-video lookup by videoId on the default instance, parsed as RRestVideoInfoModel.
     */
    public void getVideoInfo(String videoId, APICallBack<RRestVideoInfoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoInfoModel> call = getRetrofitInstance().create(ApiService.class).getVideoInfo(videoId, msisdn, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoInfoModel>() {
            @Override
            public void onResponse(Call<RRestVideoInfoModel> call, Response<RRestVideoInfoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoInfoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Related videos for videoId, 10 per page, parsed as RRestVideoModel.
     */
    public void getVideoRelate(String videoId, int page, String lastId, APICallBack<RRestVideoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoRelated(videoId, msisdn, lastId, page, 10, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }
    /**
     * Short-video variant of getVideoRelate: same arguments and page size, but a different
     * endpoint, with the body parsed as HomeVideoTrendingResponse instead of RRestVideoModel.
     */
    public void getVideoRelateShort(String videoId, int page, String lastId, APICallBack<HomeVideoTrendingResponse> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<HomeVideoTrendingResponse> call = getRetrofitInstance().create(ApiService.class).getVideoRelatedShort(videoId, msisdn, lastId, page, 10, timestamp + "", "");
        call.enqueue(new Callback<HomeVideoTrendingResponse>() {
            @Override
            public void onResponse(Call<HomeVideoTrendingResponse> call, Response<HomeVideoTrendingResponse> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<HomeVideoTrendingResponse> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Video search with caller-supplied paging, mirroring getChannelSearch but parsed as
     * RRestVideoModel.
     */
    public void getVideoSearch(String name, int pager_index, int pager_size, APICallBack<RRestVideoModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoSearch(msisdn, name, pager_index, pager_size, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Always requests page 0 with size 10; later pages go through getLoadMoreVideoShort.
     */
    public void getVideoShort(APICallBack<RRestVideoModel> callBack) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String security = EncodeHelper.getSecurity("", Long.parseLong(timestamp));
        Call<RRestVideoModel> call = getRetrofitInstance().create(ApiService.class).getVideoShort(msisdn, timestamp, security, 0, 10, "");
        call.enqueue(new Callback<RRestVideoModel>() {
            @Override
            public void onResponse(Call<RRestVideoModel> call, Response<RRestVideoModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Parsed as RRestVideoInfoNewModel, unlike getVideoInfo, which yields RRestVideoInfoModel.
     */
    public void getVideoShortInfo(String videoId, APICallBack<RRestVideoInfoNewModel> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Call<RRestVideoInfoNewModel> call = getRetrofitInstance().create(ApiService.class).getVideoShortInfo(videoId, msisdn, timestamp + "", "");
        call.enqueue(new Callback<RRestVideoInfoNewModel>() {
            @Override
            public void onResponse(Call<RRestVideoInfoNewModel> call, Response<RRestVideoInfoNewModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestVideoInfoNewModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Sends a like-state change for videoId; token, statusType, timestampEx and isLike are
     * forwarded untouched.
     */
    public void likeVideo(String token, String videoId, String statusType, String timestampEx, String isLike, APICallBack<RRestString> callBack) {
        long timestamp = System.currentTimeMillis();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        // The same millisecond value goes out twice, as the timestamp argument and again as the
        // last argument, while timestampEx is the caller's own value.
        Call<RRestString> call = getRetrofitInstance().create(ApiService.class).likeVideo(msisdn, timestamp + "", "", token, videoId, statusType, timestampEx, isLike, timestamp + "");
        call.enqueue(new Callback<RRestString>() {
            @Override
            public void onResponse(Call<RRestString> call, Response<RRestString> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestString> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Uploads an image as multipart on the default instance: five text fields are keyed by name in
     * a map and the file goes as the part named uFile.
     */
    public void uploadImage(String path, APICallBack<RRestUploadModel> callBack) {
        // Each field becomes its own text/plain RequestBody; Retrofit sends a RequestBody part
        // as-is, whereas a String part would pass through the Gson converter and arrive quoted.
        RequestBody msisdn = createPartFromString(ApplicationController.self().getReengAccountBusiness().getJidNumber());
        RequestBody timestamp = createPartFromString(System.currentTimeMillis() + "");
        RequestBody security = createPartFromString("");
        // A fixed literal sent with every upload; uploadVideo and uploadVideoShort send the same
        // one.
        RequestBody mpw = createPartFromString("MPW_PLACEHOLDER");
        // Repeats the file's own name, the same value prepareFilePartImage places in the part's
        // filename.
        RequestBody fName = createPartFromString(new File(path).getName());
        // The keys become the multipart field names, so they have to match the names the endpoint
        // reads.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("msisdn", msisdn);
        map.put("timestamp", timestamp);
        map.put("security", security);
        map.put("mpw", mpw);
        map.put("fName", fName);
        // The file part is built last; its bytes are read only when the request is written.
        MultipartBody.Part uFile = prepareFilePartImage("uFile", path);
        // Sent on the cached instance, so an image upload made after a video upload also gets the
        // 450-second timeouts.
        Call<RRestUploadModel> call = getRetrofitInstance().create(ApiService.class).uploadImage(map, uFile);
        call.enqueue(new Callback<RRestUploadModel>() {
            @Override
            public void onResponse(Call<RRestUploadModel> call, Response<RRestUploadModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestUploadModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Same multipart layout as uploadImage, but the file's content type is detected rather than
     * fixed, and the 450-second instance gives large files a longer window.
     */
    public void uploadVideo(String path, APICallBack<RRestUploadModel> callBack) {
        RequestBody msisdn = createPartFromString(ApplicationController.self().getReengAccountBusiness().getJidNumber());
        RequestBody timestamp = createPartFromString(System.currentTimeMillis() + "");
        RequestBody security = createPartFromString("");
        RequestBody mpw = createPartFromString("MPW_PLACEHOLDER");
        RequestBody fName = createPartFromString(new File(path).getName());
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("msisdn", msisdn);
        map.put("timestamp", timestamp);
        map.put("security", security);
        map.put("mpw", mpw);
        map.put("fName", fName);
        MultipartBody.Part uFile = prepareFilePartVideo("uFile", path);
        // Replaces the shared instance with a freshly built 450-second one, dropping whichever
        // instance was cached before.
        Call<RRestUploadModel> call = getRetrofitInstance(450L).create(ApiService.class).uploadVideo(map, uFile);
        call.enqueue(new Callback<RRestUploadModel>() {
            @Override
            public void onResponse(Call<RRestUploadModel> call, Response<RRestUploadModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestUploadModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    /**
     * Identical to uploadVideo except that it calls ApiService.uploadVideoShort.
     */
    public void uploadVideoShort(String path, APICallBack<RRestUploadModel> callBack) {
        RequestBody msisdn = createPartFromString(ApplicationController.self().getReengAccountBusiness().getJidNumber());
        RequestBody timestamp = createPartFromString(System.currentTimeMillis() + "");
        RequestBody security = createPartFromString("");
        RequestBody mpw = createPartFromString("MPW_PLACEHOLDER");
        RequestBody fName = createPartFromString(new File(path).getName());
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("msisdn", msisdn);
        map.put("timestamp", timestamp);
        map.put("security", security);
        map.put("mpw", mpw);
        map.put("fName", fName);
        MultipartBody.Part uFile = prepareFilePartVideo("uFile", path);
        Call<RRestUploadModel> call = getRetrofitInstance(450L).create(ApiService.class).uploadVideoShort(map, uFile);
        call.enqueue(new Callback<RRestUploadModel>() {
            @Override
            public void onResponse(Call<RRestUploadModel> call, Response<RRestUploadModel> response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(Call<RRestUploadModel> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    // Rebuilds the shared instance whenever a timeout other than the default 60 is requested.
    private static Retrofit getRetrofitInstance(long duration) {

        // For example, duration 60 with an instance already cached returns it unchanged, even if
        // it was built with 450. Duration 450 rebuilds every time, so two uploads in a row build
        // two clients.
        if (retrofit == null || duration != 60L) {

            // A new OkHttpClient is built per rebuild, so clients are not shared between
            // successive 450-second instances.
            OkHttpClient okHttpClient = createOkHttpClient(duration);

            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient).build();
        }
        return retrofit;
    }

    /**
     * Applies one limit to connect, read and write. Each limit covers a single I/O operation, not
     * the whole call: a read waits up to duration seconds for the next bytes, so a slow upload can
     * run past 450 seconds while data keeps moving. retryOnConnectionFailure lets OkHttp retry
     * some connection failures without reporting them.
     */
    private static OkHttpClient createOkHttpClient(long duration) {
        return new OkHttpClient.Builder()
                .connectTimeout(duration, TimeUnit.SECONDS)
                .readTimeout(duration, TimeUnit.SECONDS)
                .writeTimeout(duration, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Interceptor that rebuilds each request's headers and returns the downstream response
     * unchanged.
     */
    private static class RequestInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Headers.Builder.add appends rather than replaces, so a request that already carries
            // clientType or revision ends up with two values for that name.
            Headers headers = request.headers().newBuilder()
                    .add("clientType", "Android")
                    .add("revision", "16187")
                    .build();
            // headers(headers) replaces the whole header set with the list built above, then
            // addHeader appends Content-Type, Accept-language and sec-api; method and body are
            // copied back, so nothing else about the request changes.
            Request.Builder newRequest = request.newBuilder()
                    .headers(headers)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept-language", "")
                    .addHeader("sec-api", "123")
                    .method(request.method(), request.body());

            // proceed hands the rebuilt request to the next interceptor or the network and returns
            // its response as-is.
            return chain.proceed(newRequest.build());
        }
    }
}
