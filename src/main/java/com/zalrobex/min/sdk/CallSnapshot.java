/*
 * Immutable snapshot of network, call, location and device state that implements NetworkSnapshot
 * mostly by returning constructor arguments unchanged. A few getters derive their result instead.
 * The call type, call id and account come from deviceState, and the location state is read from
 * the cell source. The Wi-Fi connection info is exposed only while the connection is Wi-Fi, and
 * isEnabled requires a valid location. The only value not passed in is the ZonedMoment that the
 * constructor creates.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class CallSnapshot implements NetworkSnapshot {
    /**
     * Returned by isRoaming.
     */
    public final boolean active;
    public final LocationSnapshot location;
    public final ZonedMoment options;
    public final CellEventsSource cell;
    public final ConnectionInfo7 network;
    /**
     * Returned by isConnected.
     */
    public final boolean enabled;
    public final NetworkStatus wifi;
    public final Boolean dataRoaming;
    public final ConnectionType connection;
    public final OnOffState simInfo;
    public final ActivityType activity;
    public final CallState deviceState;
    public final ConnectivityState2 signal;
    public final DeviceSettings deviceInfo;
    public final SdkConfig2 telephony;
    public final DataActivity trigger;
    public final ConnectionKeyBase config;
    public final NetworkInfo2 scanner;
    public final String identifier;
    public final NetworkInfo3 bandwidth;
    public final ImportanceStatus prefs;

    /**
     * Parameter order differs from field order: networkSnapshot2 is stored as cell,
     * wifiConnectionInfo as network, and active comes last. Callers pass every argument
     * positionally in exactly this sequence, so swapping two arguments of the same type compiles
     * silently.
     */
    public CallSnapshot(final LocationSnapshot location, final NetworkSnapshot2 networkSnapshot2, final WifiConnectionInfo wifiConnectionInfo, final boolean enabled, final NetworkStatus wifi, final Boolean dataRoaming, final ConnectionType connection, final OnOffState simInfo, final ActivityType activity, final CallState deviceState, final ConnectivityState2 signal, final DeviceSettings deviceInfo, final SdkConfig2 telephony, final DataActivity trigger, final ConnectionKeyBase config, final NetworkInfo2 scanner, final String identifier, final NetworkInfo3 bandwidth, final ImportanceStatus prefs, final boolean active) {
        this.location = location;
        this.cell = networkSnapshot2;
        this.network = wifiConnectionInfo;
        this.enabled = enabled;
        this.wifi = wifi;
        this.dataRoaming = dataRoaming;
        this.connection = connection;
        this.simInfo = simInfo;
        this.activity = activity;
        this.deviceState = deviceState;
        this.signal = signal;
        this.deviceInfo = deviceInfo;
        this.telephony = telephony;
        this.trigger = trigger;
        this.config = config;
        this.scanner = scanner;
        this.identifier = identifier;
        this.bandwidth = bandwidth;
        this.prefs = prefs;
        this.active = active;
        // Built once per snapshot; getSampler returns this same instance on every call.
        this.options = new ZonedMoment(true);
    }

    @Override
    public final ConnectivityState2 getDataState() {
        return this.signal;
    }

    @Override
    public final CallState2 getCellNetwork() {
        // deviceState must be non-null, or this throws NullPointerException; getTrafficState and
        // getSubscriberId have the same precondition.
        return this.deviceState.account;
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        return this.telephony;
    }

    @Override
    public final boolean isRoaming() {
        return this.active;
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        return this.prefs;
    }

    @Override
    public final OnOffState getServiceState() {
        return this.simInfo;
    }

    @Override
    public final SnapshotBase getLocationState() {
        // With no cell source the result is null; otherwise it is whatever the source reports from
        // getEnd.
        final CellEventsSource cell = this.cell;
        SnapshotBase end;
        if (cell != null) {
            end = cell.getEnd();
        }
        else {
            end = null;
        }
        return end;
    }

    @Override
    public final CallType getTrafficState() {
        return this.deviceState.callType;
    }

    @Override
    public final DataActivity getPhoneType() {
        return this.trigger;
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.dataRoaming;
    }

    @Override
    public final ActivityType getRegistration() {
        return this.activity;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return this.scanner;
    }

    @Override
    public final ConnectionKeyBase getCallState() {
        return this.config;
    }

    @Override
    public final ConnectionType getConnection() {
        return this.connection;
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.location;
    }

    @Override
    public final boolean isEnabled() {
        // True only when a location is present and reports itself valid; a null location gives
        // false rather than throwing.
        final LocationSnapshot location = this.location;
        final boolean b = true;
        if (location == null || !location.isValid()) {
            return false;
        }
        return b;
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.deviceInfo;
    }

    @Override
    public final String getOperatorName() {
        return this.identifier;
    }

    @Override
    public final ConnectionInfo7 getSimState() {
        // Wi-Fi details are returned only while the connection type reports Wi-Fi, so on a mobile
        // connection this is null even when network was set. connection must be non-null, or this
        // throws.
        if (this.connection.isWifi()) {
            return this.network;
        }
        return null;
    }

    @Override
    public final String getSubscriberId() {
        return this.deviceState.callId;
    }

    @Override
    public final NetworkStatus getTimeState() {
        return this.wifi;
    }

    @Override
    public final ZonedMoment getSampler() {
        return this.options;
    }

    @Override
    public final boolean isConnected() {
        return this.enabled;
    }

    @Override
    public final CellEventsSource getSensorState() {
        return this.cell;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.bandwidth;
    }
}
