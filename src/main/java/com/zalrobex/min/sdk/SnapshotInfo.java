/*
 * Snapshot of one subscription's state that answers the CellSource2 interface. Most getters return
 * a constructor argument, often under a different name: getLocation gives simInfo and getApps
 * gives neighbourCells. Several others return fixed defaults or null regardless of the arguments.
 * Only state can change after construction, through setState, and getHardware and getSensorState
 * require dataSource to be an SdkDataSource.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.List;

public final class SnapshotInfo implements CellSource2 {

    public final ConnectivityState2 cellIdentity;
    public final DeviceSettings deviceInfo;
    public final SdkConfig2 screenState;
    public final ConnectionInfo7 carrier;
    public final ConnectionType connection;
    public final NetworkInfo4 network;
    public final SdkConstants3 dataSource;
    public final String carrierName;
    public final int simSlotIndex;
    public final int subscriptionId;
    public final ZonedMoment timeRange;
    public final ActivityType serviceState;
    public final List neighbourCells;
    public final RingerMode sessionInfo;
    public final NetworkInfo3 trafficCounters;
    public final NetworkSnapshot8 simInfo;
    public final ConnectionSnapshot3 radioInfo;
    public final List primaryCells;
    public final List events;
    /**
     * The only non-final field. It starts as DefaultSignalProvider.INSTANCE and is replaced by
     * setState.
     */
    public ScanSource state;

    /**
     * Stores each argument in its field as passed, with no null checks.
     */
    public SnapshotInfo(int subscriptionId, int simSlotIndex, String carrierName, NetworkInfo4 network, SdkConstants3 dataSource, ConnectionInfo7 carrier, ConnectionType connection, ConnectivityState2 cellIdentity, DeviceSettings deviceInfo, SdkConfig2 screenState, ActivityType serviceState, ZonedMoment timeRange, NetworkInfo3 trafficCounters, NetworkSnapshot8 simInfo, RingerMode sessionInfo, ConnectionSnapshot3 radioInfo, List primaryCells, List neighbourCells, List events) {
        this.subscriptionId = subscriptionId;
        this.simSlotIndex = simSlotIndex;
        this.carrierName = carrierName;
        this.network = network;
        this.dataSource = dataSource;
        this.carrier = carrier;
        this.connection = connection;
        this.cellIdentity = cellIdentity;
        this.deviceInfo = deviceInfo;
        this.screenState = screenState;
        this.serviceState = serviceState;
        this.timeRange = timeRange;
        this.trafficCounters = trafficCounters;
        this.simInfo = simInfo;
        this.sessionInfo = sessionInfo;
        this.radioInfo = radioInfo;
        this.primaryCells = primaryCells;
        this.neighbourCells = neighbourCells;
        this.events = events;
        this.state = DefaultSignalProvider.INSTANCE;
    }

    /**
     * Returns the simInfo argument, not a separate location value.
     */
    @Override
    public NetworkSnapshot8 getLocation() {
        return this.simInfo;
    }

    /**
     * Returns the cellIdentity argument.
     */
    @Override
    public ConnectivityState2 getDataState() {
        return this.cellIdentity;
    }

    /**
     * Returns only primaryCells; neighbourCells are exposed through getApps.
     */
    @Override
    public List getCells() {
        return this.primaryCells;
    }

    /**
     * Returns the sessionInfo argument.
     */
    @Override
    public RingerMode getSensorInfo() {
        return this.sessionInfo;
    }

    @Override
    public String getCarrierName() {
        return this.carrierName;
    }

    /**
     * Returns a fixed value, because the constructor takes no cell network.
     */
    @Override
    public CallState2 getCellNetwork() {
        return CallState2.Unknown;
    }

    @Override
    public int getSimSlotIndex() {
        return this.simSlotIndex;
    }

    /**
     * Returns the screenState argument.
     */
    @Override
    public SdkConfig2 getSignalSnapshot() {
        return this.screenState;
    }

    @Override
    public boolean isRoaming() {
        return true;
    }

    /**
     * Like getServiceState, getEventCategory, getTrafficState, getPhoneType, getScanState,
     * getCallState and getTimeState, this returns a fixed default and ignores the stored fields.
     */
    @Override
    public NetworkInfo2 getNetworkInfo() {
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public OnOffState getServiceState() {
        return OnOffState.UNKNOWN;
    }

    /**
     * Delegates to NetworkMetricsUtils with this snapshot, so the result depends on this object's
     * getters.
     */
    @Override
    public SnapshotBase getLocationState() {
        return NetworkMetricsUtils.getSessionConfig(this);
    }

    @Override
    public EventCategory getEventCategory() {
        return EventCategory.Unknown;
    }

    /**
     * Returns the events argument.
     */
    @Override
    public List getWifiScans() {
        return this.events;
    }

    @Override
    public CallType getTrafficState() {
        return CallType.None;
    }

    @Override
    public EmptyDataSource getPhoneType() {
        return EmptyDataSource.UNKNOWN;
    }

    /**
     * Returns null rather than false, so callers that unbox this Boolean must check for null
     * first.
     */
    @Override
    public Boolean getWifiEnabled() {
        return null;
    }

    /**
     * Returns the serviceState argument.
     */
    @Override
    public ActivityType getRegistration() {
        return this.serviceState;
    }

    @Override
    public ScanStateInfo getScanState() {
        return ScanStateDefaults.DEFAULT;
    }

    /**
     * Returns the radioInfo argument.
     */
    @Override
    public ConnectionSnapshot3 getScreenStateInfo() {
        return this.radioInfo;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public NetworkInfo4 getNetwork() {
        return this.network;
    }

    @Override
    public HardwareInfo getHardware() {
        // Casts dataSource to SdkDataSource, so any other SdkConstants3 implementation fails here
        // with ClassCastException.
        return ((SdkDataSource) this.dataSource).hardware;
    }

    @Override
    public boolean isEnabled() {
        // Delegates to NetworkMetricsUtils.hasValidSession with this snapshot.
        return NetworkMetricsUtils.hasValidSession(this);
    }

    @Override
    public ScanSource getState() {
        return this.state;
    }

    @Override
    public DeviceSettings getBatteryState() {
        return this.deviceInfo;
    }

    @Override
    public String getOperatorName() {
        // Returns null even though a carrier name is stored; getCarrierName returns that name.
        return null;
    }

    @Override
    public List getApps() {
        // Returns the neighbourCells argument.
        return this.neighbourCells;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        // Returns the carrier argument, which isConnected also tests.
        return this.carrier;
    }

    @Override
    public String getSubscriberId() {
        return null;
    }

    @Override
    public void setState(CellInfoWrapper2 state) {
        // Replaces the value returned by getState. The argument must be assignable to the
        // ScanSource field.
        this.state = state;
    }

    @Override
    public NetworkStatus getTimeState() {
        return TimeStateDefaults.DEFAULT;
    }

    @Override
    public ZonedMoment getSampler() {
        // Returns timeRange, the moment that serves as this snapshot's sampler time.
        return this.timeRange;
    }

    @Override
    public boolean isConnected() {
        // True exactly when a non-null carrier was supplied.
        return this.carrier != null;
    }

    @Override
    public CellEventsSource getSensorState() {
        // Resolves a target from the data source. Without one the result is null; otherwise the
        // target is wrapped in a CellEventsSourceAdapter of kind 6.
        SnapshotBase target = ((SdkDataSource) this.dataSource).resolveTarget();
        if (target != null) {
            return new CellEventsSourceAdapter(target, 6);
        }
        return null;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        // Returns the trafficCounters argument.
        return this.trafficCounters;
    }

    @Override
    public int getSubscriptionId() {
        return this.subscriptionId;
    }
}
