/*
 * Combines one connection record with a repository-held source behind three interfaces. The date
 * comes straight from the record; element counts, data-activity durations, app usage and idle
 * durations come from a DataUsageView built over the same record; every other getter forwards to
 * delegate.source on each call. Sensor state is the one forwarded value that gets a fallback, so
 * it is never null.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class CompositeDataSource implements ConnectionSource3, AppUsageStats, MediaStatusSource {

    /**
     * Record that seeds snapshot and supplies getDate.
     */
    public final ConnectionRecord connectionInfo;
    public final DataUsageView snapshot;
    /**
     * Its source field is read on every forwarded call, so the object it points to when a getter
     * runs is the one answered from.
     */
    public final ForwardingRepository delegate;

    /**
     * A null repository is accepted here and surfaces as a NullPointerException on the first
     * forwarded getter.
     */
    public CompositeDataSource(ConnectionRecord connectionInfo, ForwardingRepository dataSource) {
        this.snapshot = new DataUsageView(connectionInfo);
        this.connectionInfo = connectionInfo;
        this.delegate = dataSource;
    }

    /**
     * Forwarded unchanged, including a null result.
     */
    @Override
    public NetworkInfo3 getSnapshot() {
        return delegate.source.getSnapshot();
    }

    @Override
    public boolean isEnabled() {
        return delegate.source.isEnabled();
    }

    @Override
    public boolean isEnabled2() {
        return delegate.source.isEnabled2();
    }

    @Override
    public ServiceStateInfo getServiceState() {
        return delegate.source.getServiceState();
    }

    @Override
    public CoverageInfo getCoverage() {
        return delegate.source.getCoverage();
    }

    @Override
    public CellNetwork getCellNetwork() {
        return delegate.source.getCellNetwork();
    }

    @Override
    public Boolean getWifiEnabled() {
        return delegate.source.getWifiEnabled();
    }

    @Override
    public DeviceState getNetworkState() {
        return delegate.source.getNetworkState();
    }

    @Override
    public SimState getSimState() {
        return delegate.source.getSimState();
    }

    @Override
    public CallState getCallState() {
        return delegate.source.getCallState();
    }

    @Override
    public BatteryState getBatteryState() {
        return delegate.source.getBatteryState();
    }

    /**
     * Null from the source becomes the shared EmptyDeviceState, so callers never see null here;
     * getNetworkState returns the same type without this fallback.
     */
    @Override
    public DeviceState getSensorState() {
        DeviceState sensorState = delegate.source.getSensorState();
        return sensorState == null ? EmptyDeviceState.INSTANCE : sensorState;
    }

    @Override
    public TrafficState getTrafficState() {
        return delegate.source.getTrafficState();
    }

    @Override
    public LocationSnapshot getHardware() {
        return delegate.source.getHardware();
    }

    @Override
    public NetworkDetails getNetworkInfo() {
        return delegate.source.getNetworkInfo();
    }

    @Override
    public DataState getDataState() {
        return delegate.source.getDataState();
    }

    @Override
    public TimeState getTimeState() {
        return delegate.source.getTimeState();
    }

    @Override
    public RegistrationState getRegistration() {
        return delegate.source.getRegistration();
    }

    @Override
    public ConnectionData getConnection() {
        return delegate.source.getConnection();
    }

    /**
     * Roaming, connection and the other live states below are forwarded, so two calls may differ
     * if the source changes between them.
     */
    @Override
    public boolean isRoaming() {
        return delegate.source.isRoaming();
    }

    @Override
    public LocationInfo getLocationInfo() {
        return delegate.source.getLocationInfo();
    }

    /**
     * Read from the record rather than the source, unlike the state getters around it.
     */
    @Override
    public ZonedMoment getDate() {
        return connectionInfo.date;
    }

    @Override
    public ScanState getScanState() {
        return delegate.source.getScanState();
    }

    /**
     * Answered by the usage view, not the source.
     */
    @Override
    public int getElementIdCount() {
        return snapshot.getElementIdCount();
    }

    @Override
    public PhoneTypeInfo getPhoneType() {
        return delegate.source.getPhoneType();
    }

    @Override
    public boolean isConnected() {
        return delegate.source.isConnected();
    }

    @Override
    public String getSubscriberId() {
        return delegate.source.getSubscriberId();
    }

    @Override
    public String getOperatorName() {
        return delegate.source.getOperatorName();
    }

    @Override
    public SignalSnapshot getSignalSnapshot() {
        return delegate.source.getSignalSnapshot();
    }

    /**
     * The data-activity durations here and below are read from the usage view; none of them
     * consult the repository source.
     */
    @Override
    public long getDataActivityInOutDuration() {
        return snapshot.getDataActivityInOutDuration();
    }

    @Override
    public long getDataActivityOutDuration() {
        return snapshot.getDataActivityOutDuration();
    }

    @Override
    public long getDataActivityInDuration() {
        return snapshot.getDataActivityInDuration();
    }

    @Override
    public long getDataActivityDormantDuration() {
        return snapshot.getDataActivityDormantDuration();
    }

    @Override
    public long getDataActivityNoneDuration() {
        return snapshot.getDataActivityNoneDuration();
    }

    /**
     * Duration, inactive, total, sleep and active times likewise come from the usage view.
     */
    @Override
    public long getDuration() {
        return snapshot.getDuration();
    }

    @Override
    public long getInactiveDuration() {
        return snapshot.getInactiveDuration();
    }

    @Override
    public long getTotalDuration() {
        return snapshot.getTotalDuration();
    }

    @Override
    public long getSleepDuration() {
        return snapshot.getSleepDuration();
    }

    @Override
    public long getActiveDuration() {
        return snapshot.getActiveDuration();
    }

    /**
     * App launch count and foreground time come from the usage view as well.
     */
    @Override
    public int getAppLaunches() {
        return snapshot.getAppLaunches();
    }

    @Override
    public long getAppForegroundDuration() {
        return snapshot.getAppForegroundDuration();
    }

    /**
     * Idle-state durations also come from the usage view, closing the set of getters not forwarded
     * to the source.
     */
    @Override
    public long getIdleStateDeepDuration() {
        return snapshot.getIdleStateDeepDuration();
    }

    @Override
    public long getIdleStateLightDuration() {
        return snapshot.getIdleStateLightDuration();
    }
}
