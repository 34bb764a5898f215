/*
 * Keeps a Firebase Cloud Messaging token in shared preferences, together with the app version
 * code, and registers that token with the server. checkServiceAndRegister is the entry point. When
 * Play Services are present, it requests a fresh token if the stored one is missing, belongs to
 * another version, is past the 14-day window, or if the call is forced; otherwise it resends the
 * stored token only when the last recorded send failed. New tokens arrive through handleSendRegId,
 * which starts the send and then stores the token. Each send outcome and its time go back to
 * preferences and drive the next validity check.
 */
package com.tallaren.superapp.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQInfo;

/**
 * Obtains the Firebase registration token, stores it and sends it to the server.
 */
public class FireBaseHelper {
    private static final String TAG = "FireBaseHelper";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static FireBaseHelper mInstance;
    /**
     * Validity window in seconds: 14 × 24 × 60 × 60 = 1,209,600. It is compared with the seconds
     * since the last recorded send.
     */
    private static final long REG_TIME_RANGE = 14 * 24 * 60 * 60;
    private SharedPreferences mPref;
    private ApplicationController mApp;
    private String regid;
    /**
     * In-memory copy of the last send outcome. checkServiceAndRegister reads the persisted flag
     * instead.
     */
    private boolean sentToServer = false;

    public final static String FIREBASE_REG_ID = "firebase_reg_id";
    public final static String SENDER_ID = "YOUR_FCM_SENDER_ID";
    private static final String FIREBASE_PROPERTY_TIME_SEND_SERVER = "FIREBASE_PROPERTY_TIME_SEND_SERVER";
    private static final String FIREBASE_PROPERTY_SEND_SERVER = "FIREBASE_PROPERTY_SEND_SERVER";

    /**
     * Lazily created singleton. Synchronized so that concurrent first calls create only one
     * instance; the application passed on later calls is ignored.
     */
    public static synchronized FireBaseHelper getInstance(ApplicationController mApp) {
        if (mInstance == null) mInstance = new FireBaseHelper(mApp);
        return mInstance;
    }

