/*
 * Singleton snapshot describing a state with nothing known. isValid, isConnected and isRoaming are
 * false, several getters return constants named Unknown, UNKNOWN or None, and others return shared
 * empty or unknown singletons. Seven getters return null instead, so callers must check the sensor
 * state, SIM state, subscriber id, operator name, Wi-Fi flag, location state and throughput.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class UnknownSnapshot2 implements Sourced, NetworkSnapshot {

    public static final UnknownSnapshot2 INSTANCE = new UnknownSnapshot2();

    /**
     * A new ZonedMoment is built on each call, so repeated calls return distinct objects.
     */
    @Override
    public ZonedMoment getDate() {
        return new ZonedMoment(true);
    }

    @Override
    public NetworkStatus getTimeState() {
        return UnknownNetworkStatus.INSTANCE;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public CellEventsSource getSensorState() {
        return null;
    }

    @Override
    public OnOffState getServiceState() {
        return OnOffState.UNKNOWN;
    }

    @Override
    public EventCategory getEventCategory() {
        return EventCategory.Unknown;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public CallState2 getCellNetwork() {
        return CallState2.Unknown;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return null;
    }

    @Override
    public SdkConfig2 getSignalSnapshot() {
        return UnknownState.INSTANCE;
    }

    @Override
    public DeviceSettings getBatteryState() {
        return UnknownSnapshot.INSTANCE;
    }

    @Override
    public NetworkInfo2 getScanState() {
        return EmptyScanState.INSTANCE;
    }

    @Override
    public String getSubscriberId() {
        return null;
    }

    /**
     * Returns the UnknownCellInfo3 singleton, whose name and operator getters return empty
     * strings.
     */
    @Override
    public NetworkInfo3 getSnapshot() {
        return UnknownCellInfo3.INSTANCE;
    }

    @Override
    public String getOperatorName() {
        return null;
    }

    @Override
    public ConnectionType getConnection() {
        return ConnectionType.UNKNOWN;
    }

    @Override
    public boolean isRoaming() {
        return false;
    }

    @Override
    public CallType getTrafficState() {
        return CallType.None;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public DataActivity getPhoneType() {
        return DataActivity.UNKNOWN;
    }

    @Override
    public ActivityType getRegistration() {
        return ActivityType.UNKNOWN;
    }

    /**
     * A null Boolean, not false: unboxing it into a boolean throws NullPointerException.
     */
    @Override
    public Boolean getWifiEnabled() {
        return null;
    }

    @Override
    public SnapshotBase getLocationState() {
        return null;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return EmptyConnectivityInfo.INSTANCE;
    }

    @Override
    public LocationSnapshot getThroughput() {
        return null;
    }
}
