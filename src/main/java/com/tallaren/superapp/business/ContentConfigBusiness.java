/*
 * Serves a string table of content settings that is loaded from the preferences by init(),
 * refreshed over HTTP by getConfigFromServer() and read through getContentConfigByKey(). A refresh
 * posts the account's number, token, region and language as a form, turns the reply into a map
 * with parseConfig(), swaps the whole table in with updateConfig() and, if asked, tells
 * ListenerHelper through notifyConfigChanged(). All reads and writes of the table lock on this
 * object, so the network thread and the UI thread see a whole table. The typed getters parse their
 * value again on every call and return defaults (on, zero, empty lists, new objects) when a key is
 * missing or malformed. Until init() or a refresh has run, every getter sees an empty table and so
 * returns its default.
 */
package com.tallaren.superapp.business;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.BuildConfig;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.SubscriptionConfig;
import com.tallaren.superapp.database.model.BannerLordeNix;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.model.setting.TabHomeDefault;
import com.tallaren.superapp.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The content configuration the server sends: a key/value table (feature switches such as the
 * home tabs, texts, JSON values for banners, wap tabs, subscription and number-prefix changes).
 * It is kept in the preferences and read back at start; a new table from the server replaces it
 * and the listeners are told.
 */
public class ContentConfigBusiness {
    private static final String TAG = "ContentConfigBusiness";
    private static final String PREF_CONFIG = "PREF_CONTENT_CONFIG";
    private static final String PREF_CONFIG_TIME = "PREF_CONTENT_CONFIG_TIME";
    /**
     * The banner copy read by getListBanners() when the table has no usable "banner.content";
     * deleteAllKeyConfig() removes it too.
     */
    private static final String PREF_BANNER = "PREF_CONFIG_BANNER_CONTENT_V2";
    /**
     * Appended to the file domain from UrlConfigHelper to form the request URL.
     */
    private static final String CONFIG_PATH = "/ReengBackendBiz/config/content/v1";
    /**
     * 24 × 3,600,000 ms = 86,400,000 ms, one day; compared with the time stored under
     * PREF_CONFIG_TIME.
     */
    private static final long CONFIG_INTERVAL = 24 * 3600000L;

    private final ApplicationController mApplication;
    private final SharedPreferences mPref;
    /**
     * Guarded by this object's lock; the feature getters all reach it through
     * getContentConfigByKey().
     */
    private final Map<String, String> mConfig = new HashMap<>();
    private final OkHttpClient mClient = new OkHttpClient();

    public interface OnConfigChangeListener {
        void onConfigTabChange();

        void onConfigBackgroundHeaderHomeChange();

        void onConfigStickyBannerChanged();
    }

    public interface OnConfigBannerChangeListener {
        void onConfigBannerChanged(ArrayList<BannerLordeNix> newListBanner);

        void onConfigBannerCallChanged(ArrayList<BannerLordeNix> newListBannerCall);
    }

    public ContentConfigBusiness(ApplicationController application) {
        mApplication = application;
        mPref = application.getPref();
    }

    /**
     * Reads the stored table.
     */
    public synchronized void init() {
        // Cleared first so that calling init() again leaves no keys that are missing from the
        // stored JSON.
        mConfig.clear();
        String json = mPref.getString(PREF_CONFIG, null);
        if (!TextUtils.isEmpty(json)) {
            Map<String, String> saved = mApplication.getGson().fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
            // Gson gives null when the stored text is the JSON literal null.
            if (saved != null) mConfig.putAll(saved);
        }
    }

    public synchronized String getContentConfigByKey(String key) {
        return mConfig.get(key);
    }

    public String getConfig(String key) {
        return getContentConfigByKey(key);
    }

