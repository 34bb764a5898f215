/*
 * Immutable snapshot of one network event, exposed as a SessionContext. It stores eleven
 * constructor values, and many getters return fixed Unknown singletons or null. getLocationState
 * and isEnabled delegate to NetworkMetricsUtils with this snapshot. getSignalSnapshot wraps the
 * stored limits in a new adapter on each call. getHardware and getSensorState read through
 * sourceInfo cast to ProbeResultResolver.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import app.datetime.ZonedMoment;

public final class NetworkEventSnapshot implements SessionContext {
    public final ZonedMoment timestamp;
    public final SdkConstants3 sourceInfo;
    public final ConnectionInfo7 location;
    public final List cellInfoList;
    public final ConnectionType connection;
    public final ActivityType throughputSource;
    public final boolean isMobileData;
    public final boolean isRoaming;
    public final boolean isWifiEnabled;
    public final CallType dataUsage;
    public final NetworkInfo4 limits;

    /**
     * Arguments are stored by position without checks, so nulls are kept. The parameter names
     * differ from the fields they fill: registrationType goes to connection, cellService to
     * throughputSource, isDataPhone to isMobileData, blockedNumbers to isRoaming, and
     * localRegionNumbers to isWifiEnabled.
     */
    public NetworkEventSnapshot(
        ZonedMoment timestamp,
        SdkConstants3 cellIdentity,
        ConnectionInfo7 connection,
        List networkLocationList,
        ConnectionType registrationType,
        ActivityType cellService,
        boolean isDataPhone,
        boolean blockedNumbers,
        boolean localRegionNumbers,
        CallType generalCallList,
        NetworkInfo4 androidInfo) {
        this.timestamp = timestamp;
        this.sourceInfo = cellIdentity;
        this.location = connection;
        this.cellInfoList = networkLocationList;
        this.connection = registrationType;
        this.throughputSource = cellService;
        this.isMobileData = isDataPhone;
        this.isRoaming = blockedNumbers;
        this.isWifiEnabled = localRegionNumbers;
        this.dataUsage = generalCallList;
        this.limits = androidInfo;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return UnknownDataState.INSTANCE;
    }

    @Override
    public List getItems() {
        return this.cellInfoList;
    }

    @Override
    public CallState2 getCellNetwork() {
        return CallState2.Unknown;
    }

    @Override
    public SdkConfig2 getSignalSnapshot() {
        // A new adapter is built on every call, so two calls return different instances over the
        // same limits.
        return new SignalSnapshotAdapter(this.limits, 0);
    }

    @Override
    public boolean isRoaming() {
        // Returns the isMobileData field, the isDataPhone argument.
        return this.isMobileData;
    }

    @Override
    public DeviceSettings getBatteryState() {
        return UnknownSnapshot.INSTANCE;
    }

    @Override
    public OnOffState getServiceState() {
        return OnOffState.UNKNOWN;
    }

    @Override
    public SnapshotBase getLocationState() {
        // Computed from this snapshot on every call, not stored.
        return NetworkMetricsUtils.getSessionConfig(this);
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.Call;
    }

    @Override
    public CallType getTrafficState() {
        return this.dataUsage;
    }

    @Override
    public DataActivity getPhoneType() {
        return DataActivity.UNKNOWN;
    }

    @Override
    public Boolean getWifiEnabled() {
        // Always null, and the return type is Boolean, so callers that unbox it get a
        // NullPointerException.
        return null;
    }

    @Override
    public ActivityType getRegistration() {
        return this.throughputSource;
    }

    @Override
    public NetworkInfo2 getScanState() {
        return UnknownScanState.INSTANCE;
    }

    @Override
    public DetailedTelephonyDisplayInfo getTelephonyDisplayInfo() {
        return UnknownDisplayInfo.INSTANCE;
    }

    @Override
    public ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public LocationSnapshot getHardware() {
        // sourceInfo must be a ProbeResultResolver, or the cast throws ClassCastException.
        return ((ProbeResultResolver) this.sourceInfo).hardware;
    }

    @Override
    public boolean isEnabled() {
        // Derived by NetworkMetricsUtils from this snapshot on each call.
        return NetworkMetricsUtils.hasValidSession(this);
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return UnknownCellInfo3.instance;
    }

    @Override
    public String getOperatorName() {
        return null;
    }

    @Override
    public boolean isPaused() {
        // Returns the isWifiEnabled field, the localRegionNumbers argument.
        return this.isWifiEnabled;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return this.location;
    }

    @Override
    public String getSubscriberId() {
        return null;
    }

    @Override
    public boolean isActive() {
        // Returns the isRoaming field, the blockedNumbers argument.
        return this.isRoaming;
    }

    @Override
    public NetworkStatus getTimeState() {
        return UnknownNetworkStatus.INSTANCE;
    }

    @Override
    public ZonedMoment getSampler() {
        return this.timestamp;
    }

    @Override
    public boolean isConnected() {
        // True exactly when a non-null ConnectionInfo7 was passed as the third constructor
        // argument.
        return this.location != null;
    }

    @Override
    public CellEventsSource getSensorState() {
        // When the resolver has no target this returns null, so callers must check.
        SnapshotBase resolveTarget = ((ProbeResultResolver) this.sourceInfo).resolveTarget();
        if (resolveTarget != null) {
            return new CellEventsAdapter(resolveTarget, 0);
        }
        return null;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }
}
