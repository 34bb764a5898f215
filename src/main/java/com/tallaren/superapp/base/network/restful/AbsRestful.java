/*
 * Base for API clients that stamp a shared set of device, locale, session and app-version headers
 * onto Volley requests and enqueue them on the app-wide request queue. Each addReq overload calls
 * the initHeader matching the request type, then one of two addToRequestQueue variants. The tagged
 * variant uses the caller's tag, falling back to the class name, and caches non-POST requests. The
 * untagged variant gives a time-based tag and turns caching off. getCache and refreshCache read
 * and remove entries in that same queue's cache, keyed by URL. The context given at construction
 * is used to read the device and login values.
 */
package com.tallaren.superapp.base.network.restful;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.google.gson.Gson;
import com.tallaren.superapp.app.App;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.LoginObject;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.utils.Utilities;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.restful.GsonRequest;
import com.tallaren.superapp.restful.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Date;

public abstract class AbsRestful {
    private static final String TAG = AbsRestful.class.getSimpleName();

    private static final String REVISION = "revision";
    private static final String VERSION = "version";
    private static final String DEVICE_ID = "device_id";
    private static final String COUNTRY_CODE = "country_code";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String SESSION_TOKEN = "session_token";
    private static final String USER_ID = "user_id";
    private static final int TIME_OUT = 15000;
    private static final int MAX_NUMBER_TO_RETRY = 2;
    protected Context context;
    /**
     * With a backoff multiplier of 1, Volley doubles the timeout on each retry: 15000, then 30000,
     * then 60000 ms over two retries. This one instance is handed to every request this object
     * enqueues.
     */
    private final RetryPolicy policy = new DefaultRetryPolicy(TIME_OUT, MAX_NUMBER_TO_RETRY, 1f);

    public AbsRestful(Context context) {
        this.context = context;
    }

    /**
     * add request param chung
     */
    private <T> void initHeader(GsonRequest<T> request) {
        // Values are read when this runs, so they reflect the login state at enqueue time, not at
        // construction. A header set again under the same name replaces the earlier value.
        request.setHeader(DEVICE_ID, DeviceHelper.getDeviceId(context));
        request.setHeader(COUNTRY_CODE, Utilities.getCountryCode());
        request.setHeader(LANGUAGE_CODE, Utilities.getLanguageCode());
        request.setHeader(SESSION_TOKEN, LoginObject.getSessionToken(context));
        request.setHeader(USER_ID, LoginObject.getId(context));
        request.setHeader(VERSION, Utilities.getVersionApp());
        request.setHeader(REVISION, Utilities.getVersionCode());
        request.setHeader("msisdn", LoginObject.getPhoneNumber(context));
        request.setHeader("sec-api", ApplicationController.self().getReengAccountBusiness().getKakoakApi());
        request.setHeader("uuid", com.tallaren.superapp.util.Utilities.getUuidApp());
    }

    /**
     * add request vao volley
     */
    public <T> void addReq(GsonRequest<T> request) {
        // Headers must be set before the request is queued, because the queue may dispatch it at
        // once.
        initHeader(request);
        // This goes through the untagged variant, so a GsonRequest added without a tag is never
        // cached.
        addToRequestQueue(request);
    }

    /**
     * add request vao volley
     */
    public <T> void addToRequestQueue(Request request, String tag) {
        // Default params are added first; the tag, cache flag and retry policy below then override
        // them.
        com.tallaren.superapp.util.Utilities.addDefaultParamsRequestVolley(request);
        // A null or empty tag falls back to "AbsRestful". Volley's cancelAll(tag) can then cancel
        // all untagged-by-caller requests together.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // Only non-POST requests are forced into the cache. POST requests keep whatever cache
        // setting they already have.
        if (request.getMethod() != Request.Method.POST) {
            request.setShouldCache(true);
        }
        request.setRetryPolicy(policy);
        // Add the request to the RequestQueue.
        App.getInstance().getRequestQueue().add(request);
    }

