/*
 * Decides whether to show an in-app offer popup for a phone number, and separately reports sent
 * SMS actions to the server. checkShowPopupOrSendRequest filters by account, config, contact and a
 * stored timestamp. It then calls checkInAppFreeSms, whose GET reply is handed back as a type, a
 * remaining count and popup texts. The type picks a suggestion dialog chain, an error alert, or
 * only recording a timestamp, and two SharedPreferences timestamps throttle these outcomes. The
 * suggestion dialog leads to a confirm dialog whose positive button passes the command to
 * ReportHelper.
 */
package com.tallaren.superapp.helper.httprequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InAppHelper {
    private static final String TAG = "InAppHelper";
    /**
     * Tag of the free-SMS check, kept apart from TAG so that cancelRequestCheckSms drops only
     * those requests.
     */
    private static final String TAG_CHECK_SMS = "TAG_REQUEST_CHECK_SMS";
    private ApplicationController mApplication;
    /**
     * Holds the two throttling timestamps, PREF_INAPP_LAST_FAKE_OA and PREF_INAPP_LAST_SHOW_POPUP.
     */
    private SharedPreferences mPref;
    private static InAppHelper instance;

    private InAppHelper(ApplicationController app) {
        mApplication = app;
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    public static synchronized InAppHelper getInstance(ApplicationController app) {
        if (instance == null) {
            instance = new InAppHelper(app);
        }
        return instance;
    }

    // Asks the server about free SMS for the number and passes the popup data to the listener
    private void checkInAppFreeSms(String phoneNumber, String name, final OnResponseSmsFreeListener listener) {
        // Cancelling first means a new check replaces any still-pending one queued under the same
        // tag instead of both replying.
        cancelRequestCheckSms();
        String msisdn = mApplication.getReengAccountBusiness().getJidNumber();
        String token = mApplication.getReengAccountBusiness().getToken();
        // This timestamp goes both into the security string and into the URL as its fourth
        // argument.
        long timeStamp = System.currentTimeMillis();
        String secure = msisdn + phoneNumber + name + token + timeStamp;
        // The encrypted concatenation of msisdn, number, name, token and timestamp, URL-encoded
        // because it travels in the query string.
        String security = HttpHelper.EncoderUrl(HttpHelper.encryptDataV2(mApplication, secure, token));
        // The configured URL is a format string that takes msisdn, number, name, timestamp and
        // security in that order; each text argument is URL-encoded.
        String url = String.format(UrlConfigHelper.getInstance(mApplication).
                        getUrlConfigOfFile(Config.UrlEnum.INAPP_CHECK_FREE_SMS),
                HttpHelper.EncoderUrl(msisdn), HttpHelper.EncoderUrl(phoneNumber), HttpHelper.EncoderUrl(name)
                , String.valueOf(timeStamp), security);
        Log.d(TAG, "checkInAppFreeSms url:" + url);
        Request getRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "response" + response);
                // This reply is parsed without decryption. Non-200 codes, parse errors and network
                // errors are only logged, so the listener runs only on code 200.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.has("code") ? jsonObject.getInt("code") : -1;
                    if (code == 200) {
                        int smsRemain = jsonObject.optInt("sms_remain", -1);
                        int type = jsonObject.optInt("type", -1);
                        // A null fallback makes absent texts null, which the TextUtils.isEmpty
                        // checks in the caller then reject.
                        String popupContent = jsonObject.optString("popup_content", null);
                        String popupConfirm = jsonObject.optString("popup_confirm", null);
                        String fakeMoCmd = jsonObject.optString("fake_mo_cmd", null);
                        listener.onResponse(type, smsRemain, popupContent, popupConfirm, fakeMoCmd);
                    } else {
                        Log.d(TAG, "checkInAppFreeSms error: " + code);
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
        VolleyHelper.getInstance(mApplication).addRequestToQueue(getRequest, TAG_CHECK_SMS, false);
    }

    public void cancelRequestCheckSms() {
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_CHECK_SMS);
    }

    /**
     * Returns silently for VIP accounts, for accounts failing either the country or the operator
     * check, when in-app is disabled in config, for an empty number, or for a number not found in
     * contacts.
     */
    public void checkShowPopupOrSendRequest(final FragmentManager fragmentManager, final BaseSlidingFragmentActivity activity, String phoneNumber) {
        if (mApplication.getReengAccountBusiness().isVip() || !mApplication.getReengAccountBusiness().isVietnam()
                || !mApplication.getReengAccountBusiness().isViettel()) {
            return;
        }
        if (!mApplication.getConfigBusiness().isEnableInApp()) {
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        PhoneNumber phoneNumberModel = mApplication.getContactBusiness().getPhoneNumberFromNumber(phoneNumber);
        if (phoneNumberModel == null) {
            return;
        }
        final String name = phoneNumberModel.getName();
        // For numbers that use the app, a stored PREF_INAPP_LAST_FAKE_OA time blocks the check
        // until checkTimeOutForDurationTime reports that 3600000L has passed since it. A value of
        // -1 means nothing has been stored yet.
        if (phoneNumberModel.isReeng()) {
            long timePrefAddFakeOa = mPref.getLong("PREF_INAPP_LAST_FAKE_OA", -1);
            if (timePrefAddFakeOa != -1) {
                // da add fake oa tam thoi
                if (!TimeHelper.checkTimeOutForDurationTime(timePrefAddFakeOa, 3600000L)) {
                    return;
                }
            }
        }
        checkInAppFreeSms(phoneNumber, name, new OnResponseSmsFreeListener() {
            @Override
            public void onResponse(int type, int smsRemain, String popupContent, String popupConfirm, String fakeMoCmd) {
                // Type 3 only stores the current time under PREF_INAPP_LAST_FAKE_OA, which feeds
                // the check above; no popup is shown.
                if (type == 3) {
                    // add OA thi luu lai th gian add fake oa
                    mPref.edit().putLong("PREF_INAPP_LAST_FAKE_OA", TimeHelper.getCurrentTime()).apply();
                } else if (type == 1) {
                    // Type 1 needs all three texts, because the suggestion dialog shows the
                    // content and its confirm step uses the confirm text and the command.
                    if (TextUtils.isEmpty(popupContent) || TextUtils.isEmpty(popupConfirm) || TextUtils.isEmpty(fakeMoCmd)) {
                        Log.d(TAG, "checkInAppFreeSms error: TextUtils.isEmpty(content) || TextUtils.isEmpty(confirm) || TextUtils.isEmpty(fake_mo_cmd)");
                        return;
                    }
                    // With smsRemain above 0, the popup is blocked while checkTimeInDay holds for
                    // the stored time, and the current time is stored before showing it. With
                    // exactly 0 it shows every time without touching the stored time. Negative
                    // values, including the -1 used when the field is missing, show nothing.
                    if (smsRemain > 0) {
                        long timePrefShowPopup = mPref.getLong("PREF_INAPP_LAST_SHOW_POPUP", -1);
                        if (timePrefShowPopup != -1) {
                            // da show 1 dong popup trong ngay
                            if (TimeHelper.checkTimeInDay(timePrefShowPopup)) {
                                return;
                            }
                        }
                        mPref.edit().putLong("PREF_INAPP_LAST_SHOW_POPUP", TimeHelper.getCurrentTime()).apply();
                        showPopupSuggestInApp(fragmentManager, activity, popupContent, popupConfirm, fakeMoCmd);
                    } else if (smsRemain == 0) {
                        showPopupSuggestInApp(fragmentManager, activity, popupContent, popupConfirm, fakeMoCmd);
                    }
                } else if (type == 2) {
                    // Type 2 shows the content as an error alert, with the same smsRemain rules as
                    // type 1. Both types share PREF_INAPP_LAST_SHOW_POPUP, so a throttled popup of
                    // either type blocks the other while checkTimeInDay holds.
                    if (TextUtils.isEmpty(popupContent)) {
                        Log.d(TAG, "checkInAppFreeSms error: TextUtils.isEmpty(content)");
                        return;
                    }
                    if (smsRemain > 0) {
                        long timePrefShowPopup = mPref.getLong("PREF_INAPP_LAST_SHOW_POPUP", -1);
                        if (timePrefShowPopup != -1) {
                            // da show 1 dong popup trong ngay
                            if (TimeHelper.checkTimeInDay(timePrefShowPopup)) {
                                return;
                            }
                        }
                        mPref.edit().putLong("PREF_INAPP_LAST_SHOW_POPUP", TimeHelper.getCurrentTime()).apply();
                        showPopupAlertInApp(activity, popupContent);
                    } else if (smsRemain == 0) {
                        showPopupAlertInApp(activity, popupContent);
                    }
                }
            }
        });
    }

    /**
     * Shows the in-app content as an error alert.
     */
    private void showPopupAlertInApp(BaseSlidingFragmentActivity activity, String content) {
        activity.showError(content, null);
    }

    /**
     * Carries the confirm text and the command as the dialog entry, so the click callback gets
     * them back through its entry argument.
     */
    private class ObjInApp {
        private String confirm;
        private String cmd;

        public ObjInApp(String confirm, String cmd) {
            this.confirm = confirm;
            this.cmd = cmd;
        }

        public String getCmd() {
            return cmd;
        }

        public String getConfirm() {
            return confirm;
        }
    }

    private void showPopupSuggestInApp(FragmentManager fragmentManager, final BaseSlidingFragmentActivity activity,
                                       String content, String confirm, String cmd) {
        final ObjInApp objInApp = new ObjInApp(confirm, cmd);
        Resources res = mApplication.getResources();
        String positive = res.getString(R.string.register);
        String negative = res.getString(R.string.cancel);
        // objInApp and menu id 100 are handed to the dialog and come back in onIconClickListener.
        // Only id 100 opens the confirm dialog, and it casts the entry back to ObjInApp.
        PopupHelper.getInstance().showDialogConfirm(activity, null, content,
                positive, negative, new ClickListener.IconListener() {
                    @Override
                    public void onIconClickListener(View view, Object entry, int menuId) {
                        if (menuId == 100) {
                            ObjInApp obj = (ObjInApp) entry;
                            showPopupConfirmInApp(activity, obj.getConfirm(), obj.getCmd());
                        }
                    }
                }, objInApp, 100);
    }

    /**
     * Second step: shows the confirm text and stores the command as the dialog entry. On the
     * positive button the entry comes back as result and goes to ReportHelper with the source
     * label popup_in_app.
     */
    private void showPopupConfirmInApp(final BaseSlidingFragmentActivity activity, String content, String entry) {
        Resources res = activity.getResources();
        DialogConfirm mDialogConfirm = new DialogConfirm(activity, true)
                .setLabel(null)
                .setMessage(content)
                .setNegativeLabel(res.getString(R.string.cancel))
                .setPositiveLabel(res.getString(R.string.ok))
                .setEntry(entry)
                .setPositiveListener(new PositiveListener<Object>() {
                    @Override
                    public void onPositive(Object result) {
                        String cmdContent = (String) result;
                        ReportHelper.checkShowConfirmOrRequestFakeMo(mApplication, activity,
                                null, cmdContent, "popup_in_app");
                    }
                });
        mDialogConfirm.show();
    }

    /**
     * Reports an SMS sent to smsTo, only for valid accounts that pass the country check. The reply
     * and any error are only logged.
     */
    public void requestLogActionSmsSent(String smsTo, String smsContent) {
        if (!mApplication.getReengAccountBusiness().isValidAccount() || !mApplication.getReengAccountBusiness().isVietnam()) {
            return;
        }
            String urlRequest = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.INAPP_ACTION_SMS_SENT);
            Request getRequest = new StringRequest(Request.Method.POST, urlRequest, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i(TAG, "onResponse" + response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "VolleyError", error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Values are read when Volley builds the body. Security joins msisdn, smsTo,
                    // operator, token and timestamp and is encrypted with the account token.
                    long timestamp = TimeHelper.getCurrentTime();
                    ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                    String msisdn = account.getJidNumber();
                    String security = msisdn + smsTo + mApplication.getReengAccountBusiness().getOperator() + account.getToken() + timestamp;
                    Map<String, String> params = new HashMap<>();
                    params.put("msisdn", account.getJidNumber());
                    params.put("smsto", smsTo);
                    params.put("currOperator", mApplication.getReengAccountBusiness().getOperator());
                    params.put("timestamp", String.valueOf(timestamp));
                    params.put("security", HttpHelper.encryptDataV2(mApplication, security, account.getToken()));
                    return params;
                }
            };
            VolleyHelper.getInstance(mApplication).addRequestToQueue(getRequest, TAG, false);
    }

    /**
     * Called only for code-200 replies; fields missing from the reply arrive as -1 for the numbers
     * and null for the texts.
     */
    public interface OnResponseSmsFreeListener {
        void onResponse(int type, int smsRemain, String popupContent, String popupConfirm, String fakeMoCmd);
    }
}
