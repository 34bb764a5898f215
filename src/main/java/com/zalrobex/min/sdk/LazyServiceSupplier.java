package com.zalrobex.min.sdk;

import android.location.LocationManager;
import kotlin.jvm.functions.Function0;


/**
 * Function0 whose kind picks what invoke returns. Kinds 2, 4 and 6 return a system service or a
 * repository from the per-context store. Other kinds build a new object on every call. Any kind
 * outside 0 to 8 falls to the default branch, so an unknown kind never throws here.
 */
public final class LazyServiceSupplier implements Function0 {
    public final int kind;
    public final LocationSettingsMonitor monitor;

    public LazyServiceSupplier(final LocationSettingsMonitor monitor, final int n) {
        this.kind = n;
        this.monitor = monitor;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final LocationSettingsMonitor monitor = this.monitor;
                return new LocationMonitorTask(monitor, 0);
            }
            case 1: {
                final LocationSettingsMonitor monitor = this.monitor;
                return new LocationMonitorTask(monitor, 3);
            }
            case 2: {
                // getSystemService may return null; the cast passes null through to the caller.
                final Object systemService = this.monitor.context.getSystemService("location");
                return (LocationManager)systemService;
            }
            case 3: {
                final LocationSettingsMonitor monitor = this.monitor;
                return new LocationStatusProvider(monitor, 1);
            }
            case 4:
                // The repository comes from the store looked up by context, not from a new
                // instance.
                return SdkUtils4.getSharedStore(this.monitor.context).getLocationRepository();
            case 5: {
                final LocationSettingsMonitor monitor = this.monitor;
                return new LocationMonitorTask(monitor, 1);
            }
            case 6:
                return SdkUtils4.getSharedStore(this.monitor.context).getSettingsRepository();
            case 7: {
                final LocationSettingsMonitor monitor = this.monitor;
                return new LocationMonitorTask(monitor, 2);
            }
            case 8: {
                final LocationSettingsMonitor monitor = this.monitor;
                return new LocationSettingsCheck(monitor);
            }
            default: {
                final LocationSettingsMonitor monitor = this.monitor;
                final LocationProfileMapper mapper = new LocationProfileMapper(monitor, 0);
                return new ThroughputCallbackWrapper(EventKey.SDK_PROFILE_LOCATION, mapper);
            }
        }
    }
}
