/*
 * Carries one sync record's values in a single SyncContract object: most getters return fields set
 * once by the constructor, while others return fixed values such as zero, null, empty lists or
 * Unknown constants. The only mutable state is cellInfo, which starts as
 * DefaultSignalProvider.INSTANCE and is replaced through setState. isEnabled and getLocationState
 * pass the whole record to NetworkMetricsUtils, and getSensorState and getHardware read from
 * probeSource cast to ProbeResultResolver.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class SyncRecord implements SyncContract {
    public final int mode;

    /**
     * Not final because setState replaces it; getDefaultState returns whatever was stored last.
     */
    public ScanSource cellInfo;
    public final NetworkInfo4 tcpOpenPorts;
    public final String upstreamBandwidthRaw;
    public final long timestamp;
    public final long usedData;
    public final RecordType recordType;
    public final NetworkSnapshot6 fileMetadata;
    public final NetworkMetrics sdkInfo;
    public final String urlInfo;
    public final SdkConstants3 probeSource;
    public final ConnectionInfo7 pnInfo;
    public final ConnectionType connection;
    public final ConnectivityState2 activeNetworkInfo;
    public final DeviceSettings phoneBattery;
    public final SdkConfig2 signalSnapshot;
    public final ActivityType activityType;
    public final ZonedMoment sockConnected;
    public final NetworkInfo3 provider;


    /**
     * Stores each argument as given: the first int becomes mode, str becomes the identifier, j
     * becomes usedData and j2 becomes timestamp.
     */
    public SyncRecord(int unknown, String str, NetworkInfo4 usedBytes, long j, long j2, RecordType phoneSim,
               NetworkSnapshot6 openPortsTcp, NetworkMetrics connectivityService, String upstreamBandwidth,
               SdkConstants3 unused, ConnectionInfo7 activeNetwork, ConnectionType timezoneDefault,
               ConnectivityState2 hasWifiPermission, DeviceSettings hasLocationPermission,
               SdkConfig2 batteryStats, ActivityType openPortsUdp, ZonedMoment phoneDataSub,
               NetworkInfo3 upstreamBandwidthLabel) {

        this.cellInfo = DefaultSignalProvider.INSTANCE;
        this.mode = unknown;
        this.urlInfo = str;
        this.tcpOpenPorts = usedBytes;
        this.usedData = j;
        this.timestamp = j2;
        this.recordType = phoneSim;
        this.fileMetadata = openPortsTcp;
        this.sdkInfo = connectivityService;
        this.upstreamBandwidthRaw = upstreamBandwidth;
        this.probeSource = unused;
        this.pnInfo = activeNetwork;
        this.connection = timezoneDefault;
        this.activeNetworkInfo = hasWifiPermission;
        this.phoneBattery = hasLocationPermission;
        this.signalSnapshot = batteryStats;
        this.activityType = openPortsUdp;
        this.sockConnected = phoneDataSub;
        this.provider = upstreamBandwidthLabel;
    }

    @Override
    public SdkConfig2 getSignalSnapshot() {
        return this.signalSnapshot;
    }

    @Override
    public int getZero() {
        return 0;
    }

    @Override
    public CallState2 getCellNetwork() {
        return CallState2.Unknown;
    }

    @Override
    public CallType getTrafficState() {
        return CallType.None;
    }

    @Override
    public ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public List getCells() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Boolean getWifiEnabled() {
        return null;
    }

    @Override
    public long getBytesIn() {
        // Reports usedData, the constructor's first long.
        return this.usedData;
    }

    /**
     * Always 0 regardless of construction; the stored timestamp is returned by getBytesOut
     * instead.
     */
    @Override
    public long getTimestamp() {
        return 0L;
    }

    @Override
    public long getBytesOut() {
        return this.timestamp;
    }

    /**
     * Always true for every record of this type.
     */
    @Override
    public boolean isRoaming() {
        return true;
    }

    /**
     * Depends only on whether a ConnectionInfo7 was passed to the constructor; null means not
     * connected.
     */
    @Override
    public boolean isConnected() {
        return this.pnInfo != null;
    }

    @Override
    public RecordType getType() {
        return this.recordType;
    }

    @Override
    public String getSubscriberId() {
        return null;
    }

    @Override
    public String getOperatorName() {
        return null;
    }

    @Override
    public int getMode() {
        return this.mode;
    }

    @Override
    public ScanSource getDefaultState() {
        return this.cellInfo;
    }

    @Override
    public void setState(CellInfoWrapper2 cellInfoWrapper2) {
        this.cellInfo = cellInfoWrapper2;
    }

    /**
     * Delegates to NetworkMetricsUtils with this record, so the result depends on the values this
     * object's getters report.
     */
    @Override
    public boolean isEnabled() {
        return NetworkMetricsUtils.hasValidSession(this);
    }

    /**
     * probeSource must be a ProbeResultResolver or the cast throws; when resolveTarget gives null,
     * no events source is created and null is returned.
     */
    @Override
    public CellEventsSource getSensorState() {
        SnapshotBase target = ((ProbeResultResolver) this.probeSource).resolveTarget();
        if (target != null) {
            return new SnapshotEventsSource(target, 4);
        }
        return null;
    }

    /**
     * Uses the same cast as getSensorState, so a probeSource of another type makes this throw too.
     */
    @Override
    public LocationSnapshot getHardware() {
        return ((ProbeResultResolver) this.probeSource).locationSnapshot;
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return UnknownDataSource.INSTANCE;
    }

    /**
     * Built from this record by NetworkMetricsUtils rather than read from a field.
     */
    @Override
    public SnapshotBase getLocationState() {
        return NetworkMetricsUtils.getSessionConfig(this);
    }

    @Override
    public OnOffState getServiceState() {
        return OnOffState.UNKNOWN;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return this.activeNetworkInfo;
    }

    @Override
    public NetworkStatus getTimeState() {
        return UnknownNetworkStatus.INSTANCE;
    }

    @Override
    public NetworkMetrics getSimInfo() {
        return this.sdkInfo;
    }

    @Override
    public NetworkSnapshot6 getLocation() {
        return this.fileMetadata;
    }

    @Override
    public String getIp() {
        return this.upstreamBandwidthRaw;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return this.pnInfo;
    }

    @Override
    public NetworkInfo2 getScanState() {
        return EmptyNetworkInfo.INSTANCE;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public EventCategory getEventCategory() {
        return EventCategory.Unknown;
    }

    @Override
    public DeviceSettings getBatteryState() {
        return this.phoneBattery;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return this.provider;
    }

    @Override
    public ActivityType getRegistration() {
        return this.activityType;
    }

    @Override
    public ZonedMoment getSampler() {
        return this.sockConnected;
    }

    @Override
    public NetworkInfo4 getNetwork() {
        return this.tcpOpenPorts;
    }

    @Override
    public DataActivity getPhoneType() {
        return DataActivity.UNKNOWN;
    }

    @Override
    public String getIdentifier() {
        return this.urlInfo;
    }
}
