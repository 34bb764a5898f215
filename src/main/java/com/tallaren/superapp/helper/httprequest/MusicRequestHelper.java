/*
 * Fetches one song or album, by numeric id or by identify string, and turns the "data" object of
 * the JSON reply into a MediaModel with Gson. getMediaDetail picks the endpoint from the tag and
 * builds a query URL. It queues a GET StringRequest under that same tag and answers through
 * GetSongListener with either the model or an error text. A lazily created singleton holds the
 * application, which is used for URL lookup and for the request queue.
 */
package com.tallaren.superapp.helper.httprequest;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.util.Log;

/**
 * get album/ song detail
 */
public class MusicRequestHelper {
    private static final String TAG = MusicRequestHelper.class.getSimpleName();
    public static final String TAG_ALBUM = "GET_ALBUM";
    public static final String TAG_SONG = "GET_SONG";

    private static MusicRequestHelper mInstance;
    private ApplicationController mApplication;

    private MusicRequestHelper(ApplicationController mApplication) {
        this.mApplication = mApplication;
    }

    public static synchronized MusicRequestHelper getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new MusicRequestHelper(app);
        }
        return mInstance;
    }

    /**
     * Any tag other than TAG_SONG selects the album service. A positive id wins over identify: id
     * 42 with TAG_SONG gives the song URL plus "?id=42", while id 0 with identify "abc" gives
     * "?identify=" plus the encoded "abc". With neither, url stays empty.
     */
    public void getMediaDetail(long id, String identify, GetSongListener listener, String tag) {
        String url = "";
        if (TAG_SONG.equals(tag)) {
            if (id > 0) {
                url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfServiceKeeng(Config
                        .UrlKeengEnum.SERVICE_GET_SONG) + "?id=" + id;
            } else if (!TextUtils.isEmpty(identify)) {
                url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfServiceKeeng(Config
                        .UrlKeengEnum.SERVICE_GET_SONG) + "?identify=" +
                        HttpHelper.EncoderUrl(identify);
            }
        } else {
            if (id > 0) {
                url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfServiceKeeng(Config
                        .UrlKeengEnum.SERVICE_GET_ALBUM) + "?id=" + id;
            } else if (!TextUtils.isEmpty(identify)) {
                url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfServiceKeeng(Config
                        .UrlKeengEnum.SERVICE_GET_ALBUM) + "?identify=" +
                        HttpHelper.EncoderUrl(identify);
            }
        }
        // With no usable key, the error is reported at once, before any network call. This is the
        // only path that checks listener for null.
        if (TextUtils.isEmpty(url)) {
            if (listener != null)
                listener.onError("model error");
            return;
        }
        StringRequest request = new StringRequest(0, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "getDetail: " + tag + " : " + response);
                // An empty body is passed as the error text itself, so onError may receive an
                // empty string.
                if (TextUtils.isEmpty(response)) {
                    listener.onError(response);
                    return;
                }
                try {
                    JsonParser parser = new JsonParser();
                    // A body that is not a JSON object throws here and is reported as "Parser
                    // error" followed by the exception message, with no separator.
                    JsonObject jsonObject = parser.parse(response).getAsJsonObject();
                    if (jsonObject.has("data")) {
                        JsonObject dataObj = jsonObject.getAsJsonObject("data");
                        // Gson maps the fields of the "data" object onto MediaModel. The null
                        // check covers the case where Gson returns no object.
                        MediaModel model = new Gson().fromJson(dataObj, MediaModel.class);
                        if (model != null) {
                            listener.onResponse(model);
                        } else {
                            listener.onError("model error");
                        }
                    } else {
                        listener.onError("no media");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError("Parser error" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError("VolleyError" + error.getMessage());
            }
        });

        // add vao queue
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, tag, false);
    }

    /**
     * Each request that is sent gets one callback: either onResponse with the parsed model, or
     * onError with a short text. The text is "model error", "no media", "Parser error…",
     * "VolleyError…", or the empty body.
     */
    public interface GetSongListener {
        void onResponse(MediaModel mediaModel);

        void onError(String s);
    }

}
