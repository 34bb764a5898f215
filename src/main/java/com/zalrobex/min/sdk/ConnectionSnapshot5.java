/*
 * Presents one object that answers both traffic-statistics and network-state queries by forwarding
 * to two sources. Traffic getters go to the TrafficStatsData passed in, which is held twice as
 * source and sourceCopy. Network getters go to a snapshot created once in the constructor from the
 * session's throughput manager scope. The constructor also records the network type of the latest
 * NetworkSnapshot7 that the session monitor finds for its scope, falling back to
 * NETWORK_TYPE_UNKNOWN, and the category is always Sdk.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class ConnectionSnapshot5 implements TrafficStatsData, NetworkSnapshot, Sourced {

    public final SpeedSession config;
    public final TrafficStatsData sourceCopy;
    public final NetworkType networkType;
    public final NetworkSnapshot delegate;
    /**
     * Same object as sourceCopy, since both are assigned from the constructor's source argument,
     * so reading either one gives identical answers.
     */
    public final TrafficStatsData source;

    public ConnectionSnapshot5(TrafficStatsData source, SpeedSession variation) {
        this.source = source;
        this.config = variation;
        this.sourceCopy = source;
        // variation.sampler.delegate must be a ThroughputSessionManager, or the cast throws
        // ClassCastException and construction fails.
        this.delegate = ((ThroughputSessionManager) variation.sampler.delegate).scope.create(true);

        // findLast may yield null when the monitor has nothing for the scope; that case and a
        // snapshot whose networkType is null both end as NETWORK_TYPE_UNKNOWN.
        NetworkSnapshot7 latestConnection = (NetworkSnapshot7) variation.monitor.findLast(variation.scope);
        NetworkType networkType = latestConnection != null ? latestConnection.networkType : null;
        if (networkType == null) {
            networkType = NetworkType.NETWORK_TYPE_UNKNOWN;
        }
        this.networkType = networkType;
    }

    @Override
    public final ZonedMoment getSampler() {
        // Sampler and connection are read through source and the other traffic counters through
        // sourceCopy; because both fields hold the same object, the split does not change any
        // result.
        return this.source.getSampler();
    }

    @Override
    public final ConnectionType getConnection() {
        return this.source.getConnection();
    }

    @Override
    public final long getTotalBytes() {
        return this.sourceCopy.getTotalBytes();
    }

    @Override
    public final long getDurationMillis() {
        return this.sourceCopy.getDurationMillis();
    }

    @Override
    public final double getTxRate() {
        return this.sourceCopy.getTxRate();
    }

    @Override
    public final long getRoamingBytes() {
        return this.sourceCopy.getRoamingBytes();
    }

    @Override
    public final long getRxBytes() {
        return this.sourceCopy.getRxBytes();
    }

    @Override
    public final long getWifiBytes() {
        return this.sourceCopy.getWifiBytes();
    }

    @Override
    public final double getRxRate() {
        return this.sourceCopy.getRxRate();
    }

    @Override
    public final boolean isActive() {
        return this.sourceCopy.isActive();
    }

    @Override
    public final long getTetheringBytes() {
        return this.sourceCopy.getTetheringBytes();
    }

    @Override
    public final long getTxBytes() {
        return this.sourceCopy.getTxBytes();
    }

    @Override
    public final long getTimestamp() {
        return this.sourceCopy.getTimestamp();
    }

    @Override
    public final long getMobileBytes() {
        return this.sourceCopy.getMobileBytes();
    }

    @Override
    public EventCategory getCategory() {
        // Fixed value that does not depend on either wrapped source.
        return EventCategory.Sdk;
    }

    @Override
    public SdkConfig2 getSignalSnapshot() {
        // From here on, each network getter reads the delegate created in the constructor, so no
        // new snapshot is made per call, and whatever the delegate returns, including null, passes
        // through unchanged.
        return delegate.getSignalSnapshot();
    }

    @Override
    public boolean isRoaming() {
        return delegate.isRoaming();
    }

    @Override
    public NetworkInfo4 getNetworkInfo() {
        return delegate.getNetworkInfo();
    }

    @Override
    public CallType getTrafficState() {
        return delegate.getTrafficState();
    }

    @Override
    public DeviceSettings getBatteryState() {
        return delegate.getBatteryState();
    }

    @Override
    public TimeState getTimeState() {
        return delegate.getTimeState();
    }

    @Override
    public LocationSnapshot getSensorState() {
        return delegate.getSensorState();
    }

    @Override
    public CallState2 getCellNetwork() {
        return delegate.getCellNetwork();
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public CellEventsSource getHardware() {
        return delegate.getHardware();
    }

    @Override
    public ConnectivityState2 getDataState() {
        return delegate.getDataState();
    }

    @Override
    public NetworkInfo3 getLocationState() {
        return delegate.getLocationState();
    }

    @Override
    public NetworkEvent getSnapshot() {
        return delegate.getSnapshot();
    }

    @Override
    public ActivityType getPhoneType() {
        return delegate.getPhoneType();
    }

    @Override
    public SnapshotBase getCallState() {
        return delegate.getCallState();
    }

    @Override
    public NetworkInfo2 getServiceState() {
        return delegate.getServiceState();
    }

    @Override
    public String getOperatorName() {
        return delegate.getOperatorName();
    }

    @Override
    public Boolean getWifiEnabled() {
        return delegate.getWifiEnabled();
    }

    @Override
    public OnOffState getScanState() {
        return delegate.getScanState();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public DataActivity getRegistration() {
        return delegate.getRegistration();
    }

    @Override
    public String getSubscriberId() {
        return delegate.getSubscriberId();
    }

    @Override
    public ConnectionInfo7 getSimState() {
        // Any new abstract method added to NetworkSnapshot must be forwarded here as well, in the
        // same way as these getters.
        return delegate.getSimState();
    }
}