    private FireBaseHelper(ApplicationController mApp) {
        this.mApp = mApp;
        mPref = mApp.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    public boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mApp);
        return ConnectionResult.SUCCESS == resultCode;
    }

    /**
     * Gets the stored registration ID.
     * <p/>
     * If result is empty, the registration ID does not exist or was saved by another app version.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    private String getRegistrationId(Context mContext) {
        String string = mPref.getString(FIREBASE_REG_ID, "");
        Log.f(TAG, "getRegistrationId: " + string);
        LogFileSaver.getInstance().writeLog("getRegistrationId: " + string);
        if (TextUtils.isEmpty(string)) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Discard an ID that was saved by a different app version.
        Log.i(TAG, "regid = " + string);
        // The Integer.MIN_VALUE default means a token stored without a version never matches a
        // real version code, so it is discarded as if missing.
        int registeredVersion = mPref.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(mContext);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return string;
    }

    /**
     * Also caches the stored token in regid, which checkServiceAndRegister later sends. Returns
     * false when there is no usable token or the last send is too old.
     */
    public boolean checkRegIdValid() {
        regid = getRegistrationId(mApp);
        if (TextUtils.isEmpty(regid)) return false;
        long timeSucceed = getSucceedTimeSentRegIdToServer();
        long currentTime = System.currentTimeMillis();
        // Converts milliseconds to seconds. If no send was ever recorded, the stored time is -1,
        // so the difference covers nearly the whole epoch and the token counts as expired. A send
        // 15 days ago gives 1,296,000 > 1,209,600, which is also expired.
        long diffTime = (currentTime - timeSucceed) / 1000;
        Log.i(TAG, "diff time = " + diffTime + " REG_TIME_RANGE = " + REG_TIME_RANGE);
        if (diffTime > REG_TIME_RANGE) {
            Log.i(TAG, "regid not valid");
            return false;
        }
        Log.i(TAG, "regid is valid");
        return true;
    }

    private boolean getSendingRegIdToServerResult(Context mContext) {
        return mPref.getBoolean(FIREBASE_PROPERTY_SEND_SERVER, false);
    }

    /**
     * This time is written on every send outcome, success or failure, so the window counts from
     * the last attempt.
     */
    private long getSucceedTimeSentRegIdToServer() {
        return mPref.getLong(FIREBASE_PROPERTY_TIME_SEND_SERVER, -1);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "PackageManager.NameNotFoundException", e);
            // Returns 0 when the package cannot be found, so stored and current versions are then
            // compared against 0.
            return 0;
        }
    }

    /**
     * Deletes the current instance ID and requests a new token on a background thread,
     * then sends and stores the new token.
     */
    private void registerInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                try {

                    // Deleting the instance ID first discards the current token, so the
                    // getInstanceId call that follows yields a new one.
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            try {
                                // On failure or a null result, nothing is sent or stored, and
                                // exceptions thrown in this callback are only logged.
                                if (task.isSuccessful()) {
                                    if (task.getResult() != null) {
                                        regid = task.getResult().getToken();
                                        Log.f(TAG, "registerInBackground oncomplete: " + regid);
                                        handleSendRegId(regid);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "registerInBackground Error: " + e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }

            }
        }).start();
    }

    /**
     * Sends the registration ID to the server: through the user API for anonymous logins,
     * otherwise as an XMPP IQ when the connection is authenticated.
     *
     * @param registrationId the Firebase registration token.
     */
    private void sendRegistrationIdToBackend(final String registrationId) {
        // Anonymous sessions send through the user API and return at once. No send result or time
        // is saved on this path.
        if (mApp.getReengAccountBusiness().isAnonymousLogin()) {
            mApp.getApplicationComponent()
                    .provideUserApi()
                    .setRegId(registrationId);
            return;
        }

        // Without an authenticated XMPP connection, nothing is sent and no result is recorded.
        if (!mApp.getXmppManager().isAuthenticated()) {
            return;
        }
        // The IQ round trip blocks while it waits for a response, so it runs on its own background
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                IQInfo iqInfo = new IQInfo("reeng:iq:gcm");
                iqInfo.setType(IQ.Type.SET);
                iqInfo.addElements("clientType", "Android");
                iqInfo.addElements("regId", registrationId);
                try {
                    IQ iqResult = mApp.getXmppManager()
                            .sendPacketThenWaitingResponse(iqInfo, false);
                    // Only an IQ of type RESULT counts as success. A null reply, any other type or
                    // an exception records failure.
                    if (iqResult != null && iqResult.getType() != null && iqResult.getType() == IQ.Type.RESULT) {
                        saveSendingRegIdToServerResult(mApp, true);
                    } else {
                        saveSendingRegIdToServerResult(mApp, false);
                    }
                } catch (Exception e) {
                    saveSendingRegIdToServerResult(mApp, false);
                    Log.f(TAG, "Exception", e);
                }
            }
        }).start();
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param mContext Context application's context.
     * @param regId    registration ID
     */
    private void storeRegistrationId(Context mContext, String regId) {
        // The current version code is saved beside the token so getRegistrationId can reject the
        // token after the version changes.
        int appVersion = getAppVersion(mContext);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(FIREBASE_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    /**
     * If Google Play Services are available, requests a new token when the stored one is missing,
     * expired or {@code force} is set; otherwise sends the stored token if it was not sent yet.
     */
    public void checkServiceAndRegister(boolean force) {
        if (checkPlayServices()) {
            // force requests a new token even when the stored one is still valid.
            if (!checkRegIdValid() || force) {
                registerInBackground();
            } else {
                // Reads the persisted flag, so a failed or never-recorded send triggers a resend
                // of the regid cached by checkRegIdValid.
                sentToServer = getSendingRegIdToServerResult(mApp);
                if (sentToServer) {
                    Log.i(TAG, "already sent to server :" + regid);
                } else {
                    sendRegistrationIdToBackend(regid);
                }
            }
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
    }

    public String getRegid() {
        return regid;
    }

    /**
     * Empty tokens are ignored. The send starts before the token is stored, but the XMPP send
     * continues on its own thread.
     */
    public void handleSendRegId(String token) {
        Log.f(TAG, "FCM handleSendRegId Token: " + token);
        LogFileSaver.getInstance().writeLog("FCM handleSendRegId Token: " + token);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        sendRegistrationIdToBackend(token);
        storeRegistrationId(mApp, token);
    }

    /**
     * Records both the outcome and the current time. checkRegIdValid measures the 14-day window
     * from that time.
     */
    public void saveSendingRegIdToServerResult(Context mContext, boolean succeed) {
        Log.i(TAG, "sendRegistrationIdToBackend --> " + succeed);
        sentToServer = succeed;
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(FIREBASE_PROPERTY_SEND_SERVER, succeed);
        editor.putLong(FIREBASE_PROPERTY_TIME_SEND_SERVER, System.currentTimeMillis());
        editor.apply();
    }
}