    /**
     * hàm get cache trong băh nhớ
     * cache se tự clear sau1 ngày
     *
     * @param requestUrl link goi api
     * @param clazz      data tra ve
     * @return object parse tu class
     */
    public Object getCache(String requestUrl, Class<?> clazz) {
        Cache cache = App.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(requestUrl);
        if (entry != null) {
            Date currentDate = new Date();
            // serverDate comes from the response's Date header in epoch milliseconds. It is 0 when
            // that header is absent, which makes the age huge.
            long timeDif = currentDate.getTime() - entry.serverDate;
            // The limit is 86,400,000 ms. An entry 25 hours old is removed and null is returned,
            // so the caller must fetch again.
            if (timeDif > 1000L * 3600 * 24) {
                cache.remove(requestUrl);
            } else {
                try {
                    String jsonString = new String(entry.data, StandardCharsets.UTF_8);
                    Gson gson = new Gson();
                    // The caller must cast the result to the class it passed. A parse failure is
                    // logged and falls through to null.
                    return gson.fromJson(jsonString, clazz);
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }
        }
        // Null means no entry, an expired entry, or data that failed to parse.
        return null;
    }

    /**
     * xóa data trong cache
     */
    public void refreshCache(String requestUrl) {
        try {
            App.getInstance().getRequestQueue().getCache().remove(requestUrl);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * add request param chung
     */
    public <T> void addReq(StringRequest request, String tag) {
        initHeader(request);
        addToRequestQueue(request, tag);
    }

    /**
     * add request param chung
     */
    public <T> void addReq(PostFormDataRequest request, String tag) {
        initHeader(request);
        addToRequestQueue(request, tag);
    }

    /**
     * add request vao volley
     */
    public <T> void addToRequestQueue(Request request) {
        com.tallaren.superapp.util.Utilities.addDefaultParamsRequestVolley(request);
        // The tag changes every millisecond, so these requests cannot be grouped under one tag for
        // cancelling.
        request.setTag("TAG_REQUEST" + System.currentTimeMillis());
        // Caching is off here for every method, including GET.
        request.setShouldCache(false);
        request.setRetryPolicy(policy);
        // Add the request to the RequestQueue.
        App.getInstance().getRequestQueue().add(request);
    }

    /**
     * add request vao volley
     */
    public <T> void addReq(GsonRequest<T> request, String tag) {
        initHeader(request);
        addToRequestQueue(request, tag);
    }

    private void initHeader(StringRequest request) {
        // Same ten headers as the GsonRequest variant; all three initHeader methods must be
        // changed together.
        request.setHeader(DEVICE_ID, DeviceHelper.getDeviceId(context));
        request.setHeader(COUNTRY_CODE, Utilities.getCountryCode());
        request.setHeader(LANGUAGE_CODE, Utilities.getLanguageCode());
        request.setHeader(SESSION_TOKEN, LoginObject.getSessionToken(context));
        request.setHeader(USER_ID, LoginObject.getId(context));
        request.setHeader(VERSION, Utilities.getVersionApp());
        request.setHeader(REVISION, Utilities.getVersionCode());
        request.setHeader("msisdn", LoginObject.getPhoneNumber(context));
        request.setHeader("sec-api", ApplicationController.self().getReengAccountBusiness().getKakoakApi());
        request.setHeader("uuid", com.tallaren.superapp.util.Utilities.getUuidApp());
    }

    private void initHeader(PostFormDataRequest request) {
        // Same header set as the other two initHeader methods.
        request.setHeader(DEVICE_ID, DeviceHelper.getDeviceId(context));
        request.setHeader(COUNTRY_CODE, Utilities.getCountryCode());
        request.setHeader(LANGUAGE_CODE, Utilities.getLanguageCode());
        request.setHeader(SESSION_TOKEN, LoginObject.getSessionToken(context));
        request.setHeader(USER_ID, LoginObject.getId(context));
        request.setHeader(VERSION, Utilities.getVersionApp());
        request.setHeader(REVISION, Utilities.getVersionCode());
        request.setHeader("msisdn", LoginObject.getPhoneNumber(context));
        request.setHeader("sec-api", ApplicationController.self().getReengAccountBusiness().getKakoakApi());
        request.setHeader("uuid", com.tallaren.superapp.util.Utilities.getUuidApp());
    }
}
