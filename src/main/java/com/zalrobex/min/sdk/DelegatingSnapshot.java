/*
 * Joins three sources behind ForegroundStatus, DelayConfig and MediaStatusSource. The four delay
 * getters read DelayValues fields. isForeground, getNetworkState and getSensorState read
 * CoverageWrapper fields. Context and trigger come from the constructor. The remaining device and
 * network getters read coverage.snapshot again on each call and forward to it, rather than keeping
 * their own reference. isSynthetic is fixed to false.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class DelegatingSnapshot implements ForegroundStatus, DelayConfig, MediaStatusSource {

    public final DelayValues delays;

    public final CoverageWrapper coverage;

    public final EventCategory context;

    public final EventTrigger trigger;

    /**
     * None of the arguments is checked. A null coverage fails with NullPointerException on the
     * first forwarded getter, and a null delays fails on the first delay getter.
     */
    public DelegatingSnapshot(EventCategory context, EventTrigger trigger, DelayValues delays, CoverageWrapper coverage) {
        this.delays = delays;
        this.coverage = coverage;
        this.context = context;
        this.trigger = trigger;
    }

    @Override
    public final ScreenState getScreenState() {
        return coverage.snapshot.getScreenState();
    }

    @Override
    public final MobilityStatus getMobility() {
        return coverage.snapshot.getMobility();
    }

    @Override
    public final SignalSnapshot getSignalSnapshot() {
        return coverage.snapshot.getSignalSnapshot();
    }

    @Override
    public final boolean isConnected() {
        return coverage.snapshot.isConnected();
    }

    @Override
    public final CallStatus getCallStatus() {
        return coverage.snapshot.getCallStatus();
    }

    @Override
    public final DataActivityStatus getDataActivity() {
        return coverage.snapshot.getDataActivity();
    }

    @Override
    public final ServiceStatus getServiceStatus() {
        return coverage.snapshot.getServiceStatus();
    }

    @Override
    public final EventCategory getContext() {
        return context;
    }

    @Override
    public final NetworkDetails getNetworkDetails() {
        return coverage.snapshot.getNetworkDetails();
    }

    @Override
    public final SimStatus getSimStatus() {
        return coverage.snapshot.getSimStatus();
    }

    /**
     * The Boolean is boxed, unlike isConnected, so callers must handle a null coming from the
     * snapshot.
     */
    @Override
    public final Boolean isRoaming() {
        return coverage.snapshot.isRoaming();
    }

    /**
     * Timeout, retry, initial and maximum delay are returned straight from DelayValues, with no
     * bounds or unit conversion applied here.
     */
    @Override
    public final long getTimeout() {
        return delays.timeout;
    }

    @Override
    public final RegistrationInfo getRegistration() {
        return coverage.snapshot.getRegistration();
    }

    @Override
    public final ScanState getScanState() {
        return coverage.snapshot.getScanState();
    }

    @Override
    public final long getRetryDelay() {
        return delays.retryDelay;
    }

    @Override
    public final long getInitialDelay() {
        return delays.initialDelay;
    }

    @Override
    public final long getMaxDelay() {
        return delays.maxDelay;
    }

    @Override
    public final LocationState getLocationState() {
        return coverage.snapshot.getLocationState();
    }

    @Override
    public final EventTrigger getTrigger() {
        return trigger;
    }

    @Override
    public final ConnectionType getConnection() {
        return coverage.snapshot.getConnection();
    }

    @Override
    public final TrafficState getTrafficState() {
        return coverage.snapshot.getTrafficState();
    }

    @Override
    public final boolean isDataEnabled() {
        return coverage.snapshot.isDataEnabled();
    }

    @Override
    public final HardwareInfo getHardware() {
        return coverage.snapshot.getHardware();
    }

    /**
     * Fixed to false, whatever the wrapped snapshot contains.
     */
    @Override
    public final boolean isSynthetic() {
        return false;
    }

    /**
     * Foreground, network state and sensor state come from the wrapper itself, not from its inner
     * snapshot.
     */
    @Override
    public final boolean isForeground() {
        return coverage.foreground;
    }

    @Override
    public final String getOperatorName() {
        return coverage.snapshot.getOperatorName();
    }

    @Override
    public final BatteryState getBatteryState() {
        return coverage.snapshot.getBatteryState();
    }

    @Override
    public final String getSubscriberId() {
        return coverage.snapshot.getSubscriberId();
    }

    @Override
    public final DeviceState getDeviceState() {
        return coverage.snapshot.getDeviceState();
    }

    @Override
    public final ZonedMoment getSampler() {
        return coverage.snapshot.getSampler();
    }

    @Override
    public final CellEventsSource getNetworkState() {
        return coverage.networkState;
    }

    @Override
    public final boolean isPowerSaveMode() {
        return coverage.snapshot.isPowerSaveMode();
    }

    @Override
    public final CellEventsSource getSensorState() {
        return coverage.sensorState;
    }

    /**
     * Forwards to the inner snapshot's own getSnapshot, so it returns whatever NetworkSnapshot
     * that object exposes, not coverage.snapshot itself.
     */
    @Override
    public final NetworkSnapshot getSnapshot() {
        return coverage.snapshot.getSnapshot();
    }
}
