/*
 * Presents one call-related snapshot through the SessionContext and NetworkSnapshot interfaces. It
 * owns only the item list and the paused and active flags passed to its constructor. Every other
 * getter reads a field or method of the wrapped CallSnapshot at call time, so results follow that
 * object rather than a copy. getEventCategory is fixed at EventCategory.Call.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.List;

public final class DelegatingSdkContext implements SessionContext, NetworkSnapshot {
    /**
     * Typed as Object but assigned only from the List constructor argument, so the cast in
     * getItems holds.
     */
    public final Object source;

    public final boolean paused;
    public final boolean active;

    /**
     * Must be non-null, because every delegating getter dereferences it and would throw
     * NullPointerException otherwise.
     */
    public final CallSnapshot hardware;


    /**
     * The list is stored as passed, so later changes the caller makes to it show through getItems.
     */
    public DelegatingSdkContext(final CallSnapshot signalProvider, final List source, final boolean paused, final boolean active) {
        this.source = source;
        this.paused = paused;
        this.active = active;
        this.hardware = signalProvider;
    }

    @Override
    public List getItems() {
        return (List) this.source;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public SignalSnapshot getSignalSnapshot() {
        return this.hardware.signalSnapshot;
    }

    @Override
    public boolean isRoaming() {
        return this.hardware.active;
    }

    @Override
    public String getOperatorName() {
        return this.hardware.identifier;
    }

    @Override
    public String getSubscriberId() {
        // Reads through deviceState, so a null deviceState on the snapshot makes this getter,
        // getCellNetwork and getTrafficState throw.
        return this.hardware.deviceState.subscriberId;
    }

    @Override
    public boolean isEnabled() {
        // Calls a CallSnapshot method instead of reading a field; getSimState and getLocationState
        // do the same.
        return this.hardware.isEnabled();
    }

    @Override
    public CallState2 getCellNetwork() {
        return this.hardware.deviceState.cellNetwork;
    }

    @Override
    public CallType getTrafficState() {
        return this.hardware.deviceState.trafficState;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return this.hardware.signal;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return this.hardware.getSimState();
    }

    @Override
    public DataActivity getPhoneType() {
        return this.hardware.trigger;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return this.hardware.options;
    }

    @Override
    public OnOffState getServiceState() {
        return this.hardware.simInfo;
    }

    @Override
    public NetworkStatus getTimeState() {
        return this.hardware.wifi;
    }

    @Override
    public CellEventsSource getSensorState() {
        return this.hardware.cell;
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return this.hardware.cellSnapshot;
    }

    @Override
    public boolean isConnected() {
        return this.hardware.enabled;
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return this.hardware.networkInfo;
    }

    @Override
    public SnapshotBase getLocationState() {
        return this.hardware.getLocationState();
    }

    @Override
    public Boolean getWifiEnabled() {
        // Returns the boxed Boolean straight from dataRoaming, so a caller that unboxes it throws
        // if the field is null.
        return this.hardware.dataRoaming;
    }

    @Override
    public ActivityType getRegistration() {
        return this.hardware.activity;
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return this.hardware.callState;
    }

    @Override
    public boolean isPaused() {
        return this.paused;
    }

    @Override
    public NetworkInfo2 getScanState() {
        return this.hardware.scanner;
    }

    @Override
    public LocationSnapshot getHardware() {
        return this.hardware.location;
    }

    @Override
    public EventCategory getEventCategory() {
        // Fixed value: this context reports the Call category whatever the wrapped snapshot holds.
        return EventCategory.Call;
    }

    @Override
    public ConnectionType getConnection() {
        return this.hardware.connection;
    }

    @Override
    public DeviceSettings getBatteryState() {
        return this.hardware.deviceInfo;
    }
}