    /**
     * Stores a new table from the server, then tells the listeners of tabs, banners and data.
     */
    synchronized void updateConfig(Map<String, String> config) {
        // The new table replaces the old one whole, so a key the server stops sending is dropped
        // rather than kept.
        mConfig.clear();
        mConfig.putAll(config);
        // The time is written only here, after a successful parse, so a failed request does not
        // count toward the daily limit; apply() writes asynchronously.
        mPref.edit().putString(PREF_CONFIG, mApplication.getGson().toJson(mConfig))
                .putLong(PREF_CONFIG_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * Called only from onResponse when isNotify is set; banners are read again from the table that
     * was just stored.
     */
    private void notifyConfigChanged() {
        ListenerHelper listenerHelper = ListenerHelper.getInstance();
        listenerHelper.onConfigTabChanged(mApplication);
        listenerHelper.onConfigBannerChanged(getListBanners());
        listenerHelper.onConfigBackgroundHeaderHomeChanged();
        listenerHelper.onConfigDataReadyChange();
    }

    public void getConfigFromServer(boolean isForce) {
        getConfigFromServer(isForce, true);
    }

    /**
     * Asks the server for the table, at most once a day unless isForce. isNotify: tell the
     * listeners when the table changed.
     */
    public void getConfigFromServer(boolean isForce, final boolean isNotify) {
        // With no stored time the default 0 makes the gap huge, so the first call always goes out.
        // Example: last update at T, a call at T plus 23 hours returns here, and a call at T plus
        // 25 hours asks again.
        if (!isForce && System.currentTimeMillis() - mPref.getLong(PREF_CONFIG_TIME, 0) < CONFIG_INTERVAL) {
            return;
        }
        ReengAccountBusiness account = mApplication.getReengAccountBusiness();
        // String.valueOf turns a null number or token into the text "null" rather than leaving the
        // field out.
        FormBody body = new FormBody.Builder()
                .add("msisdn", String.valueOf(account.getJidNumber()))
                .add("token", String.valueOf(account.getToken()))
                .add("revision", "16187")
                .add("clientType", "Android")
                .add("countryCode", account.getRegionCode())
                .add("languageCode", account.getCurrentLanguage())
                .build();
        Request request = new Request.Builder()
                .url(UrlConfigHelper.getInstance(mApplication).getDomainFile() + CONFIG_PATH).post(body).build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, which is why
        // updateConfig() takes the lock.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                Log.e(TAG, "getConfigFromServer", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A reply whose code is not 200 gives null and leaves the stored table as it
                    // was; parse or read errors are caught below with the same effect.
                    Map<String, String> config = parseConfig(response.body().string());
                    if (config != null) {
                        updateConfig(config);
                        if (isNotify) notifyConfigChanged();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getConfigFromServer", e);
                }
            }
        });
    }

    /**
     * {"code":200,"data":{key:value,...}} or {"code":200,"data":[{"key":k,"value":v},...]}; null
     * for any other code.
     */
    static Map<String, String> parseConfig(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        // optInt gives 0 when "code" is missing, so such a reply also counts as refused.
        if (object.optInt("code") != 200) {
            return null;
        }
        Map<String, String> config = new HashMap<>();
        JSONArray array = object.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getString throws when an item has no "key", which aborts the whole parse; a
                // missing "value" becomes the empty string through optString.
                JSONObject item = array.getJSONObject(i);
                config.put(item.getString("key"), item.optString("value"));
            }
        } else {
            // Throws when "data" is missing or is neither an array nor an object, so no table is
            // stored.
            JSONObject data = object.getJSONObject("data");
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String key = it.next();
                // optString gives numbers, booleans and nested JSON in their text form, so the
                // table holds only strings.
                config.put(key, data.optString(key));
            }
        }
        return config;
    }

    public synchronized void deleteAllKeyConfig() {
        mConfig.clear();
        // Removing the time as well means the next getConfigFromServer() call fetches even with
        // isForce false.
        mPref.edit().remove(PREF_CONFIG).remove(PREF_CONFIG_TIME).remove(PREF_BANNER).apply();
    }

    private boolean isEnable(String key) {
        String value = getContentConfigByKey(key);
        // A missing or empty value counts as on; otherwise only "1" or "true" in any case is on,
        // so "0", "false" or "no" turn the feature off.
        return TextUtils.isEmpty(value) || "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    private <T> T fromJson(String key, Type type) {
        String json = getContentConfigByKey(key);
        // Missing or empty keys and parse failures both give null, so each caller falls back to
        // its own default.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mApplication.getGson().fromJson(json, type);
        } catch (Exception e) {
            Log.e(TAG, "config " + key, e);
            return null;
        }
    }

    // ---- feature switches (on unless the server turns them off) ----

    public boolean isEnableTabVideo() {
        return isEnable("tab.video.enable");
    }

    public boolean isEnableTabMusic() {
        return isEnable("tab.music.enable");
    }

    public boolean isEnableTabMovie() {
        return isEnable("tab.movie.enable");
    }

    public boolean isEnableTabNews() {
        return isEnable("tab.news.enable");
    }

    public boolean isEnableTabTiin() {
        return isEnable("tab.tiin.enable");
    }

    public boolean isEnableTabStranger() {
        return isEnable("tab.stranger.enable");
    }

    public boolean isEnableTabSecurity() {
        return isEnable("tab.security.enable");
    }

    public boolean isEnableTabSelfCare() {
        return isEnable("tab.selfcare.enable");
    }

    public boolean isEnableTabMyViettel() {
        return isEnable("tab.myviettel.enable");
    }

    public boolean isEnableOnMedia() {
        return isEnable("onmedia.enable");
    }

    public boolean isEnableCrbt() {
        return isEnable("crbt.enable");
    }

    public boolean isEnableSaving() {
        return isEnable("saving.enable");
    }

    public boolean isEnableChannelUploadMoney() {
        return isEnable("video.channel.upload.money.enable");
    }

    public boolean isEnableDiscovery() {
        return isEnable("video.discovery.enable");
    }

    public boolean isEnableListGame() {
        return isEnable("game.list.enable");
    }

    public boolean isEnableQR() {
        return isEnable("qr.enable");
    }

    public boolean isEnableSpoint() {
        return isEnable("spoint.enable");
    }

    public boolean isEnableInApp() {
        return isEnable("inapp.enable");
    }

    public boolean isEnableLixi() {
        return isEnable("lixi.enable");
    }

    /**
     * A newer version of the app is out (the server's latest version code is above this one).
     */
    public boolean isUpdate() {
        try {
            String latest = getContentConfigByKey("android.version.code");
            // Example: "120 " trims to 120, which against a version code of 118 gives true; text
            // that is not a number gives false.
            return !TextUtils.isEmpty(latest) && Integer.parseInt(latest.trim()) > BuildConfig.VERSION_CODE;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public long getTimeSpointBonus() {
        try {
            String value = getContentConfigByKey("spoint.online.time");
            // A missing, empty or non-numeric value gives 0.
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getBackgroundDefault() {
        return getContentConfigByKey("background.default");
    }

    // ---- JSON values ----

    public SubscriptionConfig getSubscriptionConfig() {
        SubscriptionConfig config = fromJson("video.subscription", SubscriptionConfig.class);
        // Never null: a missing or malformed value yields a default-constructed config.
        return config != null ? config : new SubscriptionConfig();
    }

    public ArrayList<BannerLordeNix> getListBanners() {
        ArrayList<BannerLordeNix> banners = fromJson("banner.content", new TypeToken<ArrayList<BannerLordeNix>>() {
        }.getType());
        // Only reached when the table has no usable banner list; the preference copy is read under
        // PREF_BANNER.
        if (banners == null) {
            String saved = mPref.getString(PREF_BANNER, null);
            if (!TextUtils.isEmpty(saved)) {
                banners = mApplication.getGson().fromJson(saved, new TypeToken<ArrayList<BannerLordeNix>>() {
                }.getType());
            }
        }
        // Never null, so callers can iterate without checking.
        return banners != null ? banners : new ArrayList<>();
    }

    public void saveConfigBannerToPref(ArrayList<BannerLordeNix> banners, String key) {
        // The key is the caller's choice; only a list saved under PREF_BANNER is read back by
        // getListBanners().
        mPref.edit().putString(key, mApplication.getGson().toJson(banners)).apply();
    }

    public ArrayList<ConfigTabHomeItem> getListTabWap() {
        ArrayList<ConfigTabHomeItem> list = fromJson("tab.home.wap", new TypeToken<ArrayList<ConfigTabHomeItem>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public ConfigTabHomeItem getConfigTabHomeWap(String id) {
        // The list is parsed again on each call; items with a null id are skipped and the first
        // match wins, else null.
        for (ConfigTabHomeItem item : getListTabWap()) {
            if (item.getId() != null && item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    public ArrayList<TabHomeDefault> getOrderTabHomeConfig() {
        ArrayList<TabHomeDefault> list = fromJson("tab.home.order", new TypeToken<ArrayList<TabHomeDefault>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    // ---- number prefix change (old prefix -> new prefix) ----

    public HashMap<String, String> getHashChangeNumberOld2New() {
        HashMap<String, String> map = fromJson("prefix.change.number", new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map != null ? map : new HashMap<>();
    }

    public HashMap<String, String> getHashChangeNumberNew2Old() {
        HashMap<String, String> reverse = new HashMap<>();
        // If two old prefixes map to the same new one, only one old prefix survives, and which one
        // depends on HashMap iteration order.
        for (Map.Entry<String, String> e : getHashChangeNumberOld2New().entrySet()) {
            reverse.put(e.getValue(), e.getKey());
        }
        return reverse;
    }

    public boolean isDisableChangePrefix() {
        // Switched off either by the "1" flag or by an empty or unparsable prefix map.
        return "1".equals(getContentConfigByKey("prefix.change.disable")) || getHashChangeNumberOld2New().isEmpty();
    }

    /**
     * A regular expression that matches numbers starting with an old prefix.
     */
    public String getRegexPrefixChangeNumb() {
        // Each prefix is quoted so its characters match literally. Example:
        // {"0162":"032","0163":"033"} gives ^(\Q0162\E|\Q0163\E)\d+$, with the alternatives in
        // HashMap order; an empty map gives ^()\d+$, which matches any string of digits.
        StringBuilder sb = new StringBuilder();
        for (String prefix : getHashChangeNumberOld2New().keySet()) {
            if (sb.length() > 0) sb.append('|');
            sb.append(java.util.regex.Pattern.quote(prefix));
        }
        return "^(" + sb + ")\\d+$";
    }

    /**
     * An 11-digit number whose first four digits are an old prefix.
     */
    public boolean needChangePrefix(String number) {
        // Example: "01623456789" has length 11 and substring(0, 4) "0162", so it needs a change
        // when "0162" is a key of the map.
        return number != null && number.length() == 11 && !isDisableChangePrefix()
                && getHashChangeNumberOld2New().containsKey(number.substring(0, 4));
    }
}
