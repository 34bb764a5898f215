package com.obritec.sdk;

import android.content.Context;
import android.support.annotation.Keep;

import com.obritec.sdk.core.api.ApiClient;
import com.obritec.sdk.core.session.PaymentSession;
import com.obritec.sdk.launcher.RequestLauncher;
import com.obritec.sdk.model.server.req.GetAccount;
import com.obritec.sdk.model.server.res.Account;
import com.obritec.sdk.text.Logger;
import com.obritec.sdk.text.StringUtils;

import java.io.IOException;
import java.util.Date;

/**
 * SDK entry point. All operations are started through this class.
 */
public class BplusSdk {

    /**
     * app key.
     */
    private static String appKey;
    /**
     * sdk debug
     */
    private static boolean debugEnabled;
    /**
     * Indicates this sdk will close the payment view when user touch outside
     * the view.
     */
    private static boolean canceledOnTouchOutside = true;
    /**
     * User phone number.
     */
    private static String userPhone = "";
    /**
     * external account id.
     */
    private static String externalAccountId;
    /**
     * merchant secure key
     */
    private static String merchantSecureKey;
    /**
     * merchant access code.
     */
    private static String accessCode;
    /**
     * result listener.
     */
    private static ResultListener resultListener;
    /**
     * last request code
     */
    private static int lastRequestCode = -1;
    /**
     * timeout in second
     */
    private static int timeoutSeconds = 5 * 60;
    // in milliseconds
    private static long lastInitTime;

    /**
     * Gets external account id.
     *
     * @return the external account id
     */
    public static String getExternalAccountId() {
        return externalAccountId;
    }

    /**
     * Starts the sdk task.
     *
     * @param context     the context
     * @param requestCode the request code
     */
    private static void startRequest(Context context, int requestCode) {
        // Checks run in order: app key, then merchant key, then access code. Each failure clears
        // the product, listener and pay target before throwing, so a listener from a rejected
        // request is never called.
        if (StringUtils.isEmpty(appKey)) {
            resetState();
            throw new RuntimeException(
                    "BplusSdk is not initialized. Please init the SDK using BplusSdk.init() first.");
        } else if (StringUtils.isEmpty(merchantSecureKey)) {
            resetState();
            throw new RuntimeException("No merchant key provided.");
        } else if (StringUtils.isEmpty(accessCode)) {
            resetState();
            throw new RuntimeException("No merchant access code provided.");
        }

        // The timeout window starts here, when a request is launched. isTimedOut() measures from
        // this time, not from init().
        lastInitTime = new Date().getTime();
        ApiClient.init(context,debugEnabled);
        // Recorded before the launcher runs and kept after the result, so getLastRequestCode()
        // returns the code of the most recent launch.
        lastRequestCode = requestCode;
        RequestLauncher.launch(context,requestCode);
    }

    /**
     * Confirms payment result
     *
     * @param result
     */
    public static void notifyPaymentResult(BpPaymentResult result) {
        // With no listener (never set, already reset, or after destroy()) the result is dropped
        // and no state is reset.
        if (resultListener == null) {
            return;
        }

        // 1 is Error.SUCCESS. Every other code, including PENDING (0) and the timeout codes, goes
        // to failed().
        if (result.code == 1) {
            resultListener.success(result);
        } else {
            resultListener.failed(result.code, result.message);
        }

        // Runs after the callback. The listener is then null, so a second notify for the same
        // request returns early.
        resetState();
    }

    /**
     * Confirms transfer result
     *
     * @param result the result
     */
    public static void notifyTransferResult(BpTransferResult result) {
        if (resultListener == null) {
            return;
        }

        // Same rule as payments: only code 1 is a success.
        if (result.code == 1) {
            resultListener.success(result);
        } else {
            resultListener.failed(result.code, result.message);
        }

        resetState();
    }

    /**
     * Gets user phone.
     *
     * @return the user phone
     */
    public static String getUserPhone() {
        return userPhone;
    }

    /**
     * Gift results use BpTransferResult and follow the same rules as transfers.
     */
    public static void notifyGiftResult(BpTransferResult result) {
        if (resultListener == null) {
            return;
        }

        if (result.code == 1) {
            resultListener.success(result);
        } else {
            resultListener.failed(result.code, result.message);
        }

        resetState();
    }

