/*
 * A Function1 whose behaviour depends on type. Type 0 takes a Boolean and runs initialization: it
 * writes the enable flag and queues a type-1 instance on the executor. It then walks the OS,
 * country and location checks, registers the SDK receiver when background conditions hold, or
 * reports the first failure through SdkInit.logError. Any other type sends a heartbeat broadcast
 * at most once per 12 days, gated by a stored timestamp. Both branches read their context from the
 * shared InitArgs and return Unit.
 */
package app.init;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import app.datetime.ZonedMoment;
import app.lifecycle2.InitArgs;

import com.zalrobex.min.sdk.CoarseLocationPermissionNotAvailableException;
import com.zalrobex.min.sdk.CountryNotEnabledException;
import com.zalrobex.min.sdk.InvalidCredentialsException;
import com.zalrobex.min.sdk.FineLocationPermissionNotAvailableException;
import com.zalrobex.min.sdk.PermissionHelper;
import com.zalrobex.min.sdk.PreferenceStore;
import com.zalrobex.min.sdk.OsVersion;
import com.zalrobex.min.sdk.PreferencesLazy;
import com.zalrobex.min.sdk.ProcessImportance;
import com.zalrobex.min.sdk.SdkException;
import com.zalrobex.min.sdk.UnsupportedOsVersionException;
import com.zalrobex.sdk.core.broadcast.receiver.HeartbeatReceiver;
import com.zalrobex.sdk.core.broadcast.receiver.HeartbeatReceiverIntent;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import executor.SdkExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdkInitAction implements Function1 {
    /**
     * 0 selects the initialization branch; any other value selects the heartbeat branch.
     */
    public final int type;
    public final InitArgs state;

    public SdkInitAction(InitArgs state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        InitArgs state = this.state;
        switch (this.type) {
            case 0: {
                // When this argument is false, no checks run and the invalid-credentials error is
                // reported.
                boolean bypassSdkVersion = (Boolean) obj;
                boolean backgroundAvailable = true;
                SdkInit sdkInit = SdkInit.INSTANCE;
                Context context = (Context) state.context;
                String clientId = (String) state.clientId;
                ((PreferenceStore) SdkInit.preferences.invoke(context)).putBoolean("sdk_enabled", true);

                // The heartbeat action is queued whatever the outcome of the checks.
                SdkExecutor.execute(state, new SdkInitAction(state, 1));
                SdkException error;
                if (bypassSdkVersion) {
                    if (!SdkInit.isOsVersionSupported(context)) {
                        error = UnsupportedOsVersionException.UNSUPPORTED_OS_VERSION;
                    } else if (!SdkInit.isCountryAllowed(context)) {
                        error = CountryNotEnabledException.INSTANCE;
                    } else {
                        Context helperContext = PermissionHelper.from(context).context;
                        // Enters the background evaluation when coarse location is granted or the
                        // helper reports location granted.
                        if (helperContext.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                                android.os.Process.myPid(), android.os.Process.myUid()) == 0
                                || PermissionHelper.from(context).isLocationGranted()) {
                            boolean isAndroid11OrLater = OsVersion.isAtLeastR();
                            new StringBuilder("Android 10 or less: ").append(!isAndroid11OrLater);
                            // Only on Android 11 and later, and only for apps targeting API 29 or
                            // higher, does background availability need further checks.
                            if (isAndroid11OrLater) {
                                boolean targetsOldSdk = context.getApplicationInfo().targetSdkVersion < 29;
                                new StringBuilder("targetSdk < 29: ").append(targetsOldSdk);
                                if (!targetsOldSdk) {
                                    // Evaluates to true only on Q or later with background
                                    // location granted.
                                    boolean backgroundGranted = OsVersion.isAtLeastQ() && (!OsVersion.isAtLeastQ()
                                            || context.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION",
                                            android.os.Process.myPid(), android.os.Process.myUid()) == 0);
                                    new StringBuilder("Background Permission granted: ").append(backgroundGranted);
                                    if (!backgroundGranted) {
                                        // Without background permission the process has to be in the foreground
                                        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                                        ActivityManager.getMyMemoryState(info);
                                        // The importance reported for this process is mapped
                                        // through ProcessImportance, and "visible" counts as
                                        // foreground.
                                        boolean inForeground = ProcessImportance.Companion.fromValue(info.importance).isVisible();
                                        new StringBuilder("Process is in foreground: ").append(inForeground);
                                        if (!inForeground) {
                                            backgroundAvailable = false;
                                        }
                                    }
                                }
                            }
                            new StringBuilder("[*****] Background conditions available: ").append(backgroundAvailable);
                            // Success path: the receiver is registered and no error is logged.
                            if (backgroundAvailable) {
                                SdkReceiver.Companion.register(context);
                                return unit;
                            }
                        }
                        // Reached when both permission checks failed or background conditions are
                        // missing. For example, on Android 12 targeting API 31 with coarse
                        // location but no background permission and the app not visible,
                        // backgroundAvailable is false. If the helper then reports location
                        // granted and coarse is granted, the method returns without registering
                        // and without logging.
                        if (!PermissionHelper.from(context).isLocationGranted()) {
                            error = FineLocationPermissionNotAvailableException.INSTANCE;
                        } else {
                            Context permissionContext = PermissionHelper.from(context).context;
                            if (permissionContext.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                                    android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                                return unit;
                            }
                            error = CoarseLocationPermissionNotAvailableException.INSTANCE;
                        }
                    }
                } else {
                    error = InvalidCredentialsException.invalidCredentials;
                }
                // Every error path above reaches this single report.
                SdkInit.logError(context, clientId, error);
                return unit;
            }
            default: {
                Context context2 = (Context) state.context;
                try {
                    PreferenceStore prefs = (PreferenceStore) new PreferencesLazy(context2, 0).lazyValue.getValue();
                    // With no stored timestamp the default 0 is used, so 12 days later still lies
                    // in the past and the first call sends a broadcast.
                    if (!new ZonedMoment(Long.valueOf(prefs.getLong(0L, "sdk_activate_heartbeat_last_timestamp")), null, 2).plusDays(12)
                            .isInPast()) {
                        return unit;
                    }
                    // The timestamp is stored before the broadcast is sent, so the next 12 days
                    // are skipped even if sending later fails.
                    prefs.putLong(new ZonedMoment(true).millis, "sdk_activate_heartbeat_last_timestamp");
                } catch (Exception unused) {
                    return unit;
                }
                int defaultType = HeartbeatReceiver.STABILITY;
                Intent heartbeatIntent = HeartbeatReceiverIntent.create(context2);
                // Restricting the package keeps delivery within this app's own receivers.
                heartbeatIntent.setPackage(context2.getPackageName());
                heartbeatIntent.putExtra("eventType", HeartbeatReceiver.EventType.Heartbeat.getValue());
                context2.sendBroadcast(heartbeatIntent);
                return unit;
            }
        }
    }
}
