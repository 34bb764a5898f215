/*
 * Placeholder network state with no real data. Every getter returns a fixed value: an UNKNOWN or
 * None enum constant, a shared empty INSTANCE object, null, false or 0. getTimestamp is the only
 * method that delegates; it reads the UnknownSnapshot2.instance captured at construction. The
 * shared INSTANCE can stand wherever a ForegroundStatus or Sourced object is required.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class EmptyNetworkState implements ForegroundStatus, Sourced {
    /**
     * Shared singleton. The class's only field is final, so one instance can serve all callers.
     */
    public static final EmptyNetworkState INSTANCE = new EmptyNetworkState();
    public final UnknownSnapshot2 owner;

    public EmptyNetworkState() {
        // Captured once here, so later reassignment of UnknownSnapshot2.instance does not reach an
        // existing object.
        this.owner = UnknownSnapshot2.instance;
    }

    @Override
    public SignalSnapshot getSignalSnapshot() {
        return UnknownState.INSTANCE;
    }

    @Override
    public SnapshotBase getLocationState() {
        // Several getters return null rather than an empty object: getLocationState, getHardware,
        // getSensorState, getSimState, getLastSensorState, getOperatorName and getSubscriberId.
        // Callers must null-check these.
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
    public LocationSnapshot getHardware() {
        return null;
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public ActivityType getRegistration() {
        return ActivityType.UNKNOWN;
    }

    @Override
    public CellEventsSource getSensorState() {
        return null;
    }

    @Override
    public NetworkStatus getTimeState() {
        return UnknownNetworkStatus.INSTANCE;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return EmptyConnectivityInfo.INSTANCE;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return UnknownCellInfo3.instance;
    }

    @Override
    public CallType getTrafficState() {
        return CallType.None;
    }

    @Override
    public boolean isRoaming() {
        return false;
    }

    @Override
    public String getOperatorName() {
        return null;
    }

    @Override
    public String getSubscriberId() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Boolean getWifiEnabled() {
        // Returns a null Boolean, not false, so unboxing it directly throws NullPointerException.
        return null;
    }

    @Override
    public ConnectionType getConnection() {
        return ConnectionType.UNKNOWN;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public DataActivity getPhoneType() {
        return DataActivity.UNKNOWN;
    }

    @Override
    public DeviceSettings getBatteryState() {
        return UnknownSnapshot.INSTANCE;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return null;
    }

    @Override
    public NetworkInfo2 getScanState() {
        return EmptyScanInfo.INSTANCE;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.owner.getTimestamp();
    }

    @Override
    public CallState2 getCellNetwork() {
        return CallState2.Unknown;
    }

    @Override
    public CellEventsSource getLastSensorState() {
        return null;
    }

    @Override
    public boolean isForegroundEnabled() {
        return false;
    }

    @Override
    public long getStartMillis() {
        // All duration and time-window getters return 0, so arithmetic on them gives zero lengths;
        // for example, end minus start is 0.
        return 0L;
    }

    @Override
    public long getEndMillis() {
        return 0L;
    }

    @Override
    public boolean isEnabled3() {
        return false;
    }

    @Override
    public long getDurationMillis() {
        return 0L;
    }

    @Override
    public ForegroundState getForegroundState() {
        return DefaultForegroundState.INSTANCE;
    }

    @Override
    public long getIdleMillis() {
        return 0L;
    }
}
