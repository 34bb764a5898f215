/*
 * Wraps another Sourced snapshot and forwards almost every getter to it. The sync trigger,
 * settings, name and carrier info are answered by the wrapper itself rather than the delegate. The
 * sync trigger is read from the value holder on each call, and the settings are the BitmapImage
 * given at construction. getStartTimeMillis derives its value from that BitmapImage's measurement
 * session.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class DelegatingCellSnapshot implements LocationSource2, NetworkIdentitySource, Sourced {
    /**
     * getSyncTrigger returns this holder's value at call time, cast to SyncTrigger. The holder
     * must contain a SyncTrigger or that call fails.
     */
    public final wrapper.ValueHolder sdkContext;
    /**
     * getSettings returns this object and getStartTimeMillis reads from it, in place of the
     * delegate's own settings.
     */
    public final BitmapImage cellState;
    /**
     * Supplies every getter result that the wrapper does not answer itself.
     */
    public final Sourced delegate;

    public DelegatingCellSnapshot(wrapper.ValueHolder sdkContext, BitmapImage bitmapImage, Sourced sourced) {
        this.sdkContext = sdkContext;
        this.cellState = bitmapImage;
        this.delegate = sourced;
    }

    @Override
    public ConnectivityState2 getDataState() {
        return this.delegate.getDataState();
    }

    @Override
    public CallState2 getCellNetwork() {
        return this.delegate.getCellNetwork();
    }

    @Override
    public SdkConfig2 getCellSettings() {
        return this.delegate.getCellSettings();
    }

    @Override
    public ConnectionInfo8 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public NetworkIdentity2 getCarrierInfo() {
        return null;
    }

    @Override
    public OnOffState getServiceState() {
        return this.delegate.getServiceState();
    }

    @Override
    public SnapshotBase getLocationState() {
        return this.delegate.getLocationState();
    }

    @Override
    public EventCategory getCategory() {
        return this.delegate.getCategory();
    }

    @Override
    public CallType getTrafficState() {
        return this.delegate.getTrafficState();
    }

    @Override
    public DataActivity getPhoneType() {
        return this.delegate.getPhoneType();
    }

    @Override
    public Boolean getWifiEnabled() {
        return this.delegate.getWifiEnabled();
    }

    @Override
    public ActivityType getRegistration() {
        return this.delegate.getRegistration();
    }

    @Override
    public NetworkInfo2 getScanState() {
        return this.delegate.getScanState();
    }

    @Override
    public ConnectionKeyBase getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public ConnectionType getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public LocationSnapshot getHardware() {
        return this.delegate.getHardware();
    }

    @Override
    public String getName() {
        // The name is always the empty string, whatever the delegate reports.
        return "";
    }

    @Override
    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public DeviceSettings getBatteryState() {
        return this.delegate.getBatteryState();
    }

    @Override
    public SyncTrigger getSyncTrigger() {
        return (SyncTrigger) this.sdkContext.value;
    }

    @Override
    public String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public WebResource getSettings() {
        return this.cellState;
    }

    @Override
    public ConnectionInfo7 getSimState() {
        return this.delegate.getSimState();
    }

    @Override
    public String getSubscriberId() {
        return this.delegate.getSubscriberId();
    }

    @Override
    public NetworkStatus getTimeState() {
        return this.delegate.getTimeState();
    }

    @Override
    public ZonedMoment getTime() {
        return this.delegate.getTime();
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public boolean isRoaming() {
        return this.delegate.isRoaming();
    }

    @Override
    public CellEventsSource getSensorState() {
        return this.delegate.getSensorState();
    }

    @Override
    public NetworkInfo3 getNetworkIdentity() {
        return this.delegate.getNetworkIdentity();
    }

    @Override
    public final long getStartTimeMillis() {
        // getSettings always returns the BitmapImage field, so this cast cannot fail.
        MeasurementSession measurementSession = ((BitmapImage) getSettings()).getMeasurementSession();
        if (measurementSession != null) {
            return measurementSession.getStartTimeMillis();
        }
        // Without a measurement session the start time is 0.
        return 0L;
    }
}
