/*
 * Exposes a CallSnapshot through the Sourced and NetworkSnapshot interfaces and pairs it with an
 * EventCategory supplied separately. Every getter except getSource reads from the wrapped snapshot
 * at call time, and nothing is copied at construction. Several values come from the nested
 * cellData holder rather than from the snapshot itself. getLocationState, isRestricted and
 * getSimState call the snapshot's own methods instead of reading fields.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class DelegatedSdkContext implements Sourced, NetworkSnapshot {
    /**
     * This is the only value not taken from the delegate, so the same snapshot can be reported
     * under different categories.
     */
    public final EventCategory source;
    /**
     * Must be non-null, because every other getter dereferences it and the cellData getters also
     * dereference its cellData.
     */
    public final CallSnapshot delegate;

    @Override
    public ConnectivityState2 getDataState() {
        return this.delegate.dataState;
    }

    @Override
    public CallState2 getCellNetwork() {
        // Reads through cellData, so a snapshot whose cellData is null throws here, and likewise
        // in getTrafficState and getSubscriberId.
        return this.delegate.cellData.cellNetwork;
    }

    @Override
    public SdkConfig2 getSignalSnapshot() {
        return this.delegate.signalSnapshot;
    }

    @Override
    public boolean isRoaming() {
        return this.delegate.roaming;
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return this.delegate.networkInfo;
    }

    @Override
    public OnOffState getServiceState() {
        return this.delegate.serviceState;
    }

    @Override
    public SnapshotBase getLocationState() {
        // This calls a method on the snapshot rather than reading a field, so any logic in that
        // method runs on each call.
        return this.delegate.getLocationState();
    }

    @Override
    public EventCategory getSource() {
        return this.source;
    }

    @Override
    public CallType getTrafficState() {
        return this.delegate.cellData.trafficState;
    }

    @Override
    public DataActivity getPhoneType() {
        return this.delegate.phoneType;
    }

    @Override
    public Boolean getWifiEnabled() {
        return this.delegate.wifiEnabled;
    }

    @Override
    public ActivityType getRegistration() {
        return this.delegate.registration;
    }

    @Override
    public NetworkInfo2 getScanState() {
        return this.delegate.scanState;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return this.delegate.callState;
    }

    @Override
    public ConnectionType getConnection() {
        return this.delegate.connection;
    }

    @Override
    public LocationSnapshot getHardware() {
        return this.delegate.hardware;
    }

    @Override
    public boolean isRestricted() {
        return this.delegate.isRestricted();
    }

    @Override
    public DeviceSettings getBatteryState() {
        return this.delegate.batteryState;
    }

    @Override
    public String getOperatorName() {
        return this.delegate.operatorName;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return this.delegate.getSimState();
    }

    @Override
    public String getSubscriberId() {
        return this.delegate.cellData.subscriberId;
    }

    @Override
    public NetworkStatus getTimeState() {
        return this.delegate.timeState;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.delegate.timestamp;
    }

    @Override
    public boolean isConnected() {
        return this.delegate.connected;
    }

    @Override
    public CellEventsSource getSensorState() {
        return this.delegate.sensorState;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return this.delegate.snapshot;
    }

    /**
     * Stores both references as given, without checks or copies.
     */
    public DelegatedSdkContext(EventCategory eventCategory, CallSnapshot callSnapshot) {
        this.source = eventCategory;
        this.delegate = callSnapshot;
    }
}
