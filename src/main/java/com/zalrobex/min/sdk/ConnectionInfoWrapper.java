/*
 * Presents a call snapshot, a location snapshot, a config and a cell-events source together as one
 * NetworkSnapshot. Most getters read a field of callSnapshot, so that object must be non-null
 * before any of them is called. Only config, location, snapshotBase, ssid, dataRoaming, cellEvents
 * and the filtered payload come straight from the constructor's arguments. The payload list is
 * built once in the constructor, while getLocationState asks the cell-events source on each call.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class ConnectionInfoWrapper implements NetworkInfoSource, Sourced, NetworkSnapshot {

    /**
     * Holds the NetworkSnapshot2 given to the constructor; it may be null, in which case
     * getLocationState and getSensorState return null.
     */
    public final CellEventsSource cellEvents;

    public final LocationSnapshot location;

    public final SdkConfig2 config;
    public final boolean dataRoaming;

    public final SnapshotBase snapshotBase;
    public final String ssid;

    public final CallSnapshot callSnapshot;

    /**
     * Set once in the constructor and never null: either the available entries of the source
     * payload or an empty list.
     */
    public final Object payload;


    public ConnectionInfoWrapper(NetworkSnapshot2 networkSnapshot2, LocationSnapshot locationSnapshot, SdkConfig2 sdkConfig2, boolean dataRoaming, SnapshotBase snapshotBase, String ssid, CallSnapshot callSnapshot) {
        this.cellEvents = networkSnapshot2;
        this.location = locationSnapshot;
        this.config = sdkConfig2;
        this.dataRoaming = dataRoaming;
        this.snapshotBase = snapshotBase;
        this.ssid = ssid;
        this.callSnapshot = callSnapshot;
        ArrayList payloadList;
        // The assignment inside the condition reads payload only when the snapshot exists; the
        // payload must be an ArrayList or null, since any other type throws ClassCastException at
        // this cast.
        if (networkSnapshot2 != null && (payloadList = (ArrayList) networkSnapshot2.payload) != null) {
            this.payload = CellInfoUtils.filterAvailable(payloadList);
        } else {
            // A null snapshot or a null payload both end here, so getPayloadList never returns
            // null.
            this.payload = CollectionsKt.emptyList();
        }
    }

    /**
     * Each getter that reads callSnapshot throws NullPointerException if callSnapshot was passed
     * as null; getCellNetwork, getTrafficState and getSubscriberId also need its deviceState to be
     * non-null.
     */
    @Override
    public final ConnectivityState2 getDataState() {
        return this.callSnapshot.signal;
    }

    @Override
    public final CellState2 getCellNetwork() {
        return this.callSnapshot.deviceState.cellNetwork;
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        return this.config;
    }

    /**
     * Reports callSnapshot.active, while isDataRoaming reports the constructor's dataRoaming flag;
     * the two values are independent.
     */
    @Override
    public final boolean isRoaming() {
        return this.callSnapshot.active;
    }

    @Override
    public final NetworkInfo8 getNetworkInfo() {
        return this.callSnapshot.prefs;
    }

    @Override
    public final SnapshotBase getSnapshotBase() {
        return this.snapshotBase;
    }

    @Override
    public final OnOffState getServiceState() {
        return this.callSnapshot.simInfo;
    }

    @Override
    public final List getPayloadList() {
        return (List) this.payload;
    }

    /**
     * Returns the end snapshot of the cell-events source, or null when no source was given.
     */
    @Override
    public final SnapshotBase getLocationState() {
        CellEventsSource cellEventsSource = this.cellEvents;
        if (cellEventsSource != null) {
            return cellEventsSource.getEnd();
        }
        return null;
    }

    /**
     * Fixed: every instance reports EventCategory.Location, whatever its inputs.
     */
    @Override
    public final EventCategory getEventCategory() {
        return EventCategory.Location;
    }

    @Override
    public final CallType getTrafficState() {
        return this.callSnapshot.deviceState.callType;
    }

    @Override
    public final DataActivity getPhoneType() {
        return this.callSnapshot.trigger;
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.callSnapshot.dataRoaming;
    }

    @Override
    public final ActivityType getRegistration() {
        return this.callSnapshot.activity;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return this.callSnapshot.scanner;
    }

    @Override
    public final WifiConfig getCallState() {
        return this.callSnapshot.config;
    }

    @Override
    public final ConnectionType getConnection() {
        return this.callSnapshot.connection;
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.location;
    }

    @Override
    public final boolean isEnabled() {
        return this.callSnapshot.isEnabled();
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.callSnapshot.deviceInfo;
    }

    /**
     * Returns the ssid argument exactly as given, including null.
     */
    @Override
    public final String ssidOrEmpty() {
        return this.ssid;
    }

    @Override
    public final String getOperatorName() {
        return this.callSnapshot.identifier;
    }

    @Override
    public final boolean isDataRoaming() {
        return this.dataRoaming;
    }

    @Override
    public final SimState getSimState() {
        return this.callSnapshot.getSimState();
    }

    @Override
    public final String getSubscriberId() {
        return this.callSnapshot.deviceState.subscriberId;
    }

    @Override
    public final NetworkStatus getTimeState() {
        return this.callSnapshot.wifi;
    }

    @Override
    public final ZonedMoment getTimeStamp() {
        return this.callSnapshot.options;
    }

    @Override
    public final boolean isConnected() {
        return this.callSnapshot.enabled;
    }

    @Override
    public final CellEventsSource getSensorState() {
        return this.cellEvents;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.callSnapshot.bandwidth;
    }
}
