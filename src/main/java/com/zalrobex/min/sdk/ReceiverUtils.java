/*
 * Static helpers for Android wiring: receiver registration that adapts to the platform level,
 * event subscription for a ProcessImportance2 receiver, a per-context PickerPrefs helper, a
 * process-wide cached x9.b_2 instance and platform-version checks. The cached instance lives in
 * two static slots, TelephonyUtils.cachedInstance and SdkUtils.cellRepository, which
 * getCachedInstance fills in that order.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.Objects;
import executor.SdkExecutor;

public abstract class ReceiverUtils {

    public static final void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.getClass();

        // Android 14+ targets must declare the export flag (4 = not exported).
        if (Build.VERSION.SDK_INT >= 34 && context.getApplicationInfo().targetSdkVersion >= 34) {
            context.registerReceiver(receiver, filter, 4);
            return;
        }
        context.registerReceiver(receiver, filter);
    }

    public static final void subscribeToEvents(Context context, ProcessImportance2 receiver) {
        receiver.getClass();

        AnalyticsTracker region = TelephonyUtils.getCellRepository(context).getAnalyticsTracker();

        // Two WorkModeAction callbacks go on the same tracker: variant 0 for event params and
        // variant 1 for user properties. Both are set before listeners are notified and the
        // executor task is queued.
        region.setEventParams(new WorkModeAction(receiver, 0));

        region.setUserProperties(new WorkModeAction(receiver, 1));

        ProcessImportance2.companion.getClass();
        StateDispatcher.notifyListeners(receiver);

        executor.SdkExecutor.execute(context, new ActionDispatcher(15, context, receiver));
    }

    public static final PickerPrefs createHelper(Context context) {
        context.getClass();
        return new PickerPrefs(context, 0);
    }

    public static final x9.b_2 getCachedInstance(Context context) {

        x9.b_2 cachedManager = TelephonyUtils.cachedInstance;

        if (cachedManager == null) {

            if (SdkUtils.cellRepository == null) {
                // Built from the application context. requireNonNull throws if that context is
                // null, which leaves both slots empty.
                SdkUtils.cellRepository = new x9.b_2(Objects.requireNonNull(context.getApplicationContext()));
            }

            x9.b_2 managerInstance = SdkUtils.cellRepository;
            managerInstance.getClass();
            TelephonyUtils.cachedInstance = managerInstance;
            return managerInstance;

        } else {

            return cachedManager;
        }
    }


    public static final int getPendingIntentFlags(Context context) {

        context.getClass();

        // Exactly one flag bit is returned: 1<<26 when OsVersion.isAtLeastS() holds, otherwise 1<<27, and
        // never both.
        if (OsVersion.isAtLeastS()) {
            return 67108864;
        } else {
            return 134217728;
        }
    }

    public static final boolean isBackgroundRestricted(Context context) {

        boolean isCompatibleVersion = OsVersion.isAtLeastOreo();

        // True only when the platform check passes and the app targets 26 or higher; either one
        // alone gives false.
        return isCompatibleVersion && context.getApplicationInfo().targetSdkVersion >= 26;
    }
}
