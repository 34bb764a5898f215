/*
 * Wraps the movie service's HTTP endpoints: each public method builds a GET request on the domain
 * fixed at construction, adds query parameters, attaches an HttpCallBack, sets a timeout of 30 and
 * executes it. The callback's onSuccess parses the JSON reply, usually its "result" field through
 * the inherited gson, and reports to an ApiCallbackV2 or ApiCallbackV3 listener with onSuccess or
 * onError; onCompleted then forwards onComplete. Several onSuccess handlers send a rejected or
 * empty reply into their own onFailure, so the listener sees one error path. Every request that is
 * sent carries Platform and msisdn. Side effects reach shared state: the home subtab lists are
 * cached in SharedPrefs, some calls record KQI timings, and changes to watch history post a sticky
 * UpdateWatchedEvent.
 */
package com.tallaren.superapp.common;

import com.google.gson.reflect.TypeToken;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.event.EventHelper;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.ApiCallbackV3;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.model.tabMovie.DrmInfo;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieKind;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.module.movie.event.UpdateWatchedEvent;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on BaseApi, or a class above it, for get(), gson, application and
 * getReengAccountBusiness(), which every method below uses.
 */
public class MovieApi extends BaseApi {
    private static final String TAG = "MovieApi";

    /**
     * Endpoint paths that get(domain, path) combines with the domain; each request method picks
     * one of them.
     */
    public static final String GET_HOME_V3 = "/serviceapi/keeng/api/getHomeV3";
    public static final String SEARCH_MOVIES = "/solr/phimkeeng/select";
    public static final String GET_CATEGORY = "/serviceapi/keeng/api/getCategory";
    public static final String GET_CATEGORY_V3 = "/serviceapi/keeng/api/getCategoryV3";
    public static final String GET_COUNTRY = "/serviceapi/keeng/api/getCountry";
    public static final String GET_TOP_KEYWORD = "/serviceapi/keeng/api/getTopKeyword";
    public static final String GET_LIST_SERIES_MOVIES = "/serviceapi/keeng/api/getListGroups";
    public static final String GET_DETAIL_CATEGORY = "/serviceapi/keeng/api/getTopCategory";
    public static final String GET_DETAIL_COUNTRY = "/serviceapi/keeng/api/getTopCountry";
    public static final String GET_NEW_MOVIES = "/serviceapi/keeng/api/getNew";
    public static final String GET_HOT_MOVIES = "/serviceapi/keeng/api/getHot";
    public static final String GET_LIKED_MOVIES = "/serviceapi/keeng/api/getListFilmUserLike";
    public static final String GET_VIEWED_MOVIES = "/serviceapi/keeng/api/getListLogWatched";
    public static final String GET_LIST_WATCH_LATER = "/serviceapi/keeng/api/getListWatchLater";
    public static final String GET_ODD_MOVIES = "/serviceapi/keeng/api/getFilmOdd";
    public static final String GET_MOVIES_OF_CATEGORY = "/serviceapi/keeng/api/getListFilmOfCategory";
    public static final String GET_DETAIL_MOVIES = "/serviceapi/keeng/api/getDetailFilm";
    public static final String GET_RELATE_MOVIES = "/serviceapi/keeng/api/getRelateFilm";
    public static final String GET_DETAIL_SERIES_MOVIES = "/serviceapi/keeng/api/getListGroupsDetail";
    public static final String GET_INFO_DRM = "/serviceapi/keeng/api/getUser_DRM_Info";
    public static final String ADD_DEVICE_DRM = "/serviceapi/keeng/api/DRMdevice_Manager";
    public static final String INSERT_VIEWED_MOVIES = "/serviceapi/keeng/api/insertLogWatched";
    public static final String INSERT_WATCH_LATER = "/serviceapi/keeng/api/insertWatchLater";
    public static final String DELETE_VIEWED_MOVIES = "/serviceapi/keeng/api/deleteLogWatched";
    public static final String DELETE_WATCH_LATER = "/serviceapi/keeng/api/deleteWatchLater";
    public static final String DELETE_LIKED_MOVIES = "/serviceapi/keeng/api/deleteListFilmUserLike";

    /**
     * Sent as the username and password query parameters on most listing, history and DRM
     * requests, but not on detail, related or keyword lookups.
     */
    private static final String USER_MOVIE = "YOUR_MOVIE_API_USERNAME";
    private static final String PASS_MOVIE = "YOUR_MOVIE_API_PASSWORD";

