/*
 * Builds one component per call for a fixed index, acting as a Kotlin Function0 so it can be
 * passed wherever a no-argument factory is expected, such as a lazy initializer. The index and
 * context are fixed at construction, and each invoke runs the switch again. Every branch
 * constructs a new object except the pre-Oreo branch of index 9, which returns the shared
 * NoOpTask.INSTANCE.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * Creates the component selected by the index given at construction.
 */
public final class ComponentFactory implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 map to specific components, and any other
     * value, including a negative one, falls to the default.
     */
    public final int index;
    public final Context context;

    public ComponentFactory(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Several classes appear under more than one index with a different integer argument; for
        // example, indexes 13, 14, 18 and 20 build NetworkMonitor with 0, 1, 2 and 3.
        switch (index) {
            case 0:
                return new StateSource(context, 0);
            case 1:
                // The OS check runs at invoke time, so a device below Q gets a NoOpTask2 instead.
                return OsVersion.isAtLeastQ() ?
                        new NotificationChannelState(context) :
                        new NoOpTask2();
            case 2:
                return new ContextService(context);
            case 3:
                return new ConnectivityMonitor(context);
            case 4:
                return new StateSource(context, 1);
            case 5:
                return new AudioModeMonitor(context);
            case 6:
                return new PlaybackConfigSource(context);
            case 7:
                return new EventSource(context, 2);
            case 8:
                return new EventSource(context, 0);
            case 9:
                return OsVersion.isAtLeastOreo() ?
                        new UsageStatsMonitor(context) :
                        NoOpTask.INSTANCE;
            case 10:
                return new WifiScanner(context);
            case 11:
                return new CellRegistry(context);
            case 12:
                return new CellInfoMonitor(context);
            case 13:
                return new NetworkMonitor(context, 0);
            case 14:
                return new NetworkMonitor(context, 1);
            case 15:
                return new ContextSupport(context);
            case 16:
                return new ProviderRegistry(context);
            case 17:
                return new BatteryStatusProvider(context);
            case 18:
                return new NetworkMonitor(context, 2);
            case 19:
                return new StateSource(context, 3);
            case 20:
                return new NetworkMonitor(context, 3);
            case 21:
                return new DeviceModeMonitor(context, 0);
            case 22:
                // This branch passes the cellRepository lazy value from the TelephonyUtils
                // instance for the context, not the context itself.
                return new StateSource((CellRepository) TelephonyUtils.getInstance(context).cellRepository.getValue());
            case 23:
                return new ScheduledSampler(context);
            case 24:
                return new LocationSettingsMonitor(context);
            case 25:
                return new LocationModeMonitor(context);
            case 26:
                return new DeviceModeMonitor(context, 1);
            case 27:
                return new AccountSyncManager(context);
            case 28:
                return new DeviceIdleMonitor(context);
            default:
                return new EventSource(context, 3);
        }
    }
}
