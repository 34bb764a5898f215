/*
 * Combines a Sourced delegate with values held locally. Device, network and state getters forward
 * to the source. Config, speed test settings, the StateHolder used as connectivity state, and the
 * SyncTrigger stored in the SyncHolder come from constructor arguments. getCarrierInfo returns
 * null and getName returns an empty string. getTotalTrafficBytes passes this object to
 * TrafficUtils, so the helper sees both the forwarded and the local values.
 */
package com.zalrobex.min.sdk;

import connectivity.StateHolder;
import sync.SyncHolder;
import app.datetime.ZonedMoment;

public final class SdkRuntimeImpl implements SdkRuntime, NetworkIdentitySource, Sourced {
    public final SyncHolder sourceData;
    public final Sourced source;
    public final SpeedTestSettings speedTestSettings;
    public final SdkConfig config;
    public final StateHolder localSdk;

    /**
     * All five arguments are stored as given, without null checks.
     */
    public SdkRuntimeImpl(SyncHolder sourceData, Sourced source, SpeedTestSettings speedTestSettings, SdkConfig config, StateHolder localSdk) {
        this.sourceData = sourceData;
        this.source = source;
        this.speedTestSettings = speedTestSettings;
        this.config = config;
        this.localSdk = localSdk;
    }

    @Override
    public final DataState getDataState() {
        return this.source.getDataState();
    }

    @Override
    public final NetworkState getCellNetwork() {
        return this.source.getCellNetwork();
    }

    @Override
    public final SignalSnapshot getSignalSnapshot() {
        return this.source.getSignalSnapshot();
    }

    @Override
    public final boolean isRoaming() {
        return this.source.isRoaming();
    }

    @Override
    public final NetworkRegistration getNetworkRegistration() {
        return this.source.getNetworkRegistration();
    }

    @Override
    public final CarrierInfo getCarrierInfo() {
        // Returns null without consulting the source.
        return null;
    }

    @Override
    public final ServiceState getServiceState() {
        return this.source.getServiceState();
    }

    @Override
    public final LocationState getLocationState() {
        return this.source.getLocationState();
    }

    /**
     * The category is forwarded from the source, unlike ConnectionSnapshotImpl, which fixes its
     * own.
     */
    @Override
    public final EventCategory getCategory() {
        return this.source.getCategory();
    }

    @Override
    public final TrafficState getTrafficState() {
        return this.source.getTrafficState();
    }

    @Override
    public final PhoneType getPhoneType() {
        return this.source.getPhoneType();
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.source.getWifiEnabled();
    }

    @Override
    public final ActivityType getActivityType() {
        return this.source.getActivityType();
    }

    @Override
    public final NetworkInfo2 getActiveNetworks() {
        return this.source.getActiveNetworks();
    }

    @Override
    public final CallState getCallState() {
        return this.source.getCallState();
    }

    @Override
    public final ConnectivityState getConnectivityState() {
        // Connectivity state comes from the local StateHolder, not from the source.
        return this.localSdk;
    }

    @Override
    public final SdkConfig getConfig() {
        return this.config;
    }

    @Override
    public final ConnectionType getConnection() {
        return this.source.getConnection();
    }

    @Override
    public final Hardware getHardware() {
        return this.source.getHardware();
    }

    @Override
    public final String getName() {
        // The name is an empty string whatever the source holds.
        return "";
    }

    @Override
    public final boolean isEnabled() {
        return this.source.isEnabled();
    }

    @Override
    public final BatteryState getBatteryState() {
        return this.source.getBatteryState();
    }

    @Override
    public final SyncTrigger getSyncTrigger() {
        // The holder's value is cast on each call, so a later change to it shows here, and a value
        // that is not a SyncTrigger throws ClassCastException.
        return (SyncTrigger) this.sourceData.value;
    }

    @Override
    public final String getOperatorName() {
        return this.source.getOperatorName();
    }

    @Override
    public final SimState getSimState() {
        return this.source.getSimState();
    }

    @Override
    public final String getSubscriberId() {
        return this.source.getSubscriberId();
    }

    @Override
    public final SpeedTestSettings getSpeedTestSettings() {
        return this.speedTestSettings;
    }

    @Override
    public final TimeState getTimeState() {
        return this.source.getTimeState();
    }

    @Override
    public final ZonedMoment getTimeStamp() {
        return this.source.getTimeStamp();
    }

    @Override
    public final boolean isConnected() {
        return this.source.isConnected();
    }

    @Override
    public final SensorState getSensorState() {
        return this.source.getSensorState();
    }

    @Override
    public final Snapshot getSnapshot() {
        return this.source.getSnapshot();
    }

    @Override
    public final long getTotalTrafficBytes() {
        // Passing this, rather than the source, lets the helper use this object's own getters.
        return TrafficUtils.getTotalTrafficBytes(this);
    }
}