    /**
     * Resolved only in the constructor, so an instance keeps the domain it started with even if
     * getDomainKeengMovies() later returns another.
     */
    private String domain;

    public MovieApi() {
        super(ApplicationController.self());
        domain = getDomainKeengMovies();
    }

    /**
     * Loads a tab's child tabs, picking the endpoint from parentTabInfo: null asks the V3 category
     * endpoint with categoryid "0"; a subtab asks V3 with its full filter set; any other tab asks
     * getCountry for type 4 and getCategory for every other type. For example, a non-subtab parent
     * of type 4 sends only Platform and msisdn to getCountry.
     */
    public void getListSubtab(SubtabInfo parentTabInfo, final ApiCallbackV2<ArrayList<SubtabInfo>> listener) {
        final long timestart = System.currentTimeMillis();
        Http.Builder builder = null;
        if (parentTabInfo == null) {
            builder = get(domain, GET_CATEGORY_V3);
            builder.putParameter("categoryid", "0");
        } else if (parentTabInfo.isSubtab()) {
            builder = get(domain, GET_CATEGORY_V3);
            builder.putParameter("categoryid", parentTabInfo.getCategoryId());
            builder.putParameter("parentid", String.valueOf(parentTabInfo.getParentId()));
            builder.putParameter("subTabID", parentTabInfo.getSubtabId());
            builder.putParameter("type", String.valueOf(parentTabInfo.getType()));
            builder.putParameter("eventID", String.valueOf(parentTabInfo.getEventId()));
            builder.putParameter("typeFilmID", String.valueOf(parentTabInfo.getTypeFilmId()));
            // These filters pin the V3 call to the parent subtab, so the server returns the
            // children of that exact node rather than the top level.
            builder.putParameter("countryID", parentTabInfo.getCountryId());
        } else {
            switch (parentTabInfo.getType()) {
                case 3:
                    builder = get(domain, GET_CATEGORY);
                    break;
                case 4:
                    builder = get(domain, GET_COUNTRY);
                    break;
                default:
                    builder = get(domain, GET_CATEGORY);
                    break;
            }
        }

        if (builder != null) {
            builder.putParameter("Platform", "LordeNix");
            builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());

            builder.withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    long timeEnd = System.currentTimeMillis();
                    Log.d(TAG, "loadData onSuccress: " + result);
                    LogFileSaver.getInstance().writeLog("loadData onSuccress: " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns the "result" array as JSON text, which gson turns into the
                    // list; when the key is missing, optString gives an empty string, gson returns
                    // null, and that null reaches the listener.
                    ArrayList<SubtabInfo> listSubtab = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<SubtabInfo>>() {
                    }.getType());
                    // Only the top-level (null parent) list is cached and marks the home subtabs
                    // as loaded; child lists are passed on without being stored.
                    if (parentTabInfo == null) {
                        ApplicationController.self().setLoadedSubtabHomeMovie(true);
                        SharedPrefs.getInstance().put("PREF_MOVIES_SUBTAB_HOME_LIST", listSubtab);
                    }
                    if (listener != null) {
                        listener.onSuccess("", listSubtab);
                    }

                    // log KQI
                    LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_CATEGORY", timeEnd - timestart + "", timestart+"", Constants.LogKQI.StateKQI.SUCCESS.getValue());
                }

                @Override
                public void onCompleted() {
                    Log.d(TAG, "loadData onCompleted");
                    LogFileSaver.getInstance().writeLog("loadData onCompleted");
                    if (listener != null) {
                        listener.onComplete();
                    }
                }