    /**
     * Gets merchant secure key.
     *
     * @return the merchant secure key
     */
    public static String getMerchantSecureKey() {
        return merchantSecureKey;
    }

    @Keep
    public static boolean checkAccount(Context context, String phone) throws IOException {
        // Does not require init(); it initializes the API client itself. Network failures surface
        // as IOException. Returns true only when is_bankplus is 1.
        ApiClient.init(context,debugEnabled);
        Account account = (Account) ApiClient.parseResponse(context, true, ApiClient.getService()
                .getAccount(GetAccount.forSpecialCase(phone)).execute());
        return account.haveBp();
    }

    /**
     * Gets access code.
     *
     * @return the access code
     */
    public static String getAccessCode() {
        return accessCode;
    }

    /**
     * Destroys sdk.
     */
    @Keep
    public static void destroy() {
        // After this, startRequest() throws until init() sets an app key again. The access code
        // and external account id are left as they are.
        PaymentSession.clear();
        resultListener = null;
        userPhone = null;
        appKey = null;
        merchantSecureKey = null;
    }


    /**
     * -1 until the first request is launched.
     */
    public static int getLastRequestCode() {
        return lastRequestCode;
    }

    /**
     * Enables sdk log. Only takes effect in debug mode.
     *
     * @param enabled the enabled
     */
    @Keep
    public static void enableDebug(boolean enabled) {
        // Logging changes only if debug mode was turned on by init(). Call this after init(...,
        // true), otherwise it has no effect.
        if (debugEnabled) {
            Logger.enabled = enabled;
        }
    }

    /**
     * is timed out.
     *
     * @return true or false
     */
    public static boolean isTimedOut() {
        // Default 300 s gives 300000 ms. The product is int arithmetic, so it stays in range only
        // up to 2147483 seconds. Right after init() lastInitTime is 0, so this returns true until
        // a request starts.
        return new Date().getTime() - lastInitTime >= timeoutSeconds * 1000;
    }

    /**
     * Gets app key.
     *
     * @return the app key
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     * Gift
     *
     * @param context        the context
     * @param resultListener the result listener
     */
    @Keep
    public static void gift(Context context, BpGift gift,
                            ResultListener<BpTransferResult> resultListener) {
        // If startRequest() throws, resetState() clears this listener again. Request code 194
        // marks a gift.
        BplusSdk.resultListener = resultListener;
        PaymentSession.setGift(gift);
        // gift request
        startRequest(context, 194);
    }

    /**
     * Reset state.
     */
    private static void resetState() {
        // Clears only the product, listener and pay target. PaymentSession.clear() is the full
        // wipe.
        PaymentSession.setProduct(null);
        resultListener = null;
        PaymentSession.setPayTarget(null);
    }

    /**
     * Initializes bplus sdk.
     *
     * @param appKey the app key
     */
    @Keep
    public static void init(String appKey) {
        init(appKey, false);
    }

    @Keep
    public static void init(String appKey, String merchantSecureKey,
                            String accessCode) {
        init(appKey, merchantSecureKey, accessCode, false);
    }

    /**
     * Initializes bplus sdk.
     *
     * @param appKey             the app key
     * @param merchantSecureKey  the merchant secure key
     * @param accessCode         the access code
     * @param debugEnabled whether enable debug mode
     */
    @Keep
    public static void init(String appKey, String merchantSecureKey,
                            String accessCode, boolean debugEnabled) {
        // init(appKey, debugEnabled) sets merchantSecureKey to "", so the key and access code must
        // be set after it.
        init(appKey, debugEnabled);
        setMerchantSecureKey(merchantSecureKey);
        setAccessCode(accessCode);
    }

    @Keep
    public static void init(String appKey, boolean debugEnabled) {
        // Every init() resets phone, timeout (back to 300 s, dropping any earlier setTimeOut),
        // lastInitTime and merchant key. The access code, external account id and
        // canceledOnTouchOutside are kept.
        BplusSdk.appKey = appKey;
        BplusSdk.debugEnabled = debugEnabled;
        PaymentSession.clear();

        userPhone = "";

        timeoutSeconds = 300;
        lastInitTime = 0;
        merchantSecureKey = "";
    }

