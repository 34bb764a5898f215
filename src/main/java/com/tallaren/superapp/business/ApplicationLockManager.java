package com.tallaren.superapp.business;

import android.content.SharedPreferences;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The app lock: a passcode (kept as a SHA-256 hash in the preferences), an optional fingerprint
 * unlock and the time the app may stay in the background before it locks. The app starts locked
 * when the lock is on; passedPassword() unlocks it until it stays in the background longer than
 * the lock time.
 */
public class ApplicationLockManager {
    private static final String PREF_ENABLE_LOCK = "pref_setting_lock_app_enable";
    private static final String PREF_PASSWORD = "pref_setting_lock_app_password";
    private static final String PREF_FINGERPRINT = "pref_setting_lock_app_fingerprint";
    private static final String PREF_TIME_LOCK = "pref_setting_lock_app_time";
    private static final long DEFAULT_TIME_LOCK = 5000;

    private final SharedPreferences mPref;
    private boolean isLocked;
    private boolean isShowLockAppActivity = false;
    private long timeEnterBackground = 0;

    public ApplicationLockManager(ApplicationController application) {
        mPref = application.getPref();
        isLocked = isEnableSettingLockApp();
    }

    public boolean isEnableSettingLockApp() {
        return mPref.getBoolean(PREF_ENABLE_LOCK, false);
    }

    /**
     * Turning the lock off also forgets the passcode; turning it on happens by setting a passcode.
     */
    public void setEnableSettingLockApp(boolean enable) {
        SharedPreferences.Editor editor = mPref.edit().putBoolean(PREF_ENABLE_LOCK, enable);
        if (!enable) {
            editor.remove(PREF_PASSWORD).remove(PREF_FINGERPRINT);
            isLocked = false;
        }
        editor.apply();
    }

    /**
     * Saves a new passcode and turns the lock on; the user who set it is not asked for it now.
     */
    public void setChangePassword(String password) {
        mPref.edit().putString(PREF_PASSWORD, hash(password)).putBoolean(PREF_ENABLE_LOCK, true).apply();
        isLocked = false;
    }

    public boolean isValidPassword(String password) {
        String saved = mPref.getString(PREF_PASSWORD, null);
        return saved != null && password != null && saved.equals(hash(password));
    }

    public void passedPassword() {
        isLocked = false;
        timeEnterBackground = 0;
    }

    public boolean isAppLocked() {
        return isEnableSettingLockApp() && isLocked;
    }

    public boolean isEnableFingerPrintLock() {
        return mPref.getBoolean(PREF_FINGERPRINT, false);
    }

    public void setEnableFingerPrint(boolean enable) {
        mPref.edit().putBoolean(PREF_FINGERPRINT, enable).apply();
    }

    public long getCurrentTimeCheckLock() {
        return mPref.getLong(PREF_TIME_LOCK, DEFAULT_TIME_LOCK);
    }

    /**
     * The lock time as the option text of the time dialog (now, 5, 10, 30 seconds, a minute).
     */
    public String getTimeLockString() {
        long time = getCurrentTimeCheckLock();
        int res;
        if (time <= 100) {
            res = R.string.lock_app_option_now;
        } else if (time <= 5000) {
            res = R.string.lock_app_option_5_seconds;
        } else if (time <= 10000) {
            res = R.string.lock_app_option_10_seconds;
        } else if (time <= 30000) {
            res = R.string.lock_app_option_30_seconds;
        } else {
            res = R.string.lock_app_option_minute;
        }
        return ApplicationController.self().getString(res);
    }

    /**
     * With the lock on, notifications hide the message text.
     */
    public boolean isShowFullNotification() {
        return !isEnableSettingLockApp();
    }

    public boolean isShowLockAppActivity() {
        return isShowLockAppActivity;
    }

    public void setShowLockAppActivity(boolean show) {
        isShowLockAppActivity = show;
    }

    void onAppEnterBackground() {
        timeEnterBackground = System.currentTimeMillis();
    }

    /**
     * Locks the app when it comes back after more than the lock time in the background.
     */
    void onAppEnterForeground() {
        if (timeEnterBackground > 0 && isEnableSettingLockApp()
                && System.currentTimeMillis() - timeEnterBackground >= getCurrentTimeCheckLock()) {
            isLocked = true;
        }
        timeEnterBackground = 0;
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
