/*
 * Placeholder snapshot and session context that reports nothing. Apart from getTimeStamp, which
 * reads the held UnknownSnapshot2, every getter returns a fixed unknown, none, false, empty or
 * null value, shared by all callers through INSTANCE. Callers must handle null for location, Wi-Fi
 * enabled, hardware, operator name, SIM state, subscriber id and sensor state.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class NullSdkData implements SessionContext, Sourced {
    public static final NullSdkData INSTANCE = new NullSdkData();
    /**
     * Only getTimeStamp reads this field. Most other getters only null-check it, so they throw
     * NullPointerException if UnknownSnapshot2.instance was null when this instance was built.
     */
    public final UnknownSnapshot2 state = UnknownSnapshot2.instance;

    @Override
    public final ConnectivityState2 getDataState() {
        // This null check of state makes the getter fail when state is null, even though the
        // returned value does not depend on it.
        state.getClass();
        return EmptyConnectivityInfo.INSTANCE;
    }

    @Override
    public final List getItems() {
        // Returns an empty list rather than null, with no check on state; isPaused and isActive
        // likewise skip the check.
        return CollectionsKt.emptyList();
    }

    @Override
    public final CallState2 getCellNetwork() {
        state.getClass();
        return CallState2.Unknown;
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        state.getClass();
        return UnknownState.INSTANCE;
    }

    @Override
    public final boolean isRoaming() {
        state.getClass();
        return false;
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        state.getClass();
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public final OnOffState getServiceState() {
        state.getClass();
        return OnOffState.UNKNOWN;
    }

    @Override
    public final SnapshotBase getLocationState() {
        state.getClass();
        // Returns null, not an unknown placeholder, so callers must handle it.
        return null;
    }

    @Override
    public final EventCategory getEventCategory() {
        state.getClass();
        return EventCategory.Unknown;
    }

    @Override
    public final CallType getTrafficState() {
        state.getClass();
        return CallType.None;
    }

    @Override
    public final DataActivity getPhoneType() {
        state.getClass();
        return DataActivity.UNKNOWN;
    }

    @Override
    public final Boolean getWifiEnabled() {
        state.getClass();
        return null;
    }

    @Override
    public final ActivityType getRegistration() {
        state.getClass();
        return ActivityType.UNKNOWN;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        state.getClass();
        return NoScanInfo.INSTANCE;
    }

    @Override
    public final ConnectionKeyBase getCallState() {
        state.getClass();
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public final ConnectionType getConnection() {
        state.getClass();
        return ConnectionType.UNKNOWN;
    }

    @Override
    public final LocationSnapshot getHardware() {
        state.getClass();
        return null;
    }

    @Override
    public final boolean isEnabled() {
        state.getClass();
        return false;
    }

    @Override
    public final DeviceSettings getBatteryState() {
        state.getClass();
        return UnknownSnapshot.INSTANCE;
    }

    @Override
    public final String getOperatorName() {
        state.getClass();
        return null;
    }

    @Override
    public final boolean isPaused() {
        // Always false with no state check, unlike isRoaming, isEnabled and isConnected.
        return false;
    }

    @Override
    public final ConnectionInfo7 getSimState() {
        state.getClass();
        return null;
    }

    @Override
    public final String getSubscriberId() {
        state.getClass();
        return null;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final NetworkStatus getTimeState() {
        state.getClass();
        return NoNetworkStatus.INSTANCE;
    }

    @Override
    public final ZonedMoment getTimeStamp() {
        // The only getter whose value comes from state, so the timestamp is whatever
        // UnknownSnapshot2 reports.
        return state.getTimeStamp();
    }

    @Override
    public final boolean isConnected() {
        state.getClass();
        return false;
    }

    @Override
    public final CellEventsSource getSensorState() {
        state.getClass();
        return null;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        state.getClass();
        return UnknownCellInfo3.instance;
    }
}
