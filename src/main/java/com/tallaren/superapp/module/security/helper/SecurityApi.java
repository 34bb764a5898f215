/*
 * Wraps a group of security-settings HTTP endpoints in one shared singleton and mirrors their
 * results in SharedPref. Each public method builds a signed request from the account number, token
 * and current time, sends it through BaseApi's get or post builder, and forwards the outcome to an
 * ApiCallbackV2 through onSuccess, onError and onComplete. The fetch methods parse the response
 * with Gson and then overwrite or merge preference entries. The setup methods send a mode or a
 * list and store that list locally only after the server answers code "200". After each store they
 * post SecurityDetailEvent reload notices on the default EventBus, keyed by tab id, so listeners
 * for those ids can re-read the preferences.
 */
package com.tallaren.superapp.module.security.helper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.security.event.SecurityDetailEvent;
import com.tallaren.superapp.module.security.model.LogModel;
import com.tallaren.superapp.module.security.model.NewsModel;
import com.tallaren.superapp.module.security.model.SecurityModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Singleton client bound to the application context by the private constructor; every request
 * reads account data fresh through getReengAccountBusiness(), so a changed number or token is used
 * on the next call.
 */
public class SecurityApi extends BaseApi {
    private static final String TAG = "SecurityApi";

    /**
     * Created eagerly when the class loads, so domain below is first resolved at that moment.
     */
    private static SecurityApi mInstance = new SecurityApi();
    /**
     * Base address used by every get and post in this class; getInstance reassigns it on each
     * call, so a call made through getInstance uses whatever getDomainFile returns at that time.
     */
    private String domain = getDomainFile();

    private SecurityApi() {
        super(ApplicationController.self());
    }

    public static SecurityApi getInstance() {
        if (mInstance == null) {
            mInstance = new SecurityApi();
        }
        // Refreshes domain on every lookup, before returning the shared instance, so a caller that
        // keeps a reference instead of calling getInstance again keeps the older domain.
        mInstance.domain = mInstance.getDomainFile();
        return mInstance;
    }

