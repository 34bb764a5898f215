/*
 * A singleton ForegroundStatus that answers every query with a fixed default. Nine getters return
 * the EmptyNetworkState singleton's own answer: cell network, service state, event category,
 * traffic state, phone type, registration, call state, connection and timestamp. Most of the
 * others call the delegate, discard its result and return a constant empty object, null, false or
 * 0. isEnabled3 is the one override that never touches the delegate.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class DelegatingSdkInfo implements ForegroundStatus {

    /**
     * Shared instance; the class holds no mutable state, so every caller sees the same answers.
     */
    public static final DelegatingSdkInfo INSTANCE = new DelegatingSdkInfo();

    /**
     * Always the EmptyNetworkState singleton, so forwarded answers come from that class alone.
     */
    public final EmptyNetworkState delegate = EmptyNetworkState.INSTANCE;

    @Override
    public final DataHandlerApi1 getDataState() {
        // The delegate's result is discarded; callers always get EmptyConnectivityInfo, whatever
        // the delegate returns.
        this.delegate.getDataState();
        return EmptyConnectivityInfo.INSTANCE;
    }

    @Override
    public final CallState2 getCellNetwork() {
        return this.delegate.getCellNetwork();
    }

    @Override
    public final CallState3 getSignalSnapshot() {
        this.delegate.getSignalSnapshot();
        // The delegate's result is dropped here too; the fixed answer is UnknownState.INSTANCE.
        return UnknownState.INSTANCE;
    }

    @Override
    public final boolean isRoaming() {
        this.delegate.isRoaming();
        return false;
    }

    @Override
    public final DataSnapshot getNetworkInfo() {
        this.delegate.getNetworkInfo();
        return UnknownDataSource.INSTANCE;
    }

    @Override
    public final OnOffState getServiceState() {
        return this.delegate.getServiceState();
    }

    @Override
    public final SnapshotBase getLocationState() {
        this.delegate.getLocationState();
        // Callers receive null here rather than an empty object, unlike the data-state and
        // network-info getters, so they must null-check.
        return null;
    }

    @Override
    public final EventCategory getEventCategory() {
        return this.delegate.getEventCategory();
    }

    @Override
    public final CallType getTrafficState() {
        return this.delegate.getTrafficState();
    }

    @Override
    public final DataActivity getPhoneType() {
        return this.delegate.getPhoneType();
    }

    @Override
    public final Boolean getWifiEnabled() {
        this.delegate.getWifiEnabled();
        // The result is a Boolean, so null means unknown and is distinct from false.
        return null;
    }

    @Override
    public final long getTimeMillis() {
        // getClass only touches the delegate; all four time getters (time, start, end, duration)
        // report 0.
        this.delegate.getClass();
        return 0L;
    }

    @Override
    public final ActivityType getRegistration() {
        return this.delegate.getRegistration();
    }

    @Override
    public final NetworkInfo2 getScanState() {
        this.delegate.getScanState();
        return EmptyNetworkInfo.INSTANCE;
    }

    @Override
    public final long getStartMillis() {
        this.delegate.getClass();
        return 0L;
    }

    @Override
    public final long getEndMillis() {
        this.delegate.getClass();
        return 0L;
    }

    @Override
    public final long getDurationMillis() {
        this.delegate.getClass();
        return 0L;
    }

    @Override
    public final ConnectionKeyBase getCallState() {
        return this.delegate.getCallState();
    }

    @Override
    public final ForegroundState getForegroundState() {
        this.delegate.getClass();
        // The answer is always DisabledFeature.INSTANCE; the delegate is not asked.
        return DisabledFeature.INSTANCE;
    }

    @Override
    public final ConnectionType getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public final LocationSnapshot getHardware() {
        this.delegate.getHardware();
        return null;
    }

    @Override
    public final boolean isEnabled() {
        this.delegate.isEnabled();
        return false;
    }

    @Override
    public final DeviceSettings getBatteryState() {
        this.delegate.getBatteryState();
        return UnknownSnapshot.INSTANCE;
    }

    @Override
    public final boolean isEnabled3() {
        // The only flag here that reports true, and the only override that does not involve the
        // delegate.
        return true;
    }

    @Override
    public final boolean isEnabled2() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final String getOperatorName() {
        this.delegate.getOperatorName();
        return null;
    }

    @Override
    public final ConnectionInfo7 getSimState() {
        this.delegate.getSimState();
        return null;
    }

    @Override
    public final String getSubscriberId() {
        this.delegate.getSubscriberId();
        return null;
    }

    @Override
    public final NetworkStatus getTimeState() {
        this.delegate.getTimeState();
        return EmptyNetworkStatus.INSTANCE;
    }

    @Override
    public final ZonedMoment getTimestamp() {
        // Reads through the delegate's source field instead of a delegate method, so the timestamp
        // comes from that source object.
        return this.delegate.source.getTimestamp();
    }

    @Override
    public final CellEventsSource getCellEvents() {
        this.delegate.getClass();
        // The delegate is never consulted; cell events are always null.
        return null;
    }

    @Override
    public final boolean isConnected() {
        this.delegate.isConnected();
        return false;
    }

    @Override
    public final CellEventsSource getSensorState() {
        this.delegate.getSensorState();
        return null;
    }

    @Override
    public final NetworkInfo3 getNetworkIdentity() {
        this.delegate.getNetworkIdentity();
        return UnknownCellInfo3.INSTANCE;
    }
}
