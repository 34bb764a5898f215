/*
 * Holds one call-category snapshot of cell activity (getEventCategory always returns Call) and
 * exposes it through the DataSnapshot interface. Every stored value arrives through the
 * constructor and is final, except connectionState, which starts as DefaultSignalProvider.INSTANCE
 * and is replaced only by setConnectionState. Many getters read no stored data at all and return
 * fixed unknown or empty singletons, constants or null. The per-technology dBm values and getSpeed
 * are recomputed by SdkUtils from this object on each call. getSensorState and getHardware both
 * assume sourceInfo is a SnapshotSource.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class CellSnapshot2 implements DataSnapshot {

    public final int slotIndex;
    public final boolean isDataEnabled;
    public final CallType2 networkType;
    public final int maxLevel;
    public final long startTime;
    public final boolean isSecure;
    public final long endTime;
    public final long updateTime;
    public final long throughputIn;
    public final long throughputOut;
    public final long lastSeen;
    public final long firstSeen;
    public final long duration;
    public final ZonedMoment startLocation;
    public final NetworkEventSnapshot connectionTracker;
    public final ZonedMoment endLocation;
    public final SdkConstants3 sourceInfo;
    public final ConnectionInfo7 dataSource;
    /**
     * Raw list with no element type, returned as-is by getItems; getNeighbours does not use it.
     */
    public final List items;
    public final DeviceSettings cellInfo;
    public final ConnectionType connection;
    public final ActivityType coverage;
    public final NetworkInfo3 cellPolicy;
    public final boolean isVoice;
    public final boolean isTest;
    public final boolean isOnline;
    public final CallType throughputInfo;
    public final NetworkInfo4 radioConfig;

    /**
     * The only mutable field; getConnectionState and setConnectionState share it with no
     * synchronization.
     */
    public ScanSource connectionState;

    public CellSnapshot2(int slotIndex, boolean isDataEnabled,
            CallType2 networkType, int maxLevel,
            long startTime, boolean isSecure,
            long endTime, long updateTime,
            long throughputIn, long throughputOut,
            long lastSeen, long firstSeen,
            long duration, ZonedMoment startLocation,
            NetworkEventSnapshot connectionTracker, ZonedMoment endLocation,
            SdkConstants3 sourceInfo, ConnectionInfo7 dataSource,
            List list, DeviceSettings cellInfo,
            ConnectionType connection, ActivityType coverage,
            NetworkInfo3 cellPolicy, boolean isVoice,
            boolean isTest, boolean isOnline,
            CallType throughputInfo, NetworkInfo4 radioConfig) {
        this.slotIndex = slotIndex;
        this.isDataEnabled = isDataEnabled;
        this.networkType = networkType;
        this.maxLevel = maxLevel;
        this.startTime = startTime;
        this.isSecure = isSecure;
        this.endTime = endTime;
        this.updateTime = updateTime;
        this.throughputIn = throughputIn;
        this.throughputOut = throughputOut;
        this.lastSeen = lastSeen;
        this.firstSeen = firstSeen;
        this.duration = duration;
        this.startLocation = startLocation;
        this.connectionTracker = connectionTracker;
        this.endLocation = endLocation;
        this.sourceInfo = sourceInfo;
        this.dataSource = dataSource;
        this.items = list;
        this.cellInfo = cellInfo;
        this.connection = connection;
        this.coverage = coverage;
        this.cellPolicy = cellPolicy;
        this.isVoice = isVoice;
        this.isTest = isTest;
        this.isOnline = isOnline;
        this.throughputInfo = throughputInfo;
        this.radioConfig = radioConfig;
        // Seeded here so getConnectionState has a value before any setConnectionState call.
        this.connectionState = DefaultSignalProvider.INSTANCE;
    }

    @Override
    public ActivityType getRegistration() {
        return this.coverage;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return EmptyConnectivityInfo.INSTANCE;
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return this.dataSource;
    }

    @Override
    public ConnectionType getConnection() {
        return this.connection;
    }

    /**
     * Always a fresh empty list, independent of items.
     */
    @Override
    public List getNeighbours() {
        return CollectionsKt.emptyList();
    }

    /**
     * Builds a new adapter around radioConfig on every call, so two calls return distinct objects.
     */
    @Override
    public SdkConfig2 getSignalSnapshot() {
        return new SignalSnapshotAdapter(this.radioConfig, 1);
    }

    @Override
    public boolean isVoice() {
        return this.isVoice;
    }

    @Override
    public DeviceSettings getBatteryState() {
        return this.cellInfo;
    }

    @Override
    public boolean isSecure() {
        return this.isSecure;
    }

    @Override
    public EventCategory getEventCategory() {
        return EventCategory.Call;
    }

    /**
     * A fixed -1, whatever the stored data.
     */
    @Override
    public int getUnknownLevel() {
        return -1;
    }

    /**
     * Recomputed by SdkUtils from this snapshot on every call; the GSM, WCDMA, CDMA, LTE and NR
     * getters differ only in the RadioTechnology they pass.
     */
    @Override
    public double getGsmDbm() {
        return SdkUtils.averageSignalByType(this, RadioTechnology.GSM);
    }

    @Override
    public NetworkInfo2 getScanState() {
        return EmptyNetworkInfo.INSTANCE;
    }

    @Override
    public long getFirstSeen() {
        return this.firstSeen;
    }

    @Override
    public CallType2 getType() {
        return this.networkType;
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public double getWcdmaDbm() {
        return SdkUtils.averageSignalByType(this, RadioTechnology.WCDMA);
    }

    @Override
    public CallState2 getCellNetwork() {
        return CallState2.Unknown;
    }

    @Override
    public double getCdmaDbm() {
        return SdkUtils.averageSignalByType(this, RadioTechnology.CDMA);
    }

    @Override
    public ZonedMoment getStartLocation() {
        return this.startLocation;
    }

    /**
     * Uses SdkUtils.averageSignal over this snapshot rather than any stored field.
     */
    @Override
    public double getSpeed() {
        return SdkUtils.averageSignal(this);
    }

    /**
     * A fixed string, independent of the stored data.
     */
    @Override
    public String getVersionName() {
        return "5.0.9";
    }

    @Override
    public Boolean getWifiEnabled() {
        return null;
    }

    /**
     * Backed by endLocation; getTimestamp pairs it with getStartLocation.
     */
    @Override
    public ZonedMoment getSampler() {
        return this.endLocation;
    }

    /**
     * A difference of two times: end location millis minus start location millis. For example,
     * 1000 and 4500 give 3500. Throws NullPointerException if either ZonedMoment is null.
     */
    @Override
    public long getTimestamp() {
        return getSampler().millis - getStartLocation().millis;
    }

    /**
     * Backed by the isOnline constructor flag.
     */
    @Override
    public boolean isPaused() {
        return this.isOnline;
    }

    @Override
    public CellEventsSource getSensorState() {
        // The cast assumes sourceInfo is a SnapshotSource: any other SdkConstants3 throws
        // ClassCastException here, and a null sourceInfo throws NullPointerException. A null
        // target yields a null source rather than a wrapper.
        NamedBase ng = ((SnapshotSource) this.sourceInfo).resolveTarget();
        if (ng != null) {
            return new TargetEventsSource(ng, 1);
        }
        return null;
    }

    @Override
    public NetworkStatus getTimeState() {
        return UnknownNetworkStatus.INSTANCE;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public CallType getTrafficState() {
        return this.throughputInfo;
    }

    /**
     * Decided by NetworkMetricsUtils from the whole snapshot, not by a stored flag.
     */
    @Override
    public final boolean isEnabled() {
        return NetworkMetricsUtils.hasValidSession(this);
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return this.cellPolicy;
    }

    @Override
    public int getSlotIndex() {
        return this.slotIndex;
    }

    /**
     * True exactly when a dataSource was given, the same object getSimState returns.
     */
    @Override
    public boolean isConnected() {
        return dataSource != null;
    }

    @Override
    public ConnectionTypeKey getTracker() {
        return this.connectionTracker;
    }

    /**
     * Makes the same SnapshotSource cast as getSensorState and fails the same way on other types.
     */
    @Override
    public LocationSnapshot getHardware() {
        return ((SnapshotSource) this.sourceInfo).location;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    /**
     * getLink, getOperatorName, getCarrier, getSubscriberId and getWifiEnabled all return null
     * here, so callers must handle null.
     */
    @Override
    public ScheduleConfig getLink() {
        return null;
    }

    @Override
    public String getOperatorName() {
        return null;
    }

    /**
     * Backed by the maxLevel field passed to the constructor.
     */
    @Override
    public int getSampleCount() {
        return this.maxLevel;
    }

    @Override
    public double getLteDbm() {
        return SdkUtils.averageSignalByType(this, RadioTechnology.LTE);
    }

    /**
     * Backed by the isTest constructor flag.
     */
    @Override
    public boolean isActive() {
        return isTest;
    }

    @Override
    public NetworkIdentity2 getCarrier() {
        return null;
    }

    @Override
    public long getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public long getLastSeen() {
        return this.lastSeen;
    }

    @Override
    public long getDurationMillis() {
        return this.duration;
    }

    @Override
    public String getSubscriberId() {
        return null;
    }

    @Override
    public OnOffState getServiceState() {
        return OnOffState.UNKNOWN;
    }

    @Override
    public ScanSource getConnectionState() {
        return connectionState;
    }

    @Override
    public DataActivity getPhoneType() {
        return DataActivity.UNKNOWN;
    }

    @Override
    public long getThroughputOut() {
        return this.throughputOut;
    }

    @Override
    public long getThroughputIn() {
        return this.throughputIn;
    }

    @Override
    public boolean isDataEnabled() {
        return this.isDataEnabled;
    }

    /**
     * The field's type is ScanSource, so the CellInfoWrapper2 passed in is what getConnectionState
     * returns afterwards.
     */
    @Override
    public void setConnectionState(CellInfoWrapper2 state) {
        this.connectionState = state;
    }

    @Override
    public double getSignalDbm() {
        return SdkUtils.averageSignalByType(this, RadioTechnology.NR);
    }

    /**
     * A fixed constant, not derived from any field.
     */
    @Override
    public int getSignalCount() {
        return 431;
    }

    /**
     * Resolved by NetworkMetricsUtils on each call, not read from the maxLevel field.
     */
    @Override
    public NamedBase getMaxLevel() {
        return NetworkMetricsUtils.getTarget(this);
    }
}