    /**
     * Lấy thông tin cấu hình setting
     */
    public void getConfig(final ApiCallbackV2<SecurityModel> apiCallback) {
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        // The same timestamp value goes into the signed input and into the "timestamp" parameter,
        // so both come from this single clock read.
        long timestamp = TimeHelper.getCurrentTime();
        // The signed input is msisdn + token + timestamp as one string; for example, number "123",
        // token "abc" and time 1700 give "123abc1700". That string is passed to
        // HttpHelper.encryptDataV2 with the token as the second argument, and the result is sent
        // as "security".
        String security = HttpHelper.encryptDataV2(application, msisdn + token + timestamp, token);
        get(domain, "/LordeNixAPI/mobilesecurity/getconfig")
            .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
            .putParameter("clientType", "Android")
            .putParameter("revision", "16187")
            .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
            .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
            .putParameter("timestamp", String.valueOf(timestamp))
            .putParameter("security", security)
            .withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    // The body must be a JSON object; otherwise the constructor throws, and since
                    // onSuccess is declared throws Exception, the exception is left to whoever
                    // invokes the callback.
                    JSONObject obj = new JSONObject(result);
                    // Success requires the "code" field to read "200" through optString, which
                    // also turns a numeric 200 into "200", so either form passes.
                    if (obj.has("code") && "200".equals(obj.optString("code"))) {
                        obj = new JSONObject(result);
                        // optString returns "" when "data" is absent, and Gson returns null for
                        // empty input, which leads to the else branch below.
                        String data = obj.optString("data");
                        SecurityModel model = gson.fromJson(data,
                            new TypeToken<SecurityModel>() {
                            }.getType());
                        // A null model clears all four settings instead of keeping older values,
                        // so the stored config always follows the last 200 response.
                        if (model != null) {
                            // smsFirewallMode
                            SharedPref.newInstance(application).putString("PREF_SECURITY_FIREWALL_MODE",
                                    model.getSmsFirewallMode());
                            // smsFirewallWhitelist
                            SharedPref.newInstance(application).putListString(
                                    "PREF_SECURITY_FIREWALL_WHITE_LIST", model.getSmsFirewallWhitelist());
                            // smsSpamWhitelist
                            SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_SPAM_WHITE_LIST", model.getSmsSpamWhitelist());
                            // smsSpamBlacklist
                            SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_SPAM_BLACK_LIST", model.getSmsSpamBlacklist());
                        } else {
                            // An empty mode and null lists mark the configuration as unset;
                            // readers of these keys see empty values, not stale ones.
                            SharedPref.newInstance(application).putString("PREF_SECURITY_FIREWALL_MODE", "");
                            SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_FIREWALL_WHITE_LIST", null);
                            SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_SPAM_WHITE_LIST", null);
                            SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_SPAM_BLACK_LIST", null);
                        }

                        // One reload event is posted per stored setting, with tab ids 221, 222,
                        // 225 and 226. They are posted whether or not the model was null, because
                        // both branches changed the stored values.
                        SecurityDetailEvent securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        securityEvent.setTabId(221);
                        EventBus.getDefault().post(securityEvent);

                        // Tab 222 is the same id that setupFirewallSmsWhitelist posts after it
                        // saves PREF_SECURITY_FIREWALL_WHITE_LIST.
                        securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        securityEvent.setTabId(222);
                        EventBus.getDefault().post(securityEvent);

                        // Tab 225 is the same id that setupSpamSmsBlacklist posts after it saves
                        // PREF_SECURITY_SPAM_BLACK_LIST.
                        securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        securityEvent.setTabId(225);
                        EventBus.getDefault().post(securityEvent);

                        // Tab 226 is the same id that setupSpamSmsWhitelist posts after it saves
                        // PREF_SECURITY_SPAM_WHITE_LIST.
                        securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        securityEvent.setTabId(226);
                        EventBus.getDefault().post(securityEvent);


                        // The caller receives the parsed model, which is null when "data" was
                        // missing or empty; that case still arrives through onSuccess. The
                        // last-fetch time is written only after this callback returns, and only on
                        // code 200.
                        if (apiCallback != null) {
                            apiCallback.onSuccess("", model);
                        }
                        // cập nhật thời gian lấy dữ liệu
                        SharedPref.newInstance(application).putLong("PREF_LAST_TIME_GET_SECURITY_DATA", System
                                .currentTimeMillis());
                    } else {
                        // A non-200 code reports onSuccess with a null model, not onError as
                        // getLog and the setup methods do. Stored settings, events and the
                        // last-fetch time are all left untouched.
                        if (apiCallback != null) {
                            apiCallback.onSuccess("", null);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // On transport failure, the server message is replaced with the localized
                    // no-connection text when the device reports no connectivity; otherwise the
                    // original message passes through unchanged.
                    if (!NetworkHelper.isConnectInternet(application)) {
                        message = application.getResources().getString(R.string.error_internet_disconnect);
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(message);
                    }
                }

                @Override
                public void onCompleted() {
                    // Completion is forwarded without a result, so callers read the outcome only
                    // from onSuccess or onError.
                    if (apiCallback != null) {
                        apiCallback.onComplete();
                    }
                }
            })
            .setTag("TAG_SECURITY_GET_CONFIG")
            .execute();
    }

    /**
     * Lấy log
     */
    public void getLog(final ApiCallbackV2<ArrayList<LogModel>> apiCallback) {
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        long timestamp = TimeHelper.getCurrentTime();
        // Signed the same way as getConfig: msisdn, token and timestamp are concatenated in that
        // order, with the token as the key argument.
        String security = HttpHelper.encryptDataV2(application, msisdn + token + timestamp, token);
        get(domain, "/LordeNixAPI/mobilesecurity/getlog")
            .putParameter("msisdn", msisdn)
            .putParameter("clientType", "Android")
            .putParameter("revision", "16187")
            .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
            .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
            .putParameter("timestamp", String.valueOf(timestamp))
            .putParameter("security", security)
            .withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("code") && "200".equals(obj.optString("code"))) {
                        obj = new JSONObject(result);
                        String data = obj.optString("data");
                        // This one list Type is reused to read both cached lists below, since both
                        // are stored as Gson JSON of ArrayList<LogModel>.
                        Type listType = new TypeToken<ArrayList<LogModel>>() {
                        }.getType();
                        // Holds only the entries from this response; they are merged into the
                        // cached lists rather than replacing them.
                        ArrayList<LogModel> models = gson.fromJson(data, listType);
                        // lưu phân loại lại loại dữ liệu
                        if (models != null) {
                            // Both caches start as null and fall back to empty lists. A missing
                            // key (getString returns the "" default), an empty string, or JSON
                            // that Gson cannot parse therefore all lead to merging into a fresh
                            // list.
                            ArrayList<LogModel> spams = null;
                            ArrayList<LogModel> firewalls = null;
                            try {
                                String cache = SharedPref.newInstance(application).getString(
                                        "PREF_SECURITY_SPAM_SMS_LIST", "");
                                // The isEmpty check skips parsing the "" default, for which Gson
                                // would return null anyway.
                                if (!TextUtils.isEmpty(cache)) {
                                    spams = gson.fromJson(cache, listType);
                                }
                            } catch (Exception e) {
                                // unreadable cache: start from an empty list
                                spams = null;
                            }
                            if (spams == null) {
                                spams = new ArrayList<>();
                            }

                            // The firewall cache is read the same way as the spam cache, including
                            // the fallback on unreadable JSON.
                            try {
                                String cache = SharedPref.newInstance(application).getString(
                                        "PREF_SECURITY_FIREWALL_SMS_LIST", "");
                                if (!TextUtils.isEmpty(cache)) {
                                    firewalls = gson.fromJson(cache, listType);
                                }
                            } catch (Exception e) {
                                // unreadable cache: start from an empty list
                            }
                            if (firewalls == null) {
                                firewalls = new ArrayList<>();
                            }

                            // Each non-null log goes to at most one list, and spam is checked
                            // first, so an entry that is both spam and firewall is stored only as
                            // spam. Entries that match neither are left out of the caches but are
                            // still returned to the caller. For example, response [spam A,
                            // firewall B, other C] with cached spam [X] gives spam [X, A] and
                            // firewall [B]. Entries are appended without a duplicate check.
                            for (int i = 0; i < models.size(); i++) {
                                if (models.get(i) != null) {
                                    if (models.get(i).isLogSpam()) {
                                        // New entries are marked unread before they join the
                                        // cache; older cached entries keep their stored read flag.
                                        models.get(i).setReaded(false);
                                        spams.add(models.get(i));
                                    } else if (models.get(i).isLogFirewall()) {
                                        models.get(i).setReaded(false);
                                        firewalls.add(models.get(i));
                                    }
                                }
                            }
                            // Both caches are rewritten in full, including the older entries read
                            // above. When models is null, neither key is touched.
                            SharedPref.newInstance(application).putString(
                                    "PREF_SECURITY_SPAM_SMS_LIST", gson.toJson(spams));
                            SharedPref.newInstance(application).putString(
                                    "PREF_SECURITY_FIREWALL_SMS_LIST", gson.toJson(firewalls));
                        }

                        // Tab ids 223 and 224 are posted for the two log lists, even when "data"
                        // held no list.
                        SecurityDetailEvent securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        securityEvent.setTabId(223);
                        EventBus.getDefault().post(securityEvent);
                        securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        securityEvent.setTabId(224);
                        EventBus.getDefault().post(securityEvent);
                        // The callback receives the raw response list, including entries that were
                        // neither spam nor firewall, or null when no list came back.
                        if (apiCallback != null) {
                            apiCallback.onSuccess("", models);
                        }
                    } else {
                        // A non-200 code becomes the generic error text from
                        // R.string.e601_error_but_undefined and leaves both caches unchanged.
                        if (apiCallback != null) {
                            apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Same failure handling as getConfig: the no-connection text is used only when
                    // the device is offline.
                    if (!NetworkHelper.isConnectInternet(application)) {
                        message = application.getResources().getString(R.string.error_internet_disconnect);
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(message);
                    }
                }

                @Override
                public void onCompleted() {
                    if (apiCallback != null) {
                        apiCallback.onComplete();
                    }
                }
            })
            .setTag("TAG_SECURITY_GET_LOG")
            .execute();
    }

    /**
     * Lấy tin tức
     */
    public void getNews(final ApiCallbackV2<ArrayList<NewsModel>> apiCallback) {
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        long timestamp = TimeHelper.getCurrentTime();
        // Signed the same way as getConfig and getLog.
        String security = HttpHelper.encryptDataV2(application, msisdn + token + timestamp, token);
        get(domain, "/LordeNixAPI/mobilesecurity/getNews")
            .putParameter("msisdn", msisdn)
            .putParameter("clientType", "Android")
            .putParameter("revision", "16187")
            .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
            .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
            .putParameter("timestamp", String.valueOf(timestamp))
            .putParameter("security", security)
            .withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    // The "code" field is not consulted here. The list is read straight from
                    // "lst_news", and a missing field gives "" and then a null list from Gson.
                    JSONObject obj = new JSONObject(result);
                    String data = obj.optString("lst_news");
                    Type listType = new TypeToken<ArrayList<NewsModel>>() {
                    }.getType();
                    ArrayList<NewsModel> models = gson.fromJson(data, listType);
                    // The callback runs before the cache write, so a listener that reads
                    // PREF_SECURITY_NEWS_LIST inside onSuccess still sees the previous value.
                    if (apiCallback != null) {
                        apiCallback.onSuccess("", models);
                    }
                    // Gson serializes a null list as the text "null", and that text is what gets
                    // stored when "lst_news" was absent.
                    SharedPref.newInstance(application).putString("PREF_SECURITY_NEWS_LIST", gson.toJson
                            (models));
                }

                @Override
                public void onFailure(String message) {
                    if (!NetworkHelper.isConnectInternet(application)) {
                        message = application.getResources().getString(R.string.error_internet_disconnect);
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(message);
                    }
                }

                @Override
                public void onCompleted() {
                    if (apiCallback != null) {
                        apiCallback.onComplete();
                    }
                }
            })
            .setTag("TAG_SECURITY_GET_NEWS")
            .execute();
    }

    /**
     * Lưu lại cài đặt cho list firewall sms
     */
    public void setupFirewallSms(String mode, final ApiCallbackV2<String> apiCallback) {
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        long timestamp = TimeHelper.getCurrentTime();
        // The mode is placed between msisdn and token in the signed input, for example "123" +
        // "m1" + "abc" + "1700". Reordering these parts or dropping mode would change the security
        // value sent.
        String security = HttpHelper.encryptDataV2(application, msisdn + mode + token + timestamp, token);
        // Sent as POST. Success updates no preference and posts no event; within this class only
        // getConfig writes PREF_SECURITY_FIREWALL_MODE.
        post(domain, "/LordeNixAPI/mobilesecurity/fw")
            .putParameter("msisdn", msisdn)
            .putParameter("mode", mode)
            .putParameter("clientType", "Android")
            .putParameter("revision", "16187")
            .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
            .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
            .putParameter("timestamp", String.valueOf(timestamp))
            .putParameter("security", security)
            .withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    JSONObject obj = new JSONObject(result);
                    // Success again means "code" reads "200"; any other code becomes the generic
                    // error text.
                    if (obj.has("code") && "200".equals(obj.optString("code"))) {
                        if (apiCallback != null) {
                            // The raw response body is passed back as the success value, unparsed.
                            apiCallback.onSuccess("", result);
                        }
                    } else {
                        if (apiCallback != null) {
                            apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (!NetworkHelper.isConnectInternet(application)) {
                        message = application.getResources().getString(R.string.error_internet_disconnect);
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(message);
                    }
                }

                @Override
                public void onCompleted() {
                    if (apiCallback != null) {
                        apiCallback.onComplete();
                    }
                }
            })
            .setTag("TAG_SECURITY_SET_FIREWALL_SMS")
            .execute();
    }

    /**
     * Lưu lại danh sách white list cho firewall
     */
    public void setupFirewallSmsWhitelist(String mode, final ArrayList<String> list, final ApiCallbackV2<String>
        apiCallback) {
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        long timestamp = TimeHelper.getCurrentTime();
        // String.valueOf uses ArrayList.toString, so ["a","b"] becomes "[a, b]" and a null list
        // becomes "null". The same text is both signed and sent as "whitelist".
        String listString = String.valueOf(list);
        // The signed input here is msisdn + list text + token + timestamp; mode is sent but is not
        // part of the signed input.
        String security = HttpHelper.encryptDataV2(application, msisdn + listString + token + timestamp, token);
        post(domain, "/LordeNixAPI/mobilesecurity/fwwhitelist")
            .putParameter("msisdn", msisdn)
            .putParameter("whitelist", String.valueOf(list))
            .putParameter("mode", mode)
            .putParameter("clientType", "Android")
            .putParameter("revision", "16187")
            .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
            .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
            .putParameter("timestamp", String.valueOf(timestamp))
            .putParameter("security", security)
            .withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("code") && "200".equals(obj.optString("code"))) {
                        // The stored whitelist is replaced by the sent list only after a 200
                        // answer, so a rejected or failed update keeps the previous stored list.
                        // The callback captures the list object itself, so changes the caller
                        // makes to it before the response arrives are what get stored.
                        SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_FIREWALL_WHITE_LIST", list);
                        SecurityDetailEvent securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        // Tab 222 matches the event getConfig posts after it writes this same key.
                        securityEvent.setTabId(222);
                        EventBus.getDefault().post(securityEvent);
                        if (apiCallback != null) {
                            apiCallback.onSuccess("", result);
                        }
                    } else {
                        if (apiCallback != null) {
                            apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
                        }
                    }
                }

                // Here onCompleted is declared before onFailure; the order of declaration has no
                // effect on which method the HTTP layer invokes.
                @Override
                public void onCompleted() {
                    if (apiCallback != null) {
                        apiCallback.onComplete();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Same offline substitution of the error message as in the fetch methods.
                    if (!NetworkHelper.isConnectInternet(application)) {
                        message = application.getResources().getString(R.string.error_internet_disconnect);
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(message);
                    }
                }
            })
            .setTag("TAG_SECURITY_SET_FIREWALL_WHITE_LIST")
            .execute();
    }

    /**
     * Lưu lại danh sách black list cho spam
     */
    public void setupSpamSmsBlacklist(String mode, final ArrayList<String> list, final ApiCallbackV2<String>
        apiCallback) {
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        long timestamp = TimeHelper.getCurrentTime();
        // The list is rendered with ArrayList.toString, as in setupFirewallSmsWhitelist; the same
        // text is signed and sent as "blacklist".
        String listString = String.valueOf(list);
        // The signed input order is msisdn, list text, token, timestamp; mode is again not signed.
        String security = HttpHelper.encryptDataV2(application, msisdn + listString + token + timestamp, token);
        post(domain, "/LordeNixAPI/mobilesecurity/spblacklist")
            .putParameter("msisdn", msisdn)
            .putParameter("blacklist", String.valueOf(list))
            .putParameter("mode", mode)
            .putParameter("clientType", "Android")
            .putParameter("revision", "16187")
            .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
            .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
            .putParameter("timestamp", String.valueOf(timestamp))
            .putParameter("security", security)
            .withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("code") && "200".equals(obj.optString("code"))) {
                        // The stored spam blacklist is overwritten only on a 200 answer, using the
                        // list object captured by this callback.
                        SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_SPAM_BLACK_LIST", list);
                        SecurityDetailEvent securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        // Tab 225 matches the event getConfig posts after it writes
                        // PREF_SECURITY_SPAM_BLACK_LIST.
                        securityEvent.setTabId(225);
                        EventBus.getDefault().post(securityEvent);
                        if (apiCallback != null) {
                            apiCallback.onSuccess("", result);
                        }
                    } else {
                        if (apiCallback != null) {
                            // A non-200 code keeps the previous stored blacklist and reports the
                            // generic error text.
                            apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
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
                    // When the device is offline, the caller gets the no-connection text instead
                    // of the transport message.
                    if (!NetworkHelper.isConnectInternet(application)) {
                        message = application.getResources().getString(R.string.error_internet_disconnect);
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(message);
                    }
                }
            })
            .setTag("TAG_SECURITY_SET_SPAM_BLACK_LIST")
            .execute();
    }

    /**
     * Lưu lại danh sách white list cho spam
     */
    public void setupSpamSmsWhitelist(String mode, final ArrayList<String> list, final ApiCallbackV2<String>
        apiCallback) {
        String msisdn = getReengAccountBusiness().getJidNumber();
        String token = getReengAccountBusiness().getToken();
        long timestamp = TimeHelper.getCurrentTime();
        // The list text is built the same way as in the other list setups, with "null" for a null
        // list.
        String listString = String.valueOf(list);
        // Same signed-input order as the other list setups: msisdn, list text, token, timestamp.
        String security = HttpHelper.encryptDataV2(application, msisdn + listString + token + timestamp, token);
        // Sent to a separate spam-whitelist path but with the same "whitelist" parameter name that
        // setupFirewallSmsWhitelist uses.
        post(domain, "/LordeNixAPI/mobilesecurity/spwhitelist")
            .putParameter("msisdn", msisdn)
            .putParameter("whitelist", String.valueOf(list))
            .putParameter("mode", mode)
            .putParameter("clientType", "Android")
            .putParameter("revision", "16187")
            .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
            .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
            .putParameter("timestamp", String.valueOf(timestamp))
            .putParameter("security", security)
            .withCallBack(new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("code") && "200".equals(obj.optString("code"))) {
                        // The stored spam whitelist is overwritten only on a 200 answer, with the
                        // list object captured by this callback.
                        SharedPref.newInstance(application).putListString(
                                "PREF_SECURITY_SPAM_WHITE_LIST", list);
                        SecurityDetailEvent securityEvent = new SecurityDetailEvent();
                        securityEvent.setReloadData(true);
                        // Tab 226 matches the event getConfig posts after it writes
                        // PREF_SECURITY_SPAM_WHITE_LIST.
                        securityEvent.setTabId(226);
                        EventBus.getDefault().post(securityEvent);
                        if (apiCallback != null) {
                            apiCallback.onSuccess("", result);
                        }
                    } else {
                        if (apiCallback != null) {
                            // A non-200 code keeps the previous stored whitelist and reports the
                            // generic error text.
                            apiCallback.onError(application.getString(R.string.e601_error_but_undefined));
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
                    // When the device is offline, the caller gets the no-connection text;
                    // otherwise it gets the message from the HTTP layer.
                    if (!NetworkHelper.isConnectInternet(application)) {
                        message = application.getResources().getString(R.string.error_internet_disconnect);
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(message);
                    }
                }
            })
            .setTag("TAG_SECURITY_SET_SPAM_WHITE_LIST")
            .execute();
    }
}
