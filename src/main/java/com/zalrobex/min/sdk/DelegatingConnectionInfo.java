/*
 * Presents a Sourced snapshot with part of its data replaced: the constructor takes a set of
 * values that the matching getters return directly, and every other getter forwards to the wrapped
 * delegate unchanged. The cell list is derived from the delegate's sensor state and filtered on
 * each call. All fields are final, so an instance is a fixed view over values and a delegate
 * chosen at construction.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;

public final class DelegatingConnectionInfo implements DeviceSnapshot2, Sourced {
    public final RingerMode environment;
    public final ConnectionType connection;
    public final NetworkInfo4 network;
    public final NetworkSnapshot8 cellConfig;
    public final ActivityType simInfo;
    public final List tags;
    public final List extraTags;
    public final ScreenStateSnapshot signalHolder;
    public final Sourced delegate;

    public DelegatingConnectionInfo(RingerMode ringerMode, ConnectionType connectionType, NetworkInfo4 networkInfo4, NetworkSnapshot8 networkSnapshot8, ActivityType activityType, List list, List list2, ScreenStateSnapshot screenStateSnapshot, Sourced sourced) {
        // Null checks for the required arguments; networkSnapshot8, list2 and screenStateSnapshot
        // are not checked, so getLocation and getWifiScans may return null, while getServiceState
        // needs a non-null screenStateSnapshot.
        ringerMode.getClass();
        connectionType.getClass();
        networkInfo4.getClass();
        activityType.getClass();
        list.getClass();
        sourced.getClass();
        this.environment = ringerMode;
        this.connection = connectionType;
        this.network = networkInfo4;
        this.cellConfig = networkSnapshot8;
        this.simInfo = activityType;
        this.tags = list;
        this.extraTags = list2;
        this.signalHolder = screenStateSnapshot;
        this.delegate = sourced;
    }

    @Override
    public final NetworkSnapshot8 getLocation() {
        // Returns the cellConfig value given at construction, not the delegate's location.
        return this.cellConfig;
    }

    @Override
    public final ConnectivityState2 getDataState() {
        return this.delegate.getDataState();
    }

    @Override
    public final List getCells() {
        // Each call reads the delegate's current sensor state and keeps only the entries accepted
        // by CellInfoUtils.filterAvailable; a null state or a null sample list yields the shared
        // EmptyList instead of null.
        CellEventsSource sensorState = this.delegate.getSensorState();
        if (sensorState != null) {
            List list = sensorState.getSamples();
            if (list != null) {
                return CellInfoUtils.filterAvailable(list);
            }
        }
        return EmptyList.instance;
    }

    @Override
    public final RingerMode getSensorInfo() {
        // Replaced value from the ringerMode argument.
        return this.environment;
    }

    @Override
    public final CallState2 getCellNetwork() {
        return this.delegate.getCellNetwork();
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        return this.delegate.getSignalSnapshot();
    }

    @Override
    public final boolean isRoaming() {
        return this.delegate.isRoaming();
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public final OnOffState getServiceState() {
        // Reads the screenState field of signalHolder, so this throws NullPointerException when no
        // ScreenStateSnapshot was supplied.
        return this.signalHolder.screenState;
    }

    @Override
    public final SnapshotBase getLocationState() {
        return this.delegate.getLocationState();
    }

    @Override
    public final EventCategory getCategory() {
        return this.delegate.getCategory();
    }

    @Override
    public final List getWifiScans() {
        // Replaced value: the list2 argument, returned as given.
        return this.extraTags;
    }

    @Override
    public final CallType getTrafficState() {
        return this.delegate.getTrafficState();
    }

    @Override
    public final DataActivity getPhoneType() {
        return this.delegate.getPhoneType();
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.delegate.getWifiEnabled();
    }

    @Override
    public final ActivityType getRegistration() {
        // Replaced value taken from the activityType argument.
        return this.simInfo;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return this.delegate.getScanState();
    }

    @Override
    public final ConnectionSnapshot3 getScreenStateInfo() {
        // Returns the whole ScreenStateSnapshot, whereas getServiceState returns only its
        // screenState.
        return this.signalHolder;
    }

    @Override
    public final ConnectionKeyBase getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public final ConnectionType getConnection() {
        // Replaced values from the constructor; the delegate's own connection and network are not
        // consulted.
        return this.connection;
    }

    @Override
    public final NetworkInfo4 getNetwork() {
        return this.network;
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.delegate.getHardware();
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.delegate.getBatteryState();
    }

    @Override
    public final String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public final List getApps() {
        // Replaced value: the first list argument, returned as given.
        return this.tags;
    }

    @Override
    public final ConnectionInfo7 getSimState() {
        return this.delegate.getSimState();
    }

    @Override
    public final String getSubscriberId() {
        return this.delegate.getSubscriberId();
    }

    @Override
    public final NetworkStatus getTimeState() {
        return this.delegate.getTimeState();
    }

    @Override
    public final ZonedMoment getSampler() {
        return this.delegate.getSampler();
    }

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final CellEventsSource getSensorState() {
        // Forwarded unfiltered, unlike getCells, which filters the same samples.
        return this.delegate.getSensorState();
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.delegate.getSnapshot();
    }
}
