/*
 * Loads the strangers near the device's current location, page by page, and keeps the accumulated
 * list and the next page number on the singleton between calls. loadListStrangerAround first asks
 * LocationHelper for a location. requestStrangerAround then checks the network and the account,
 * builds a signed GET URL and queues it. The reply is decrypted with the account token and parsed
 * into StrangerMusic objects, which either replace the list (refresh) or are appended to it (load
 * more). An option filter value is cached in memory and kept in shared preferences under
 * near_you_option_filter.
 */
package com.tallaren.superapp.helper.httprequest;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.location.Location;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.LocationHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.StrangerFilterHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearYouRequestHelper {
    private static final String TAG = MusicRequestHelper.class.getSimpleName();
    private static final String TAG_LOAD_AROUND_LIST = "TAG_LOAD_AROUND_LIST";
    private static NearYouRequestHelper mInstance;
    private ApplicationController mApplication;
    private ReengAccountBusiness mAccountBusiness;

    /**
     * Shared across calls: replaced on a refresh and appended to on load more. getStrangerArounds
     * hands out this same list object.
     */
    private ArrayList<StrangerMusic> strangerArounds = new ArrayList<>();
    /**
     * Next page to request. It is reset to 0 on a refresh and advanced only after a successful
     * reply.
     */
    private int currentPageAround;
    private Resources mRes;
    /**
     * -1 means the value has not been read yet; getOptionFilter loads it from preferences on first
     * use.
     */
    private int mOptionFilter = -1;

    private NearYouRequestHelper(ApplicationController mApplication) {
        this.mApplication = mApplication;
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mRes = mApplication.getResources();
    }

    public static synchronized NearYouRequestHelper getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new NearYouRequestHelper(app);
        }
        return mInstance;
    }

    /**
     * Any value of 0 or below triggers a preference read, with 180 as the default when nothing is
     * stored.
     */
    public int getOptionFilter() {
        if (mOptionFilter <= 0) {
            mOptionFilter = mApplication.getPref().getInt("near_you_option_filter", 180);
        }
        return mOptionFilter;
    }

    public ArrayList<StrangerMusic> getStrangerArounds() {
        return strangerArounds;
    }

    /**
     * Updates the cache and the preference together. apply writes to disk in the background, while
     * the in-memory value takes effect at once.
     */
    public void updateOptionFilter(int optionFilter) {
        mOptionFilter = optionFilter;
        SharedPreferences preferences = mApplication.getPref();
        Editor editor = preferences.edit();
        editor.putInt("near_you_option_filter", optionFilter);
        editor.apply();
    }

    /**
     * Uses the same values twice. First a raw concatenation is encrypted with the token into the
     * security parameter; then each value is URL-encoded into the query. The token is part of the
     * signed string but is never sent as a parameter.
     */
    private String getUrlGetListStrangerAround(int optionFilter, String groupId, int page, Location location) {
        String url;
        String token = mAccountBusiness.getToken();
        String posterInfo = mApplication.getMusicBusiness().createUserInfoParams(mAccountBusiness.getCurrentAccount
                ());
        String countryCode = mAccountBusiness.getRegionCode();
        String filterGender = String.valueOf(StrangerFilterHelper.getInstance(mApplication).getFilterSex());
        String clientType = "Android";
        String revision = "16187";
        // Read once, so the signed string and the timestamp parameter carry the same value.
        long timestamp = TimeHelper.getCurrentTime();
        StringBuilder sb = new StringBuilder();
        // The order of this concatenation defines the signed string, so reordering it or changing
        // any value changes the resulting security value.
        sb.append(mAccountBusiness.getJidNumber()).append(posterInfo).append(countryCode).append(filterGender)
                .append(page)
                .append
                        (groupId).append(location.getLongitude()).append(location.getLatitude()).append(clientType)
                .append
                        (revision).append(token).append(timestamp);
        // Signing uses the raw, unencoded values; URL-encoding is applied only afterwards, for the
        // query.
        String security = HttpHelper.encryptDataV2(mApplication, sb.toString(), token);
        //encode
        security = HttpHelper.EncoderUrl(security);
        // groupId is sent as the lastGeoHash parameter.
        groupId = HttpHelper.EncoderUrl(groupId);
        posterInfo = HttpHelper.EncoderUrl(posterInfo);
        String msisdn = HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber());
        url = ConfigLocalized.DOMAIN_KAKOAK_API + "/RingMeAPI/musicRoom/getLisStrangerAround/v3";
        sb = new StringBuilder();
        sb.append(url).append("?posterMsisdn=").append(msisdn)
                .append("&posterInfo=").append(posterInfo)
                .append("&countryCode=").append(countryCode)
                .append("&filterGender=").append(filterGender)
                .append("&page=").append(page)
                .append("&lastGeoHash=").append(groupId)
                .append("&longitude=").append(location.getLongitude())
                .append("&latitude=").append(location.getLatitude())
                .append("&timestamp=").append(timestamp)
                .append("&clientType=").append(clientType)
                .append("&revision=").append(revision)
                .append("&security=").append(security);
        return sb.toString();
    }

    /**
     * A missing listStrangerAround key or an empty array yields an empty list, never null. An
     * element that is not an object throws JSONException to the caller's catch.
     */
    private ArrayList<StrangerMusic> parserStrangerAround(JSONObject response) throws
            JSONException {
        ArrayList<StrangerMusic> mListStrangerAround = new ArrayList<>();
        if (response.has("listStrangerAround")) {
            JSONArray data = response.getJSONArray("listStrangerAround");
            int lengthData = data.length();
            if (lengthData > 0) {
                for (int index = 0; index < lengthData; index++) {
                    JSONObject jsonObject = data.getJSONObject(index);
                    StrangerMusic object = new StrangerMusic();
                    object.setAroundJsonObject(jsonObject);
                    mListStrangerAround.add(object);
                }
            }
        }
        return mListStrangerAround;
    }

    private void requestStrangerAround(
            final Location location, final String groupId, final boolean isNewFilter,
            final boolean isLoadMore, final NearYouRequestHelper.OnLoadDataResponseListener listener) {
        // When offline or with an invalid account, no request is sent. -1 goes to
        // onFilterDataError for a new filter and to onError otherwise; the same split decides
        // every failure path below.
        if (!NetworkHelper.isConnectInternet(mApplication) || !mAccountBusiness.isValidAccount()) {
            if (isNewFilter) {
                listener.onFilterDataError(-1);
            } else {
                listener.onError(-1);
            }
            return;
        }

        // A refresh starts again from page 0. Load more requests currentPageAround as it was left
        // by the previous successful reply.
        if (!isLoadMore) {
            currentPageAround = 0;
        }
        Log.d(TAG, "loadListStrangerAround: currentPage:" + currentPageAround + " isLoadMore: " + isLoadMore);
        String url = getUrlGetListStrangerAround(getOptionFilter(), groupId, currentPageAround, location);
        Log.d(TAG, "url: " + url);
        StringRequest request = new StringRequest(0, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body is decrypted with the token as read at this moment, not with a
                        // copy saved when the URL was signed.
                        String decryptAes = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
                        Log.d(TAG, "decryptResponse: " + decryptAes);
                        // Declared outside the try so the catch can report it. It is still -1 if
                        // the decrypted text is not JSON, and it holds the server's code if the
                        // failure comes later, while parsing a 200 reply.
                        int code = -1;
                        try {
                            JSONObject respone = new JSONObject(decryptAes);
                            code = respone.optInt("code", -1);
                            if (code == 200) {
                                ArrayList<StrangerMusic> listStrangerAround =
                                        parserStrangerAround
                                                (respone);
                                // Example: a refresh returns 10 items, so the list holds those 10
                                // and the page becomes 1. A load more then returns 5, so the list
                                // grows to 15 and the page becomes 2. A later empty load more
                                // leaves the page at 2, so the next try asks for the same page.
                                if (isLoadMore) {
                                    if (!listStrangerAround.isEmpty()) {
                                        strangerArounds.addAll(listStrangerAround);
                                        currentPageAround++;
                                    }
                                    // Load more passes the whole accumulated list plus just the
                                    // new chunk, even when the chunk is empty.
                                    listener.onLoadMoreDataResponse(strangerArounds, listStrangerAround);
                                } else {
                                    currentPageAround++;
                                    // The field now points to a new list, so a list obtained
                                    // earlier from getStrangerArounds no longer reflects updates.
                                    strangerArounds = listStrangerAround;
                                    listener.onRefreshDataResponse(strangerArounds);
                                }
                            } else {
                                if (isNewFilter) {
                                    listener.onFilterDataError(code);
                                } else {
                                    listener.onError(code);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            if (isNewFilter) {
                                listener.onFilterDataError(code);
                            } else {
                                listener.onError(code);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                if (isNewFilter) {
                    listener.onFilterDataError(-1);
                } else {
                    listener.onError(-1);
                }
            }
        });
        // add vao queue
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG_LOAD_AROUND_LIST, false);
    }

    /**
     * Entry point: the location is fetched asynchronously, and the request is built only once it
     * arrives. The listener on LocationHelper is reset to null in both outcomes.
     */
    public void loadListStrangerAround(final String groupId,
                                       final boolean isNewFilter,
                                       final boolean isLoadMore,
                                       final NearYouRequestHelper.OnLoadDataResponseListener listener) {
        //load from server
        LocationHelper.getInstant(mApplication).getCurrentLatLng(new LocationHelper.GetLocationListener() {
            @Override
            public void onResponse(Location location) {
                Log.d(TAG, "loadListStrangerAround getCurrentLatLng: onResponse: " + location.getLatitude() + "," +
                        "" + location.getLongitude());
                LocationHelper.getInstant(mApplication).setGetLocationListener(null);
                requestStrangerAround(location, groupId, isNewFilter, isLoadMore, listener);
            }

            @Override
            public void onFail() {
                Log.d(TAG, "loadListStrangerAround: onFail");
                listener.onFilterDataError(-1);
                LocationHelper.getInstant(mApplication).setGetLocationListener(null);
            }
        });
    }

    /**
     * Refresh results arrive through onRefreshDataResponse and load-more results through
     * onLoadMoreDataResponse. Failures after a location is found go to onFilterDataError when the
     * request was a new filter and to onError otherwise, carrying the server's code or -1.
     */
    public interface OnLoadDataResponseListener {
        void onError(int code);

        void onRefreshDataResponse(ArrayList<StrangerMusic> listData);

        void onLoadMoreDataResponse
                (ArrayList<StrangerMusic> listData, ArrayList<StrangerMusic> listNewData);

        void onFilterDataError(int code);
    }

}
