/*
 * Singleton placeholder for device settings and scan state when nothing real is known. Most
 * getters return fixed unknown or empty constants. getTimeMillis and getTimeStamp produce a fresh
 * value on every call, and getName serializes this object to JSON through the shared converter.
 */
package com.zalrobex.min.sdk;

import android.os.SystemClock;
import app.datetime.ZonedMoment;

public final class UnknownSnapshot implements DeviceSettings, ScanSnapshot2 {
    public static final UnknownSnapshot INSTANCE = new UnknownSnapshot();

    @Override
    public final NetworkSnapshot8 getTelephony() {
        return UnknownBatteryInfo.instance;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep, so values
     * compare only within one boot.
     */
    @Override
    public final long getTimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final ScreenOrientation getRadio() {
        return ScreenOrientation.Unknown;
    }

    @Override
    public final PingStatsSummary getPingStats() {
        return NullCellData.INSTANCE;
    }

    @Override
    public final OptimizationState getOptimizationState() {
        return OptimizationState.Unknown;
    }

    @Override
    public final boolean isToggleActive() {
        return ToggleState.Unknown.isActive();
    }

    @Override
    public final SnapshotSource getSource() {
        return UnknownSnapshotSource.INSTANCE;
    }

    @Override
    public final String getName() {
        // Reading DeviceSettings.DEFAULT initializes the DeviceSettings interface, and getClass
        // throws if DEFAULT is null, before the converter is used.
        DeviceSettings.DEFAULT.getClass();
        return ((JsonConverter) ServiceLocator.sharedLazy.getValue()).toJson(this);
    }

    @Override
    public final boolean isConnected() {
        return OnOffState.UNKNOWN.isActive();
    }

    @Override
    public final StatusFlags getStatusFlags() {
        return UnknownStatusFlags.INSTANCE;
    }

    @Override
    public final TimeWindow getTimeWindow() {
        return EmptyStorageInfo.Instance;
    }

    @Override
    public final ZonedMoment getTimeStamp() {
        return new ZonedMoment(true);
    }

    @Override
    public final boolean isScreenOn() {
        return false;
    }
}
