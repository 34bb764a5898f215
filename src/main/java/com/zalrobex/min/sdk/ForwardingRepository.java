/*
 * ForegroundStatus that answers every call by forwarding it to the status of the SettingsHolder
 * held as the SharePlusHolder's component. The delegate is read once in the constructor and kept,
 * so replacing the holder's component later does not change where calls go. No result is cached or
 * altered here; each getter calls the delegate anew and returns its answer, and any exception from
 * the delegate reaches the caller unchanged.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import app.share.SharePlusHolder;

public final class ForwardingRepository implements ForegroundStatus {
    public final ForegroundStatus delegate;

    public ForwardingRepository(SharePlusHolder sharePlusHolder) {
        // Throws ClassCastException if the component is not a SettingsHolder, and
        // NullPointerException if it is null.
        this.delegate = ((SettingsHolder) sharePlusHolder.component).status;
    }

    @Override
    public final NetworkInfo2 getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public final NetworkStatus getNetworkState() {
        return this.delegate.getNetworkState();
    }

    @Override
    public final ConnectionKeyBase getPhoneType() {
        return this.delegate.getPhoneType();
    }

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final CellEventsSource getRegistration() {
        return this.delegate.getRegistration();
    }

    @Override
    public final ScanState getScanState() {
        return this.delegate.getScanState();
    }

    @Override
    public final ConnectionType getSensorState() {
        return this.delegate.getSensorState();
    }

    @Override
    public final ServiceStatus getServiceState() {
        return this.delegate.getServiceState();
    }

    @Override
    public final NetworkInfo3 getSignalSnapshot() {
        return this.delegate.getSignalSnapshot();
    }

    @Override
    public final SnapshotBase getSnapshot() {
        return this.delegate.getSnapshot();
    }

    /**
     * Any null from the delegate passes through, and unboxing it at the caller would throw.
     */
    @Override
    public final Boolean getDataState() {
        return this.delegate.getDataState();
    }

    @Override
    public final long getDefaultDelayMillis() {
        return this.delegate.getDefaultDelayMillis();
    }

    @Override
    public final DeviceSettings getTrafficState() {
        return this.delegate.getTrafficState();
    }

    @Override
    public final ConnectivityState2 getHardware() {
        return this.delegate.getHardware();
    }

    /**
     * The deadline, interval and first-delay values are passed on unconverted, in whatever unit
     * the delegate uses.
     */
    @Override
    public final long getDeadlineMillis() {
        return this.delegate.getDeadlineMillis();
    }

    @Override
    public final long getIntervalMillis() {
        return this.delegate.getIntervalMillis();
    }

    @Override
    public final long getFirstDelayMillis() {
        return this.delegate.getFirstDelayMillis();
    }

    @Override
    public final LocationSnapshot getLocationState() {
        return this.delegate.getLocationState();
    }

    @Override
    public final TimeState getTimeState() {
        return this.delegate.getTimeState();
    }

    @Override
    public final EventCategory getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public final DataActivity getForegroundState() {
        return this.delegate.getForegroundState();
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final CallType getCellNetwork() {
        return this.delegate.getCellNetwork();
    }

    @Override
    public final boolean isRoaming() {
        return this.delegate.isRoaming();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final String getSubscriberId() {
        return this.delegate.getSubscriberId();
    }

    @Override
    public final SdkConfig2 getSdkConfig() {
        return this.delegate.getSdkConfig();
    }

    @Override
    public final String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public final ActivityType getActivityType() {
        return this.delegate.getActivityType();
    }

    @Override
    public final ZonedMoment getTrigger() {
        return this.delegate.getTrigger();
    }

    /**
     * getSimState and getCallState share the CallState2 type but call different delegate methods.
     */
    @Override
    public final CallState2 getSimState() {
        return this.delegate.getSimState();
    }

    @Override
    public final boolean isAvailable() {
        return this.delegate.isAvailable();
    }

    @Override
    public final CallState2 getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public final ConnectionInfo8 getConnectionInfo() {
        return this.delegate.getConnectionInfo();
    }
}
