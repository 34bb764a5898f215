/*
 * Sends search requests for music, music suggestions, videos, video channels and movies, and hands
 * parsed results to an ApiCallback, always with an empty lastId. Each Http-based method builds a
 * GET through BaseApi's get, attaches an HttpCallBack that converts the response body, picks the
 * short or long timeout from searchSuggest, tags the request and returns the executed Http. All of
 * them except searchChannelVideo record a KQI entry whose duration runs from a start time taken
 * before the request is built. The two V2 methods go through RRetrofitClientInstance instead and
 * return nothing. HTTP failures reach the caller only as the generic e601 string, while Retrofit
 * errors pass the throwable's message.
 */
package com.tallaren.superapp.module.search.network;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.base.network.restpaser.RestSearchSubmit;
import com.tallaren.superapp.base.network.restpaser.RestSearchSuggest;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.api.video.video.VideoApiImpl;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.SearchHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class SearchApi extends BaseApi {

    /**
     * Every method uses this limit when searchSuggest is true and TIME_OUT otherwise, so changing
     * it affects only suggestion-style calls; the unit is whatever Http.setTimeOut expects.
     */
    private final int TIME_OUT_SEARCH_SUGGEST = 10;
    private final int TIME_OUT = 30;

    /**
     * Hands the application singleton to BaseApi; the inherited application field is used below
     * for resource strings and the device id.
     */
    public SearchApi() {
        super(ApplicationController.self());
    }

    /**
     * Queries the music select endpoint for one type, ranked by score and paged with start and
     * rows. For example, start=20 and limit=10 asks for ranked rows 21–30, because Solr's start is
     * a zero-based row offset. The caller gets the response's docs list.
     */
    public Http searchMusic(final String q, int limit, int start, String type, final ApiCallback<ArrayList<SearchModel>>
            apiCallback, boolean searchSuggest) {
        // Taken before the request is built, so the logged duration covers building, queueing and
        // network time up to the callback.
        final long startTimeRequest = System.currentTimeMillis();
        Http.Builder http = get(getDomainKeengMusicSearch(), "/solr/media/select/");
        http.putParameter("wt", "json");
        http.putParameter("q", q);
        http.putParameter("fl", "*,score");
        // The type is concatenated unescaped into the filter query, so a value containing spaces
        // or colons changes the filter itself.
        http.putParameter("fq", "type:" + type);
        http.putParameter("start", String.valueOf(start));
        http.putParameter("rows", String.valueOf(limit));
        http.putParameter("sort", "score desc");
        http.putParameter("Platform", "LordeNix");
        http.putParameter("revision", "16187");
        http.putParameter("client_type", "Android");
        http.putParameter("version", "1.3.4");
        http.putParameter("device_id", DeviceHelper.getDeviceId(application, true));
        http.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        http.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                // Read on arrival and before parsing, so the KQI duration excludes JSON parsing
                // and the caller's own handling.
                long timeLogKQI = System.currentTimeMillis();
                RestSearchSubmit restSearchSubmit;
                restSearchSubmit = gson.fromJson(data, RestSearchSubmit.class);
                // Gson returns null for an empty body; that case goes through onFailure, so the
                // caller sees the generic error and KQI records the error state rather than
                // success.
                if (restSearchSubmit == null) {
                    onFailure("");
                    return;
                }
                if (apiCallback != null) {
                    apiCallback.onSuccess("", (restSearchSubmit.response.getDocs()));
                }
                // Runs only after the caller's onSuccess returns, so an exception thrown there
                // skips this success log.
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MUSIC_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI.SUCCESS
                                .getValue());
            }

            @Override
            public void onFailure(String message) {
                long timeLogKQI = System.currentTimeMillis();
                if (apiCallback != null) {
                    // The incoming message is ignored, and the caller always receives the same
                    // localized e601 text.
                    apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                }
                // Every failure is logged with the ERROR_TIMEOUT state, including a body that
                // parsed to null.
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MUSIC_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI
                                .ERROR_TIMEOUT.getValue());
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        // A suggestion request gets the shorter limit so a stale as-you-type query gives up
        // sooner.
        if (searchSuggest) {
            http.setTimeOut(TIME_OUT_SEARCH_SUGGEST);
        } else {
            http.setTimeOut(TIME_OUT);
        }
        http.setTag("TAG_SEARCH_MUSIC");
        // Returns the executed Http so the caller can keep a handle on the in-flight request.
        return http.execute();
    }

    /**
     * Hits the same endpoint with Solr grouping on the type field: group.limit caps the hits kept
     * per group, and there is no start/rows paging. The caller receives the list of groups.
     */
    public Http searchSuggestMusic(final String q, int limit, final String type, final ApiCallback<ArrayList<RestSearchSuggest.Group>>
            apiCallback, boolean searchSuggest) {
        final long startTimeRequest = System.currentTimeMillis();
        Http.Builder http = get(getDomainKeengMusicSearch(), "/solr/media/select/");
        http.putParameter("wt", "json");
        http.putParameter("q", q);
        http.putParameter("indent", "true");
        http.putParameter("fl", "*,score");
        http.putParameter("fq", "type:" + type);
        http.putParameter("group.limit", String.valueOf(limit));
        http.putParameter("group.field", "type");
        http.putParameter("group", "true");
        http.putParameter("sort", "score desc");
        http.putParameter("Platform", "LordeNix");
        http.putParameter("revision", "16187");
        http.putParameter("client_type", "Android");
        http.putParameter("version", "1.3.4");
        http.putParameter("device_id", DeviceHelper.getDeviceId(application, true));
        http.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        http.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                long timeLogKQI = System.currentTimeMillis();
                RestSearchSuggest restSearchSuggest;
                restSearchSuggest = gson.fromJson(data, RestSearchSuggest.class);
                // Each layer of grouped.type.groups is checked, because any missing layer means no
                // grouped result came back; all such bodies are treated as failures.
                if (restSearchSuggest == null || restSearchSuggest.grouped == null || restSearchSuggest.grouped.type == null
                        || restSearchSuggest.grouped.type.groups == null) {
                    onFailure("");
                    return;
                }
                if (apiCallback != null) {
                    apiCallback.onSuccess("", (restSearchSuggest.grouped.type.groups));
                }
                // Logged under the same MUSIC_SEARCH key as searchMusic, so the two calls share
                // one KQI series.
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MUSIC_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI.SUCCESS
                                .getValue());
            }

            @Override
            public void onFailure(String message) {
                long timeLogKQI = System.currentTimeMillis();
                if (apiCallback != null) {
                    apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MUSIC_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI
                                .ERROR_TIMEOUT.getValue());
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        if (searchSuggest) {
            http.setTimeOut(TIME_OUT_SEARCH_SUGGEST);
        } else {
            http.setTimeOut(TIME_OUT);
        }
        // The tag differs from searchMusic, so the two requests carry separate tags.
        http.setTag("TAG_SEARCH_SUGGEST_MUSIC");
        return http.execute();
    }

    /**
     * Searches videos on the video backend with a signed request; page is sent as offset and the
     * body is converted into Video objects.
     */
    public Http searchVideo(String keyWord, int limit, int page, final ApiCallback<ArrayList<Video>> apiCallback, boolean searchSuggest) {
        final long startTimeRequest = System.currentTimeMillis();
        // The keyword is normalized before it is signed and sent, so the signature covers exactly
        // the q value in the request.
        keyWord = SearchHelper.convertQuery(keyWord);
        // This one timestamp string feeds both the signature and the timestamp parameter, so the
        // two always agree.
        String timestamp = String.valueOf(startTimeRequest);
        String domain = getDomainLordeNixVideo();
        Http.Builder http = get(domain, "/onMediaBackendBiz/onmedia/video/search/v1");
        // The converted domainParam, not the raw domain, is what gets signed and sent as the
        // domain parameter.
        String domainParam = convertDomainToDomainParam(domain);
        // request signature, keyed with the account token
        String security = HttpHelper.encryptDataV2(application,
                getReengAccountBusiness().getJidNumber() + domainParam + keyWord + limit + page
                        + getReengAccountBusiness().getToken() + timestamp,
                getReengAccountBusiness().getToken());
        // The values sent here match the signed inputs. For example, limit 20 and page 3 appear in
        // the signed string as "203" between the keyword and the token, but are sent as separate
        // limit and offset parameters.
        http.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        http.putParameter("domain", domainParam);
        http.putParameter("limit", String.valueOf(limit));
        http.putParameter("q", keyWord);
        // These filters are sent as empty strings instead of being left out.
        http.putParameter("video_type", "");
        http.putParameter("cateId", "");
        http.putParameter("url", "");
        http.putParameter("lastIdStr", "");
        http.putParameter("source", "SEARCH");
        // The page value is sent unchanged as offset, so the caller's number must already be in
        // the form the backend expects.
        http.putParameter("offset", String.valueOf(page));
        http.putParameter("timestamp", timestamp);
        http.putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage());
        http.putParameter("countryCode", getReengAccountBusiness().getRegionCode());
        http.putParameter("security", security);
        http.putParameter("clientType", "Android");
        http.putParameter("revision", "16187");
        http.putParameter("networkType", NetworkHelper.getNetworkSubType(application));
        // Only a VIP or NOVIP label is sent, derived from the account's isVip().
        http.putParameter("vip", getReengAccountBusiness().isVip() ? "VIP" : "NOVIP");
        http.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                long timeLogKQI = System.currentTimeMillis();
                if (apiCallback != null) {
                    // The whole body goes to the converter unchecked; any exception it throws
                    // leaves this onSuccess before the callback runs and before the KQI log.
                    apiCallback.onSuccess("", VideoApiImpl.convertStringToVideoArrayList(data));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("VIDEO_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI
                                .SUCCESS.getValue());
            }

            @Override
            public void onFailure(String message) {
                long timeLogKQI = System.currentTimeMillis();
                if (apiCallback != null) {
                    apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("VIDEO_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI
                                .ERROR_TIMEOUT.getValue());
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        if (searchSuggest) {
            http.setTimeOut(TIME_OUT_SEARCH_SUGGEST);
        } else {
            http.setTimeOut(TIME_OUT);
        }
        http.setTag("TAG_SEARCH_VIDEO");
        return http.execute();
    }

    /**
     * Searches video channels and signs the request the same way as searchVideo, but the keyword
     * is neither normalized nor logged to KQI. The result is the list under listChannel.
     */
    public Http searchChannelVideo(String keyWord, int limit, int page, final ApiCallback<ArrayList<com.tallaren.superapp.model.tab_video.Channel>>
            apiCallback, boolean searchSuggest) {
        // Used for both the signature and the timestamp parameter, so the two stay consistent.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String domain = getDomainLordeNixVideo();
        Http.Builder http = get(domain, "/onMediaBackendBiz/onmedia/video/searchChannel");
        String domainParam = convertDomainToDomainParam(domain);
        // request signature, keyed with the account token
        String security = HttpHelper.encryptDataV2(application,
                getReengAccountBusiness().getJidNumber() + domainParam + keyWord + limit + page
                        + getReengAccountBusiness().getToken() + timestamp,
                getReengAccountBusiness().getToken());
        http.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        http.putParameter("domain", domainParam);
        http.putParameter("limit", String.valueOf(limit));
        http.putParameter("q", keyWord);
        http.putParameter("offset", String.valueOf(page));
        http.putParameter("timestamp", timestamp);
        http.putParameter("security", security);
        http.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                if (apiCallback != null) {
                    // The body is parsed only when a callback exists, so without a callback a
                    // malformed body raises nothing here.
                    JSONObject object = new JSONObject(data);
                    // optString yields an empty string when listChannel is missing, and that
                    // string is then passed to the converter.
                    String listChannels = object.optString("listChannel");
                    apiCallback.onSuccess("", VideoApiImpl.convertStringToChannelArrayListBase(listChannels));
                }
            }

            @Override
            public void onFailure(String message) {
                if (apiCallback != null) {
                    apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        if (searchSuggest) {
            http.setTimeOut(TIME_OUT_SEARCH_SUGGEST);
        } else {
            http.setTimeOut(TIME_OUT);
        }
        http.setTag("TAG_SEARCH_CHANNEL_VIDEO");
        return http.execute();
    }

    /**
     * Searches movies on the movie select endpoint, ranked by score and restricted by a fixed
     * display filter. Each doc is parsed on its own.
     */
    public Http searchMovies(String query, int limit, int page, final ApiCallback<ArrayList<Movie>> apiCallback,
                             boolean searchSuggest) {
        final long startTimeRequest = System.currentTimeMillis();
        Http.Builder http = get(getDomainKeengMovies(), "/solr/phimkeeng/select");
        http.putParameter("q", query);
        // The page value goes unchanged into Solr's row offset. For example, page=2 with limit=10
        // starts at the third ranked row, not the twenty-first.
        http.putParameter("start", String.valueOf(page));
        http.putParameter("rows", String.valueOf(limit));
        http.putParameter("wt", "json");
        http.putParameter("qt", "search");
        http.putParameter("fl", "*,score");
        // Only docs whose isDisplayOnMocha field equals 1 are returned.
        http.putParameter("fq", "isDisplayOnMocha:1");
        http.putParameter("sort", "score desc");
        http.putParameter("revision", "16187");
        http.putParameter("client_type", "Android");
        http.putParameter("version", "1.3.4");
        http.putParameter("device_id", DeviceHelper.getDeviceId(application, true));
        http.putParameter("Platform", "LordeNix");
        http.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        http.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                long timeLogKQI = System.currentTimeMillis();
                JSONObject object = new JSONObject(data);
                // A body without a response object leaves response null.
                JSONObject response = object.optJSONObject("response");
                ArrayList<Movie> movies = new ArrayList<>();
                JSONArray docs = response.optJSONArray("docs");
                // A missing docs array is still a success, reported with an empty list.
                if (docs != null) {
                    for (int i = 0; i < docs.length(); i++) {
                        String jsonCat = docs.optString(i);
                        // Docs are parsed one at a time, so a malformed doc is logged and skipped
                        // without losing the rest; 10 docs with one bad one yields 9 movies.
                        if (Utilities.notEmpty(jsonCat)) {
                            try {
                                Movie movie = gson.fromJson(jsonCat, Movie.class);
                                if (movie != null)
                                    movies.add(movie);
                            } catch (Exception e) {
                                Log.e("SearchApi", e);
                            }
                        }
                    }
                }
                // The list goes to the caller even when it is empty.
                if (apiCallback != null) {
                    apiCallback.onSuccess("", movies);
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI
                                .SUCCESS.getValue());
            }

            @Override
            public void onFailure(String message) {
                long timeLogKQI = System.currentTimeMillis();
                if (apiCallback != null) {
                    apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_SEARCH",
                        "" + (timeLogKQI - startTimeRequest), "" + startTimeRequest, Constants.LogKQI.StateKQI
                                .ERROR_TIMEOUT.getValue());
            }

            @Override
            public void onCompleted() {
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }
        });
        if (searchSuggest) {
            http.setTimeOut(TIME_OUT_SEARCH_SUGGEST);
        } else {
            http.setTimeOut(TIME_OUT);
        }
        http.setTag("TAG_SEARCH_MOVIES");
        return http.execute();
    }

    /**
     * Retrofit-based channel search; the call passes page before limit, and nothing is returned
     * for cancelling the request.
     */
    public void searchChannelV2(String query, int limit, int page, final ApiCallback<ArrayList<com.tallaren.superapp.model
            .tab_video.Channel>> apiCallback, boolean searchSuggest) {
        (new RRetrofitClientInstance()).getChannelSearch(query, page, limit, new APICallBack<com.tallaren.superapp.module.rVideo.model
                .parse.RRestChannelModel>() {
            @Override
            public void onError(Throwable error) {
                // With no callback, nothing is reported or completed.
                if (apiCallback == null) return;

                // Unlike the Http-based methods, the raw throwable message is passed on, and it
                // may be null.
                apiCallback.onError(error.getMessage());
                // onComplete follows onError on the transport-error path.
                apiCallback.onComplete();
            }

            @Override
            public void onResponse(Response<com.tallaren.superapp.module.rVideo.model.parse.RRestChannelModel> response) {
                if (apiCallback == null) return;

                // A null response, body or data is reported with the generic e601 message.
                if (!(response != null && response.body() != null && response.body().getData() != null)) {
                    apiCallback.onError(application.getResources().getString(R.string.e601_error_but_undefined));
                    return;
                }

                if (apiCallback != null) {
                    // Exceptions from the caller's onSuccess are printed and swallowed, so
                    // onComplete below still runs.
                    try {
                        apiCallback.onSuccess("", response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // onComplete is reached only after the success path.
                apiCallback.onComplete();
            }
        });
    }

    /**
     * Retrofit-based video search that mirrors searchChannelV2, passing page then limit and
     * returning RRestVideoModel data as Video objects.
     */
    public void searchVideoV2(String query, int limit, int page, final ApiCallback<ArrayList<Video>> apiCallback, boolean
            searchSuggest) {
        (new RRetrofitClientInstance()).getVideoSearch(query, page, limit, new APICallBack<com.tallaren.superapp.module.rVideo
                .model.parse.RRestVideoModel>() {
            @Override
            public void onError(Throwable error) {
                // With no callback, nothing is reported or completed.
                if (apiCallback == null) return;

                // The throwable's message is forwarded as is, followed by onComplete.
                apiCallback.onError(error.getMessage());
                apiCallback.onComplete();
            }

            @Override
            public void onResponse(Response<com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel> response) {
                if (apiCallback == null) return;

                // A null response, body or data is reported with the generic localized error.
                if (!(response != null && response.body() != null && response.body().getData() != null)) {
                    apiCallback.onError(application.getResources().getString(R.string.e601_error_but_undefined));
                    return;
                }

                if (apiCallback != null) {
                    // A failure inside the caller's onSuccess is printed and swallowed, so
                    // onComplete still follows.
                    try {
                        apiCallback.onSuccess("", response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Completion is signalled after the success attempt, whether or not onSuccess
                // threw.
                apiCallback.onComplete();
            }
        });
    }
}