                @Override
                public void onFailure(String message) {
                    long timeEnd = System.currentTimeMillis();
                    Log.d(TAG, "loadData onFailure: " + message);
                    LogFileSaver.getInstance().writeLog("loadData onFailure: " + message);
                    if (listener != null) {
                        // The transport message is written only to the logs; the listener always
                        // gets the same generic undefined-error string.
                        listener.onError(application.getString(R.string.e601_error_but_undefined));
                    }

                    // log KQI
                    LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_CATEGORY", timeEnd - timestart + "",timestart+"", Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
                }
            });
            builder.setTimeOut(30L);
            builder.execute();
        }
    }

    /**
     * Fetches the grouped rows (MovieKind) shown on one subtab's page; a null subtabInfo sends no
     * categoryid and leaves the server to choose.
     */
    public void getHomeOfSubtab(final SubtabInfo subtabInfo, final ApiCallbackV2<ArrayList<MovieKind>> listener) {
        final long timestart = System.currentTimeMillis();
        Log.i(TAG, "getHomeOfSubtab: " + subtabInfo);
        Http.Builder builder = get(domain, GET_HOME_V3);
        if (subtabInfo != null) {
            builder.putParameter("categoryid", subtabInfo.getCategoryId());
        }
        // Fixed client identity strings and the device id go with this request and with the
        // category listing below, alongside the service credentials.
        builder.putParameter("revision", "16187");
        builder.putParameter("version", "1.3.4");
        builder.putParameter("client_type", "Android");
        builder.putParameter("device_id", DeviceHelper.getDeviceId(application));
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());

        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                long timeEnd = System.currentTimeMillis();
                // Parsing sits in a try that also catches OutOfMemoryError, so a reply too large
                // to parse ends in the listener's onError and does not escape the callback.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ArrayList<MovieKind> groups = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<MovieKind>>() {
                    }.getType());
                    String categoryId = "";
                    if (subtabInfo != null) {
                        categoryId = subtabInfo.getCategoryId();
                        // Only the home tab's groups are cached, under their own key, apart from
                        // the subtab list cached by getListSubtab.
                        if (subtabInfo.isTabHome())
                            SharedPrefs.getInstance().put("PREF_MOVIES_DATA_SUBTAB_HOME", groups);
                    }
                    // The first argument carries the subtab's category id, so a caller with
                    // several requests in flight can tell which tab the groups belong to; it is ""
                    // when subtabInfo is null.
                    if (listener != null)
                        listener.onSuccess(categoryId, groups);
                } catch (OutOfMemoryError e) {
                    if (listener != null)
                        listener.onError(application.getString(R.string.e601_error_but_undefined));
                } catch (Exception e) {
                    if (listener != null)
                        listener.onError(application.getString(R.string.e601_error_but_undefined));
                }

                // This runs after the try, so the call is recorded as SUCCESS whenever the HTTP
                // layer succeeded, even if parsing failed and the listener got onError.
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_HOME", timeEnd - timestart + "", timestart+"", Constants.LogKQI.StateKQI.SUCCESS.getValue());
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                long timeEnd = System.currentTimeMillis();
                Log.d(TAG, "onFailure: " + message);
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }

                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_HOME", timeEnd - timestart + "", timestart+"", Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Maps a tab to a paged listing endpoint. Subtabs of type 0 use the category id to pick a
     * personal list: "-4" watched, "-5" liked, "-6" watch later, "-7" and "-8" liked with type 1
     * or 2. Other subtab types use new, hot or category movies. Non-subtab tabs map types 1, 2, 5,
     * 6, 7 and 8 to one endpoint each. Any other combination leaves builder null.
     */
    public void getListMovieBySubtabInfo(final SubtabInfo catetabInfo, int offset, int limit, final ApiCallbackV2<ArrayList<Object>> listener) {
        Http.Builder builder = null;
        if (catetabInfo != null) {
            if (catetabInfo.isSubtab()) {
                switch (catetabInfo.getType()) {
                    case 0:
                        if ("-4".equals(catetabInfo.getCategoryId())) {
                            builder = get(domain, GET_VIEWED_MOVIES);
                        } else if ("-5".equals(catetabInfo.getCategoryId())) {
                            builder = get(domain, GET_LIKED_MOVIES);
                        } else if ("-6".equals(catetabInfo.getCategoryId())) {
                            builder = get(domain, GET_LIST_WATCH_LATER);
                        } else if ("-7".equals(catetabInfo.getCategoryId())) {
                            builder = get(domain, GET_LIKED_MOVIES);
                            builder.putParameter("type", "1");
                        } else if ("-8".equals(catetabInfo.getCategoryId())) {
                            builder = get(domain, GET_LIKED_MOVIES);
                            builder.putParameter("type", "2");
                        }
                        break;
                    default:
                        // For example, a subtab of type 2 with id "-2" goes to getHot, and the
                        // "type" parameter added below then carries "2".
                        if (2 == catetabInfo.getType() && "-1".equals(catetabInfo.getCategoryId())) {
                            builder = get(domain, GET_NEW_MOVIES);
                        } else if (2 == catetabInfo.getType() && "-2".equals(catetabInfo.getCategoryId())) {
                            builder = get(domain, GET_HOT_MOVIES);
                        } else {
                            builder = get(domain, GET_MOVIES_OF_CATEGORY);
                        }
                        builder.putParameter("type", String.valueOf(catetabInfo.getType()));
                        break;
                }
            } else {
                switch (catetabInfo.getType()) {
                    case 1:
                        builder = get(domain, GET_DETAIL_CATEGORY);
                        break;
                    case 2:
                        builder = get(domain, GET_DETAIL_COUNTRY);
                        break;
                    case 5:
                        builder = get(domain, GET_ODD_MOVIES);
                        break;
                    case 6:
                        builder = get(domain, GET_LIST_SERIES_MOVIES);
                        break;
                    case 7:
                        builder = get(domain, GET_HOT_MOVIES);
                        break;
                    case 8:
                        builder = get(domain, GET_NEW_MOVIES);
                        break;
                    default:
                        break;
                }
            }
        }
        // With no endpoint, and also when catetabInfo is null, the listener gets onSuccess with a
        // null list and then onComplete at once, on the caller's thread, and no request is made.
        if (builder == null) {
            if (listener != null) {
                try {
                    listener.onSuccess("", null);
                    listener.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Reached only with a non-null catetabInfo, because builder can be set only inside that
        // check. Type-0 personal lists skip the category filters; every other type sends them.
        if (catetabInfo.getType() != 0) {
            builder.putParameter("categoryid", catetabInfo.getCategoryId());
            builder.putParameter("parentid", String.valueOf(catetabInfo.getParentId()));
            builder.putParameter("subTabID", catetabInfo.getSubtabId());
            builder.putParameter("eventID", String.valueOf(catetabInfo.getEventId()));
            builder.putParameter("typeFilmID", String.valueOf(catetabInfo.getTypeFilmId()));
            builder.putParameter("countryID", catetabInfo.getCountryId());
        }
        builder.putParameter("offset", String.valueOf(offset));
        builder.putParameter("limit", String.valueOf(limit));
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("revision", "16187");
        builder.putParameter("version", "1.3.4");
        builder.putParameter("client_type", "Android");
        builder.putParameter("device_id", DeviceHelper.getDeviceId(application));
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());

        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                ArrayList<Object> movies = null;
                // Watch history ("-4") replies are parsed into MovieWatched items and all other
                // replies into Movie items, so the ArrayList<Object> holds one type or the other
                // and callers must check which one.
                if (catetabInfo != null && catetabInfo.getType() == 0 && "-4".equals(catetabInfo.getCategoryId())) {
                    movies = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<MovieWatched>>() {
                    }.getType());
                } else
                    movies = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<Movie>>() {
                    }.getType());
                if (listener != null) {
                    listener.onSuccess("", movies);
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Fetches one movie's details for an ApiCallbackV2 listener; the ApiCallbackV3 overload below
     * also returns the last-viewed record. With isSearch set, TextHelper.getMoviesId first derives
     * the film id from the value passed in.
     */
    public void getMovieDetail(String movieId, boolean isSearch, final ApiCallbackV2<Movie> listener) {
        final long timestart = System.currentTimeMillis();
        String idTemp = isSearch ? TextHelper.getInstant().getMoviesId(movieId) : movieId;
        final String id = idTemp;
        Http.Builder builder = get(domain, GET_DETAIL_MOVIES);
        builder.putParameter("limit", "1");
        builder.putParameter("filmid", id);
        builder.putParameter("secret_code", "YOUR_SECRET_CODE");

        // The VIP flag is read from the account when the request is built, so the server replies
        // for the user's status at that moment.
        boolean isVip = getReengAccountBusiness().isVip();
        builder.putParameter("vip", isVip ? "VIP" : "NOVIP");

        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                long timeEnd = System.currentTimeMillis();

                JSONObject jsonObject = new JSONObject(result);
                ArrayList<Movie> movies = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<Movie>>() {
                }.getType());
                MovieWatched lastViewed = gson.fromJson(jsonObject.optString("last_viewed"), new TypeToken<MovieWatched>() {
                }.getType());

                // The first element is taken as the movie. When notEmpty rejects the list,
                // including a missing "result", the listener gets the "info unavailable" message
                // instead of the generic error.
                if (Utilities.notEmpty(movies) && listener != null) {
                    listener.onSuccess("", movies.get(0));
                } else if (listener != null) {
                    listener.onError(application.getResources().getString(R.string.movies_info_unavailable));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_DETAIL", timeEnd - timestart + "", timestart+"", Constants.LogKQI.StateKQI.SUCCESS.getValue());
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                long timeEnd = System.currentTimeMillis();
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_DETAIL", timeEnd - timestart + "", timestart+"", Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Fetches up to 20 popular search keywords, read from the "keyword" field of each element in
     * the "result" array.
     */
    public void getHotKeyword(final ApiCallbackV2<ArrayList<String>> listener) {
        Http.Builder builder = get(domain, GET_TOP_KEYWORD);
        builder.putParameter("limit", "20");
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                ArrayList<String> keywords = new ArrayList<>();
                JSONObject object = new JSONObject(result);
                JSONArray jsonArray = object.optJSONArray("result");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // optString gives "" for an element with no keyword, so such entries still
                        // take a slot in the list.
                        String keyword = jsonObject.optString("keyword");
                        keywords.add(keyword);
                    }
                }
                if (Utilities.notEmpty(keywords) && listener != null) {
                    listener.onSuccess("", keywords);
                } else {
                    // An empty keyword list is reported through this callback's own onFailure,
                    // which gives the listener the generic error.
                    onFailure("");
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Pages through the user's watch history; note that limit comes before offset in the parameter
     * list, the reverse of getListMovieBySubtabInfo.
     */
    public void getListMovieWatched(int limit, int offset, final ApiCallbackV2<ArrayList<MovieWatched>> listener) {
        Http.Builder builder = get(domain, GET_VIEWED_MOVIES);
        builder.putParameter("limit", String.valueOf(limit));
        builder.putParameter("offset", String.valueOf(offset));
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                if (listener != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    ArrayList<MovieWatched> movies = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<MovieWatched>>() {
                    }.getType());
                    // A missing or empty result becomes an empty list, so a listener on the
                    // success path never gets null here.
                    if (movies == null) {
                        movies = new ArrayList<>();
                    }
                    listener.onSuccess("", movies);
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Same paging and null-to-empty handling as getListMovieWatched, against the watch-later
     * endpoint.
     */
    public void getListMovieWatchLater(int limit, int offset, final ApiCallbackV2<ArrayList<MovieWatched>> listener) {
        Http.Builder builder = get(domain, GET_LIST_WATCH_LATER);
        builder.putParameter("limit", String.valueOf(limit));
        builder.putParameter("offset", String.valueOf(offset));
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                if (listener != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    ArrayList<MovieWatched> movies = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<MovieWatched>>() {
                    }.getType());
                    if (movies == null) {
                        movies = new ArrayList<>();
                    }
                    listener.onSuccess("", movies);
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Fetches up to 20 movies related to filmId; an empty reply is sent to onFailure, so callers
     * get an error rather than an empty list.
     */
    public void getRelateFilm(String filmId, final ApiCallbackV2<ArrayList<Movie>> listener) {
        Http.Builder builder = get(domain, GET_RELATE_MOVIES);
        builder.putParameter("limit", "20");
        builder.putParameter("filmid", filmId);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                ArrayList<Movie> movies = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<Movie>>() {
                }.getType());
                if (Utilities.notEmpty(movies) && listener != null) {
                    listener.onSuccess("", movies);
                } else {
                    onFailure("");
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Fetches the episodes of a series group for an ApiCallbackV3 listener, along with the user's
     * last-viewed position, for the VIP status read at call time.
     */
    public void getListGroupsDetail(String groupId, String filmId, final ApiCallbackV3<ArrayList<Movie>> listener) {
        Http.Builder builder = get(domain, GET_DETAIL_SERIES_MOVIES);
        builder.putParameter("limit", "0");
        builder.putParameter("id", groupId);
        boolean isVip = getReengAccountBusiness().isVip();
        builder.putParameter("vip", isVip ? "VIP" : "NOVIP");
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.putParameter("filmid", filmId);
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                ArrayList<Movie> entries = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<Movie>>() {
                }.getType());
                MovieWatched lastViewed = gson.fromJson(jsonObject.optString("last_viewed"), new TypeToken<MovieWatched>() {
                }.getType());
                // The default keeps the listener's third argument non-null when the reply has no
                // "last_viewed" entry.
                if (lastViewed == null) {
                    lastViewed = new MovieWatched();
                }
                if (listener != null) {
                    // Entries are checked only when a listener exists; an empty list gives the
                    // "info unavailable" message, not the generic error.
                    if (Utilities.notEmpty(entries)) {
                        listener.onSuccess("", entries, lastViewed);
                    } else {
                        listener.onError(application.getResources().getString(R.string.movies_info_unavailable));
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Looks up DRM information for a movie. When there is no connection, the listener gets the
     * disconnect message at once, no onComplete follows, and no request is made.
     */
    public void getUserDrmInfo(String movieId, final ApiCallbackV2<DrmInfo> listener) {
        if (!NetworkHelper.isConnectInternet(application)) {
            if (listener != null) {
                listener.onError(application.getResources().getString(R.string.error_internet_disconnect));
            }
            return;
        }
        Http.Builder builder = get(domain, GET_INFO_DRM);
        builder.putParameter("ItemmovieID", movieId);
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {

                JSONObject jsonObject = new JSONObject(result);
                // Presence of the "result" key is what counts as success; its value may still
                // parse to null and is passed on as is.
                if (jsonObject.has("result")) {
                    String dataResult = jsonObject.optString("result");
                    DrmInfo drmInfo = gson.fromJson(dataResult, new TypeToken<DrmInfo>() {
                    }.getType());
                    if (listener != null) {
                        listener.onSuccess("", drmInfo);
                    }
                } else {
                    onFailure(application.getResources().getString(R.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    // Unlike most methods here, the failure message is passed through unchanged,
                    // so the listener may get a transport message or the string set in onSuccess.
                    listener.onError(message);
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Registers this device with the DRM device manager using a fixed set of command parameters;
     * networkDeviceId is sent both as networkDeviceId and as smsDeviceId. It returns early
     * offline, as getUserDrmInfo does.
     */
    public void addDeviceDrm(String networkDeviceId, final ApiCallbackV2<String> listener) {
        if (!NetworkHelper.isConnectInternet(application)) {
            if (listener != null) {
                listener.onError(application.getResources().getString(R.string.error_internet_disconnect));
            }
            return;
        }
        Http.Builder builder = get(domain, ADD_DEVICE_DRM);
        builder.putParameter("networkDeviceId", networkDeviceId);
        builder.putParameter("deviceType", "WEB_ANDROID");
        builder.putParameter("entityType", "DEVICE");
        builder.putParameter("smsPackageId", "MEDIA_KEENG");
        builder.putParameter("smsNetworkId", "OTT");
        builder.putParameter("source", "KEENG");
        builder.putParameter("prefix", "KEENG_");
        builder.putParameter("smsDeviceId", networkDeviceId);
        builder.putParameter("Command", "Add");
        builder.putParameter("isVIP", "0");

        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);

        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());

        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when "code" is missing, so a reply without a code counts as
                // success. A reply with code 500 goes to onFailure("") and the listener gets an
                // empty error message.
                int code = jsonObject.optInt("code");
                if (code != 0 && code != 200) {
                    onFailure("");
                    return;
                }
                if (listener != null) {
                    // The raw reply body is handed to the listener, which must parse anything else
                    // it needs.
                    listener.onSuccess("", result);
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(message);
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Records watch progress without a listener, so the caller learns nothing of the outcome
     * except through the sticky event posted on completion. A null record is ignored.
     */
    public void insertLogWatched(MovieWatched movieWatched) {
        if (movieWatched == null) {
            return;
        }
        boolean isShowHistory = true;
        // Outside this region every non-null record is sent. Inside it, with duration 1200 and
        // seek 200, remaining time is 1000, so the record is sent; with seek 1000, only 200
        // remains and it is dropped, as is any record from an anonymous login.
        if (getReengAccountBusiness().isVietnam()) {
            // only keep history after 3 minutes watched and with more than 5 minutes remaining
            isShowHistory = movieWatched.getTimeSeekInt() > 180 && movieWatched.getDurationInt() - movieWatched.getTimeSeekInt() > 300;
            isShowHistory = isShowHistory && !getReengAccountBusiness().isAnonymousLogin();
        }
        if (!isShowHistory) {
            return;
        }
        Http.Builder builder = get(domain, INSERT_VIEWED_MOVIES);
        builder.putParameter("current_film", movieWatched.getCurrentEpisode());
        builder.putParameter("id_film", movieWatched.getId());
        builder.putParameter("id_group", movieWatched.getIdGroup());
        builder.putParameter("id_part", movieWatched.getIdPart());
        builder.putParameter("image_path", movieWatched.getImagePath());
        builder.putParameter("poster_path", movieWatched.getPosterPath());
        builder.putParameter("name", movieWatched.getName());
        builder.putParameter("time_seek", movieWatched.getTimeSeek());
        builder.putParameter("duration", movieWatched.getDuration());
        builder.putParameter("type_film", movieWatched.getTypeFilm());
        builder.putParameter("total", movieWatched.getTotalEpisodes());
        builder.putParameter("link_wap", movieWatched.getLink());
        builder.putParameter("throughput", movieWatched.getThroughput());
        builder.putParameter("total_time_play", movieWatched.getTotalTimePlay());
        builder.putParameter("uuid", Utilities.getUuidApp());
        builder.putParameter("countryCode", getReengAccountBusiness().getRegionCode());
        builder.putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage());
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                Log.i(TAG, "onSuccess insertLogWatched");
            }

            @Override
            public void onCompleted() {
                Log.i(TAG, "onCompleted insertLogWatched");
                // The event is posted from onCompleted, not onSuccess, so history screens are told
                // to refresh whenever the HTTP layer reports completion. Reusing the existing
                // sticky instance keeps a single event; being sticky, it also reaches subscribers
                // that register later.
                UpdateWatchedEvent accountEvent = EventHelper.getDefault().getStickyEvent(UpdateWatchedEvent.class);
                if (accountEvent == null) {
                    accountEvent = new UpdateWatchedEvent(true);
                } else {
                    accountEvent.setUpdate(true);
                }
                EventHelper.getDefault().postSticky(accountEvent);
            }

            @Override
            public void onFailure(String message) {
                Log.i(TAG, "onFailure insertLogWatched");
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Adds a movie to watch later. A null movie returns without calling the listener at all, so no
     * onError or onComplete follows.
     */
    public void insertWatchLater(Movie movie, final ApiCallbackV2<String> listener) {
        if (movie == null) {
            return;
        }
        Http.Builder builder = get(domain, INSERT_WATCH_LATER);
        // The episode counts are converted with String.valueOf, while the other fields go in as
        // the getters return them.
        builder.putParameter("current_film", String.valueOf(movie.getCurrentEpisode()));
        builder.putParameter("id_film", movie.getId());
        builder.putParameter("id_group", movie.getIdGroup());
        builder.putParameter("image_path", movie.getImagePath());
        builder.putParameter("poster_path", movie.getPosterPath());
        builder.putParameter("name", movie.getName());
        builder.putParameter("type_film", movie.getTypeFilm());
        builder.putParameter("total", String.valueOf(movie.getTotalEpisodes()));
        builder.putParameter("duration", movie.getDuration());
        builder.putParameter("link_wap", movie.getLinkWap());
        builder.putParameter("is_subtitle", movie.getSubtitle());
        builder.putParameter("is_narrative", movie.getNarrative());
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                // Same code rule as addDeviceDrm: a missing code or a code of 0 or 200 is success,
                // and anything else reaches the listener as an empty error message.
                if (code != 0 && code != 200) {
                    onFailure("");
                    return;
                }
                if (listener != null) {
                    listener.onSuccess("", result);
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(message);
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Deletes one history entry or, with isAll, the whole history by sending "0" for both ids;
     * when isAll is false, movie is dereferenced here and must not be null.
     */
    public void deleteLogWatched(boolean isAll, Movie movie, final ApiCallbackV2<String> listener) {
        Http.Builder builder = get(domain, DELETE_VIEWED_MOVIES);
        builder.putParameter("id_film", isAll ? "0" : movie.getId());
        builder.putParameter("id_group", isAll ? "0" : movie.getIdGroup());

        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);

        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {

                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code != 0 && code != 200) {
                    onFailure("");
                    return;
                }
                if (listener != null) {
                    // The listener gets an empty string, not the reply body, unlike the
                    // watch-later calls.
                    listener.onSuccess("", "");
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null) {
                    listener.onComplete();
                }
                // As in insertLogWatched, history screens are told to refresh on completion, after
                // the listener's onComplete has run.
                UpdateWatchedEvent accountEvent = EventHelper.getDefault().getStickyEvent(UpdateWatchedEvent.class);
                if (accountEvent == null) {
                    accountEvent = new UpdateWatchedEvent(true);
                } else {
                    accountEvent.setUpdate(true);
                }
                EventHelper.getDefault().postSticky(accountEvent);
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    // A rejected code and a transport failure both reach the listener as the same
                    // generic message.
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();

    }

    /**
     * Same id rule as deleteLogWatched (isAll sends "0", otherwise movie must be non-null), but no
     * history event is posted, and failure messages pass through unchanged.
     */
    public void deleteWatchLater(boolean isAll, Movie movie, final ApiCallbackV2<String> listener) {
        Http.Builder builder = get(domain, DELETE_WATCH_LATER);
        builder.putParameter("id_film", isAll ? "0" : movie.getId());
        builder.putParameter("id_group", isAll ? "0" : movie.getIdGroup());
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code != 0 && code != 200) {
                    onFailure("");
                    return;
                }
                if (listener != null) {
                    listener.onSuccess("", result);
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(message);
                }
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Removes one liked movie, or all of them with isAll; only filmid identifies the target, with
     * no group id.
     */
    public void deleteMovieLiked(boolean isAll, Movie movie, final ApiCallbackV2<String> listener) {
        Http.Builder builder = get(domain, DELETE_LIKED_MOVIES);
        builder.putParameter("filmid", isAll ? "0" : movie.getId());
        builder.putParameter("username", USER_MOVIE);
        builder.putParameter("password", PASS_MOVIE);
        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code != 0 && code != 200) {
                    onFailure("");
                    return;
                }
                if (listener != null) {
                    listener.onSuccess("", "");
                }
            }

            @Override
            public void onCompleted() {
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
            }
        });

        builder.setTimeOut(30L);
        builder.execute();
    }

    /**
     * Overload chosen by the listener type: it sends the same detail request as the ApiCallbackV2
     * version, but also passes the last-viewed record, defaulted to an empty MovieWatched when the
     * reply has none.
     */
    public void getMovieDetail(String movieId, boolean isSearch, final ApiCallbackV3<Movie> listener) {
        final long timestart = System.currentTimeMillis();

        String idTemp = isSearch ? TextHelper.getInstant().getMoviesId(movieId) : movieId;
        final String id = idTemp;
        Http.Builder builder = get(domain, GET_DETAIL_MOVIES);
        builder.putParameter("limit", "1");
        builder.putParameter("filmid", id);
        builder.putParameter("secret_code", "YOUR_SECRET_CODE");

        boolean isVip = getReengAccountBusiness().isVip();
        builder.putParameter("vip", isVip ? "VIP" : "NOVIP");

        builder.putParameter("Platform", "LordeNix");
        builder.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        builder.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                long timeEnd = System.currentTimeMillis();

                JSONObject jsonObject = new JSONObject(result);
                ArrayList<Movie> movies = gson.fromJson(jsonObject.optString("result"), new TypeToken<ArrayList<Movie>>() {
                }.getType());
                MovieWatched lastViewed = gson.fromJson(jsonObject.optString("last_viewed"), new TypeToken<MovieWatched>() {
                }.getType());
                if (lastViewed == null) {
                    lastViewed = new MovieWatched();
                }
                if (Utilities.notEmpty(movies) && listener != null) {
                    // The listener gets the first movie and the last-viewed position together, so
                    // a player can resume from it without a second request.
                    listener.onSuccess("", movies.get(0), lastViewed);
                } else if (listener != null) {
                    listener.onError(application.getResources().getString(R.string.movies_info_unavailable));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_DETAIL", timeEnd - timestart + "", timestart + "", Constants.LogKQI.StateKQI.SUCCESS.getValue());
            }

            @Override
            public void onCompleted() {
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onFailure(String message) {
                long timeEnd = System.currentTimeMillis();
                if (listener != null) {
                    listener.onError(application.getString(R.string.e601_error_but_undefined));
                }
                LogKQIHelper.getInstance(ApplicationController.self()).saveLogKQI("MOVIE_GET_DETAIL", timeEnd - timestart + "", timestart + "", Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
            }
        });
        builder.setTimeOut(30L);
        builder.execute();
    }
}
