/*
 * Immutable snapshot of one network request's context, handed out through SdkContract2. Most
 * getters return a constructor argument unchanged, and the rest return fixed defaults or null.
 * Cell events and the location snapshot come from the ProbeSource, while bytes and session
 * validity come from utility helpers that receive this object. The only mutable part is the scan
 * state, which starts at a shared default and can be replaced through setState.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class NetworkRequest2 implements SdkContract2 {
    public final CallState2 options;
    public final ZonedMoment timestamp;
    public final NetworkInfo3 extras;
    public final DeviceSettings cell;
    public final NetworkInfo4 network;
    public final OnOffState scheduler;
    public final SdkConfig2 sensors;
    public final int id;
    public final ConnectionType connection;
    public final ConnectivityState2 provider;
    public final String host;
    public final ActivityType timing;
    public final ProfileSource source;
    public final ConnectionInfo7 location;
    public final ProbeSource sim;
    /**
     * Not final: starts as DefaultSignalProvider.INSTANCE and changes only through setState.
     */
    public ScanSource state;

    /**
     * Arguments are stored as given, with no null checks; several fields carry names unrelated to
     * their getters, e.g. timing is returned by getRegistration and cell by getDeviceSettings.
     */
    public NetworkRequest2(int id, String host, ProfileSource source, NetworkInfo4 networkInfo4, ProbeSource probeSource, ConnectionInfo7 connectionInfo7, ConnectionType connectionType, ConnectivityState2 connectivityState2, DeviceSettings deviceSettings, SdkConfig2 sdkConfig2, OnOffState onOffState, ActivityType activityType, CallState2 callState2, ZonedMoment timestamp, NetworkInfo3 networkInfo3) {
        this.id = id;
        this.host = host;
        this.source = source;
        this.network = networkInfo4;
        this.sim = probeSource;
        this.location = connectionInfo7;
        this.connection = connectionType;
        this.provider = connectivityState2;
        this.cell = deviceSettings;
        this.sensors = sdkConfig2;
        this.scheduler = onOffState;
        this.timing = activityType;
        this.options = callState2;
        this.timestamp = timestamp;
        this.extras = networkInfo3;
        this.state = DefaultSignalProvider.INSTANCE;
    }

    @Override
    public CellEventsSource getCellEvents() {
        // Assumes the ProbeSource is a ProbeResultResolver; any other implementation makes this
        // cast throw ClassCastException.
        SnapshotBase snapshot = ((ProbeResultResolver) this.sim).getCellSnapshot();
        if (snapshot != null) {
            // A present snapshot is wrapped with adapter selector 3; without a snapshot there are
            // no cell events, so callers must handle null.
            return new CellEventsAdapter(snapshot, 3);
        }
        return null;
    }

    @Override
    public NetworkDataSource getNetworkInfo() {
        return UnknownDataSource.DEFAULT;
    }

    @Override
    public NetworkIdentity2 getNetworkIdentity() {
        return null;
    }

    @Override
    public NetworkStatus getTimeState() {
        return UnknownNetworkStatus.DEFAULT;
    }

    @Override
    public boolean hasValidSession() {
        // The helper receives this object, so it sees whatever these getters return.
        return NetworkMetricsUtils.hasValidSession(this);
    }

    @Override
    public boolean isConnected() {
        // Connection is inferred only from whether connection info was supplied.
        return this.location != null;
    }

    @Override
    public boolean isRoaming() {
        // Fixed value, independent of any field.
        return true;
    }

    @Override
    public long getBytes() {
        // The byte total is computed by TelephonyUtils.sumBytes from this object, not stored.
        return TelephonyUtils.sumBytes(this);
    }

    @Override
    public SyncTrigger getSyncTrigger() {
        return SyncTrigger.Unknown;
    }

    @Override
    public ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public ConnectivityState2 getProvider() {
        return this.provider;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public ProfileSource getSource() {
        return this.source;
    }

    @Override
    public EventCategory getEventCategory() {
        return EventCategory.Unknown;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public OnOffState getScheduler() {
        return this.scheduler;
    }

    @Override
    public NetworkInfo2 getScanState() {
        return EmptyNetworkInfo.DEFAULT;
    }

    @Override
    public IpVersion getIpVersion() {
        // Fixed to IPv4 regardless of the host string.
        return IpVersion.IpV4;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    @Override
    public NetworkInfo4 getNetwork() {
        return this.network;
    }

    @Override
    public SdkConfig2 getSensors() {
        return this.sensors;
    }

    @Override
    public ActivityType getRegistration() {
        return this.timing;
    }

    @Override
    public CallState2 getOptions() {
        return this.options;
    }

    @Override
    public CallType getTrafficState() {
        return CallType.None;
    }

    @Override
    public WifiScanStats getWifiScanStats() {
        return null;
    }

    @Override
    public DeviceSettings getDeviceSettings() {
        return this.cell;
    }

    @Override
    public ConnectionInfo7 getLocation() {
        return this.location;
    }

    @Override
    public LocationSnapshot getLocationSnapshot() {
        // Reads the resolver's location field directly, with the same cast requirement as
        // getCellEvents.
        return ((ProbeResultResolver) this.sim).location;
    }

    @Override
    public SnapshotBase getLocationState() {
        // Derived by NetworkMetricsUtils from this object on each call rather than stored.
        return NetworkMetricsUtils.getSessionConfig(this);
    }

    @Override
    public DataActivity getPhoneType() {
        return DataActivity.UNKNOWN;
    }

    @Override
    public String getNetworkName() {
        return null;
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
    public Boolean getWifiEnabled() {
        return null;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void setState(CellInfoWrapper2 state) {
        this.state = state;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.timestamp;
    }

    /**
     * Empty label, unlike the null returned for the names and the subscriber id.
     */
    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public ScanSource getState() {
        return this.state;
    }

    @Override
    public NetworkInfo3 getExtras() {
        return this.extras;
    }
}
