/*
 * Wraps the app's HTTP calls for virtual numbers, call-out packages, savings, payments and agency
 * transfers in one process-wide singleton built on Volley. Most request methods report a missing
 * connection through their listener, cancel pending requests under their own tag, read msisdn,
 * token, language and region from the current account, and sign those fields by joining them in a
 * fixed order and passing the result with the token to HttpHelper.encryptDataV2. Fields go out as
 * a GET query or as POST form fields built in getParams. Replies are often decrypted with the
 * token, then read as JSON where code 200 means success, and passed to the listener types declared
 * here.
 */
package com.tallaren.superapp.helper;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.avno.AgencyHistory;
import com.tallaren.superapp.database.model.avno.ConfirmFakeMO;
import com.tallaren.superapp.database.model.avno.DeeplinkItem;
import com.tallaren.superapp.database.model.avno.FakeMOItem;
import com.tallaren.superapp.database.model.avno.InfoAVNO;
import com.tallaren.superapp.database.model.avno.ItemInfo;
import com.tallaren.superapp.database.model.avno.NumberAVNO;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.database.model.avno.ResultOtp;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;
import com.tallaren.superapp.helper.encrypt.RSAEncrypt;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.listeners.SimpleResponseListener;
import com.tallaren.superapp.module.saving.model.SavingDetailModel;
import com.tallaren.superapp.module.saving.model.SavingStatisticsModel;
import com.tallaren.superapp.module.tab_home.event.TabHomeEvent;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AVNOHelper {
    /**
     * Log tag taken from the class's simple name. Several POST methods also pass it as their
     * Volley queue tag instead of their own constant.
     */
    private static final String TAG = AVNOHelper.class.getSimpleName();
    /**
     * Volley request tags. A method calls cancelPendingRequests with one of these before queuing
     * its new request, so any still-pending request queued under the same tag is dropped and its
     * callbacks never fire.
     */
    private static final String TAG_REGISTER = "AVNO_REGISTER";
    private static final String TAG_ABORT = "AVNO_ABORT";
    private static final String TAG_AVNO_GET_INFO = "TAG_AVNO_GET_INFO";
    private static final String TAG_AVNO_ACTION_PACKAGE = "TAG_AVNO_ACTION_PACKAGE";
    private static final String TAG_AVNO_SUGGEST = "TAG_AVNO_SUGGEST";
    private static final String TAG_AVNO_SEARCH = "TAG_AVNO_SEARCH";
    private static final String TAG_AVNO_REMOVE_IC = "TAG_AVNO_REMOVE_IC";
    private static final String TAG_SET_LIMITED = "TAG_SET_LIMITED";
    private static final String TAG_AVNO_PAYMENT_SCRATCH_CARD = "TAG_AVNO_PAYMENT_SCRATCH_CARD";
    private static final String TAG_AVNO_PAYMENT_CONVERT_SPOINT = "TAG_AVNO_PAYMENT_CONVERT_SPOINT";
    private static final String TAG_CREATE_OTP = "TAG_CREATE_OTP";
    private static final String TAG_BUY_PACKAGE_BY_OTP = "TAG_BUY_PACKAGE_BY_OTP";
    private static final String TAG_AGENCY_TRANSFER = "TAG_AGENCY_TRANSFER";
    private static final String TAG_AGENCY_CHANGE_PASS = "TAG_AGENCY_CHANGE_PASS";
    private static final String TAG_AGENCY_CREATE_SESSION = "TAG_AGENCY_CREATE_SESSION";
    private static final String TAG_AGENCY_GET_HISTORY = "TAG_AGENCY_GET_HISTORY";
    private static final String TAG_SAVING_BUDGET_NUM = "TAG_SAVING_BUDGET_NUM";
    private static final String TAG_SAVING_DETAIL = "TAG_SAVING_DETAIL";
    private static final String TAG_SAVING_STATISTIC = "TAG_SAVING_STATISTIC";

    /**
     * Application object used for network checks, account and config lookups, preferences and
     * Volley access. It is set once in the constructor and shared by every call made on the
     * singleton.
     */
    private ApplicationController mApplication;
    /**
     * Resources from which every user-facing error or success string is read.
     * requestBroadcastChangeNumberAVNO refills it from its own app argument if it is ever null.
     */
    private Resources mRes;
    /**
     * Lazily created single instance, built on the first getInstance call and kept for the life of
     * the process.
     */
    private static AVNOHelper mInstance;

    /**
     * Synchronized so that two threads cannot both see null and build two helpers. Only the first
     * call's application is kept. Once mInstance exists, the argument of later calls is ignored.
     */
    public static synchronized AVNOHelper getInstance(ApplicationController application) {
        if (mInstance == null)
            mInstance = new AVNOHelper(application);
        return mInstance;
    }

    /**
     * Private, so instances come only from getInstance. Resources are captured once here rather
     * than looked up per request.
     */
    private AVNOHelper(ApplicationController application) {
        mApplication = application;
        mRes = application.getResources();
    }

    /**
     * Result of buying or registering a virtual number. onError gets 0 only when
     * buyVituralNumberByOtpCode reads a plain code of 0. Every other failure in this class,
     * including no connection, is reported as -1.
     */
    public interface RegisterAVNOListener {
        void onSuccess(String msg);

        void onError(int errorCode, String msg);
    }

    /**
     * Outcome of removeIdentifyCard. -2 means no connection, and -1 covers server, parse and
     * network failures.
     */
    public interface RemoveIdentifyCardListener {
        void onRemoveSuccess();

        void onRemoveError(int errorCode, String desc);
    }

    /**
     * Receives virtual numbers from searchNumberAVNO and getSuggestNumberAVNO. Errors always carry
     * -1, even when offline. The empty-message onError(-1, "") comes from getSuggestNumberAVNO
     * when its parsed list is empty.
     */
    public interface GetListNumberAVNOLIstener {
        void onSuccess(ArrayList<NumberAVNO> list);

        void onError(int errorCode, String desc);
    }

    /**
     * Shared by actionPackageAVNO and actionPackageAVNOV2. -2 means no connection. -1 is used for
     * everything else, with the server's desc when one was sent and the generic string otherwise.
     */
    public interface ActionPackageAVNOListener {
        void onActionPackageSuccess(String msg);

        void onActionPackageError(int errorCode, String desc);
    }

    /**
     * Outcome of getInfoAVNOV4. -2 means no connection. Success carries the InfoAVNO built by
     * parserInfoAVNO.
     */
    public interface GetInfoAVNOListener {
        void onGetInfoAVNOSuccess(InfoAVNO infoAVNO);

        void onGetInfoAVNOError(int errorCode, String desc);
    }

    /**
     * Outcome of requestBroadcastChangeNumberAVNO. Unlike most listeners here, a non-200 reply
     * passes the server's own code through to onBroadcastError.
     */
    public interface BroadcastChangeNumberAVNOListener {
        void onBroadcastSuccess(String desc);

        void onBroadcastError(int errorCode, String desc);
    }

    /**
     * Outcome of getSavingStatistic. onGetSavingStatisticSuccess may receive null when the
     * decrypted reply has no data object, so implementations must handle a null model.
     */
    public interface GetSavingStatisticListener {
        void onGetSavingStatisticSuccess(SavingStatisticsModel model);

        void onGetSavingStatisticError(int errorCode, String desc);
    }

    /**
     * Outcome of getSavingDetail. Success may receive null when data is absent. The caller may
     * also pass a null listener, since every callback site checks for it.
     */
    public interface GetSavingDetailListener {
        void onGetSavingDetailSuccess(SavingDetailModel model);

        void onGetSavingDetailError(int errorCode, String desc);
    }

    /**
     * Used by both payment methods. chargePaymentScratchCard reports no connection as -1, while
     * convertPaymentSPoint reports it as -2. Server and network failures are -1 in both.
     */
    public interface ChargePaymentListener {
        void onSuccess(String msg);

        void onError(int code, String msg);
    }

    /**
     * Shared by createOtpBuyPackgeAVNO and buyPackageAVNOByOtp. The ResultOtp from
     * createOtpBuyPackgeAVNO carries the session_id, which the purchase calls take as their
     * session argument.
     */
    public interface GetResultOtpAVNOListener {
        void onGetResultOtpAVNOSuccess(ResultOtp result);

        void onGetResultOtpAVNOError(int errorCode, String desc);
    }

    /**
     * Click callbacks that receive either a PackageAVNO or an ItemInfo, the type parserInfoAVNO
     * builds for each entry of the gifts array.
     */
    public interface PackageAVNOListener {
        void onClickAction(PackageAVNO packageAVNO);

        void onClickGift(ItemInfo item);
    }

    /**
     * Click callbacks for the DeeplinkItem and FakeMOItem entries that parseListPackage attaches
     * to each package.
     */
    public interface PackageListener {
        void onClickDeeplink(DeeplinkItem deeplinkItem);

        void onClickFakeMO(FakeMOItem fakeMOItem);
    }

    /**
     * Looks up virtual numbers matching query, one page at a time, by GET. The reply is decrypted
     * with the token and its listSearch string is handed to parserListAVNO. That parser never
     * returns null, so an empty result still reaches onSuccess as an empty list, unlike
     * getSuggestNumberAVNO, which reports an empty list as an error.
     */
    public void searchNumberAVNO(String query, final GetListNumberAVNOLIstener listener, final int page) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        // Cancelling first means quick successive searches leave only the newest request under
        // TAG_AVNO_SEARCH. An older query or page that is still pending is dropped without calling
        // the listener.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_SEARCH);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_SEARCH);
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        long timeStamp = TimeHelper.getCurrentTime();
        String msisdn = account.getJidNumber();
        String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        String userToken = account.getToken();
        // The signed string joins msisdn, query, the fixed client string, page, language, region,
        // token and timestamp in that order. page is appended straight after the revision digits
        // with no separator, so page 2 gives ...Android161872 and then the language code.
        String key = HttpHelper.encryptDataV2(mApplication, msisdn + query
                + "Android16187" + page + languageCode + countryCode + userToken + timeStamp, account.getToken());

        // ResfulString builds the GET URL. Its toString() is both logged and used as the request
        // URL, so every field, including security, travels in the query string.
        ResfulString params = new ResfulString(url);
        params.addParam("msisdn", account.getJidNumber());
        params.addParam("virtual_number", query);
        params.addParam("clientType", "Android");
        params.addParam("revision", "16187");
        params.addParam("page", String.valueOf(page));
        params.addParam("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
        params.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        params.addParam("timestamp", String.valueOf(timeStamp));
        params.addParam("security", key);
        Log.i(TAG, "searchNumberAVNO: " + params.toString());
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, params.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "searchNumberAVNO onResponse: " + response);
                // The whole body is decrypted before any JSON parsing. If the result is not valid
                // JSON, the catch below reports the generic undefined-error string with -1.
                String result = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                Log.i(TAG, "searchNumberAVNO decryptResponse: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errorCode = object.optInt("code");
                    // desc falls back to the generic undefined-error string when the server sends
                    // none. It is used only on the non-200 path.
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        String listSuggest = object.optString("listSearch");
                        ArrayList<NumberAVNO> list = parserListAVNO(listSuggest);
                        if (list != null) {
                            listener.onSuccess(list);
                        } else {
                            listener.onError(-1, "");
                        }
                    } else {
                        listener.onError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        });
        // Queued under the same tag that was cancelled above, so the next search can cancel this
        // one while it is still pending.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AVNO_SEARCH, false);
    }

    /**
     * Fetches saving statistics by GET. The plain reply is first checked for a code of "200". Only
     * then is the same body decrypted and its data object mapped to SavingStatisticsModel with
     * Gson. Any other code, a parse error or a network error yields -1 with the generic message.
     */
    public void getSavingStatistic(final GetSavingStatisticListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onGetSavingStatisticError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SAVING_STATISTIC);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/callout/getSavingStatistic";
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        String userToken = account.getToken();
        long timeStamp = TimeHelper.getCurrentTime();
        String msisdn = account.getJidNumber();
        int callout = mApplication.getReengAccountBusiness().getCallOutState();
        String currOperator = mApplication.getReengAccountBusiness().getOperator();
        String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        // Signed fields, in order: msisdn, call-out state, operator, fixed client string,
        // language, region, token and timestamp. The same values go out as query parameters below.
        // For example, with call-out 1 and operator "O" the string starts msisdn +
        // "1OAndroid16187".
        String securityKey = HttpHelper.encryptDataV2(mApplication, msisdn + callout + currOperator + "Android16187" +
                languageCode + countryCode + userToken + timeStamp, userToken);

        ResfulString params = new ResfulString(url);
        params.addParam("msisdn", account.getJidNumber());
        params.addParam("callout", mApplication.getReengAccountBusiness().getCallOutState());
        params.addParam("currOperator", mApplication.getReengAccountBusiness().getOperator());
        params.addParam("clientType", "Android");
        params.addParam("revision", "16187");
        params.addParam("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
        params.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        params.addParam("timestamp", String.valueOf(timeStamp));
        params.addParam("security", securityKey);

        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, params.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // code is compared as a string. optString turns a numeric 200 into
                            // "200", so both a number and a string in the JSON pass this check.
                            if ("200".equals(jsonObject.optString("code"))) {
                                String responsedecode = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                                Log.i(TAG, "getSavingStatistic decryptResponse: " + responsedecode);
                                // optJSONObject returns null when data is missing or is not an
                                // object. That case is reported as success with a null model
                                // rather than as an error.
                                JSONObject jsonObject1 = new JSONObject(responsedecode).optJSONObject("data");
                                if (jsonObject1 != null) {
                                    // A new Gson is created per reply. Fields of
                                    // SavingStatisticsModel that are absent from the JSON keep
                                    // their Java defaults.
                                    listener.onGetSavingStatisticSuccess(new Gson().fromJson(jsonObject1.toString(), SavingStatisticsModel.class));
                                } else {
                                    listener.onGetSavingStatisticSuccess(null);
                                }
                            } else {
                                listener.onGetSavingStatisticError(-1, mRes.getString(R.string.e601_error_but_undefined));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            listener.onGetSavingStatisticError(-1, mRes.getString(R.string.e601_error_but_undefined));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onGetSavingStatisticError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_SAVING_STATISTIC, false);
    }

    /**
     * Fetches saving detail for a date range and page by GET. startDate and endDate are sent and
     * signed exactly as passed, with no format check here. listener may be null: every callback is
     * guarded, so a null listener still sends the request but drops the outcome.
     */
    public void getSavingDetail(final String startDate, final String endDate, final int page, final GetSavingDetailListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            if (listener != null)
                listener.onGetSavingDetailError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SAVING_DETAIL);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/callout/getSavingDetail";
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        String msisdn = account.getJidNumber();
        String userToken = account.getToken();
        long timeStamp = TimeHelper.getCurrentTime();
        int callout = mApplication.getReengAccountBusiness().getCallOutState();
        String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        // The signed order here is msisdn, call-out, startDate, endDate, page, then the fixed
        // client string. With call-out 1, dates "S" and "E" and page 0, the string starts msisdn +
        // "1SE0Android16187".
        String securityKey = HttpHelper.encryptDataV2(mApplication, msisdn + callout + startDate + endDate + page +
                "Android16187" + languageCode + countryCode + userToken + timeStamp, userToken);
        ResfulString params = new ResfulString(url);
        params.addParam("msisdn", msisdn);
        params.addParam("callout", mApplication.getReengAccountBusiness().getCallOutState());
        params.addParam("startDate", startDate);
        params.addParam("endDate", endDate);
        params.addParam("page", page);
        params.addParam("clientType", "Android");
        params.addParam("revision", "16187");
        params.addParam("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
        params.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        params.addParam("timestamp", String.valueOf(timeStamp));
        params.addParam("security", securityKey);

        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, params.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // As in getSavingStatistic, the status is read from the plain body
                            // before decrypting. A non-200 plain code never reaches decryption.
                            if ("200".equals(jsonObject.optString("code"))) {
                                String responsedecode = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                                Log.i(TAG, "getSavingDetail decryptResponse: " + responsedecode);
                                JSONObject dataObject = new JSONObject(responsedecode).optJSONObject("data");
                                if (dataObject != null) {
                                    if (listener != null)
                                        listener.onGetSavingDetailSuccess(new Gson().fromJson(dataObject.toString(), SavingDetailModel.class));
                                } else {
                                    if (listener != null)
                                        listener.onGetSavingDetailSuccess(null);
                                }
                            } else {
                                if (listener != null)
                                    listener.onGetSavingDetailError(-1, mRes.getString(R.string.e601_error_but_undefined));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            if (listener != null)
                                listener.onGetSavingDetailError(-1, mRes.getString(R.string.e601_error_but_undefined));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                if (listener != null)
                    listener.onGetSavingDetailError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_SAVING_DETAIL, false);
    }

    /**
     * Refreshes the cached saving total with no caller callback. Offline calls return at once, and
     * every failure only writes a log line. On a plain code of "200", the decrypted
     * data.total_saving_shortcut is stored in preferences along with the fetch time, and a
     * TabHomeEvent with setUpdateFeature(true) is then handed to the default EventBus.
     */
    public void getSavingBudgetNum() {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SAVING_BUDGET_NUM);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/callout/getSavingBudgetNum";
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        String userToken = account.getToken();
        long timeStamp = TimeHelper.getCurrentTime();
        String msisdn = account.getJidNumber();
        int callout = mApplication.getReengAccountBusiness().getCallOutState();
        String currOperator = mApplication.getReengAccountBusiness().getOperator();
        String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        // Same signed order as getSavingStatistic: msisdn, call-out, operator, client string,
        // language, region, token, timestamp.
        String securityKey = HttpHelper.encryptDataV2(mApplication, msisdn + callout + currOperator + "Android16187" +
                languageCode + countryCode + userToken + timeStamp, userToken);

        ResfulString params = new ResfulString(url);
        params.addParam("msisdn", account.getJidNumber());
        params.addParam("callout", mApplication.getReengAccountBusiness().getCallOutState());
        params.addParam("currOperator", mApplication.getReengAccountBusiness().getOperator());
        params.addParam("clientType", "Android");
        params.addParam("revision", "16187");
        params.addParam("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
        params.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        params.addParam("timestamp", String.valueOf(timeStamp));
        params.addParam("security", securityKey);

        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, params.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.optString("code"))) {
                                String responsedecode = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                                Log.i(TAG, "getSavingBudgetNum decryptResponse: " + responsedecode);
                                // optJSONObject gives null when data is absent, and getString
                                // throws when the key is missing. Either way the catch below only
                                // logs, and the stored preferences keep their previous values.
                                String rawTotalAmount = new JSONObject(responsedecode).optJSONObject("data").getString("total_saving_shortcut");
                                if (rawTotalAmount != null) {
                                    // PREF_LAST_TIME_GET_SAVING_BUDGET receives the device's
                                    // wall-clock time in milliseconds at the moment the reply was
                                    // handled, and PREF_MONEY_SAVING receives the raw amount
                                    // string exactly as the server sent it.
                                    mApplication.getPref().edit().putLong("PREF_LAST_TIME_GET_SAVING_BUDGET", System.currentTimeMillis()).apply();
                                    mApplication.getPref().edit().putString("PREF_MONEY_SAVING", rawTotalAmount).apply();
                                    // The event is built only after both preference writes.
                                    // apply() updates the in-memory preferences at once, so code
                                    // reacting to it reads the new amount.
                                    EventBus.getDefault().q(new TabHomeEvent().setUpdateFeature(true));
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_SAVING_BUDGET_NUM, false);
    }

    /**
     * Fetches suggested virtual numbers for a page by GET, with no query string. An empty or
     * unparseable listSuggestion is reported as onError(-1, "") with an empty message. A server
     * error carries its desc, so callers can tell the two cases apart.
     */
    public void getSuggestNumberAVNO(final GetListNumberAVNOLIstener listener, final int page) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_SUGGEST);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_SUGGEST);
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        long timeStamp = TimeHelper.getCurrentTime();
        String msisdn = account.getJidNumber();
        String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        String userToken = account.getToken();
        // Signed order: msisdn, the fixed client string, page, language, region, token, timestamp.
        // page 1 gives ...Android161871 and then the language code, with no separator.
        String key = HttpHelper.encryptDataV2(mApplication, msisdn + "Android16187" +
                page + languageCode + countryCode + userToken + timeStamp, account.getToken());
        ResfulString params = new ResfulString(url);
        params.addParam("msisdn", account.getJidNumber());
        params.addParam("clientType", "Android");
        params.addParam("revision", "16187");
        params.addParam("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
        params.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        params.addParam("page", String.valueOf(page));
        params.addParam("timestamp", String.valueOf(timeStamp));
        params.addParam("security", key);
        Log.i(TAG, "getSuggestNumberAVNO: " + params.toString());
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, params.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "getSuggestNumberAVNO onResponse: " + response);
                String result = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                Log.i(TAG, "getSuggestNumberAVNO decryptResponse: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        String listSuggest = object.optString("listSuggestion");
                        ArrayList<NumberAVNO> list = parserListAVNO(listSuggest);
                        // Here an empty list counts as failure, unlike searchNumberAVNO, which
                        // passes an empty list to onSuccess.
                        if (list != null && !list.isEmpty()) {
                            listener.onSuccess(list);
                        } else {
                            listener.onError(-1, "");
                        }
                    } else {
                        listener.onError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AVNO_SUGGEST, false);
    }

    /**
     * First step of the OTP purchase flow. It posts a package id or virtual number to createOtp
     * and returns the session_id inside ResultOtp, and buyPackageAVNOByOtp or
     * buyVituralNumberByOtpCode later take that value as session. This endpoint reports status in
     * result and its message in error_msg rather than code and desc, and its reply is parsed
     * without decryption.
     */
    public void createOtpBuyPackgeAVNO(final String idPacakgeOrVitualNumber, final GetResultOtpAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onGetResultOtpAVNOError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        // account is captured once and reused in getParams and the callbacks, so every value for
        // this request comes from the same account object.
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        // Any OTP request still pending under TAG_CREATE_OTP is cancelled, so only the latest
        // package or number choice gets a reply.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_CREATE_OTP);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/avno/createOtp";
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int codeResult = object.optInt("result");
                    String desc = object.optString("error_msg");
                    String sessionId = object.optString("session_id");
                    // An empty error_msg is replaced by the generic string even when result is
                    // 200, so the success ResultOtp can carry that text as its desc.
                    if (TextUtils.isEmpty(desc)) {
                        desc = mRes.getString(R.string.e601_error_but_undefined);
                    }
                    ResultOtp resultOtp = new ResultOtp(codeResult, desc, sessionId);
                    if (codeResult == 200) {
                        listener.onGetResultOtpAVNOSuccess(resultOtp);
                    } else {
                        listener.onGetResultOtpAVNOError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "VolleyError", e);
                    listener.onGetResultOtpAVNOError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onGetResultOtpAVNOError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            // Volley calls getParams when it builds the POST body. The timestamp and signature
            // therefore reflect the moment the request is sent, not when this method ran.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String userToken = account.getToken();
                long timeStamp = TimeHelper.getCurrentTime();
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                // Signed order: msisdn, package id or number, client string, language, region,
                // token, timestamp. The same id is sent as packageIdOrVirtualNumber.
                String securityKey = HttpHelper.encryptDataV2(mApplication, account.getJidNumber() + idPacakgeOrVitualNumber +
                        "Android16187" + languageCode + countryCode + userToken + timeStamp, userToken);
                params.put("msisdn", account.getJidNumber());
                params.put("packageIdOrVirtualNumber", idPacakgeOrVitualNumber);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", languageCode);
                params.put("countryCode", countryCode);
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", securityKey);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_CREATE_OTP, false);
    }

    /**
     * Second OTP step for a package. It sends the otp, the session from createOtpBuyPackgeAVNO and
     * the package id, and the reply is read without decryption. A code of 0 reaches the listener
     * as 0, while every other non-200 code becomes -1, so callers can single out the 0 case.
     * Call-out state is read when this method runs, and the timestamp when the body is built.
     */
    public void buyPackageAVNOByOtp(String otp, String session, String id, final GetResultOtpAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onGetResultOtpAVNOError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        final int callout = mApplication.getReengAccountBusiness().getCallOutState();
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_BUY_PACKAGE_BY_OTP);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/avno/buyPackageByOTPCode";
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int codeResult = object.optInt("code");
                    String desc = object.optString("desc");
                    // The desc fallback depends on the outcome: the purchase-success string for
                    // 200 and the generic error otherwise. The listener always receives non-empty
                    // text.
                    if (TextUtils.isEmpty(desc)) {
                        if (codeResult == 200) {
                            desc = mRes.getString(R.string.buy_package_success_otp_avno);
                        } else {
                            desc = mRes.getString(R.string.e601_error_but_undefined);
                        }
                    }
                    ResultOtp resultOtp = new ResultOtp(codeResult, desc);
                    if (codeResult == 200) {
                        listener.onGetResultOtpAVNOSuccess(resultOtp);
                    } else if (codeResult == 0) {
                        listener.onGetResultOtpAVNOError(codeResult, desc);
                    } else {
                        listener.onGetResultOtpAVNOError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "VolleyError", e);
                    listener.onGetResultOtpAVNOError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onGetResultOtpAVNOError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String userToken = account.getToken();
                long timeStamp = TimeHelper.getCurrentTime();
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                // Signed order: msisdn, package id, otp, session, client string, language, region,
                // token, timestamp. The form sends id as packageId and session as session_id.
                String securityKey = HttpHelper.encryptDataV2(mApplication, account.getJidNumber() + id + otp + session +
                        "Android16187" + languageCode + countryCode + userToken + timeStamp, userToken);

                params.put("msisdn", account.getJidNumber());
                params.put("packageId", id);
                params.put("otp", otp);
                params.put("session_id", session);
                params.put("callout", String.valueOf(callout));
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", languageCode);
                params.put("countryCode", countryCode);
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", securityKey);
                // Only the key names are logged, so the otp, session and signature values stay out
                // of the log.
                Log.d(TAG, "params: " + params.keySet());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_BUY_PACKAGE_BY_OTP, false);
    }

    /**
     * Second OTP step for a virtual number. The reply is read in two layers. The plain code comes
     * first, and only for 200 is the body decrypted and its inner code read. Inner 200 stores the
     * number as the account's AVNO number before onSuccess. Inner 201 opens the payment page
     * through gotoWebViewCharge and leaves the listener uncalled. A plain code of 0 yields
     * onError(0, ...).
     */
    public void buyVituralNumberByOtpCode(final BaseSlidingFragmentActivity activity, final NumberAVNO avnoNumber, final String otp, final String session, final RegisterAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_REGISTER);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/avno/buyVirtualNumberByOTPCode";
        Log.i(TAG, "registerAVNONumber: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "registerAVNONumber onResponse: " + response);
                try {
                    JSONObject codeObject = new JSONObject(response);
                    // getInt throws when code is missing or not numeric. That lands in the outer
                    // catch as onError(-1) with the generic message.
                    int codeResult = codeObject.getInt("code");
                    if (codeResult == 200) {
                        String result = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                        Log.i(TAG, "registerAVNONumber decryptResponse: " + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            int errorCode = object.optInt("code");
                            String desc = object.optString("desc");
                            if (TextUtils.isEmpty(desc)) {
                                if (errorCode == 200) {
                                    desc = mRes.getString(R.string.buy_package_success_otp_avno);
                                } else {
                                    desc = mRes.getString(R.string.e601_error_but_undefined);
                                }
                            }

                            if (errorCode == 200) {
                                // The account is updated before the listener runs, so onSuccess
                                // can already read the new number from the account business.
                                mApplication.getReengAccountBusiness().updateAVNONumber(avnoNumber.getNumber());
                                listener.onSuccess(desc);
                            } else if (errorCode == 201) {
                                gotoWebViewCharge(activity);
                            } else {
                                listener.onError(-1, desc);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                        }
                    } else if (codeResult == 0) {
                        listener.onError(0, mRes.getString(R.string.e601_error_but_undefined));
                    } else {
                        listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                int callout = mApplication.getReengAccountBusiness().getCallOutState();
                String msisdn = account.getJidNumber();
                String vituralNumber = avnoNumber.getNumber();
                String currOperator = mApplication.getReengAccountBusiness().getOperator();
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // Signed order: msisdn, otp, session, virtual number, operator, client string,
                // language, region, token, timestamp. The account and operator are re-read here at
                // send time.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + otp + session + vituralNumber + currOperator + "Android16187" +
                        languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("otp", otp);
                params.put("virtual_number", avnoNumber.getNumber());
                params.put("currOperator", mApplication.getReengAccountBusiness().getOperator());
                params.put("session_id", session);
                params.put("callout", String.valueOf(callout));
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.keySet());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG, false);
    }

    /**
     * Entry point for taking a virtual number without an OTP. If the account already has an AVNO
     * number, only an informational dialog is shown and the listener is never called. Otherwise
     * the number's alert text is shown in a confirm dialog, and only its positive button starts
     * handleRegisterAVNO. Cancelling also leaves the listener uncalled.
     */
    public void registerAVNONumber(final BaseSlidingFragmentActivity activity, final NumberAVNO avnoNumber,
                                   final RegisterAVNOListener listener) {
        if (!TextUtils.isEmpty(mApplication.getReengAccountBusiness().getAVNONumber())) {
            new DialogMessage(activity, true).setLabel(mRes.getString(R.string.title_avno_change_number))
                    .setMessage(mRes.getString(R.string.msg_avno_change_number)).show();
        } else {
            new DialogConfirm(activity, true).
                    setLabel(null).
                    setMessage(avnoNumber.getAlert()).
                    setNegativeLabel(mRes.getString(R.string.cancel)).
                    setPositiveLabel(mRes.getString(R.string.ok)).
                    setPositiveListener(new PositiveListener<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            handleRegisterAVNO(activity, avnoNumber, listener);
                        }
                    }).show();
        }
    }

    /**
     * POSTs the chosen number together with the account operator, and decrypts the reply straight
     * away. 200 records the number on the account and then calls onSuccess with desc, which is
     * empty when the server sends none because no fallback is set here. 201 opens the payment
     * page, and any other code is -1 with desc.
     */
    private void handleRegisterAVNO(final BaseSlidingFragmentActivity activity, final NumberAVNO avnoNumber,
                                    final RegisterAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_REGISTER);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_REGISTER);
        Log.i(TAG, "registerAVNONumber: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "registerAVNONumber onResponse: " + response);
                String result = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                Log.i(TAG, "registerAVNONumber decryptResponse: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc");
                    if (errorCode == 200) {
                        mApplication.getReengAccountBusiness().updateAVNONumber(avnoNumber.getNumber());
                        listener.onSuccess(desc);
                    } else if (errorCode == 201) {
                        gotoWebViewCharge(activity);
                    } else {
                        listener.onError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                String msisdn = account.getJidNumber();
                String vituralNumber = avnoNumber.getNumber();
                String currOperator = mApplication.getReengAccountBusiness().getOperator();
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // Signed order: msisdn, virtual number, operator, client string, language, region,
                // token, timestamp.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + vituralNumber + currOperator +
                        "Android16187" + languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("virtual_number", avnoNumber.getNumber());
                params.put("currOperator", mApplication.getReengAccountBusiness().getOperator());
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG, false);
    }

    /**
     * Sends query as virtual_number to the AVNO abort URL by POST, signed between msisdn and the
     * account operator. The reply is plain JSON. 200 gives onSuccess(desc), and anything else
     * gives onError(-1, desc), where desc defaults to the generic string.
     */
    public void deleteAVNONumber(final String query, final SimpleResponseListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_ABORT);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_ABORT);
        Log.i(TAG, "deleteAVNONumber: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "deleteAVNONumber onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        listener.onSuccess(desc);
                    } else listener.onError(-1, desc);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                String msisdn = account.getJidNumber();
                String vituralNumber = query;
                String currOperator = mApplication.getReengAccountBusiness().getOperator();
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + vituralNumber + currOperator + "Android16187" +
                        languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("virtual_number", query);
                params.put("currOperator", mApplication.getReengAccountBusiness().getOperator());
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG, false);
    }

    /**
     * Loads call-out and virtual-number info by GET. The plain body must first carry code "200",
     * and the decrypted body then has its own code. With an inner 200 and a data object,
     * parserInfoAVNO builds the InfoAVNO passed to onGetInfoAVNOSuccess. A non-empty
     * balance_callout is then saved as PREF_TIME_CALLOUT_REMAIN and set on a SubTabCallEvent
     * handed to the default EventBus.
     */
    public void getInfoAVNOV4(final GetInfoAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onGetInfoAVNOError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_GET_INFO);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CALLOUT_GET_INFO);
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        long timeStamp = TimeHelper.getCurrentTime();
        String msisdn = account.getJidNumber();
        int callout = mApplication.getReengAccountBusiness().getCallOutState();
        String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        String userToken = account.getToken();
        // Signed order: msisdn, call-out state, client string, language, region, token, timestamp.
        // The query adds the same values in a different order, with callout last.
        String key = HttpHelper.encryptDataV2(mApplication, msisdn + callout + "Android16187" + languageCode + countryCode + userToken + timeStamp, account.getToken());
        ResfulString params = new ResfulString(url);
        params.addParam("msisdn", account.getJidNumber());
        params.addParam("clientType", "Android");
        params.addParam("revision", "16187");
        params.addParam("timestamp", String.valueOf(timeStamp));
        params.addParam("security", key);
        params.addParam("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
        params.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        params.addParam("callout", mApplication.getReengAccountBusiness().getCallOutState());
        Log.i(TAG, "getInfoAVNO: " + params.toString());
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, params.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "getInfoAVNOV3 onResponse: " + response);
                try {
                    JSONObject codeObject = new JSONObject(response);
                    String code = codeObject.optString("code");
                    if ("200".equals(code)) {
                        String result = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                        Log.i(TAG, "getInfoAVNO decryptResponse: " + result);
                        JSONObject object = new JSONObject(result);
                        int errorCode = object.optInt("code");
                        String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                        if (errorCode == 200) {
                            JSONObject objData = object.optJSONObject("data");
                            if (objData != null) {
                                InfoAVNO infoAVNO = parserInfoAVNO(objData);
                                // The listener runs before the preference write and the event.
                                // Code inside onGetInfoAVNOSuccess that reads
                                // PREF_TIME_CALLOUT_REMAIN still sees the previous value.
                                listener.onGetInfoAVNOSuccess(infoAVNO);
                                String currTimeRemain = objData.optString("balance_callout", "");
                                if (!TextUtils.isEmpty(currTimeRemain)) {
                                    mApplication.getPref().edit().putString("PREF_TIME_CALLOUT_REMAIN", currTimeRemain).apply();
                                    TabMobileFragment.SubTabCallEvent event = new TabMobileFragment.SubTabCallEvent();
                                    event.setTimeRemain(currTimeRemain);
                                    EventBus.getDefault().n(event);
                                }
                            } else if (object.has("desc")) {
                                String error = object.getString("desc");
                                listener.onGetInfoAVNOError(errorCode, error);
                            } else {
                                listener.onGetInfoAVNOError(-1, desc);
                            }
                        } else {
                            listener.onGetInfoAVNOError(-1, desc);
                        }
                    } else {
                        listener.onGetInfoAVNOError(-1, mRes.getString(R.string.e601_error_but_undefined));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onGetInfoAVNOError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onGetInfoAVNOError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AVNO_GET_INFO, false);
    }

    /**
     * POSTs packageId for one contact. The contact's jid number is sent as contact and the
     * contact's operator presence as currOperator, so the operator sent here belongs to
     * phoneNumber, not to the account. The reply is plain JSON read for code and desc.
     */
    public void registerFreeNumberPackage(final PhoneNumber phoneNumber, final String packageId, final SimpleResponseListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_REGISTER);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CALLOUT_REGISTER_FREE);
        Log.i(TAG, "registerFreeNumberPackage: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "registerFreeNumberPackage onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        listener.onSuccess(desc);
                    } else listener.onError(-1, desc);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                int callout = mApplication.getReengAccountBusiness().getCallOutState();
                String currOperator = phoneNumber.getOperatorPresence();
                String msisdn = account.getJidNumber();
                String packageIdRegister = packageId;
                String contact = phoneNumber.getJidNumber();
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // Signed order: msisdn, packageId, call-out state, contact number, contact
                // operator, client string, language, region, token, timestamp.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + packageIdRegister + callout + contact + currOperator +
                        "Android16187" + languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("packageId", packageId);
                params.put("callout", String.valueOf(callout));
                params.put("contact", phoneNumber.getJidNumber());
                params.put("currOperator", currOperator);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG, false);
    }

    /**
     * isRegister chooses between the register and cancel URLs. The form fields and signature are
     * identical for both, so one listener type serves both outcomes. The reply is plain JSON with
     * desc defaulting to the generic string.
     */
    public void actionPackageAVNO(boolean isRegister, final String packageId, final ActionPackageAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onActionPackageError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_ACTION_PACKAGE);
        String url = isRegister ? UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CALLOUT_REGISTER_PACKAGE) :
                UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CALLOUT_CANCEL_PACKAGE);
        Log.i(TAG, "actionPackageAVNO: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        listener.onActionPackageSuccess(desc);
                    } else listener.onActionPackageError(-1, desc);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onActionPackageError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onActionPackageError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                int callout = mApplication.getReengAccountBusiness().getCallOutState();
                String msisdn = account.getJidNumber();
                String packageIdRegister = packageId;
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // Signed order: msisdn, packageId, call-out state, client string, language,
                // region, token, timestamp.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + packageIdRegister + callout + "Android16187" +
                        languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("packageId", String.valueOf(packageId));
                params.put("callout", String.valueOf(callout));
                params.put("revision", "16187");
                params.put("clientType", "Android");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AVNO_REMOVE_IC, false);
    }

    /**
     * Same flow as actionPackageAVNO against the V2 register or cancel URLs, but packageId is an
     * int, channelId is added, and call-out state is neither signed nor sent.
     */
    public void actionPackageAVNOV2(boolean isRegister, final int packageId, final int channelId, final ActionPackageAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onActionPackageError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_ACTION_PACKAGE);
        String url = isRegister ? UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_REGISTER_PACKAGE_V2) :
                UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_CANCEL_PACKAGE_V2);
        Log.i(TAG, "actionPackageAVNO: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        listener.onActionPackageSuccess(desc);
                    } else listener.onActionPackageError(-1, desc);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onActionPackageError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onActionPackageError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                String msisdn = account.getJidNumber();
                String packageIdRegister = String.valueOf(packageId);
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // channelId sits between the region code and the token in the signed string. For
                // example, region "R" with channel 3 gives ...R3 followed by the token and then
                // the timestamp.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + packageIdRegister + "Android16187" +
                        languageCode + countryCode + channelId + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("packageId", String.valueOf(packageId));
                params.put("revision", "16187");
                params.put("clientType", "Android");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("channelId", String.valueOf(channelId));
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AVNO_REMOVE_IC, false);
    }

    /**
     * front selects type "1" and otherwise "2". The URL comes from getUrlConfigOfImage rather than
     * getUrlConfigOfFile, and the signature is shorter than in the other methods: msisdn, type,
     * "Android", token and timestamp, with no revision, language or region.
     */
    public void removeIdentifyCard(final boolean front, final RemoveIdentifyCardListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onRemoveError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_REMOVE_IC);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum.AVNO_REMOVE_IC);
        Log.i(TAG, "removeIdentifyCard: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        listener.onRemoveSuccess();
                    } else {
                        listener.onRemoveError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onRemoveError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onRemoveError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                String typeStr = front ? "1" : "2";
                // For a front card the signed string is msisdn + "1Android" + token + timestamp,
                // and for a back card msisdn + "2Android" + token + timestamp.
                String raw = account.getJidNumber() + typeStr + "Android" + account.getToken() + timeStamp;
                String key = HttpHelper.encryptDataV2(mApplication, raw, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("type", front ? "1" : "2");
                params.put("clientType", "Android");
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AVNO_REMOVE_IC, false);
    }

    /**
     * POSTs a call limit for a contact under a package, using the operator the caller passes
     * rather than the account's. An empty body is turned into the generic error before any
     * parsing. A non-empty body is read for code and desc.
     */
    public void setCalledLimited(final String packageId, final String contact, final String operator, final SimpleResponseListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SET_LIMITED);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CALLOUT_SET_CALL_LIMITED);
        Log.i(TAG, "setCalledLimited: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "setCalledLimited onResponse: " + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject codeObject = new JSONObject(response);
                        int errorCode = codeObject.optInt("code");
                        String desc = codeObject.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                        if (errorCode == 200) {
                            listener.onSuccess(desc);
                        } else listener.onError(-1, desc);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                        listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                    }
                } else {
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                    Log.e(TAG, "error");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                int callout = mApplication.getReengAccountBusiness().getCallOutState();
                String msisdn = account.getJidNumber();
                String packageIdRegister = packageId;
                String operatorStr = operator;
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // Signed order: msisdn, packageId, call-out state, contact, operator, client
                // string, language, region, token, timestamp.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + packageIdRegister + callout + contact + operatorStr +
                        "Android16187" + languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("packageId", packageId);
                params.put("contact", contact);
                params.put("callout", String.valueOf(callout));
                params.put("currOperator", operator);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_SET_LIMITED, false);
    }

    /**
     * Sends a scratch card's pincode and serial. A loading dialog is shown on activity just before
     * queuing and hidden in both the response and the error callback, so every outcome after
     * queuing closes it. The offline path returns before the dialog appears. The reply is plain
     * JSON.
     */
    public void chargePaymentScratchCard(final BaseSlidingFragmentActivity activity, final String pincode, final String serialCard,
                                         final ChargePaymentListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_PAYMENT_SCRATCH_CARD);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_PAYMENT_SCRATCH_CARD);
        Log.i(TAG, "chargePaymentScratchCard: " + url);
        activity.showLoadingDialog("", R.string.loading);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                activity.hideLoadingDialog();
                Log.i(TAG, "chargePaymentScratchCard onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        listener.onSuccess(desc);
                    } else {
                        listener.onError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                activity.hideLoadingDialog();
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                String msisdn = account.getJidNumber();
                String pincodeStr = pincode;
                String serial = serialCard;
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // serial is signed before pincode, while the map lists pincode first. HashMap
                // order does not affect the body's meaning, and only the signed string fixes an
                // order.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + serial + pincodeStr + "Android16187" +
                        languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("pincode", pincode);
                params.put("serial", serialCard);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                // Only key names are logged, so the pincode and serial values stay out of the log.
                Log.d(TAG, "params: " + params.keySet());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG, false);
    }

    /**
     * Sends a point amount for conversion by POST. The reply is decrypted with the token before
     * code and desc are read. 200 gives onSuccess(desc), and other codes give onError(-1, desc).
     */
    public void convertPaymentSPoint(final long point, final ChargePaymentListener listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-2, mRes.getString(R.string.error_internet_disconnect));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AVNO_PAYMENT_CONVERT_SPOINT);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVNO_PAYMENT_CONVERT_SPOINT);
        Log.i(TAG, "convertPaymentSPoint: " + url);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "convertPaymentSPoint onResponse: " + response);
                String result = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                Log.i(TAG, "convertPaymentSPoint decryptResponse: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errorCode = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (errorCode == 200) {
                        listener.onSuccess(desc);
                    } else {
                        listener.onError(-1, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                Map<String, String> params = new HashMap<>();
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                String msisdn = account.getJidNumber();
                long pointStr = point;
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                // point is a long concatenated in decimal. For example, 1500 gives msisdn +
                // "1500Android16187" followed by language, region, token and timestamp.
                String key = HttpHelper.encryptDataV2(mApplication, msisdn + pointStr + "Android16187" +
                        languageCode + countryCode + userToken + timeStamp, account.getToken());
                params.put("msisdn", account.getJidNumber());
                params.put("point", String.valueOf(point));
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AVNO_PAYMENT_CONVERT_SPOINT, false);
    }

    /**
     * Sends the account's name and current virtual number, together with a list of friend numbers,
     * by POST. The passed app is used for the network check, the waiting string and the encryption
     * context, while the account is read through mApplication. A waiting dialog is shown first and
     * hidden by both callbacks. The request is queued under "DeepLinkCampaign" without cancelling
     * any earlier one.
     */
    public void requestBroadcastChangeNumberAVNO(final ApplicationController app, final BaseSlidingFragmentActivity mParentActivity,
                                                 final ArrayList<String> listFriends, final BroadcastChangeNumberAVNOListener listener) {
        if (!NetworkHelper.isConnectInternet(app)) {
            listener.onBroadcastError(-2, mRes.getString(R.string.no_connectivity_check_again));
            return;
        }
        mParentActivity.showLoadingDialog(null, app.getString(R.string.waiting));
        if (mRes == null) mRes = app.getResources();
        String url = UrlConfigHelper.getInstance(app).getUrlConfigOfFile(Config.UrlEnum.BROADCAST_CHANGE_NUMBER_AVNO);
        Log.d(TAG, "requestBroadcastChangeNumberAVNO url: " + url);
        StringRequest request = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse:" + response);
                // code starts at -1, so a body that is not JSON reaches onBroadcastError with -1.
                int code = -1;
                try {
                    // The dialog is hidden before parsing, so a parse failure still closes it.
                    mParentActivity.hideLoadingDialog();
                    JSONObject object = new JSONObject(response);
                    code = object.optInt("code");
                    String desc = object.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (code == 200) {
                        listener.onBroadcastSuccess(desc);
                    } else {
                        listener.onBroadcastError(code, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onBroadcastError(code, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mParentActivity.hideLoadingDialog();
                listener.onBroadcastError(-1, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                // Duplicates are dropped through a HashSet, so [A, B, A] becomes two entries. The
                // array order follows the set's iteration, and the same contacts string is used
                // for both the signature and the contacts field.
                HashSet<String> listNumberSet = new HashSet<>(listFriends);
                long timeStamp = TimeHelper.getCurrentTime();
                JSONArray listFriendArray = new JSONArray();
                for (String item : listNumberSet) {
                    listFriendArray.put(item);
                }
                String contacts = listFriendArray.toString();
                String msisdn = account.getJidNumber();
                String name = account.getName();
                String avnoNumber = account.getAvnoNumber();
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String userToken = account.getToken();
                String key = HttpHelper.encryptDataV2(app, msisdn + name + avnoNumber + contacts + "Android16187" +
                        languageCode + countryCode + userToken + timeStamp, account.getToken());

                Map<String, String> params = new HashMap<>();
                params.put("msisdn", account.getJidNumber());
                params.put("name", account.getName());
                params.put("virtual_number", account.getAvnoNumber());
                params.put("contacts", contacts);
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", key);
                Log.d(TAG, "requestBroadcastChangeNumberAVNO params: " + params.toString());
                return params;
            }
        };
        // The Volley helper is reached through the parent activity's application, cast to
        // ApplicationController.
        VolleyHelper.getInstance(((ApplicationController) mParentActivity.getApplication())).
                addRequestToQueue(request, "DeepLinkCampaign", false);
    }

    /**
     * Sends an ssid and otp to the transfer endpoint; createSessionAgency returns an ssid to its
     * lister. The reply is decrypted with the captured token, and only code 200 calls
     * onTransferMoneyDone. Every other outcome calls onFail with 0, except no connection, which
     * uses -1. A non-empty server desc is preferred over the generic message.
     */
    public void transferMoneyAgency(final String ssid, final String otp, final AgencyApiLister listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onFail(-1, mRes.getString(R.string.no_connectivity_check_again));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AGENCY_TRANSFER);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/callout/tranferMoney";
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        Log.i(TAG, "transferMoneyAgency: " + url);
        StringRequest request = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String result = HttpHelper.decryptResponse(response, account.getToken());
                    // desc stays null when decryption gives an empty string, and then the generic
                    // message is used in onFail.
                    String desc = null;
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        desc = object.optString("desc");
                        if (object.optInt("code") == 200) {
                            listener.onTransferMoneyDone(desc);
                            return;
                        }
                    }
                    listener.onFail(0, TextUtils.isEmpty(desc) ? mRes.getString(R.string.e601_error_but_undefined) : desc);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onFail(0, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onFail(0, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String userToken = account.getToken();
                long timeStamp = TimeHelper.getCurrentTime();
                String msisdn = account.getJidNumber();
                int callout = mApplication.getReengAccountBusiness().getCallOutState();
                String ssidValue = ssid;
                String otpValue = otp;
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                // Signed order: msisdn, call-out state, ssid, otp, client string, language,
                // region, token, timestamp.
                String securityKey = HttpHelper.encryptDataV2(mApplication, msisdn + callout + ssidValue + otpValue +
                        "Android16187" + languageCode + countryCode + userToken + timeStamp, userToken);

                params.put("msisdn", account.getJidNumber());
                params.put("callout", String.valueOf(mApplication.getReengAccountBusiness().getCallOutState()));
                params.put("ssid", ssid);
                params.put("otp", otp);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", securityKey);
                // Only key names are logged, so the otp and ssid values stay out of the log.
                Log.d(TAG, "params: " + params.keySet());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG_AGENCY_TRANSFER, false);
    }

    /**
     * Base callback for the agency calls. Only onFail must be implemented, and each success hook
     * does nothing by default, so a subclass overrides only the hooks for the calls it makes.
     */
    public static abstract class AgencyApiLister {
        public void onChangeResetPassDone(String desc) {
        }

        public void onCreateSessionDone(String session) {
        }

        public void onTransferMoneyDone(String desc) {
        }

        public abstract void onFail(int code, String msg);

        public void onGetHistoryDone(ArrayList<AgencyHistory> statusDescs) {
        }
    }

    /**
     * Three click callbacks, each given the PackageAVNO involved.
     */
    public interface OnClickActionPackage {
        void onClickActionPackage(PackageAVNO packageAVNO);

        void onClickRegisterFreeNumber(PackageAVNO packageAVNO);

        void onClickContentPackage(PackageAVNO packageAVNO);
    }

    /**
     * Fetches one page of agency history by GET. The decrypted lst_his entries become
     * AgencyHistory items. When a saved contact matches an entry's msisdn and has a name, that
     * name replaces the server's. Several fields are read with getString, so one entry missing
     * name, msisdn, amount, unit, last_avatar or created_date fails the whole page with onFail(0).
     */
    public void getHistoryAgency(final int page, final AgencyApiLister lister) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            lister.onFail(-1, mRes.getString(R.string.no_connectivity_check_again));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AGENCY_GET_HISTORY);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/callout/getHistory";
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        String userToken = account.getToken();
        long timeStamp = TimeHelper.getCurrentTime();
        String msisdn = account.getJidNumber();
        int callout = mApplication.getReengAccountBusiness().getCallOutState();
        String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        // Signed order: msisdn, call-out state, page, client string, language, region, token,
        // timestamp.
        String securityKey = HttpHelper.encryptDataV2(mApplication, msisdn + callout + page + "Android16187" +
                languageCode + countryCode + userToken + timeStamp, userToken);

        ResfulString params = new ResfulString(url);
        params.addParam("msisdn", account.getJidNumber());
        params.addParam("callout", mApplication.getReengAccountBusiness().getCallOutState());
        params.addParam("page", String.valueOf(page));
        params.addParam("clientType", "Android");
        params.addParam("revision", "16187");
        params.addParam("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
        params.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        params.addParam("timestamp", String.valueOf(timeStamp));
        params.addParam("security", securityKey);
        Log.i(TAG, "getHistoryAgency: " + params.toString());
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, params.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            String result = HttpHelper.decryptResponse(response, account.getToken());
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.optInt("code");
                                if (code == 200) {
                                    JSONArray responses = jsonObject.optJSONArray("lst_his");
                                    if (responses != null) {
                                        ArrayList<AgencyHistory> list = new ArrayList<>();
                                        // An empty lst_his yields onGetHistoryDone with an empty
                                        // list rather than a failure.
                                        if (responses.length() != 0) {
                                            for (int i = 0; i < responses.length(); i++) {
                                                JSONObject objectHistory = responses.getJSONObject(i);
                                                AgencyHistory history = new AgencyHistory();
                                                history.setId(objectHistory.optString("id"));
                                                // id is optional and becomes an empty string when
                                                // absent. name is required and throws when missing.
                                                history.setName(objectHistory.getString("name"));
                                                String phone = objectHistory.getString("msisdn");
                                                history.setMsisdn(phone);
                                                PhoneNumber contact = mApplication.getContactBusiness().getPhoneNumberFromNumber(phone);
                                                // A local contact name wins only when it is
                                                // non-empty. Otherwise the server's name set above
                                                // stays.
                                                if (contact != null && !TextUtils.isEmpty(contact.getName())) history.setName(contact.getName());
                                                history.setAmount(objectHistory.getString("amount"));
                                                history.setUnit(objectHistory.getString("unit"));
                                                history.setLastAvt(objectHistory.getString("last_avatar"));
                                                history.setTimeStamp(objectHistory.getString("created_date"));
                                                list.add(history);
                                            }
                                        }
                                        lister.onGetHistoryDone(list);
                                    }
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        }
                        // Reached on a non-200 code, an empty decrypted body or any parse error.
                        // Every successful path returns before this line.
                        lister.onFail(0, mRes.getString(R.string.e601_error_but_undefined));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_AGENCY_GET_HISTORY, false);
    }

    /**
     * Plain string constants. createSessionAgency sends its type argument unchanged and signs it
     * as given.
     */
    public static class TypeActionAgency {
        public static final String TRANSFER = "transfer";
        public static final String CHANGE_PASS = "change_pass";
        public static final String RESET_PASS = "reset_pass";
    }

    /**
     * POSTs friend, type, password, amount and note. On code 200 with a non-empty ssid, that ssid
     * goes to onCreateSessionDone. A 200 without ssid is treated as failure, and desc, if present,
     * goes to onFail(0, ...).
     */
    public void createSessionAgency(final String numberFriend, final String type, final String pass, final String amount, final String note,
                                    final AgencyApiLister lister) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            lister.onFail(-1, mRes.getString(R.string.no_connectivity_check_again));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AGENCY_CREATE_SESSION);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/callout/createSession";
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        Log.i(TAG, "createSessionAgency: " + url);
        StringRequest request = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String result = HttpHelper.decryptResponse(response, account.getToken());
                    String desc = null;
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        desc = object.optString("desc");
                        if (object.optInt("code") == 200) {
                            String session = object.optString("ssid");
                            if (!TextUtils.isEmpty(session)) {
                                lister.onCreateSessionDone(session);
                                return;
                            }
                        }
                    }
                    lister.onFail(0, TextUtils.isEmpty(desc) ? mRes.getString(R.string.e601_error_but_undefined) : desc);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    lister.onFail(0, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                lister.onFail(0, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String userToken = account.getToken();
                long timeStamp = TimeHelper.getCurrentTime();
                String msisdn = account.getJidNumber();
                String friend = numberFriend;
                int callout = mApplication.getReengAccountBusiness().getCallOutState();
                String type1 = type;
                String pass1 = pass;
                String amount1 = amount;
                String note1 = note;
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                // Signed order: msisdn, friend, call-out state, type, password, amount, note,
                // client string, language, region, token, timestamp. For example, amount "100" and
                // note "x" appear as ...100x followed by the client string.
                String securityKey = HttpHelper.encryptDataV2(mApplication, msisdn + friend + callout + type1 + pass1 + amount1 + note1 +
                        "Android16187" + languageCode + countryCode + userToken + timeStamp, userToken);

                params.put("msisdn", account.getJidNumber());
                params.put("friend", numberFriend);
                params.put("callout", String.valueOf(mApplication.getReengAccountBusiness().getCallOutState()));
                params.put("type", type);
                params.put("password", pass);
                params.put("amount", amount);
                params.put("note", note);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", securityKey);
                // Only key names are logged, so the password, amount and note values stay out of
                // the log.
                Log.d(TAG, "params: " + params.keySet());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG_AGENCY_CREATE_SESSION, false);
    }

    /**
     * Sends an ssid and otp to the changePass endpoint with the same fields, signature order and
     * reply handling as transferMoneyAgency. Code 200 calls onChangeResetPassDone(desc), and every
     * other reply or error calls onFail(0, ...).
     */
    public void changeOrResetPassAgency(final String ssid, final String otp, final AgencyApiLister listener) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onFail(-1, mRes.getString(R.string.no_connectivity_check_again));
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_AGENCY_CHANGE_PASS);
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/callout/changePass";
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        Log.i(TAG, "changeOrResetPassAgency: " + url);
        StringRequest request = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String result = HttpHelper.decryptResponse(response, account.getToken());
                    String desc = null;
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        desc = object.optString("desc");
                        if (object.optInt("code") == 200) {
                            listener.onChangeResetPassDone(desc);
                            return;
                        }
                    }
                    listener.onFail(0, TextUtils.isEmpty(desc) ? mRes.getString(R.string.e601_error_but_undefined) : desc);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onFail(0, mRes.getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onFail(0, mRes.getString(R.string.e601_error_but_undefined));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String userToken = account.getToken();
                long timeStamp = TimeHelper.getCurrentTime();
                String msisdn = account.getJidNumber();
                int callout = mApplication.getReengAccountBusiness().getCallOutState();
                String ssidValue = ssid;
                String otpValue = otp;
                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
                String securityKey = HttpHelper.encryptDataV2(mApplication,
                        msisdn + callout + ssidValue + otpValue + "Android16187" +
                                languageCode + countryCode + userToken + timeStamp, userToken);

                params.put("msisdn", account.getJidNumber());
                params.put("callout", String.valueOf(mApplication.getReengAccountBusiness().getCallOutState()));
                params.put("ssid", ssid);
                params.put("otp", otp);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
                params.put("timestamp", String.valueOf(timeStamp));
                params.put("security", securityKey);
                Log.d(TAG, "params: " + params.keySet());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG_AGENCY_CHANGE_PASS, false);
    }

    /**
     * Opens the payment page in a full-screen web view. The base URL is the config value
     * avno.payment.wapsite. The account's jid number is RSA-encrypted, URI-encoded and appended as
     * the search query value.
     */
    public void gotoWebViewCharge(BaseSlidingFragmentActivity activity) {
        String wapSite = mApplication.getConfigBusiness().getContentConfigByKey("avno.payment.wapsite");
        // When the config value is empty and an activity is present, a toast with the generic
        // error string is shown.
        if (TextUtils.isEmpty(wapSite) && activity != null) {
            activity.showToast(R.string.e601_error_but_undefined);
        }
        // Uri.encode escapes reserved characters in the encrypted value so it stays a single query
        // value.
        String msisdnEncrypt = Uri.encode(RSAEncrypt.getInStance(mApplication).encrypt(mApplication, mApplication.getReengAccountBusiness().getJidNumber()));
        // With base W and encoded value E the result is W?search=E.
        String url = wapSite + "?search=" + msisdnEncrypt;
        Log.i(TAG, "URL: " + url);
        UrlConfigHelper.gotoWebViewFullScreenPayment(mApplication, activity, url);
    }

    /**
     * Builds InfoAVNO from the info data object. Scalar defaults are active 1, topup 0 and
     * is_tranfer 0. package fills the active list, packageHot fills the available list, and gifts
     * become ItemInfo rows with a null second argument. Whether AVNO is enabled on the account
     * decides the extra block: when it is off, more_info becomes a pseudo package with id -1
     * appended to the active list; when it is on, more_info_avno, introPackage and intro are read.
     */
    private InfoAVNO parserInfoAVNO(JSONObject object) throws JSONException {
        InfoAVNO infoAVNO = new InfoAVNO();
        infoAVNO.setBalanceAccount(object.optString("balance"));
        infoAVNO.setActiveState(object.optInt("active", 1));
        infoAVNO.setAvnoNumber(object.optString("virtualNumber"));
        infoAVNO.setTopUp(object.optInt("topup", 0));
        infoAVNO.setTransferMoney(object.optInt("is_tranfer", 0));
        JSONArray listPackageObject = object.optJSONArray("package");
        ArrayList<PackageAVNO> listPackage = null;
        if (listPackageObject != null && listPackageObject.length() != 0) {
            listPackage = parseListPackage(listPackageObject, 0);
            infoAVNO.setListPackageActive(listPackage);
        }
        JSONArray listPackageHart = object.optJSONArray("packageHot");
        if (listPackageHart != null && listPackageHart.length() != 0) {
            // The hot list passes the active list's size as currentSize, so its setIndexColor
            // values start after the active list's. For example, with 2 active packages the first
            // hot one gets 2.
            ArrayList<PackageAVNO> listPackageAVNOS = parseListPackage(listPackageHart, infoAVNO.getListPackageActive().size());
            infoAVNO.setListPackageAvailable(listPackageAVNOS);
        }
        JSONArray listGiftObject = object.optJSONArray("gifts");
        ArrayList<ItemInfo> listGift = new ArrayList<>();
        if (listGiftObject != null && listGiftObject.length() != 0) {
            for (int i = 0; i < listGiftObject.length(); i++) {
                JSONObject gift = listGiftObject.getJSONObject(i);
                String title = gift.optString("title");
                String deeplinkLabel = gift.optString("deeplink_label");
                String deeplink = gift.optString("deeplink");
                // Each gift keeps title, label and deeplink, with the second ItemInfo argument
                // left null.
                listGift.add(new ItemInfo(title, null, deeplinkLabel, deeplink));
            }
            infoAVNO.setListGift(listGift);
        }
        if (!mApplication.getReengAccountBusiness().isAvnoEnable()) {
            JSONObject notRegisterObject = object.optJSONObject("more_info");
            if (notRegisterObject != null) {
                String title = notRegisterObject.optString("title");
                String imgUrl = notRegisterObject.optString("avatar");
                String desc = notRegisterObject.optString("desc");
                // Without both title and desc no pseudo package is added and the method returns at
                // once. Nothing else is skipped, because this branch is the last step.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) return infoAVNO;
                // The pseudo package uses id -1 with the server's title and desc, and takes the
                // avatar as its image.
                PackageAVNO notRegister = new PackageAVNO(-1, title, desc, 0);
                notRegister.setImgUrl(imgUrl);
                listPackage.add(notRegister);
            }
        } else {
            JSONArray registerArray = object.optJSONArray("more_info_avno");
            if (registerArray != null && registerArray.length() > 0) {
                ArrayList<ItemInfo> listMoreInfo = new ArrayList<>();
                for (int i = 0; i < registerArray.length(); i++) {
                    JSONObject item = registerArray.getJSONObject(i);
                    String title = item.optString("title");
                    String desc = item.optString("desc");
                    // Entries missing title or desc are skipped. The list is still set on infoAVNO
                    // even if every entry was skipped.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
                        ItemInfo itemInfo = new ItemInfo(title, desc, null, null);
                        listMoreInfo.add(itemInfo);
                    }
                }
                infoAVNO.setAccountInfoList(listMoreInfo);
            }
            // introPackage is stored even when absent, as the empty string optString returns.
            String introPackage = object.optString("introPackage");
            JSONObject objectIntro = object.optJSONObject("intro");
            infoAVNO.setIntroPackage(introPackage);
            if (objectIntro != null) {
                String title = objectIntro.optString("title");
                String desc = objectIntro.optString("desc");
                String deeplinkLabel = objectIntro.optString("label");
                infoAVNO.setIntro(new ItemInfo(title, desc, deeplinkLabel, null));
            }
        }
        return infoAVNO;
    }

    /**
     * Turns each package object into a PackageAVNO in array order. listNumber stays null when
     * absent or empty, while a present deeplinks or fake_mo array always yields a list, possibly
     * empty. Absent arrays leave those fields unset. getJSONObject throws if an element is not an
     * object, which fails the whole parse.
     */
    private ArrayList<PackageAVNO> parseListPackage(JSONArray listPackageObject, int currentSize) throws JSONException {
        ArrayList<PackageAVNO> listPackage = new ArrayList<>();
        for (int i = 0; i < listPackageObject.length(); i++) {
            JSONObject pacakgeChill = listPackageObject.getJSONObject(i);
            int id = pacakgeChill.optInt("id");
            String title = pacakgeChill.optString("title");
            String desc = pacakgeChill.optString("desc");
            String imgUrl = pacakgeChill.optString("avatar");
            int inUse = pacakgeChill.optInt("in_use", 0);
            String minuteStr = pacakgeChill.optString("minute");
            String numbInStr = pacakgeChill.optString("number");
            String priceStr = pacakgeChill.optString("price");
            int maxNumb = pacakgeChill.optInt("maxNumb");
            JSONArray listNumberJson = pacakgeChill.optJSONArray("listNumber");
            ArrayList<String> listNumber = null;
            if (listNumberJson != null && listNumberJson.length() != 0) {
                listNumber = new ArrayList<>();
                for (int j = 0; j < listNumberJson.length(); j++) {
                    listNumber.add(listNumberJson.optString(j));
                }
            }
            PackageAVNO packageAVNOChill = new PackageAVNO();
            packageAVNOChill.setImgUrl(imgUrl);
            packageAVNOChill.setId(id);
            packageAVNOChill.setTitle(title);
            packageAVNOChill.setDesc(desc);
            packageAVNOChill.setInUse(inUse);
            packageAVNOChill.setMinutes(minuteStr);
            packageAVNOChill.setNumbInString(numbInStr);
            packageAVNOChill.setPrice(priceStr);
            packageAVNOChill.setMaxNumb(maxNumb);
            packageAVNOChill.setListNumber(listNumber);
            // Precedence makes this currentSize + (i % 9), not (currentSize + i) % 9. With
            // currentSize 3 and i 10 the index is 3 + 1 = 4, and with currentSize 0 the values
            // cycle 0 to 8.
            packageAVNOChill.setIndexColor(currentSize + i % 9);
            //parse deeplink
            JSONArray arrayDeeplink = pacakgeChill.optJSONArray("deeplinks");
            if (arrayDeeplink != null) {
                ArrayList<DeeplinkItem> deeplinkItems = new ArrayList<>();
                for (int j = 0; j < arrayDeeplink.length(); j++) {
                    String labelStr = arrayDeeplink.getJSONObject(j).optString("label");
                    String urlStr = arrayDeeplink.getJSONObject(j).optString("url");
                    // A missing state_button reads as 0.
                    int stateButtonStr = arrayDeeplink.getJSONObject(j).optInt("state_button");
                    DeeplinkItem deeplinkItem = new DeeplinkItem(labelStr, urlStr, stateButtonStr);
                    String nextLabel = arrayDeeplink.getJSONObject(j).optString("next_label");
                    deeplinkItem.setNextLabel(nextLabel);
                    deeplinkItems.add(deeplinkItem);
                }
                packageAVNOChill.setDeeplinkItems(deeplinkItems);
            }
            //parse fake mo
            JSONArray arrayFakeMO = pacakgeChill.optJSONArray("fake_mo");
            if (arrayFakeMO != null) {
                ArrayList<FakeMOItem> fakeMOItems = new ArrayList<>();
                for (int j = 0; j < arrayFakeMO.length(); j++) {
                    String labelFakeMO = arrayFakeMO.getJSONObject(j).optString("label");
                    String descFakeMO = arrayFakeMO.getJSONObject(j).optString("desc");
                    String contentFakeMO = arrayFakeMO.getJSONObject(j).optString("content");
                    String commandFakeMO = arrayFakeMO.getJSONObject(j).optString("cmd");
                    int stateButton = arrayFakeMO.getJSONObject(j).optInt("state_button");
                    FakeMOItem fakeMOItem = new FakeMOItem(labelFakeMO, descFakeMO, commandFakeMO, contentFakeMO, stateButton);
                    // confirm is optional. Without it the FakeMOItem has no ConfirmFakeMO
                    // attached.
                    JSONObject objectConfirm = arrayFakeMO.getJSONObject(j).optJSONObject("confirm");
                    if (objectConfirm != null) {
                        String descConfirm = objectConfirm.optString("desc");
                        String labelConfirm = objectConfirm.optString("label");
                        String urlConfirm = objectConfirm.optString("url");
                        ConfirmFakeMO confirmFakeMO = new ConfirmFakeMO(labelConfirm, descConfirm, urlConfirm);
                        fakeMOItem.setConfirmFakeMO(confirmFakeMO);
                    }
                    fakeMOItems.add(fakeMOItem);
                }
                packageAVNOChill.setFakeMOItems(fakeMOItems);
            }
            listPackage.add(packageAVNOChill);
        }
        return listPackage;
    }

    /**
     * Parses a JSON array string of virtual numbers and never returns null. An empty input gives
     * an empty list, and entries with an empty virtualNumber are skipped. A parse error stops the
     * loop but keeps the items already read, so a bad third element returns the first two.
     */
    private ArrayList<NumberAVNO> parserListAVNO(String listObject) {
        ArrayList<NumberAVNO> listNumber = new ArrayList<>();
        if (TextUtils.isEmpty(listObject)) {
            return listNumber;
        }
        try {
            JSONArray jsonArray = new JSONArray(listObject);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject pacakge = jsonArray.getJSONObject(i);
                String number = pacakge.optString("virtualNumber");
                String price = pacakge.optString("price");
                String alert = pacakge.optString("alert");
                if (!TextUtils.isEmpty(number)) {
                    NumberAVNO item = new NumberAVNO(number, price, alert);
                    listNumber.add(item);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "JSONException", e);
        }
        return listNumber;
    }

    /**
     * Three kinds with fixed ints 0, 1 and 2, exposed through getValue. These currently equal each
     * constant's ordinal.
     */
    public enum TypeAvno {
        AVNO(0), CALLOUT(1), INTERNATIONAL(2);

        private final int id;

        TypeAvno(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }
    }

}