    /**
     * Is canceled on touch outside boolean.
     *
     * @return true or false
     */
    @Keep
    public static boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    /**
     * Pay merchant.
     *
     * @param context        the context
     * @param product        the product to be paid
     * @param resultListener the result listener
     */
    @Keep
    public static void payMerchant(Context context, BpProduct product,
                                   ResultListener<BpPaymentResult> resultListener) {
        // Request code 147 marks a merchant payment.
        BplusSdk.resultListener = resultListener;
        PaymentSession.setProduct(product);
        // product payment request
        startRequest(context, 147);
    }

    /**
     * Register bplus account.
     *
     * @param context        the context
     * @param resultListener the result listener
     */
    @Keep
    public static void register(Context context,
                                ResultListener<String> resultListener) {
        // Register puts nothing in the session. Request code 135 marks registration.
        BplusSdk.resultListener = resultListener;
        // register request
        startRequest(context, 135);
    }

    /**
     * Sets merchant access code.
     *
     * @param accessCode the merchant access code
     */
    @Keep
    public static void setAccessCode(String accessCode) {
        BplusSdk.accessCode = accessCode;
    }



    /**
     * Sets to enable canceled on touch outside.
     * The default value is {@code true}.
     *
     * @param canceledOnTouchOutside the canceled on touch outside
     */
    @Keep
    public static void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        BplusSdk.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Sets external account id.
     *
     * @param externalAccountId the external account id
     */
    @Keep
    public static void setExternalAccountId(String externalAccountId) {
        // A null argument throws NullPointerException. Only a different id clears the phone and
        // the session; the same id keeps both.
        if (!externalAccountId.equals(BplusSdk.externalAccountId)) {
            BplusSdk.externalAccountId = externalAccountId;
            BplusSdk.userPhone = null;
            PaymentSession.clear();
        }
    }

    /**
     * Sets merchant secure key.
     *
     * @param merchantSecureKey the merchant secure key
     */
    @Keep
    public static void setMerchantSecureKey(String merchantSecureKey) {
        BplusSdk.merchantSecureKey = merchantSecureKey;
    }

    /**
     * Sets timeout of request.
     * The default is 5 min.
     *
     * @param seconds the timeout in {@code seconds}
     */
    @Keep
    public static void setTimeOut(int seconds) {
        // Not validated. 0 or a negative value makes isTimedOut() always true.
        BplusSdk.timeoutSeconds = seconds;
    }

    /**
     * Sets user phone.
     *
     * @param userPhone the user phone
     */
    @Keep
    public static void setUserPhoneNumber(String userPhone) {
        // Null or empty clears both the phone and the external id but leaves the session
        // untouched.
        if (StringUtils.isEmpty(userPhone)) {
            BplusSdk.userPhone = null;
            BplusSdk.externalAccountId = null;
            return;
        }

        userPhone = StringUtils.normalizePhone(userPhone);

        // Length is checked after normalization. 10 to 12 characters are accepted.
        if (userPhone.length() < 10) {
            throw new RuntimeException("Phone too short (under 10 char)");
        } else if (userPhone.length() > 12) {
            throw new RuntimeException("Phone too long (over 12 char)");
        }

        // Only a changed number clears the external id and the session. Setting the same number
        // again keeps them.
        if (!userPhone.equals(BplusSdk.userPhone)) {
            BplusSdk.userPhone = userPhone;
            BplusSdk.externalAccountId = null;
            PaymentSession.clear();
        }
    }

    /**
     * Transfer.
     *
     * @param context        the context
     * @param transfer       the transfer to be performed
     * @param resultListener the result listener
     */
    @Keep
    public static void transfer(Context context, BpTransfer transfer,
                                ResultListener<BpTransferResult> resultListener) {
        BplusSdk.resultListener = resultListener;
        // Request code 256 marks a transfer.
        PaymentSession.setTransfer(transfer);
        // transfer request
        startRequest(context, 256);
    }

    /**
     * Result codes passed to ResultListener.failed(). SUCCESS matches the check in the notify
     * methods.
     */
    @Keep
    public static final class Error {
        /**
         * 请求成功
         */
        public static final int SUCCESS = 1;
        /**
         * 请求失败
         */
        public static final int FAILURE = 2;
        /**
         * 待处理
         */
        public static final int PENDING = 0;
        /**
         * 服务端超时无响应
         */
        public static final int TIMEOUT_SERVER = 3;
        /**
         * 客户端超时无响应
         */
        public static final int TIMEOUT_CLIENT = 5;
        /**
         * 未知
         */
        public static final int UNKNOWN = -1;
    }
}
