/*
 * Caches a user's point data and talks to the point server through Volley. getAccumulateDetail
 * fetches one signed GET reply and parses it into a point total, a vtPoint balance and three item
 * lists (tasks, gift rows, history). These are stored in fields that the getters, isReady and
 * getAccumulatePointItem read, and resetData clears them. The two conversion calls post signed
 * requests, update the cached total and, on success, refetch the detail and notify registered
 * AccumulateDataChange listeners. Each request signs the msisdn, request-specific values, the
 * account token and a timestamp with HttpHelper.encryptDataV2, keyed by the token.
 */
package com.tallaren.superapp.helper;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.game.AccumulatePointItem;
import com.tallaren.superapp.helper.encrypt.XXTEACrypt;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One instance per process, created lazily by getInstance. The cached fields are written from
 * Volley response callbacks and read through the getters.
 */
public class AccumulatePointHelper {
    private static final String TAG = "AccumulatePointHelper";
    /**
     * These are Volley request tags. Before queueing, the point and detail fetches cancel any
     * still-pending request with their own tag. The log and sponsor calls only queue under theirs.
     */
    public static final String TAG_GET_POINT = "ACCUMULATE_GET_POINT";
    public static final String TAG_GET_DETAIL = "ACCUMULATE_GET_DETAIL";
    public static final String TAG_LOG_ACCUMULATE = "TAG_LOG_ACCUMULATE";
    public static final String TAG_READ_SPONSOR_SUCCESS = "READ_SPONSOR_SUCCESS";
    /**
     * Tab indices for getAccumulatePointItem. Any value other than TAB_TASK or TAB_EXCHANGE
     * selects the history list.
     */
    public static final int TAB_TASK = 0;
    public static final int TAB_EXCHANGE = 1;
    public static final int TAB_HISTORY = 2;
    private ApplicationController mApplication;
    private Resources mRes;
    /**
     * Re-read from the application at the start of each request method, so msisdn and token come
     * from the current account object rather than only the one seen at construction.
     */
    private ReengAccountBusiness mAccountBusiness;
    private static AccumulatePointHelper mInstance;
    /**
     * Copy-on-write lists make the notify loops iterate a snapshot, so a listener can add or
     * remove itself inside its callback without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<AccumulateDataChange> mAccumulateChangedListeners =
            new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AccumulateHistoryListener> mAccumulateHistoryListeners =
            new CopyOnWriteArrayList<>();
    /**
     * Null until a successful detail fetch or a conversion reply carrying a point value.
     * getTotalPoint maps null or empty to "0", and isReady treats null as not loaded.
     */
    private String totalPoint;
    private String viettelPlusPoint;
    /**
     * Filled together by a successful getAccumulateDetail. Each item's itemType records its
     * origin: 0 for a task, 1 for a gift header or gift, 2 for history.
     */
    private ArrayList<AccumulatePointItem> accumulateTasks;
    private ArrayList<AccumulatePointItem> accumulateGiftChanges;
    private ArrayList<AccumulatePointItem> accumulateHistories;

    public interface GetAccumulateListener {
        void onSuccess();
        void onError(int errorCode, String desc);
    }

    /**
     * Refetches the whole detail after a conversion succeeds so the cached lists match the new
     * balance. Only success fires listeners, with confetti true; errors are dropped.
     */
    private void forceGetDetailAfterConvertPoint() {
        getAccumulateDetail(new GetAccumulateListener() {
            @Override
            public void onError(int errorCode, String desc) {
            }

            @Override
            public void onSuccess() {
                onAccumulateChanged(true);
            }
        });
    }

    /**
     * convertGiftPoint reports through the two-argument onError. convertSpointToViettelPlus uses
     * the three-argument one, whose transId is non-null only for a 202 reply carrying a non-empty
     * data.transId.
     */
    public interface GiftPointListener {
        void onSuccess(String desc);
        void onError(int errorCode, String desc);
        void onError(int errorCode, String desc, String transId);
    }

    public interface LogAccumulateListener {
        void onLogSuccess(String desc);
        void onLogError(int errorCode, String desc);
    }

