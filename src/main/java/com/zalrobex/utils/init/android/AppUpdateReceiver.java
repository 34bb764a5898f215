/*
 * Broadcast receiver with two static helpers for starting the SDK after an app update.
 * needsInitOnUpdate returns true only when the SDK is not already enabled, the config allows
 * starting on update, both credentials are non-empty, fine location is granted and the
 * init-on-update flag is not yet set. initSdkOnUpdate starts the SDK and sets that flag, so a
 * later check returns false.
 */
package com.zalrobex.utils.init.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import receiver.ReceiverTask;

import com.zalrobex.min.sdk.MediaSessionManager;

import app.sdk.settings.WeplanSdkConfig;

import app.init.SdkInit;
import executor.SdkExecutor;


/**
 * onReceive does no work itself; it hands the intent to SdkExecutor.launch.
 */
public final class AppUpdateReceiver extends BroadcastReceiver {
    public static final int defaultCode = 0;

    public static void initSdkOnUpdate(Context context) {
        WeplanSdkConfig config = new WeplanSdkConfig(context);
        String clientId = config.getClientId();
        String clientSecret = config.getClientSecret();
        new MediaSessionManager(context, clientId, clientSecret).start();
        // Mode 0 is MODE_PRIVATE; apply writes the flag asynchronously after the SDK start call
        // has returned.
        SharedPreferences sharedPreferences = context.getSharedPreferences("WeplanSdkInit", 0);
        sharedPreferences.edit().putBoolean("SdkInitializedOnUpdate", true).apply();
    }

    // True when the SDK should be started after an app update and has not been started that way yet.
    public static boolean needsInitOnUpdate(Context context) {
        if (!SdkInit.isSdkEnabled(context)) {
            WeplanSdkConfig config = new WeplanSdkConfig(context);
            if (config.startOnAppUpdate) {
                WeplanSdkConfig currentConfig = new WeplanSdkConfig(context);
                boolean hasCredentials = currentConfig.getClientId().length() > 0
                        && currentConfig.getClientSecret().length() > 0;
                if (hasCredentials && context.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                        android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("WeplanSdkInit", 0);
                    return !sharedPreferences.getBoolean("SdkInitializedOnUpdate", false);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context, the intent and this receiver are wrapped in a ReceiverTask, and that task
        // is passed to SdkExecutor.execute.
        executor.SdkExecutor.execute(this, new ReceiverTask(context, intent, this, 1));
    }
}
