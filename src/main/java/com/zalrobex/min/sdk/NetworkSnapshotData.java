/*
 * Carries one network snapshot built entirely from explicit constructor arguments. Many getters
 * return a constructor field. Others return fixed values: isRoaming is true, the category is
 * EventCategory.Unknown, the traffic state is CallType.None, the phone type is
 * DataActivity.UNKNOWN and several states are unknown singletons, while getOperatorName,
 * getSubscriberId and getWifiEnabled give null. getLocationState and isEnabled are derived by
 * NetworkMetricsUtils from this object on each call.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import java.util.Objects;
import app.datetime.ZonedMoment;

public final class NetworkSnapshotData implements CombinedSettings {

    public final String operatorName;

    public final LocationSnapshot location;

    public final String ssid;

    public final boolean roaming;

    public final SnapshotBase snapshotBase;

    public final List cells;

    public final SnapshotBase eventSnapshot;

    public final SimState connectionInfo;

    public final ConnectivityState2 connectivity;

    public final DeviceSettings settings;
    public final SdkConfig2 config;

    public final ActivityType activity;

    public final CellState2 callState;

    public final ZonedMoment timeStamp;
    public final NetworkInfo3 networkInfo;
    /**
     * Starts as DefaultSignalProvider.INSTANCE; setScanSource replaces it with a CellInfoWrapper2,
     * and getScanSource returns whichever was set last. It is the only field that changes after
     * construction.
     */
    public ScanSource scanSource;
    public final int cellId;
    public final ConnectionType connection;
    public final OnOffState onOffState;



    public NetworkSnapshotData(
            int cellId,
            String operatorName,
            LocationSnapshot locationSnapshot,
            String deviceId,
            boolean roaming,
            SnapshotBase snapshotBase,
            List cells,
            SnapshotBase eventSnapshot,
            SimState connectionInfo,
            ConnectionType connectionType,
            ConnectivityState2 connectivityState,
            DeviceSettings deviceSettings,
            SdkConfig2 config,
            OnOffState onOffState,
            ActivityType activityType,
            CellState2 callState,
            ZonedMoment timeStamp,
            NetworkInfo3 networkInfo) {
        this.cellId = cellId;
        this.operatorName = operatorName;
        this.location = locationSnapshot;
        // The deviceId argument is stored as ssid and later returned by ssidOrEmpty.
        this.ssid = deviceId;
        this.roaming = roaming;
        this.snapshotBase = snapshotBase;
        this.cells = cells;
        this.eventSnapshot = eventSnapshot;
        this.connectionInfo = connectionInfo;
        this.connection = connectionType;
        this.connectivity = connectivityState;
        this.settings = deviceSettings;
        this.config = config;
        this.onOffState = onOffState;
        this.activity = activityType;
        this.callState = callState;
        this.timeStamp = timeStamp;
        this.networkInfo = networkInfo;
        this.scanSource = DefaultSignalProvider.INSTANCE;
    }



    @Override
    public final ConnectivityState2 getDataState() {
        return this.connectivity;
    }


    @Override
    public final String getOperator() {
        return this.operatorName;
    }

    @Override
    public final CellState2 getCellNetwork() {
        return this.callState;
    }

    @Override
    public final int getCellIdValue() {
        return this.cellId;
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        return this.config;
    }

    /**
     * Returns true for every instance; the roaming argument is exposed only through isDataRoaming.
     */
    @Override
    public final boolean isRoaming() {
        return true;
    }

    @Override
    public final NetworkInfo8 getNetworkInfo() {
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public final SnapshotBase getSnapshotBase() {
        return this.snapshotBase;
    }

    @Override
    public final OnOffState getServiceState() {
        return this.onOffState;
    }

    @Override
    public final List getPayloadList() {
        return this.cells;
    }

    /**
     * Computed by NetworkMetricsUtils from this object on each call rather than stored.
     */
    @Override
    public final SnapshotBase getLocationState() {
        return NetworkMetricsUtils.getSessionConfig(this);
    }

    @Override
    public final EventCategory getEventCategory() {
        return EventCategory.Unknown;
    }

    @Override
    public final CallType getTrafficState() {
        return CallType.None;
    }

    @Override
    public final DataActivity getPhoneType() {
        return DataActivity.UNKNOWN;
    }

    @Override
    public final Boolean getWifiEnabled() {
        return null;
    }

    @Override
    public final ActivityType getRegistration() {
        return this.activity;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return NetworkInfoUnknown.INSTANCE;
    }

    @Override
    public final WifiConfig getCallState() {
        return UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public final ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.location;
    }

    /**
     * Derived by NetworkMetricsUtils on each call, like getLocationState.
     */
    @Override
    public final boolean isEnabled() {
        return NetworkMetricsUtils.hasValidSession(this);
    }

    @Override
    public final ScanSource getScanSource() {
        return this.scanSource;
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.settings;
    }

    /**
     * Throws NullPointerException when the constructor got a null deviceId, rather than returning
     * an empty string.
     */
    @Override
    public final String ssidOrEmpty() {
        return Objects.requireNonNull(this.ssid);
    }

    /**
     * Always null; the operatorName argument is returned by getOperator instead.
     */
    @Override
    public final String getOperatorName() {
        return null;
    }

    @Override
    public final boolean isDataRoaming() {
        return this.roaming;
    }

    @Override
    public final SimState getSimState() {
        return this.connectionInfo;
    }

    @Override
    public final String getSubscriberId() {
        return null;
    }

    @Override
    public final void setScanSource(CellInfoWrapper2 cellInfoWrapper) {
        this.scanSource = cellInfoWrapper;
    }

    @Override
    public final NetworkStatus getTimeState() {
        return UnknownTimeState.INSTANCE;
    }

    @Override
    public final ZonedMoment getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * True exactly when a SimState was passed to the constructor; its contents are not examined.
     */
    @Override
    public final boolean isConnected() {
        return this.connectionInfo != null;
    }

    /**
     * Builds a new CellEventsAdapter around eventSnapshot on every call, so two calls return
     * different objects; with no event snapshot the result is null.
     */
    @Override
    public final CellEventsSource getSensorState() {
        SnapshotBase eventSnapshot = this.eventSnapshot;
        return eventSnapshot != null ? new CellEventsAdapter(eventSnapshot, 2) : null;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.networkInfo;
    }

    @Override
    public final int getIndex() {
        return 0;
    }
}