    public interface ReadSponsorSuccessListener {
        void onSuccess(String desc);

        void onError(int errorCode, String desc);
    }

    public interface AccumulateHistoryListener {
        void onSuccess();

        void onError(int errorCode, String desc);
    }

    /**
     * Within this class, confetti is true only after a post-conversion refetch succeeds. It is
     * false when a conversion reply itself carried a new point total.
     */
    public interface AccumulateDataChange {
        void onAccumulateDataChanged(boolean confetti);
    }

    public interface AccumulateListener {
        void onSuccess(int totalPoint);
    }

    private AccumulatePointHelper(ApplicationController app) {
        this.mApplication = app;
        this.mRes = mApplication.getResources();
        this.mAccountBusiness = mApplication.getReengAccountBusiness();
    }

    /**
     * Lazy singleton: the app passed on the first call is kept and later arguments are ignored.
     * synchronized stops two first callers from building two instances.
     */
    public static synchronized AccumulatePointHelper getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new AccumulatePointHelper(app);
        }
        return mInstance;
    }

    /**
     * The contains check keeps a listener from being registered twice, so it is notified once per
     * change.
     */
    public void addAccumulateListener(AccumulateDataChange listener) {
        if (!mAccumulateChangedListeners.contains(listener)) {
            mAccumulateChangedListeners.add(listener);
        }
    }

    public void removeAccumulateListener(AccumulateDataChange listener) {
        if (mAccumulateChangedListeners.contains(listener)) {
            mAccumulateChangedListeners.remove(listener);
        }
    }

    public void addAccumulateHistoryListener(AccumulateHistoryListener listener) {
        if (!mAccumulateHistoryListeners.contains(listener)) {
            mAccumulateHistoryListeners.add(listener);
        }
    }

    public void removeAccumulateHistoryListener(AccumulateHistoryListener listener) {
        if (mAccumulateHistoryListeners.contains(listener)) {
            mAccumulateHistoryListeners.remove(listener);
        }
    }

    /**
     * Calls each registered listener in registration order with the same confetti flag. With none
     * registered it only logs and returns.
     */
    public void onAccumulateChanged(boolean confetti) {
        if (mAccumulateChangedListeners == null || mAccumulateChangedListeners.isEmpty()) {
            Log.i(TAG, "no listener for AccumulateChanged");
            return;
        }
        for (AccumulateDataChange listener : mAccumulateChangedListeners) {
            listener.onAccumulateDataChanged(confetti);
        }
    }

    /**
     * Fans one history outcome out to each registered history listener: onSuccess when isSuccess
     * is true, otherwise onError with the given code and desc.
     */
    public void onAccumulateHistoryChanged(boolean isSuccess, int errorCode, String desc) {
        if (mAccumulateHistoryListeners == null || mAccumulateHistoryListeners.isEmpty()) {
            Log.i(TAG, "no listener for AccumulateHistoryListener");
            return;
        }
        for (AccumulateHistoryListener listener : mAccumulateHistoryListeners) {
            if (isSuccess) {
                listener.onSuccess();
            } else {
                listener.onError(errorCode, desc);
            }
        }
    }

    /**
     * Asks the server for a point total, passing a friend value, and reports it through
     * listener.onSuccess. The listener gets no call when offline, when the isEnableSpoint config
     * flag is off, on a network error, or on a reply that is not code 200 with a point of zero or
     * more.
     */
    public void getCurrentTotalPoint(String friend, AccumulateListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            return;
        }
        if (!mApplication.getConfigBusiness().isEnableSpoint()) {
            return;
        }
        // Drops any still-pending point request, so only the answer to the latest query arrives.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_GET_POINT);
        this.mAccountBusiness = mApplication.getReengAccountBusiness();
        long ts = TimeHelper.getCurrentTime();
        String msisdn = mAccountBusiness.getJidNumber();
        // The same ts goes into both the signed string and the timestamp query parameter, so both
        // must come from this single value.
        String security = HttpHelper.encryptDataV2(mApplication,
                msisdn + friend + mAccountBusiness.getToken() + ts, mAccountBusiness.getToken());

        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.ACCUMULATE_GET_POINT) +
                "?msisdn=" + HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber()) +
                "&friend=" + HttpHelper.EncoderUrl(friend) +
                "&timestamp=" + ts +
                "&security=" + HttpHelper.EncoderUrl(security);
        Log.i(TAG, "getTotalPoint: " + url);
        StringRequest req = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "getTotalPoint onResponse: " + response);
                try {
                    // This reply body is decrypted with the current account token before parsing.
                    // An empty decrypted result is ignored.
                    response = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        int code = object.optInt("code", -1);
                        if (code == 200) {
                            // A missing point defaults to -1 and is not reported. For example,
                            // decrypted {"code":200} produces no callback, while
                            // {"code":200,"point":15} calls onSuccess(15).
                            int point = object.optInt("point", -1);
                            if (point >= 0 && listener != null) {
                                listener.onSuccess(point);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(req, TAG_GET_POINT, false);
    }

    /**
     * Loads the full point detail, replaces the cached total, vtPoint balance and all three lists,
     * then calls listener.onSuccess. Offline gives onError(-2, null) at once. Network errors,
     * parse exceptions and non-200 codes give onError with -1 or the server code, always with a
     * null desc. The listener must not be null.
     */
    public void getAccumulateDetail(GetAccumulateListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-2, null);
            return;
        }
        // A cancelled earlier detail request delivers no response, so its listener never hears
        // back; only the newest caller gets a result.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_GET_DETAIL);
        this.mAccountBusiness = mApplication.getReengAccountBusiness();
        long ts = TimeHelper.getCurrentTime();
        String languageCode = mAccountBusiness.getDeviceLanguage();
        String msisdn = mAccountBusiness.getJidNumber();
        // The signed string joins msisdn, the clientType and revision values exactly as sent in
        // the URL ("Android" then "16187"), the language code, the token and ts. Changing one
        // query value means changing the signed string in step.
        String security = HttpHelper.encryptDataV2(mApplication,
                msisdn + "Android16187" + languageCode +
                        mAccountBusiness.getToken() + ts, mAccountBusiness.getToken());
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/accumulate/getListAccumulate/v5?" +
                "msisdn=" + HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber()) +
                "&clientType=Android" +
                "&revision=16187" +
                "&languageCode=" + languageCode +
                "&timestamp=" + ts +
                "&security=" + HttpHelper.EncoderUrl(security);
        Log.i(TAG, "getAccumulateDetail: " + url);
        StringRequest req = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "getAccumulateDetail onResponse: " + response);
                try {
                    // Unlike the point request, this body is parsed as plain JSON with no
                    // decryption step.
                    JsonObject responseObject = new JsonParser().parse(response).getAsJsonObject();
                    // code stays -1 unless both code and data are present. So {"code":200} without
                    // data ends as onError(-1, null).
                    int code = -1;
                    if (responseObject.has("code") &&
                            responseObject.has("data")) {
                        code = responseObject.get("code").getAsInt();
                    }
                    if (code == 200) {
                        JsonObject data = responseObject.getAsJsonObject("data");
                        if (data.has("point")) {
                            // point and vtPoint are read as strings and default to "0" when
                            // absent.
                            totalPoint = data.get("point").getAsString();
                        } else {
                            totalPoint = "0";
                        }
                        if (data.has("vtPoint")) {
                            viettelPlusPoint = data.get("vtPoint").getAsString();
                        } else {
                            viettelPlusPoint = "0";
                        }
                        // Each field is assigned before the next parser runs. If a later parser
                        // throws, fields already assigned keep their new values, while the
                        // listener gets onError(-1, null).
                        accumulateTasks = parseListTask(data);
                        accumulateGiftChanges = parseListGift(data);
                        accumulateHistories = parseListHistory(data);
                        listener.onSuccess();
                    } else {
                        listener.onError(code, null);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                    listener.onError(-1, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, null);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(req, TAG_GET_DETAIL, false);
    }

    /**
     * parse danh sach nhiem vu
     */
    private ArrayList<AccumulatePointItem> parseListTask(JsonObject data) throws Exception {
        // Tasks are decoded with Gson and tagged itemType 0. A task with missionType INSTALLAPP
        // and missionStatus new is left out when its app is already installed. Its appId is
        // collected instead, for one logAccumulate call after the loop.
        ArrayList<AccumulatePointItem> listTask = new ArrayList<>();
        ArrayList<String> appInstalled = new ArrayList<>();
        if (data.has("listTask")) {
            JsonArray listTaskJson = data.getAsJsonArray("listTask");
            if (listTaskJson != null && listTaskJson.size() > 0) {
                int size = listTaskJson.size();
                Gson gson = new Gson();
                for (int i = 0; i < size; i++) {
                    AccumulatePointItem item = gson.fromJson(listTaskJson.get(i), AccumulatePointItem.class);
                    item.setItemType(0);
                    // For example, take two new INSTALLAPP tasks where only the first app is
                    // installed. The list gets only the second task, and logAccumulate is called
                    // once with the first appId.
                    if ("INSTALLAPP".equals(item.getMissionType()) &&
                            "new".equals(item.getMissionStatus())) {
                        if (Utilities.isAppInstalled(mApplication, item.getAppId())) {
                            appInstalled.add(item.getAppId());
                        } else {
                            listTask.add(item);
                        }
                    } else {
                        listTask.add(item);
                    }
                }
            }
        }
        // The log outcome is only written to the log and does not affect the returned list.
        // Because this runs inside the detail parse, each successful fetch that finds installed
        // apps sends another log request.
        if (!appInstalled.isEmpty()) {
            logAccumulate(AccumulatePointItem.ACTION.INSTALLED, appInstalled, new LogAccumulateListener() {
                @Override
                public void onLogError(int errorCode, String desc) {
                    Log.i(TAG, "onLogError: " + errorCode + " desc: " + desc);
                }

                @Override
                public void onLogSuccess(String desc) {
                    Log.i(TAG, "onLogSuccess: " + desc);
                }
            });
        }
        return listTask;
    }

    /**
     * parse danh sach qua
     */
    private ArrayList<AccumulatePointItem> parseListGift(JsonObject data) throws Exception {
        // Flattens gift groups into one list: each group becomes a header item followed by its
        // children, all with itemType 1. Children are appended in a fixed order: cards, then point
        // gifts, then vtPoint gifts. itemPoint records the source array as 0, 2 or 3. The header's
        // itemPoint is not set here.
        ArrayList<AccumulatePointItem> listTask = new ArrayList<>();
        if (data.has("listGifChange")) {
            JsonArray listTaskJson = data.getAsJsonArray("listGifChange");
            if (listTaskJson != null && listTaskJson.size() > 0) {
                int size = listTaskJson.size();
                Gson gson = new Gson();
                for (int i = 0; i < size; i++) {
                    JsonObject jsonItem = listTaskJson.get(i).getAsJsonObject();
                    // gif_type, title, balance and point_desc are required. If one is missing, get
                    // returns null and the following call throws, which fails the whole detail
                    // fetch.
                    int giftType = jsonItem.get("gif_type").getAsInt();
                    String title = jsonItem.get("title").getAsString();
                    String balance = jsonItem.get("balance").getAsString();
                    String pointDesc = jsonItem.get("point_desc").getAsString();

                    AccumulatePointItem header = new AccumulatePointItem();
                    header.setGiftType(giftType);
                    header.setTitle(title);
                    header.setBalance(balance);
                    header.setDesc(pointDesc);
                    // label is optional and is left unset on the header when absent.
                    if (jsonItem.has("label")) {
                        header.setLabelButton(jsonItem.get("label").getAsString());
                    }
                    header.setItemType(1);
                    listTask.add(header);
                    // For example, a group with two cards and one point gift yields four rows: the
                    // header, then card, card and point gift with itemPoint 0, 0 and 2.
                    if (jsonItem.has("lst_gif_card")) {
                        JsonArray items = jsonItem.getAsJsonArray("lst_gif_card");
                        if (items != null && items.size() > 0) {
                            int itemSize = items.size();
                            for (int j = 0; j < itemSize; j++) {
                                AccumulatePointItem childItem = gson.fromJson(items.get(j), AccumulatePointItem.class);
                                childItem.setItemType(1);
                                childItem.setItemPoint(0);
                                listTask.add(childItem);
                            }
                        }
                    }
                    if (jsonItem.has("lst_gif_point")) {
                        JsonArray items = jsonItem.getAsJsonArray("lst_gif_point");
                        if (items != null && items.size() > 0) {
                            int itemSize = items.size();
                            for (int j = 0; j < itemSize; j++) {
                                AccumulatePointItem childItem = gson.fromJson(items.get(j), AccumulatePointItem.class);
                                childItem.setItemType(1);
                                childItem.setItemPoint(2);
                                listTask.add(childItem);
                            }
                        }
                    }
                    if (jsonItem.has("lst_gif_vtpoint")) {
                        JsonArray items = jsonItem.getAsJsonArray("lst_gif_vtpoint");
                        if (items != null && items.size() > 0) {
                            int itemSize = items.size();
                            for (int j = 0; j < itemSize; j++) {
                                AccumulatePointItem childItem = gson.fromJson(items.get(j), AccumulatePointItem.class);
                                childItem.setItemType(1);
                                childItem.setItemPoint(3);
                                listTask.add(childItem);
                            }
                        }
                    }
                }
            }
        }
        return listTask;
    }

    /**
     * parse danh sach lich su
     */
    private ArrayList<AccumulatePointItem> parseListHistory(JsonObject data) throws Exception {
        // History entries are decoded as they are and tagged itemType 2. A missing or empty
        // listHis gives an empty list rather than null, so isHistoryReady turns true after any
        // successful detail fetch.
        ArrayList<AccumulatePointItem> listHis = new ArrayList<>();
        if (data.has("listHis")) {
            JsonArray listHisJson = data.getAsJsonArray("listHis");
            if (listHisJson != null && listHisJson.size() > 0) {
                int size = listHisJson.size();
                Gson gson = new Gson();
                for (int i = 0; i < size; i++) {
                    AccumulatePointItem item = gson.fromJson(listHisJson.get(i), AccumulatePointItem.class);
                    item.setItemType(2);
                    listHis.add(item);
                }
            }
        }
        return listHis;
    }

    /**
     * Posts one event (an action plus a list of app ids) to the log endpoint. Offline gives
     * onLogError(-2, ...) at once. Network and parse failures use -1 with the same generic string
     * resource, and a server reply passes its own code and desc.
     */
    public void logAccumulate(final AccumulatePointItem.ACTION action,
                              final ArrayList<String> listAppInstalled, LogAccumulateListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onLogError(-2,
                    mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LOG_ACCUMULATE);
        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "logAccumulate onResponse: " + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    int code = responseObject.optInt("code");
                    String desc = responseObject.optString("desc");
                    if (code == 200) {
                        listener.onLogSuccess(desc);
                    } else {
                        listener.onLogError(code, desc);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                    listener.onLogError(-1,
                            mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onLogError(-1,
                        mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so ts is taken at send
                // time rather than when logAccumulate was called.
                long ts = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                StringBuilder logData = new StringBuilder();
                // For example, INSTALLED with ids a.b and c.d gives
                // {"action":"INSTALLED","info":["a.b","c.d"]}. An empty list gives "info":[].
                logData.append("[");
                for (int i = 0; i < listAppInstalled.size(); i++) {
                    logData.append("\"").append(listAppInstalled.get(i)).append("\"");
                    if (i != listAppInstalled.size() - 1) {
                        logData.append(",");
                    }
                }
                logData.append("]");
                String dataJson = "{\"action\":" + "\"" + action.name() + "\"" +
                        ",\"info\":" + logData.toString() + "}";
                // The JSON is XXTEA-encrypted with the token and Base64-encoded. The signature
                // covers that encrypted text, not the plain JSON.
                String data = XXTEACrypt.encryptToBase64String(dataJson, mAccountBusiness.getToken());
                String msisdn = mAccountBusiness.getJidNumber();
                String security = HttpHelper.encryptDataV2(mApplication,
                        msisdn + data + "Android16187" + mAccountBusiness.getToken() + ts, mAccountBusiness.getToken());
                params.put("msisdn", mAccountBusiness.getJidNumber());
                params.put("data", data);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("timestamp", String.valueOf(ts));
                params.put("security", security);
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(req, TAG_LOG_ACCUMULATE, false);
    }

    /**
     * Returns "0" rather than null before data loads or after resetData.
     */
    public String getTotalPoint() {
        if (TextUtils.isEmpty(totalPoint)) {
            return "0";
        }
        return totalPoint;
    }

    public String getViettelPlusPoint() {
        if (TextUtils.isEmpty(viettelPlusPoint)) {
            return "0";
        }
        return viettelPlusPoint;
    }

    /**
     * May return null before the first successful detail fetch or after resetData, so callers can
     * check isReady or isHistoryReady first. The cached list object itself is returned, not a
     * copy.
     */
    public ArrayList<AccumulatePointItem> getAccumulatePointItem(int type) {
        if (type == TAB_TASK) {
            return accumulateTasks;
        } else if (type == TAB_EXCHANGE) {
            return accumulateGiftChanges;
        } else {
            return accumulateHistories;
        }
    }


    /**
     * Exchanges points for the gift identified by item.getId(). On code 200, onSuccess runs first.
     * Then a point value in the reply replaces totalPoint and notifies listeners with confetti
     * false, and then the detail is refetched. A 201 passes the server desc; other codes pass
     * null.
     */
    public void convertGiftPoint(final AccumulatePointItem item, final GiftPointListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-2, null);
            return;
        }
        mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.ACCUMULATE_CONVERT);
        Log.i(TAG, "convertGiftPoint: " + url);
        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "convertGiftPoint onResponse: " + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    int code = responseObject.optInt("code");
                    String desc = responseObject.optString("desc");
                    if (code == 200) {
                        listener.onSuccess(desc);
                        if (responseObject.has("point")) {
                            totalPoint = responseObject.getString("point");
                            onAccumulateChanged(false);
                        }
                        // Runs even when the reply had no point, so listeners still get the
                        // confetti notification once the refetch succeeds.
                        forceGetDetailAfterConvertPoint();
                    } else if (code == 201) {
                        listener.onError(code, desc);
                    } else {
                        listener.onError(code, null);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                    listener.onError(-1, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long ts = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                String msisdn = mAccountBusiness.getJidNumber();
                // The signature covers msisdn, the item id, the "Android16187" literal matching
                // the posted clientType and revision, the token and ts.
                long id = item.getId();
                String security = HttpHelper.encryptDataV2(mApplication,
                        msisdn + id + "Android16187" + mAccountBusiness.getToken() + ts,
                        mAccountBusiness.getToken());
                params.put("msisdn", mAccountBusiness.getJidNumber());
                params.put("id", String.valueOf(item.getId()));
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("timestamp", String.valueOf(ts));
                params.put("security", security);
                return params;
            }
        };
        // Queued under the general TAG rather than a per-call tag; this class never cancels it.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(req, TAG, false);
    }

    /**
     * Converts an amount of points into the vtPoint balance. Code 200 follows the same path as
     * convertGiftPoint. Code 201 passes desc with a null transId, 202 is handled below, and any
     * other code gives onError(code, null, null).
     */
    public void convertSpointToViettelPlus(final String point, final AccumulatePointItem item,
                                           final String otp, final String transId, final GiftPointListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-2, null);
            return;
        }
        mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/accumulate/convertPointToViettelAdd";
        Log.i(TAG, "convertSpointToViettelPlus: " + url);
        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "convertGiftPoint onResponse: " + response);
                try {
                    JsonObject responseObject = new JsonParser().parse(response).getAsJsonObject();
                    // code and desc are required here. Unlike the org.json calls elsewhere, a
                    // missing field throws and ends in onError(-1, null, null).
                    int code = responseObject.get("code").getAsInt();
                    String desc = responseObject.get("desc").getAsString();
                    if (code == 200) {
                        listener.onSuccess(desc);
                        if (responseObject.has("point")) {
                            totalPoint = responseObject.get("point").getAsString();
                            onAccumulateChanged(false);
                        }
                        forceGetDetailAfterConvertPoint();
                    } else if (code == 201) {
                        listener.onError(code, desc, null);
                    } else if (code == 202) {
                        // 202: the server asks for an OTP confirmation of the transaction
                        String transIdResult = "";
                        // transIdResult starts empty, so a 202 without data, or with an empty
                        // transId, reaches the listener with a null transId. data lacking the
                        // transId key throws instead and ends in onError(-1, null, null).
                        if (responseObject.has("data")) {
                            JsonObject dataObject = responseObject.getAsJsonObject("data");
                            transIdResult = dataObject.get("transId").getAsString();
                        }
                        if (TextUtils.isEmpty(transIdResult)) {
                            if (listener != null) {
                                listener.onError(202, desc, null);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(202, desc, transIdResult);
                            }
                        }
                    } else {
                        listener.onError(code, null, null);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                    listener.onError(-1, null, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, null, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long ts = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                String msisdn = mAccountBusiness.getJidNumber();
                String security = HttpHelper.encryptDataV2(mApplication,
                        msisdn + point + "Android16187" + mAccountBusiness.getToken() + ts,
                        mAccountBusiness.getToken());
                params.put("msisdn", mAccountBusiness.getJidNumber());
                params.put("vtPoint", point);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("timestamp", String.valueOf(ts));
                params.put("security", security);
                // otp and transId are posted only when non-empty, so a first call can omit both.
                // Neither is part of the signature, which covers msisdn, point, the "Android16187"
                // literal, the token and ts.
                if (!TextUtils.isEmpty(otp)) {
                    params.put("otp", otp);
                }
                if (!TextUtils.isEmpty(transId)) {
                    params.put("transId", transId);
                }
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(req, TAG, false);
    }

    /**
     * Checks only the total and the first two lists; history readiness is separate. A conversion
     * reply can set totalPoint before any detail fetch, but the null lists still keep this false.
     */
    public boolean isReady() {
        return totalPoint != null && accumulateTasks != null && accumulateGiftChanges != null;
    }

    public boolean isHistoryReady() {
        return accumulateHistories != null;
    }

    /**
     * Overwrites the cached balance without notifying any listener.
     */
    public void setViettelPlusPoint(String point) {
        viettelPlusPoint = point;
    }

    /**
     * Returns the helper to its not-loaded state: isReady and isHistoryReady turn false, and the
     * point getters return "0" until the next detail fetch. Registered listeners are kept.
     */
    public void resetData() {
        totalPoint = null;
        viettelPlusPoint = null;
        accumulateTasks = null;
        accumulateGiftChanges = null;
        accumulateHistories = null;
    }

    /**
     * Opens ListGamesActivity with the extra id_game set to 1, through the activity's two-argument
     * startActivity.
     */
    public void navigateToTotalPoint(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, ListGamesActivity.class);
        intent.putExtra("id_game", 1);
        activity.startActivity(intent, true);
    }

    /**
     * Reports a sponsor item as read. Unlike the other posts it sends no clientType or revision,
     * and its signature covers only msisdn, sponsorId, the token and ts. Failures follow the same
     * code and message pattern as logAccumulate.
     */
    public void requestReadSponsorSuccess(final String sponsorId, final ReadSponsorSuccessListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-2,
                    mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.SPONSOR_READ_SUCCESS);
        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "requestReadSponsorSuccess onResponse: " + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    int code = responseObject.optInt("code");
                    String desc = responseObject.optString("desc");
                    if (code == 200) {
                        listener.onSuccess(desc);
                    } else {
                        listener.onError(code, desc);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                    listener.onError(-1,
                            mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1,
                        mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long ts = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                String msisdn = mAccountBusiness.getJidNumber();
                String security = HttpHelper.encryptDataV2(mApplication,
                        msisdn + sponsorId + mAccountBusiness.getToken() + ts,
                        mAccountBusiness.getToken());
                params.put("msisdn", mAccountBusiness.getJidNumber());
                params.put("id", String.valueOf(sponsorId));
                params.put("timestamp", String.valueOf(ts));
                params.put("security", security);
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(req, TAG_READ_SPONSOR_SUCCESS, false);
    }
}
