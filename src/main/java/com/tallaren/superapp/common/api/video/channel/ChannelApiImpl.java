/*
 * Carries out the channel operations through RRetrofitClientInstance calls, plus one legacy
 * multipart upload made through BaseApi.upload. Each result is turned into OnChannelInfoCallback
 * or ApiCallbackV2 calls. Updating with an avatar is a two-step chain: uploadAvatar sends the
 * image, writes the returned media URL into the Channel, and only then calls
 * updateOrCreateChannelInfo with the media path. Every handler returns at once when the callback
 * is null, so a null callback turns a request into fire-and-forget. Error replies fall back to the
 * generic e601 string when no server message is available.
 */
package com.tallaren.superapp.common.api.video.channel;

import android.text.TextUtils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.api.video.callback.OnChannelInfoCallback;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.ChannelStatistical;
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelInfoModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestUploadModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ChannelApiImpl extends BaseApi implements ChannelApi {
    private static final String TAG = "ChannelApiImpl";

    /**
     * Path joined to the "video.upload.domain" config value in createChannel.
     */
    public final static String API_UPLOAD_LEAD_IMAGE = "/serviceapi/upload/uploadLeadImage";

    public ChannelApiImpl(ApplicationController application) {
        super(application);
    }

    /**
     * urlImage is the server-side media path from uploadAvatar, or "" when the avatar is unchanged
     * (see updateOrCreateChannel). Errors call onGetChannelInfoError and then
     * onGetChannelInfoComplete, while the success branch calls only onGetChannelInfoSuccess.
     */
    private void updateOrCreateChannelInfo(String urlImage, Channel channel, OnChannelInfoCallback callback) {
        new RRetrofitClientInstance().createAndUpdateChannel(channel.getName(), channel.getDescription(), urlImage, new APICallBack<RRestChannelInfoModel>() {
            @Override
            public void onError(Throwable error) {
                if (callback == null) {
                    return;
                }
                callback.onGetChannelInfoError(error.getMessage());
                callback.onGetChannelInfoComplete();
            }

            @Override
            public void onResponse(Response<RRestChannelInfoModel> response) {
                if (callback == null) {
                    return;
                }
                // Success needs a response, a body and data to be present; any missing level falls
                // through to the error branch.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    Channel data = response.body().getData();
                    // The server's Channel is overlaid with the caller's local values. After
                    // uploadAvatar, channel.getUrlImage() already holds the uploaded media URL, so
                    // the caller gets that URL and not the raw path. setMyChannel(1) marks the
                    // result as the user's own channel.
                    data.setUrlImage(channel.getUrlImage());
                    data.setMyChannel(1);
                    data.setName(channel.getName());
                    data.setDescription(channel.getDescription());
                    data.setNumFollow(channel.getNumfollow());
                    data.setTextTotalPoint(channel.getTextTotalPoint());
                    callback.onGetChannelInfoSuccess(data);
                } else {
                    // A body without data reports the server's own message, and a missing response
                    // or body reports the generic e601 string.
                    if (response != null && response.body() != null) {
                        callback.onGetChannelInfoError(response.body().getMessage());
                    } else {
                        callback.onGetChannelInfoError(application.getResources().getString(R.string.e601_error_but_undefined));
                    }
                    callback.onGetChannelInfoComplete();
                }
            }
        });
    }

    /**
     * channel.getUrlImage() is read as the image to upload. On success it is replaced by the media
     * URL, so this mutates the caller's Channel before the info update runs.
     */
    private void uploadAvatar(Channel channel, OnChannelInfoCallback callback) {
        new RRetrofitClientInstance().uploadImage(channel.getUrlImage(), new APICallBack<RRestUploadModel>() {
            @Override
            public void onError(Throwable error) {
                if (callback == null) {
                    return;
                }
                callback.onGetChannelInfoError(error.getMessage());
                callback.onGetChannelInfoComplete();
            }

            @Override
            public void onResponse(Response<RRestUploadModel> response) {
                if (callback == null) {
                    return;
                }
                // An upload counts as successful only when the body carries a non-empty media
                // path, because that path is what updateOrCreateChannelInfo sends to the server.
                if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().getMediaPath())) {
                    // This must run before updateOrCreateChannelInfo, whose success handler copies
                    // channel.getUrlImage() into the returned data.
                    channel.setUrlImage(response.body().getMediaUrl());
                    updateOrCreateChannelInfo(response.body().getMediaPath(), channel, callback);
                } else {
                    if (response != null && response.body() != null) {
                        callback.onGetChannelInfoError(response.body().getDesc());
                    } else {
                        callback.onGetChannelInfoError(application.getResources().getString(R.string.e601_error_but_undefined));
                    }
                    callback.onGetChannelInfoComplete();
                }
            }
        });
    }

    @Override
    public void callApiSubOrUnsubChannel(String channelId, boolean isSub) {
        // isSub is passed straight to followChannel. Neither handler does anything, so the caller
        // receives no outcome or error.
        new RRetrofitClientInstance().followChannel(isSub, channelId, new APICallBack<RRestChannelInfoModel>() {
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onResponse(Response<RRestChannelInfoModel> response) {

            }

        });
    }

    /**
     * Uploads item.getUrlImage() as a multipart file to the configured domain, using the upload
     * user and password from config.
     */
    public void createChannel(Channel item, OnChannelInfoCallback callback) {
        String userUpload = application.getConfigBusiness().getContentConfigByKey("video.upload.user");
        String passUpload = application.getConfigBusiness().getContentConfigByKey("video.upload.pass");
        upload(application.getConfigBusiness().getContentConfigByKey("video.upload.domain"), API_UPLOAD_LEAD_IMAGE)
                .putParameter("UploadFile uf", item.getUrlImage())
                .putParameter("username", userUpload)
                .putParameter("password", passUpload)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onFailure(String message) {
                        // The failure is logged before the null-callback check, so it is recorded
                        // even when nobody is listening.
                        super.onFailure(message);
                        Log.i(TAG, "onFailure: " + message);
                        if (callback == null) {
                            return;
                        }
                        callback.onGetChannelInfoError(message);
                        callback.onGetChannelInfoComplete();

                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        if (callback == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt returns 0 when "errorCode" is absent, so a reply without that
                            // key is treated as success.
                            int errorCode = jsonObject.optInt("errorCode");
                            if (errorCode == 0) {
                                // getString throws when "imagelead_link" is missing, and the catch
                                // below turns that into the generic error. For example,
                                // {"errorCode":0,"imagelead_link":"a.jpg"} sets the item's image
                                // to "a.jpg" and reports success; no completion call follows it.
                                String image = jsonObject.getString("imagelead_link");
                                item.setUrlImage(image);
                                callback.onGetChannelInfoSuccess(item);
                            } else {
                                callback.onGetChannelInfoError(application.getResources().getString(R.string.e601_error_but_undefined));
                                callback.onGetChannelInfoComplete();
                            }

                        } catch (Exception e) {
                            callback.onGetChannelInfoError(application.getResources().getString(R.string.e601_error_but_undefined));
                            callback.onGetChannelInfoComplete();
                        }
                    }
                }).execute();
    }

    @Deprecated
    @Override
    public void getChannelByOwnerId(OnChannelInfoCallback callback) {
        new RRetrofitClientInstance().getMyChannelInfo(new APICallBack<RRestChannelInfoModel>() {
            @Override
            public void onError(Throwable error) {
                if (callback == null) {
                    return;
                }
                callback.onGetChannelInfoError(error.getMessage());
                callback.onGetChannelInfoComplete();
            }

            @Override
            public void onResponse(Response<RRestChannelInfoModel> response) {
                if (callback == null) {
                    return;
                }
                // The success path calls success and then complete, but a reply without data calls
                // only onGetChannelInfoError.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    callback.onGetChannelInfoSuccess(response.body().getData());
                    callback.onGetChannelInfoComplete();
                } else {
                    callback.onGetChannelInfoError(application.getResources().getString(R.string.e601_error_but_undefined));
                }
            }
        });

    }

    @Override
    public void getChannelInfo(String channelId, OnChannelInfoCallback callback) {
        new RRetrofitClientInstance().getChannelInfo(channelId, new APICallBack<RRestChannelInfoModel>() {
            @Override
            public void onError(Throwable error) {
                if (callback == null) {
                    return;
                }
                callback.onGetChannelInfoError(error.getMessage());
                callback.onGetChannelInfoComplete();
            }

            @Override
            public void onResponse(Response<RRestChannelInfoModel> response) {
                if (callback == null) {
                    return;
                }
                // Only a reply with data produces any callback; a reply without data leaves the
                // callback uncalled.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    callback.onGetChannelInfoSuccess(response.body().getData());
                    callback.onGetChannelInfoComplete();
                }
            }
        });
    }

    public void subscribeChannel(Channel item, HttpCallBack callback) {
    }

    @Override
    public void getMyChannelInfoV2(ApiCallbackV2<Channel> callback1) {
        new RRetrofitClientInstance().getMyChannelInfo(new APICallBack<RRestChannelInfoModel>() {
            @Override
            public void onError(Throwable error) {
                if (callback1 == null) {
                    return;
                }
                callback1.onError(error.getMessage());
                callback1.onComplete();
            }

            @Override
            public void onResponse(Response<RRestChannelInfoModel> response) {
                if (callback1 == null) {
                    return;
                }
                if (response != null && response.body() != null && response.body().getData() != null) {
                    // ApiCallbackV2.onSuccess declares JSONException, so it is caught here, and
                    // onComplete still runs after it.
                    try {
                        callback1.onSuccess("", response.body().getData());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback1.onComplete();
                } else {
                    callback1.onError(application.getResources().getString(R.string.e601_error_but_undefined));
                }
            }
        });

    }

    @Override
    public void updateOrCreateChannel(boolean isUpdateAvatar, Channel channel, OnChannelInfoCallback callback) {
        // Chooses the two-step upload-then-save path or a direct save with an empty image path.
        if (isUpdateAvatar) {
            uploadAvatar(channel, callback);
        } else {
            updateOrCreateChannelInfo("", channel, callback);
        }
    }


    @Override
    public void getStatistical(String channelId, ApiCallbackV2<ChannelStatistical> callbackV2) {

    }
}
