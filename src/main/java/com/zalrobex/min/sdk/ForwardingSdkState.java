/*
 * Wraps another Sourced instance and passes most queries straight to it, so callers see the
 * delegate's state. A few answers come from elsewhere: the location comes from sdkConfig, while
 * the timestamp and the connection info come from the shared power-state snapshot. The carrier
 * info, the name and the string form are fixed values. The three collaborators are set once in the
 * constructor and never replaced, so each answer reflects what those objects hold at call time.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class ForwardingSdkState implements SdkEventSource3, NetworkIdentitySource, Sourced {
    /**
     * Receives every forwarded call, and the constructor rejects null for it.
     */
    public final Sourced delegate;
    /**
     * Read by both getTimestamp and getConnectionInfo.
     */
    public final PowerStateSnapshot sharedState;
    /**
     * Read only by getLocation.
     */
    public final a5.e_2 sdkConfig;

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.delegate.getWifiEnabled();
    }

    @Override
    public final ConnectionKeyBase getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public final DataActivity getPhoneType() {
        return this.delegate.getPhoneType();
    }

    @Override
    public final SnapshotBase getLocationState() {
        return this.delegate.getLocationState();
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.delegate.getBatteryState();
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.delegate.getHardware();
    }

    @Override
    public final NetworkStatus getTimeState() {
        return this.delegate.getTimeState();
    }

    @Override
    public final ConnectivityState2 getDataState() {
        return this.delegate.getDataState();
    }

    @Override
    public final OnOffState getServiceState() {
        return this.delegate.getServiceState();
    }

    @Override
    public final CallType getTrafficState() {
        return this.delegate.getTrafficState();
    }

    @Override
    public final CallState2 getCellNetwork() {
        return this.delegate.getCellNetwork();
    }

    @Override
    public final EventCategory getEventCategory() {
        return this.delegate.getEventCategory();
    }

    @Override
    public final ConnectionType getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return this.delegate.getScanState();
    }

    @Override
    public final boolean isRoaming() {
        return this.delegate.isRoaming();
    }

    @Override
    public final ConnectionInfo7 getSimState() {
        return this.delegate.getSimState();
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        return this.delegate.getSignalSnapshot();
    }

    @Override
    public final ActivityType getRegistration() {
        return this.delegate.getRegistration();
    }

    @Override
    public final CellEventsSource getSensorState() {
        return this.delegate.getSensorState();
    }

    @Override
    public final String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public final String getSubscriberId() {
        return this.delegate.getSubscriberId();
    }

    public ForwardingSdkState(PowerStateSnapshot sharedState, a5.e_2 sdkConfig, Sourced delegate) {
        // Throws NullPointerException early for a null delegate; sharedState and sdkConfig get no
        // such check.
        delegate.getClass();
        this.sdkConfig = sdkConfig;
        this.delegate = delegate;
        this.sharedState = sharedState;
    }

    @Override
    public final ZonedMoment getEndTimestamp() {
        return this.delegate.getEndTimestamp();
    }

    @Override
    public final NetworkIdentity2 getCarrierInfo() {
        // No carrier info is supplied here, so callers must handle null.
        return null;
    }

    @Override
    public final SyncTrigger getLocation() {
        // The cast throws ClassCastException if this field holds anything other than a
        // SyncTrigger.
        return (SyncTrigger) this.sdkConfig.b;
    }

    @Override
    public final long getTimestamp() {
        // Reads the snapshot's freeMemory value at call time, so it changes whenever the shared
        // snapshot does.
        return this.sharedState.freeMemory;
    }

    @Override
    public final SdkSettings3 getConnectionInfo() {
        // Returns the snapshot object itself, which is the same object that getTimestamp reads.
        return this.sharedState;
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final String toString() {
        // An empty string is returned, so log output shows nothing for this object.
        return "";
    }
}
