/*
 * Handles money transfers and lixi openings between chat users. The public transfer entry point
 * checks the user's own number and then the friend's number with a background check task. The two
 * results choose between direct payment handling, an amount-entry dialog, a registration prompt or
 * a local notice message in the friend's thread. Dialog results either go to payment handling or
 * become a claim message that is stored, shown and sent over XMPP. Opening a lixi is a separate
 * signed Volley POST whose JSON reply is mapped onto a success or error callback, and one instance
 * is shared through the synchronized getInstance.
 */
package com.tallaren.superapp.helper.message;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.BPlusResult;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogTransferBankPlus;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BankPlusHelper {
    private static final String TAG_LIXI_OPEN = "TAG_LIXI_OPEN";
    private static final String TAG_LIXI_GET_LIST_IMAGE = "TAG_LIXI_GET_LIST_IMAGE";
    private static final String TAG = BankPlusHelper.class.getSimpleName();
    private static final String TAG_LOG_BANKPLUS_FAIL = "TAG_LOG_BANKPLUS_FAIL";
    /**
     * Lazily created singleton; only the application passed on the first getInstance call is kept,
     * and later arguments are ignored.
     */
    private static BankPlusHelper mInstance;
    private ApplicationController mApplication;
    /**
     * Resources are read from the application, not an activity, so the strings used here do not
     * depend on which screen started the flow.
     */
    private Resources mRes;

    private BankPlusHelper(ApplicationController app) {
        this.mApplication = app;
        this.mRes = app.getResources();
    }

    public static synchronized BankPlusHelper getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new BankPlusHelper(app);
        }
        return mInstance;
    }

    /**
     * Second step of a transfer, run after the user's own number has passed its check. It checks
     * the friend's number, hides the loading dialog in both callbacks and chooses the next screen
     * from the result.
     */
    private void checkBPlusFriend(final BaseSlidingFragmentActivity activity, final String friendJid, final String friendName
            , final long amount, final String desc, final String transferId) {
        activity.showLoadingDialog(null, R.string.bplus_waiting);
        new RequestCheckUserBPlusAsyncTask(mApplication, activity, friendJid, new CheckAccountCallBack() {
            @Override
            public void onError(int errorCode) {
                activity.hideLoadingDialog();
                activity.showToast(R.string.e601_error_but_undefined);
            }

            public void onResult(boolean isFriend) {
                activity.hideLoadingDialog();
                if (isFriend) {
                    // A prefilled payment needs all three values: for example amount 50000 with a
                    // non-empty desc and transferId goes straight to payment handling as type 1,
                    // while the -1/null/null defaults from the short overload fall through to the
                    // input dialog.
                    if (amount > 0 && !TextUtils.isEmpty(desc) && !TextUtils.isEmpty(transferId)) {
                        String labelMoney = TextHelper.formatTextDecember(
                                String.valueOf(amount));
                        BPlusResult dataPayment = new BPlusResult(friendJid, friendName, amount
                                , labelMoney, desc, transferId, 1);
                        handlePayMoney(activity, dataPayment);
                    } else {
                        showDialogInputTransferBPlus(activity, friendJid, friendName);
                    }
                } else {
                    // The format string receives the friend's name twice, and the result is
                    // written only as a local notice in the friend's solo thread; nothing is sent
                    // to the friend.
                    String format = activity.getResources().getString(
                            R.string.bplus_msg_friend_not_used);
                    String messsageContent = String.format(format,
                            friendName, friendName);
                    insertMessageNotify(friendJid, messsageContent);
                }
            }
        }).execute();
    }

    /**
     * Inserts a notice-type message into the existing solo thread with the friend, using the
     * current time, and then tells the UI that a new message exists.
     */
    private void insertMessageNotify(String friendJid, String msgContent) {
        String myJid = mApplication.getReengAccountBusiness().
                getJidNumber();
        ThreadMessage threadMessage = mApplication
                .getMessageBusiness().findExistingSoloThread(friendJid);
        ReengMessage reengMessage = mApplication
                .getMessageBusiness().insertMessageNotify(msgContent, friendJid, myJid,
                        threadMessage, 1, TimeHelper.getCurrentTime());
        mApplication.getMessageBusiness()
                .notifyNewMessage(reengMessage, threadMessage);
    }

    /**
     * Builds a transfer message carrying the amount as a decimal string, desc, transferId and the
     * share content type, then stores, displays and sends it.
     */
    private void sendMessageBPlusSuccess(BPlusResult dataResult, String shareContentType) {
        String friendJidNumber = dataResult.getFriendJid();
        String myJid = mApplication.getReengAccountBusiness()
                .getJidNumber();
        ThreadMessage thread = mApplication
                .getMessageBusiness()
                .findExistingSoloThread(friendJidNumber);
        ReengMessage message = mApplication.getMessageBusiness()
                .createMessageBankPlus(myJid, friendJidNumber, thread
                        , String.valueOf(dataResult.getAmount()), dataResult.getDesc()
                        , dataResult.getTransferId(), shareContentType
                        , TimeHelper.getCurrentTime());
        // The visible text is chosen from the created message's file path: exactly "pay" gives the
        // pay text, and any other value, including null, gives the claim text.
        if ("pay".equals(message.getFilePath())) {
            message.setContent(mRes.getString(R.string.bplus_holder_pay_send));
        } else {
            message.setContent(mRes.getString(R.string.bplus_holder_claim_send));
        }
        // The message is written to the database and shown locally before it is handed to XMPP for
        // sending.
        mApplication.getMessageBusiness().insertNewMessageToDB(thread, message);
        // thong bao tin nhan moi
        mApplication.getMessageBusiness().notifyNewMessage(message,
                thread);
        mApplication.getMessageBusiness().
                sendXMPPMessage(message, thread);
    }

    /**
     * Opens the amount-entry dialog for one friend. A result of type 1 goes to payment handling,
     * and every other type is sent straight out as a "claim" message without payment handling.
     */
    private void showDialogInputTransferBPlus(final BaseSlidingFragmentActivity activity,
                                              final String friendJid, final String friendName) {
        new DialogTransferBankPlus(activity, true)
                .setFriendJid(friendJid)
                .setFriendName(friendName)
                .setPositiveListener(new PositiveListener<BPlusResult>() {
                    @Override
                    public void onPositive(BPlusResult dataPayment) {
                        if (dataPayment.getType() == 1) {
                            handlePayMoney(activity, dataPayment);
                        } else {
                            sendMessageBPlusSuccess(dataPayment, "claim");
                        }
                    }
                })
                .setDismissListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                        // Hides the soft keyboard opened for amount entry whenever the dialog
                        // closes, whether or not a result was confirmed.
                        activity.hideKeyboard();
                    }
                })
                .show();
    }

    private void showDialogRegisterAndTransferBPlus(final BaseSlidingFragmentActivity activity, final String friendJid, final String friendName
            , final long amount, final String desc, final String transferId) {
        new DialogConfirm(activity, true)
                .setLabel(null)
                .setMessage(mRes.getString(R.string.bplus_msg_register))
                .setNegativeLabel(mRes.getString(R.string.non_skip))
                .setPositiveLabel(mRes.getString(R.string.non_register))
                .setPositiveListener(new PositiveListener<Object>() {
                    @Override
                    public void onPositive(Object result) {
                    }
                })
                .show();
    }

    /**
     * Starts a transfer with no prefilled payment; the -1 amount makes the friend step open the
     * input dialog instead of paying directly.
     */
    public void checkAndTransferMoney(final BaseSlidingFragmentActivity activity, final String friendJid,
                                      final String friendName) {
        checkAndTransferMoney(activity, friendJid, friendName, -1, null, null);
    }

    /**
     * Checks the user's own number only. The loading dialog is shown here, but hiding it is left
     * to the caller's callback.
     */
    public void checkUserViettelPay(final BaseSlidingFragmentActivity activity, CheckAccountCallBack callBack) {
        String msisdnSend = mApplication.getReengAccountBusiness().getJidNumber();
        activity.showLoadingDialog(null, R.string.bplus_waiting);
        new RequestCheckUserBPlusAsyncTask(mApplication, activity, msisdnSend, callBack).execute();
    }

    /**
     * Lixi is offered only when the config flag is on and a thread exists. Thread type 0 qualifies
     * only when the thread is not a stranger, type 1 always qualifies, and any other type never
     * does.
     */
    public boolean isShowLixi(ThreadMessage thread) {
        if (mApplication.getConfigBusiness().isEnableLixi()) {
            if (thread == null) {
                return false;
            }
            if (thread.getThreadType() == 0) {
                return !thread.isStranger();
            } else if (thread.getThreadType() == 1) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Full transfer entry point. It needs an internet connection and a valid account, and it
     * checks the sender's own number before checkBPlusFriend checks the friend's number.
     */
    public void checkAndTransferMoney(final BaseSlidingFragmentActivity activity, final String friendJid, final String friendName
            , final long amount, final String desc, final String transferId) {
        Log.d(TAG, "checkAndTransferMoney: " + friendJid);
        if (NetworkHelper.isConnectInternet(mApplication) && mApplication.getReengAccountBusiness().isValidAccount()) {

            String msisdnSend = mApplication.getReengAccountBusiness().getJidNumber();
            activity.showLoadingDialog(null, R.string.bplus_waiting);
            // The number checked here is the user's own number, not friendJid. A true result
            // continues to the friend check, and a false result shows the registration prompt.
            new RequestCheckUserBPlusAsyncTask(mApplication, activity, msisdnSend, new CheckAccountCallBack() {
                @Override
                public void onError(int errorCode) {
                    activity.hideLoadingDialog();
                    activity.showToast(R.string.e601_error_but_undefined);
                }

                public void onResult(boolean isFriend) {
                    activity.hideLoadingDialog();
                    if (isFriend) {
                        checkBPlusFriend(activity, friendJid, friendName, amount, desc, transferId);
                    } else {
                        showDialogRegisterAndTransferBPlus(activity, friendJid, friendName, amount, desc, transferId);
                    }
                }
            }).execute();
        } else {
            // When the precondition fails, a lost connection gets its own toast; a connected but
            // invalid account gets the generic error toast.
            if (!NetworkHelper.isConnectInternet(mApplication)) {
                activity.showToast(R.string.error_internet_disconnect);
            } else {
                activity.showToast(R.string.e601_error_but_undefined);
            }
        }
    }

    private void handlePayMoney(BaseSlidingFragmentActivity activity, BPlusResult dataPayment) {
    }

    /**
     * Sends the open request for one lixi unit. It returns without calling the callback when the
     * account is invalid or missing, so callers get no reply in that case.
     */
    public void openGiftLixi(String unitId, final RequestOpenLixiCallBack callBack) {
        final ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!mApplication.getReengAccountBusiness().isValidAccount() || account == null) {
            return;
        }
        // Any earlier open request still queued under the same tag is cancelled, so only the
        // latest call can deliver a result.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_LIXI_OPEN);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LIXI_OPEN);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed string is the concatenation of jid, unitId, token and timestamp in that
        // order. It is encrypted with the account token as key, and the same timestamp value is
        // sent as a parameter.
        String orginalString = account.getJidNumber() + unitId + account.getToken() + timestamp;
        final String security = HttpHelper.encryptDataV2(mApplication, orginalString, account.getToken());

        // method 1 = POST
        StringRequest jsonRequest = new StringRequest(1, url, new Response.Listener<String>() {
            public void onResponse(final String response) {
                Log.i(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    String desc = jsonObject.optString("desc");
                    // Only a code of exactly "200" counts as success. The amount falls back to 0
                    // if the field is missing, and any other code reports error 0 with the
                    // server's desc.
                    if ("200".equals(code)) {
                        long amount = jsonObject.optLong("amount");
                        callBack.onSuccess(amount);
                    } else {
                        callBack.onError(0, desc);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    callBack.onError(-1, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
                // Transport failures also use -1, so callers can tell a server rejection (0) from
                // a network or parse failure (-1).
                callBack.onError(-1, error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", account.getJidNumber());
                params.put("timestamp", timestamp);
                params.put("security", security);
                params.put("requestid", unitId);
                Log.i(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(jsonRequest, TAG_LIXI_OPEN, false);
    }

    /**
     * One-shot check of a single number, with its result delivered to the callback on the UI
     * thread in onPostExecute. It is an inner class, so it keeps a reference to the helper.
     */
    private class RequestCheckUserBPlusAsyncTask extends AsyncTask<Void, Void, Void> {
        private ApplicationController application;
        private BaseSlidingFragmentActivity mActivity;
        private CheckAccountCallBack mCallBack;
        private String friendJid;
        /**
         * Result code starting at -1: any negative value means error, 1 means the check passed,
         * and 0 or any other non-negative value means it did not pass.
         */
        private int state = -1;

        private RequestCheckUserBPlusAsyncTask(ApplicationController application,
                                               BaseSlidingFragmentActivity activity, final String friendJid,
                                               CheckAccountCallBack callBack) {
            this.application = application;
            this.mActivity = activity;
            this.friendJid = friendJid;
            this.mCallBack = callBack;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d(TAG, "RequestCheckUserBPlusAsyncTask state: " + state);
            // For example, state 1 gives onResult(true), state 0 or 2 gives onResult(false), and
            // -1 gives onError(-1).
            if (state >= 0) {
                mCallBack.onResult(state == 1);
            } else {
                mCallBack.onError(-1);
            }
        }
    }

    /**
     * Result of one number check: onResult reports whether the checked number passed, and onError
     * reports that no usable result was obtained.
     */
    public interface CheckAccountCallBack {
        void onResult(boolean isFriend);

        void onError(int errorCode);
    }

    /**
     * Outcome of opening a lixi: onSuccess receives the amount from the reply, and onError
     * receives 0 for a server rejection or -1 for a network or parse failure.
     */
    public interface RequestOpenLixiCallBack {
        void onSuccess(long amount);

        void onError(int errorCode, String desc);
    }
}
