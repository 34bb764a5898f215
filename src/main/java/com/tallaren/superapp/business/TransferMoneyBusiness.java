/*
 * Sends a person-to-person money transfer to the backend in two steps, then posts a chat message
 * about it. doGenOtpRequest first asks the server for a request id, and doConfirmPayment then
 * sends that id with the OTP the user received. Each request method stores the current account in
 * the shared account field, and the request's getParams later reads that field to build form
 * fields plus a "security" value from encryptDataV2. Replies are decrypted with the current
 * account token, parsed into TransferMoneyModel, and passed to a callback: code 200 counts as
 * success and anything else as an error.
 */
package com.tallaren.superapp.business;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.SoloTransferMoneyMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TransferMoneyBusiness {
    private static final String TAG = "TransferMoneyBusiness";
    /**
     * Lazily created singleton. Only the application passed to the first getInstance call is kept.
     */
    private static TransferMoneyBusiness instance;
    private ApplicationController mApplication;
    /**
     * Overwritten by each request method. It is read when Volley calls getParams, so it holds
     * whichever account the latest call stored.
     */
    private ReengAccount account;
    private ReengAccountBusiness mAccountBusiness;
    private MessageBusiness mMessageBusiness;

    private TransferMoneyBusiness(ApplicationController application) {
        this.mApplication = application;
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mMessageBusiness = mApplication.getMessageBusiness();
    }

    /**
     * Synchronized so that two threads calling this at once cannot both see null and build two
     * instances. Later calls ignore their argument.
     */
    public static synchronized TransferMoneyBusiness getInstance(ApplicationController application) {
        if (instance == null) {
            instance = new TransferMoneyBusiness(application);
        }
        return instance;
    }

    /**
     * Step one of a transfer: on code 200 the callback gets the server's requestId, which must be
     * passed to doConfirmPayment together with the OTP.
     */
    public void doGenOtpRequest(final RequestGenOtpCallback callback, final String receiver,
                                final String moneyAmount, final String transContent) {
        account = mAccountBusiness.getCurrentAccount();
        final String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LIXI_GENOTP);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is decrypted with the token of the account that is current when it
                // arrives, not the one captured when the request was sent.
                String decryptedResponse = HttpHelper.decryptResponse(response, mAccountBusiness.getCurrentAccount().getToken());
                Log.i(TAG, "onResponse: decrypt: " + decryptedResponse);
                try {
                    // If the decrypted text is empty, Gson returns null and getCode throws. The
                    // catch below turns that, and any malformed JSON, into the generic e601
                    // message.
                    TransferMoneyModel transferMoneyModel = new Gson().fromJson(decryptedResponse, TransferMoneyModel.class);
                    switch (transferMoneyModel.getCode()) {
                        case 200:
                            callback.onSuccess(transferMoneyModel.getRequestId());
                            break;
                        // Any code other than 200 reports the server's desc text, which may be
                        // null if the reply had none.
                        default:
                            callback.onError(transferMoneyModel.getDesc());
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    callback.onError(mApplication.getResources().getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                callback.onError(mApplication.getString(R.string.e601_error_but_undefined));
            }
        }) {

            // Volley calls this when it builds the POST body, so the timestamp is taken at send
            // time rather than when the method was called.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                // A null or empty transContent is sent as an empty string, so the security input
                // never contains the text "null".
                String transContentEncrypt = "";
                if (!TextUtils.isEmpty(transContent)) {
                    transContentEncrypt = transContent;
                }
                // The input is the fields concatenated with no separators: msisdn, receiver,
                // amount, content, token, timestamp. Changing the order or adding a field changes
                // the security value the server must match.
                String dataEncrypt = HttpHelper.encryptDataV2(mApplication, account.getJidNumber() + receiver + moneyAmount
                        + transContentEncrypt + account.getToken() + timeStamp, account.getToken());
                Map<String, String> map = new HashMap<>();
                map.put("msisdn", account.getJidNumber());
                map.put("receiver", receiver);
                map.put("amount", moneyAmount);
                map.put("transContent", transContentEncrypt);
                map.put("timestamp", String.valueOf(timeStamp));
                map.put("security", dataEncrypt);
                return map;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, "doGenOtpRequest", false);
    }

    /**
     * Step two: confirms the transfer identified by requestId using the OTP the user typed in.
     */
    public void doConfirmPayment(final RequestTransferCallback callback, final String requestId, final String otpSMS) {
        account = mAccountBusiness.getCurrentAccount();
        final String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LIXI_TRANSFER_MONEY);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String decryptedResponse = HttpHelper.decryptResponse(response, mAccountBusiness.getCurrentAccount().getToken());
                Log.i(TAG, "onResponse: decrypt: " + decryptedResponse);
                try {
                    TransferMoneyModel transferMoneyModel = new Gson().fromJson(decryptedResponse, TransferMoneyModel.class);
                    switch (transferMoneyModel.getCode()) {
                        case 200:
                            Log.i(TAG, "requestId = " + transferMoneyModel.getRequestId());
                            // On success the callback gets the device's current time as a string,
                            // not the reply's timetrans field, plus the R.string.vnd resource as
                            // its message.
                            callback.onSuccess(String.valueOf(TimeHelper.getCurrentTime()), mApplication.getResources().getString(R.string.vnd));
                            break;
                        default:
                            callback.onError(transferMoneyModel.getDesc());
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    callback.onError(mApplication.getResources().getString(R.string.e601_error_but_undefined));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                callback.onError(mApplication.getString(R.string.e601_error_but_undefined));
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                // The security input here is msisdn, requestId, OTP, token and timestamp joined
                // with no separators.
                String dataEncrypt = HttpHelper.encryptDataV2(mApplication, account.getJidNumber() + requestId + otpSMS
                        + account.getToken() + timeStamp, account.getToken());
                Map<String, String> map = new HashMap<>();
                map.put("msisdn", account.getJidNumber());
                map.put("requestId", requestId);
                map.put("otp", otpSMS);
                map.put("timestamp", String.valueOf(timeStamp));
                map.put("security", dataEncrypt);
                return map;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, "doConfirmPayment", false);
    }

    /**
     * Sends a click event that carries only the identity fields. Nothing is reported back, since
     * the reply and any error are only logged.
     */
    public void sendActionClick() {
        account = mAccountBusiness.getCurrentAccount();
        final String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LIXI_CLICK);
        Log.d(TAG, "sendActionClick url: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                String decryptedResponse = HttpHelper.decryptResponse(response, mAccountBusiness.getCurrentAccount().getToken());
                Log.i(TAG, "onResponse: decrypt: " + decryptedResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeStamp = TimeHelper.getCurrentTime();
                String dataEncrypt = HttpHelper.encryptDataV2(mApplication, account.getJidNumber()
                        + account.getToken() + timeStamp, account.getToken());
                Map<String, String> map = new HashMap<>();
                map.put("msisdn", account.getJidNumber());
                map.put("timestamp", String.valueOf(timeStamp));
                map.put("security", dataEncrypt);
                return map;
            }
        };
        // The queue tag differs from the method name, so anything that cancels requests by tag
        // must use "doLogPayment".
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, "doLogPayment", false);
    }

    /**
     * Parses amount text into a long and returns -1 when the text is empty after standardization
     * or does not parse. For example, if standardization gave "500000" the result would be 500000.
     * Because a valid amount of -1 can't be told apart from failure, callers should treat any
     * value of 0 or less as invalid.
     */
    public long getMoneyAmountFromText(String moneyAmountText) {
        long result = -1;
        // The text goes through PhoneNumberHelper's number standardization before parsing, so what
        // Long.valueOf sees is that helper's output, not the raw input.
        String content = PhoneNumberHelper.getInstant().getStandardizedNumber(moneyAmountText);
        // check number transfer
        if (TextUtils.isEmpty(content)) {
            result = -1;
        } else {
            try {
                result = Long.valueOf(content);
            } catch (NumberFormatException nfe) {
                result = -1;
                Log.e(TAG, "Exception", nfe);
            }
        }
        return result;
    }

    /**
     * Builds the transfer card for the chat thread and sends it. It is stored locally first, so
     * the thread shows it even if the XMPP send fails later.
     */
    public void sendTransferMessage(final ThreadMessage mThreadMessage, String requestId, final String moneyAmount, String transContent, String timeTransfer, String status) {
        final ReengMessage message = new SoloTransferMoneyMessage(mThreadMessage, requestId, moneyAmount, transContent,
                timeTransfer, status);
        message.setChatMode(1);
        // It is inserted before sendXMPPMessage is called, so the stored message exists when the
        // send path handles it.
        mMessageBusiness.insertNewMessageBeforeSend(mThreadMessage, 0, message);
        mMessageBusiness.sendXMPPMessage(message, mThreadMessage);
    }

    /**
     * Results of the OTP-generation step. onError receives either the server's desc or the generic
     * e601 text.
     */
    public interface RequestGenOtpCallback {
        void onSuccess(String requestId);

        void onError(String message);
    }

    /**
     * Results of the confirmation step. onSuccess's first argument is a device timestamp string,
     * and its second is the currency resource text.
     */
    public interface RequestTransferCallback {
        void onSuccess(String timeTransfer, String message);

        void onError(String message);
    }

    /**
     * Gson target for every reply in this class, with JSON keys code, desc, requestId and
     * timetrans. Fields missing from the JSON keep their defaults: code 0, which the callers treat
     * as an error, and null strings.
     */
    public class TransferMoneyModel implements Serializable {
        @SerializedName("code")
        private int code;

        @SerializedName("desc")
        private String desc;

        @SerializedName("requestId")
        private String requestId;

        @SerializedName("timetrans")
        private String timeTransfer;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getTimeTransfer() {
            return timeTransfer;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Writes the same code field that getCode reads, despite the different name.
         */
        public void setErrorCode(int errorCode) {
            code = errorCode;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setTimeTransfer(String timeTransfer) {
            this.timeTransfer = timeTransfer;
        }
    }
}
