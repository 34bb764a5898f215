/*
 * Holds the single Flutter Result waiting for a login-by-code outcome and answers it at most once.
 * beginLoginByCode stores the Result and posts a timeout on the main looper. completeSuccess,
 * completeFailure or the timeout then reply and clear the state. Later calls are ignored because
 * awaitingLoginByCodeResult is already false.
 */
package org.veldazo.xmpp.flutter_xmpp.auth;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;

/**
 * Tracks the pending async login-by-code result.
 */
public final class LordenixXmppAuthPending {

    /**
     * Posting to the main looper means the auth_timeout error is delivered on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long LOGIN_BY_CODE_TIMEOUT_MS = 35_000L;

    private static volatile Result pendingLoginByCodeResult;
    private static volatile boolean awaitingLoginByCodeResult;
    /**
     * Kept so that cancelTimeout removes exactly the callback that was posted.
     */
    private static Runnable timeoutRunnable;

    private LordenixXmppAuthPending() {
    }

    public static void beginLoginByCode(Result result) {
        // The earlier caller gets an error before its Result is replaced, so that Result is not
        // left unanswered.
        if (awaitingLoginByCodeResult) {
            completeFailure("login_by_code_replaced");
        }
        cancelTimeout();
        pendingLoginByCodeResult = result;
        awaitingLoginByCodeResult = true;
        // Running completeFailure here does nothing if a completion has already happened.
        timeoutRunnable = () -> completeFailure("auth_timeout");
        MAIN.postDelayed(timeoutRunnable, LOGIN_BY_CODE_TIMEOUT_MS);
    }

    public static boolean isAwaitingLoginByCodeResult() {
        return awaitingLoginByCodeResult;
    }

    public static void completeSuccess(String token, String username, String domain, String domainMsg) {
        completeSuccess(token, username, domain, domainMsg, null);
    }

    public static void completeSuccess(
            String token,
            String username,
            String domain,
            String domainMsg,
            String publicKey
    ) {
        // The flag guard makes the first completion win, so a success arriving after a timeout or
        // failure is dropped.
        if (!awaitingLoginByCodeResult) {
            return;
        }
        cancelTimeout();
        awaitingLoginByCodeResult = false;
        Result result = pendingLoginByCodeResult;
        pendingLoginByCodeResult = null;
        if (result != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("success", true);
            data.put("code", 200);
            data.put("token", token);
            data.put("username", username);
            data.put("domain", domain);
            // Empty domain_msg and public_key values are left out of the map entirely.
            if (domainMsg != null && !domainMsg.isEmpty()) {
                data.put("domain_msg", domainMsg);
            }
            if (publicKey != null && !publicKey.isEmpty()) {
                data.put("public_key", publicKey);
            }
            result.success(data);
        }
    }

    public static void completeFailure(String errorMessage) {
        if (!awaitingLoginByCodeResult) {
            return;
        }
        cancelTimeout();
        awaitingLoginByCodeResult = false;
        Result result = pendingLoginByCodeResult;
        pendingLoginByCodeResult = null;
        if (result != null) {
            // A null message becomes Auth failed, and the error code is always XMPP_AUTH.
            result.error("XMPP_AUTH", errorMessage != null ? errorMessage : "Auth failed", null);
        }
    }

    private static void cancelTimeout() {
        Runnable r = timeoutRunnable;
        if (r != null) {
            MAIN.removeCallbacks(r);
            timeoutRunnable = null;
        }
    }
}
