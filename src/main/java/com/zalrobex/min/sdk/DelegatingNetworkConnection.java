/*
 * Wraps an existing Sourced connection and forwards most queries to it, while returning its own
 * constructor values for IP version, network, identifier, cell info, location info and location.
 * getCarrierInfo always returns null and getName always returns an empty string. getTimestamp is
 * computed by TelephonyUtils.sumBytes over this wrapper rather than the delegate.
 */
package com.zalrobex.min.sdk;

import info.InfoSource;
import app.datetime.ZonedMoment;

public final class DelegatingNetworkConnection implements ConnectionSource2, Sourced, NetworkIdentitySource {
    public final Sourced delegate;
    public final InfoSource info;
    public final IpVersion ipVersion;
    public final NetworkInfo4 network;
    public final String name;
    public final ProfileSource profile;
    public final PingConfig2 host;

    /**
     * Parameter names differ from the fields they fill: sourceSdk becomes name, subscriptionSource
     * becomes profile, callStateSource becomes host, and simSlotIndexSource becomes info. No
     * argument is checked, so a null delegate fails on the first forwarded call.
     */
    public DelegatingNetworkConnection(IpVersion ipVersion, String sourceSdk, ProfileSource subscriptionSource, PingConfig2 callStateSource, NetworkInfo4 network, Sourced delegate, InfoSource simSlotIndexSource) {
        this.delegate = delegate;
        this.info = simSlotIndexSource;
        this.ipVersion = ipVersion;
        this.name = sourceSdk;
        this.profile = subscriptionSource;
        this.host = callStateSource;
        this.network = network;
    }

    @Override
    public final ZonedMoment getSampler() {
        return this.delegate.getSampler();
    }

    @Override
    public final Boolean getWifiEnabled() {
        return this.delegate.getWifiEnabled();
    }

    @Override
    public final NetworkStatus getTimeState() {
        return this.delegate.getTimeState();
    }

    @Override
    public final boolean isRoaming() {
        return this.delegate.isRoaming();
    }

    @Override
    public final SdkConfig2 getSignalSnapshot() {
        return this.delegate.getSignalSnapshot();
    }

    @Override
    public final String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public final CallState2 getCellNetwork() {
        return this.delegate.getCellNetwork();
    }

    @Override
    public final OnOffState getServiceState() {
        return this.delegate.getServiceState();
    }

    @Override
    public final LocationSnapshot getHardware() {
        return this.delegate.getHardware();
    }

    @Override
    public final SnapshotBase getLocationState() {
        return this.delegate.getLocationState();
    }

    @Override
    public final CallType getTrafficState() {
        return this.delegate.getTrafficState();
    }

    @Override
    public final ConnectivityState2 getDataState() {
        return this.delegate.getDataState();
    }

    @Override
    public final CellEventsSource getSensorState() {
        return this.delegate.getSensorState();
    }

    @Override
    public final ActivityType getRegistration() {
        return this.delegate.getRegistration();
    }

    @Override
    public final DeviceSettings getBatteryState() {
        return this.delegate.getBatteryState();
    }

    @Override
    public final EventCategory getEventCategory() {
        return this.delegate.getEventCategory();
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    /**
     * Passes this wrapper, with its overriding getters, to sumBytes rather than passing the
     * delegate.
     */
    @Override
    public final long getTimestamp() {
        return TelephonyUtils.sumBytes(this);
    }

    @Override
    public final IpVersion getIpVersion() {
        return this.ipVersion;
    }

    @Override
    public final NetworkInfo4 getNetwork() {
        return this.network;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final ConnectionKeyBase getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public final ConnectionType getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public final DataActivity getPhoneType() {
        return this.delegate.getPhoneType();
    }

    /**
     * Returns the name given at construction, which is independent of getName below; that method
     * always returns an empty string.
     */
    @Override
    public final String getIdentifier() {
        return this.name;
    }

    /**
     * Always null, whatever the delegate holds.
     */
    @Override
    public final NetworkIdentity2 getCarrierInfo() {
        return null;
    }

    @Override
    public final ProfileSource getCellInfo() {
        return this.profile;
    }

    @Override
    public final NetworkInfo2 getScanState() {
        return this.delegate.getScanState();
    }

    @Override
    public final ConnectionInfo8 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final WifiScanStats getLocationInfo() {
        return this.host;
    }

    @Override
    public final String getSubscriberId() {
        return this.delegate.getSubscriberId();
    }

    @Override
    public final ConnectionInfo7 getSimState() {
        return this.delegate.getSimState();
    }

    /**
     * Reads info.value on every call rather than caching it at construction. A value that is not a
     * SyncTrigger throws ClassCastException, and null is returned as null.
     */
    @Override
    public final SyncTrigger getLocation() {
        return (SyncTrigger) this.info.value;
    }
}
