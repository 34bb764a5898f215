/*
 * Sends client reports and subscription commands to backend endpoints as Volley POST requests, and
 * drives the confirmation dialogs that lead to those commands. Each request is an anonymous
 * StringRequest whose getParams override assembles the form fields from captured arguments and
 * account data. The request is then queued through VolleyHelper under a tag; the call-quality,
 * call-state and share methods first cancel pending requests with their own tag. Several methods
 * sign their fields by joining account values with a timestamp and passing that string, with the
 * account token, to HttpHelper.encryptDataV2. The dialog methods can each end, on a positive
 * choice, in requestFakeMo, which shows a loading dialog and reports the outcome as a toast or a
 * follow-up dialog.
 */
package com.tallaren.superapp.helper.httprequest;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallaren.superapp.restful.StringRequest;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.CommonUtils;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.avno.ConfirmFakeMO;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.model.home.AdsMainTab;
import com.tallaren.superapp.model.tab_video.AdsRegisterVip;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static members and keeps no state between calls; every method builds and queues its
 * own request or dialog.
 */
public class ReportHelper {
    /**
     * Used both as the log tag and as the Volley queue tag for reportDhVtt, reportError,
     * reportLockAccount and requestFakeMo. No method here cancels requests by this tag, so those
     * reports pile up rather than replacing each other.
     */
    private static final String TAG = ReportHelper.class.getSimpleName();
    /**
     * Queue tags used by cancelPendingRequests, so a new share, call-state or call-quality request
     * replaces any older one of the same kind that is still pending.
     */
    private static final String TAG_SIEU_HAI = "SIEU_HAI";
    private static final String TAG_CALL_STATE = "CALL_STATE";
    private static final String TAG_CALL_QUALITY = "CALL_QUALITY";

    public static final String DATA_TYPE_GAME_LIVE_MESSAGE = "GAME_LIVE_MESSAGE";
    public static final String DATA_TYPE_GAME_LIVE_SCREEN = "GAME_LIVE_SCREEN";

    public static final String DATA_TYPE_LIVE_STREAM_MESSAGE = "LIVE_STREAM_MESSAGE";
    public static final String DATA_TYPE_LIVE_STREAM_SCREEN = "LIVE_STREAM_SCREEN";

    public static final String DATA_TYPE_TOGHETHER_MUSIC = "TOGHETHER_MUSIC";
    public static final String DATA_TYPE_TAB_CONFIG = "TAB_CONFIG";
    public static final String DATA_TYPE_NEWS_DETAIL  = "NEWS_DETAIL";
    public static final String DATA_TYPE_NEWS_HOME  = "NEWS_HOME";
    public static final String DATA_TYPE_TIIN_DETAIL  = "TIIN_DETAIL";
    public static final String DATA_TYPE_TIIN_HOME  = "TIIN_HOME";
    public static final String DATA_TYPE_TIIN_CATEGORY  = "TIIN_CATEGORY";
    public static final String VIDEO_SERVICE_ERROR = "VIDEO_SERVICE_ERROR";

    static String getTag() {
        return TAG;
    }

    /**
     * Package-visible entry to the error format. For example, token "abc" and error "locked" give
     * "token: abc; error: locked CLIENT_TYPE: Android", with only a space before CLIENT_TYPE.
     */
    static String buildErrorMessage(String token, String error) {
        return buildErrorString(token, error);
    }

    private static String buildErrorString(String token, String error) {
        return "token: " + token +
                "; error: " + error + " CLIENT_TYPE: Android";
    }


    /**
     * Delegates with isAccept set to false, so a successful response without a "desc" field falls
     * back to the request_success text.
     */
    public static void checkShowConfirmOrRequestFakeMo(ApplicationController application, BaseSlidingFragmentActivity activity, String contentConfirm, String fakeMo, String channel) {
        checkShowConfirmOrRequestFakeMo(application, activity, contentConfirm, fakeMo, channel, false);
    }

    /**
     * Does nothing at all, with no callback, when the account is not valid. Otherwise it posts
     * plain, unsigned form fields to the LOGGER_CALL_QUALITY URL and only logs the response.
     */
    public static void reportCallQuality(ApplicationController mApplication, String caller, String callee, String sessionId, String type, String byteRecv, boolean isCaller) {
        if (!mApplication.getReengAccountBusiness().isValidAccount()) {
            return;
        }
        // Drops any call-quality report still waiting in the queue, so repeated calls during one
        // call leave only the latest report pending.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_CALL_QUALITY);
        final String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LOGGER_CALL_QUALITY);
        Log.f(TAG, "--------------REPORT------------ start call api reportCallQuality");
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getTag(), "reportCallQuality : " + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(getTag(), "VolleyError", error);
                    }
                }) {
            // Runs when Volley builds the request body, not when the request is created, and reads
            // the values captured from the method arguments. isCaller is sent as the text "true"
            // or "false".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("caller", caller);
                params.put("callee", callee);
                params.put("session", sessionId);
                params.put("platform", "Android");
                params.put("type", type);
                params.put("is_caller", String.valueOf(isCaller));
                params.put("bytesRecv", byteRecv);
                Log.d(getTag(), "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(postRequest, TAG_CALL_QUALITY, false);
    }

    /**
     * Unlike most methods here it has no account-validity check. It packs the thread and message
     * into one JSON string, signs it with account data, and shows the server's reply or a generic
     * error as a toast on the given activity.
     */
    public static void reportDhVtt(ApplicationController app, BaseSlidingFragmentActivity activity, ThreadMessage threadMessage, ReengMessage message) {
        // The URL comes from a fixed domain constant plus a path, not from UrlConfigHelper like
        // the other reports.
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/LordeNixAPI/mucroom/report_vtt";
        JSONObject jsData = new JSONObject();
        try {
            jsData.put("group_id", threadMessage.getServerId());
            jsData.put("group_name", threadMessage.getThreadName());
            jsData.put("msg", message.getContent());
            jsData.put("created_date", message.getTime());
            jsData.put("sender", message.getSender());
            jsData.put("dhvtt", "1");
            // The media link is added only for image messages. Other message types send the
            // content text alone.
            if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
                jsData.put("media_link", message.getDirectLinkMedia());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Serialized once, outside getParams, so the exact same string is both sent as "data" and
        // included in the signed string.
        String data = jsData.toString();

        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(getTag(), "reportDhVtt onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string when "desc" is absent, so that case shows
                    // an empty toast rather than a fallback message.
                    String desc = jsonObject.optString("desc");
                    activity.showToast(desc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(getTag(), "reportError onErrorResponse: " + error.toString());
                activity.showToast(R.string.e601_error_but_undefined);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                // One timestamp is taken per getParams call and used in both the signed string and
                // the "timestamp" field, so the two always match.
                String timestamp = String.valueOf(System.currentTimeMillis());
                String jid = app.getReengAccountBusiness().getJidNumber();
                // Signed order: jid, data, "Android", "16187", language, region, token, timestamp.
                // The same literal "Android" and "16187" are sent as clientType and revision, so
                // any change to a sent field must be made in this string too.
                String md5_security = jid + data + "Android" + "16187" +
                        app.getReengAccountBusiness().getCurrentLanguage() + app.getReengAccountBusiness().getRegionCode() +
                        app.getReengAccountBusiness().getToken() + timestamp;
                params.put("msisdn", app.getReengAccountBusiness().getJidNumber());
                params.put("data", data);
                params.put("languageCode", app.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", app.getReengAccountBusiness().getRegionCode());
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("timestamp", timestamp);
                params.put("security", HttpHelper.encryptDataV2(app, md5_security, app.getReengAccountBusiness().getToken()));
                return params;
            }
        };
        VolleyHelper.getInstance(app).addRequestToQueue(postRequest, TAG, false);
    }

    /**
     * Skipped silently when the account is not valid. The report is first written to the local
     * debug log and file log, then posted to the LOG_ERROR URL, and the reply is only logged.
     */
    public static void reportError(ApplicationController application, String dataType, String data) {
        if (!application.getReengAccountBusiness().isValidAccount()) {
            return;
        }
        String url = UrlConfigHelper.getInstance(application).getUrlConfigOfFile(Config.UrlEnum.LOG_ERROR);
        application.logDebugContent("dataType: " + dataType + " data: " + data);
        Log.f(TAG, "report error: " + dataType + " data: " + data);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(getTag(), "reportError onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(getTag(), "reportError onErrorResponse: " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();

                String timestamp = String.valueOf(System.currentTimeMillis());
                String jid = application.getReengAccountBusiness().getJidNumber();
                // This signed string includes dataType but not language or region, unlike
                // reportDhVtt. The uuid added below is sent but is not part of the signed string.
                String md5_security = jid + data + dataType + "Android" + "16187"
                        + application.getReengAccountBusiness().getToken() + timestamp;

                params.put("msisdn", application.getReengAccountBusiness().getJidNumber());
                params.put("data", data);
                params.put("dataType", dataType);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                String uuid = CommonUtils.getUIID(application);
                params.put("uuid", uuid);
                params.put("timestamp", timestamp);
                params.put("security", HttpHelper.encryptDataV2(application, md5_security, application.getReengAccountBusiness().getToken()));
                return params;
            }
        };
        VolleyHelper.getInstance(application).addRequestToQueue(postRequest, TAG, false);
    }

    /**
     * Has no account-validity check and no signature. It posts the username and an error text
     * built by buildErrorMessage to the REPORT_ERROR URL, and only logs the result.
     */
    public static void reportLockAccount(ApplicationController mApplication, final String phoneNumber, final String token, final String error) {
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.REPORT_ERROR);
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(getTag(), "reportLockAccount onResponse" + response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(getTag(), "reportLockAccount onErrorResponse" + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", phoneNumber);
                // Packs the token and error into one "data" string, using the format shown at
                // buildErrorString.
                String mError = ReportHelper.buildErrorMessage(token, error);
                params.put("data", mError);
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }


    /**
     * Skipped silently when the account is not valid. It sends the call fields as one JSON string
     * under "data", not as separate form fields like reportCallQuality.
     */
    public static void requestCallConnecting(ApplicationController mApplication, final String caller, final String callee,
                                             final String sessionId, final int candidate, final long duration) {
        if (!mApplication.getReengAccountBusiness().isValidAccount()) {
            return;
        }
        // Cancels a pending call-state report first, so only the newest connecting state stays
        // queued.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_CALL_STATE);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LOGGER_CALL);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getTag(), "requestCallConnecting : " + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(getTag(), "VolleyError", error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsData = new JSONObject();
                try {
                    jsData.put("caller", caller);
                    jsData.put("callee", callee);
                    jsData.put("session", sessionId);
                    jsData.put("platform", "Android");
                    // candidate and duration go in as JSON numbers, not strings, because the int
                    // and long overloads of put are used.
                    jsData.put("candidate", candidate);
                    jsData.put("duration", duration);
                } catch (Exception ex) {
                    Log.e(getTag(), "Exception", ex);
                }
                params.put("data", jsData.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(postRequest, TAG_CALL_STATE, false);
    }

    /**
     * Sends a subscription command (cmd) over a channel and gives feedback on the activity. The
     * base URL is read from the "domain.func.fakemo" config key through
     * ApplicationController.self(), not through the application argument.
     */
    public static void requestFakeMo(final ApplicationController application, final BaseSlidingFragmentActivity activity, final String fakeMo, final String channel, final boolean isAccept, final ConfirmFakeMO subsConfirm) {
        final String url = ApplicationController.self().getConfigBusiness().getContentConfigByKey("domain.func.fakemo") + "/RingMeAPI/fakemo/send/v3";
        final Resources res = application.getResources();
        // The loading dialog goes up before the request is queued. Each path of the response and
        // error listeners that reaches hideLoadingDialog takes it down again.
        activity.showLoadingDialog(null, application.getResources().getString(R.string.waiting));
        com.tallaren.superapp.restful.StringRequest request = new com.tallaren.superapp.restful.StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Stays -1 when the reply has no "code", so such a reply counts as a
                            // failure.
                            int code = -1;
                            if (object.has("code")) {
                                code = object.getInt("code");
                            }
                            if (activity == null) {
                                return;
                            } else {
                                activity.hideLoadingDialog();
                            }
                            // Text for a successful result: the server's "desc" if present.
                            // Otherwise isAccept picks msg_un_vip_successfully when true or
                            // request_success when false.
                            String content = "";
                            if (object.has("desc")) {
                                content = object.optString("desc");
                            } else {
                                if (isAccept) {
                                    content = activity.getResources().getString(R.string.msg_un_vip_successfully);
                                } else {
                                    content = activity.getResources().getString(R.string.request_success);
                                }
                            }
                            // Only code 200 counts as success. With no subsConfirm the text is
                            // toasted. Otherwise a second dialog shows subsConfirm's own
                            // description and label, and its positive button opens subsConfirm's
                            // URL through DeepLinkHelper.
                            if (code == 200) {
                                if (subsConfirm == null) {
                                    activity.showToast(content);
                                } else {
                                    new DialogConfirm(activity, true).setLabel(null).setMessage(subsConfirm.getDesc()).
                                            setNegativeLabel(res.getString(R.string.close))
                                            .setPositiveLabel(subsConfirm.getLabel()).setEntry(subsConfirm).setPositiveListener(new PositiveListener<Object>() {
                                        @Override
                                        public void onPositive(Object result) {
                                            DeepLinkHelper.getInstance().openSchemaLink(activity, subsConfirm.getUrl());
                                        }
                                    }).show();
                                }
                            } else {
                                // Any code other than 200 shows the generic error text, even when
                                // the server sent a "desc".
                                activity.showToast(application.getResources().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                            }
                        } catch (Exception ex) {
                            if (activity != null) {
                                activity.hideLoadingDialog();
                                activity.showToast(application.getResources().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                            }
                            Log.e(getTag(), "Exception", ex);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(getTag(), "VolleyError", error);
                        if (activity != null) {
                            activity.hideLoadingDialog();
                            activity.showToast(application.getResources().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                        }
                    }
                }) {

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Takes its time from TimeHelper, unlike the other methods, which use
                // System.currentTimeMillis.
                String timestamp = String.valueOf(TimeHelper.getCurrentTime());
                ReengAccount reengAccount = application.getReengAccountBusiness().getCurrentAccount();
                String jid = reengAccount.getJidNumber();
                String cmd = fakeMo;
                String chanel = channel;
                String country_code = application.getReengAccountBusiness().getRegionCode();
                String lang_code = application.getReengAccountBusiness().getCurrentLanguage();
                String token = reengAccount.getToken();
                // Signed order: jid, cmd, channel, "Android", "16187", country, language, token,
                // timestamp. Here country comes before language, the reverse of reportDhVtt, so
                // each method's order must be kept as it is.
                String md5_security = jid
                        + cmd
                        + chanel
                        + "Android" + "16187"
                        + country_code + lang_code + token
                        + timestamp;
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("msisdn", reengAccount.getJidNumber());
                params.put("languageCode", application.getReengAccountBusiness().getCurrentLanguage());
                params.put("countryCode", application.getReengAccountBusiness().getRegionCode());
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("cmd", fakeMo);
                params.put("channel", channel);
                params.put("timestamp", timestamp);
                params.put("security", HttpHelper.encryptDataV2(application, md5_security, reengAccount.getToken()));
                return params;
            }

        };
        VolleyHelper.getInstance(application).addRequestToQueue(request, ReportHelper.TAG, false);
    }

    /**
     * Reports every outcome through the listener, which must not be null. An invalid account gets
     * the generic error at once, before any request is made.
     */
    public static void requestShareLinkSieuHai(final ApplicationController mApplication, final String linkYoutube, final onShareSieuHaiListener listener) {
        if (!mApplication.getReengAccountBusiness().isValidAccount()) {
            listener.onError(mApplication.getResources().getString(R.string.e601_error_but_undefined));
            return;
        }
        // Removes any earlier share request still in the queue, so fast repeated taps leave only
        // the newest request pending.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SIEU_HAI);
        final String url = UrlConfigHelper.getInstance(mApplication)
                .getUrlConfigOfFile(Config.UrlEnum.SHARE_SIEU_HAI);
        Log.d(TAG, "url: " + url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getTag(), "requestShareLinkSieuHai onResponse : " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Success here is code 0, not 200 as in requestFakeMo. A missing code
                            // is read as -1 and goes to onError.
                            int code = object.optInt("code", -1);
                            if (code == 0) {
                                // The server's "result" text is passed on when present. Otherwise
                                // a localized success or error string is used, depending on the
                                // branch.
                                String result = object.optString("result", mApplication.getResources().getString(R.string.request_success));
                                listener.onSuccess(result);
                            } else {
                                String result = object.optString("result", mApplication.getResources().getString(R.string.e601_error_but_undefined));
                                listener.onError(result);
                            }
                        } catch (Exception e) {
                            Log.e(getTag(), "Exception", e);
                            listener.onError(mApplication.getResources().getString(R.string.e601_error_but_undefined));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(getTag(), "VolleyError", error);
                        listener.onError(mApplication.getResources().getString(R.string.e601_error_but_undefined));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the link and account identity as plain fields, without a timestamp or
                // signature.
                HashMap<String, String> params = new HashMap<>();
                params.put("link", linkYoutube);
                params.put("msisdn", mApplication.getReengAccountBusiness().getJidNumber());
                params.put("username", mApplication.getReengAccountBusiness().getUserName());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(postRequest, TAG_SIEU_HAI, false);
    }

    /**
     * Callback for requestShareLinkSieuHai. Both methods receive text ready to show to the user.
     */
    public interface onShareSieuHaiListener {
        void onSuccess(String message);

        void onError(String message);
    }

    /**
     * Shows one confirm dialog. On OK it calls requestFakeMo with isAccept false and reconfirm as
     * subsConfirm, so a code-200 reply opens the reconfirm dialog instead of a toast.
     */
    public static void showConfirmAndReconfirmSubscription(final ApplicationController application, final BaseSlidingFragmentActivity activity, String confContent, final ConfirmFakeMO reconfirm, final String fakeMo, final String channel) {
        Resources res = application.getResources();
        new DialogConfirm(activity, true).setLabel(null).setMessage(confContent).
                setNegativeLabel(res.getString(R.string.cancel))
                .setPositiveLabel(res.getString(R.string.ok)).setEntry(fakeMo).setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                requestFakeMo(application, activity, fakeMo, channel, false, reconfirm);
            }
        }).show();
    }

    /**
     * Picks the positive action from the ad: open the SMS app, open a deep link, or show a second
     * confirm that sends the ad's command on the "tab_video" channel. The negativeListener is
     * attached to the first dialog and to that second confirm.
     */
    public static void showDialogFromTabVideo(final ApplicationController app, final BaseSlidingFragmentActivity activity, final AdsRegisterVip adsRegisterVip, NegativeListener<Object> negativeListener) {
        final Resources mRes = app.getResources();
        PositiveListener<Object> firstPositiveListener;
        // isSMS is checked before isDeeplink, so an ad that reports both opens the SMS app.
        if (adsRegisterVip.isSMS()) {
            firstPositiveListener = new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    NavigateActivityHelper.openAppSMS(activity, adsRegisterVip.getSmsCodes(), adsRegisterVip.getSmsCommand());
                }
            };
        } else if (adsRegisterVip.isDeeplink()) {
            firstPositiveListener = new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, adsRegisterVip.getDeeplink());
                }
            };
        } else
            firstPositiveListener = new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    new DialogConfirm(activity, true).setLabel(null).setMessage(adsRegisterVip.getConfirmString()).
                            setNegativeLabel(mRes.getString(R.string.cancel))
                            .setPositiveLabel(mRes.getString(R.string.ok)).setEntry(adsRegisterVip).setPositiveListener(new PositiveListener<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            requestFakeMo(app, activity, adsRegisterVip.getCommand(), "tab_video", false, null);
                        }
                    }).setNegativeListener(negativeListener).show();
                }
            };
        // Without a button title only an informational dialog with a close button is shown, and
        // firstPositiveListener is never attached, so none of the actions above can run.
        if (TextUtils.isEmpty(adsRegisterVip.getTitleButton())) {
            new DialogMessage(activity, true).setLabelButton(mRes.getString(R.string.close))
                    .setLabel(adsRegisterVip.getTitle()).setMessage(adsRegisterVip.getContent())
                    .setNegativeListener(negativeListener).show();
        } else {
            new DialogConfirm(activity, true).setLabel(adsRegisterVip.getTitle())
                    .setMessage(adsRegisterVip.getContent()).setNegativeLabel(mRes.getString(R.string.cancel))
                    .setPositiveLabel(adsRegisterVip.getTitleButton()).setEntry(adsRegisterVip).setPositiveListener(firstPositiveListener)
                    .setNegativeListener(negativeListener).show();
        }
    }

    /**
     * Returns without showing anything if the content, cancel label or OK label is empty. No
     * negative listener is set, so cancelling only closes the dialog.
     */
    public static void showPopupOnMainTab(final ApplicationController app, final BaseSlidingFragmentActivity activity, final AdsMainTab adsMainTab, final String channel) {
        if (TextUtils.isEmpty(adsMainTab.getContent()) || TextUtils.isEmpty(adsMainTab.getButtonCancel()) || TextUtils.isEmpty(adsMainTab.getButtonOk())) {
            return;
        }
        PositiveListener<Object> firstPositiveListener;
        // SMS ads open the SMS app with the ad's codes and command, and no request is sent.
        if (adsMainTab.isSMS()) {
            firstPositiveListener = new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    NavigateActivityHelper.openAppSMS(activity, adsMainTab.getSmsCodes(), adsMainTab.getSmsCommand());
                }
            };
        } else {
            firstPositiveListener = new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    // The outer check already requires both main button labels, so in practice
                    // only an empty confirm string skips the second dialog and sends the command
                    // directly. That second dialog uses the separate confirm button labels.
                    if (!TextUtils.isEmpty(adsMainTab.getConfirmString()) && !TextUtils.isEmpty(adsMainTab.getButtonCancel()) && !TextUtils.isEmpty(adsMainTab.getButtonOk())) {
                        new DialogConfirm(activity, true).setLabel(null).setMessage(adsMainTab.getConfirmString()).
                                setNegativeLabel(adsMainTab.getButtonConfirmCancel())
                                .setPositiveLabel(adsMainTab.getButtonConfirmOk()).setEntry(adsMainTab).setPositiveListener(new PositiveListener<Object>() {
                            @Override
                            public void onPositive(Object result) {
                                requestFakeMo(app, activity, adsMainTab.getCommand(), channel, false, null);
                            }
                        }).show();
                    } else requestFakeMo(app, activity, adsMainTab.getCommand(), channel, false, null);
                }
            };
        }
        new DialogConfirm(activity, true).setLabel(adsMainTab.getTitle())
                .setMessage(adsMainTab.getContent()).setNegativeLabel(adsMainTab.getButtonCancel())
                .setPositiveLabel(adsMainTab.getButtonOk()).setEntry(adsMainTab).setPositiveListener(firstPositiveListener)
                .show();
    }

    /**
     * A null or empty contentConfirm sends the command at once, because TextUtils.isEmpty treats
     * null as empty. Otherwise the command is sent only after the user taps OK, and cancelling
     * sends nothing.
     */
    public static void checkShowConfirmOrRequestFakeMo(final ApplicationController application, final BaseSlidingFragmentActivity activity, final String contentConfirm, final String fakeMo, final String channel, final boolean isAccept) {
        Resources res = application.getResources();
        if (TextUtils.isEmpty(contentConfirm)) {
            requestFakeMo(application, activity, fakeMo, channel, isAccept, null);
        } else {
            new DialogConfirm(activity, true).setLabel(null).setMessage(contentConfirm).
                    setNegativeLabel(res.getString(R.string.cancel))
                    .setPositiveLabel(res.getString(R.string.ok)).setEntry(fakeMo).setPositiveListener(new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    requestFakeMo(application, activity, fakeMo, channel, isAccept, null);
                }
            }).show();
        }
    }

    public static void showDialogRegisterVipWC(ApplicationController app, BaseSlidingFragmentActivity activity, String content) {
    }
}
