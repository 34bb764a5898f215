/*
 * Presents an existing ScanSnapshot2 with three of its parts swapped out: getLocation2,
 * getTelephony and getRadio return the values passed to the constructor. Every other getter
 * forwards to the wrapped snapshot. Nothing is copied from the delegate; each forwarded call asks
 * it again.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class DelegatingSnapshot2 implements DeviceSettings, ScanSnapshot2 {
    public final ScanSnapshot2 delegate;
    public final StatusFlags idle;
    public final NetworkSnapshot8 battery;
    public final ScreenOrientation sensorStatus;

    public DelegatingSnapshot2(ScanSnapshot2 thermalSnapshot, StatusFlags idleSnapshot, NetworkSnapshot8 batterySnapshot, ScreenOrientation sensorSnapshot) {
        this.delegate = thermalSnapshot;
        this.idle = idleSnapshot;
        this.battery = batterySnapshot;
        this.sensorStatus = sensorSnapshot;
    }

    @Override
    public final boolean isDefault() {
        // Always false; the wrapped snapshot is not consulted.
        return false;
    }

    @Override
    public final PingStatsSummary getCpuInfo() {
        return this.delegate.getCpuInfo();
    }

    @Override
    public final ScreenOrientation getRadio() {
        return this.sensorStatus;
    }

    @Override
    public final long getTimeMillis() {
        return this.delegate.getTimeMillis();
    }

    @Override
    public final DataSaverState getDataSaver() {
        return this.delegate.getDataSaver();
    }

    @Override
    public final boolean isPowerSaverMode() {
        return this.delegate.isPowerSaverMode();
    }

    @Override
    public final StatusFlags getLocation2() {
        return this.idle;
    }

    @Override
    public final NetworkSnapshot8 getTelephony() {
        return this.battery;
    }

    @Override
    public final boolean isScreenOn() {
        return this.delegate.isScreenOn();
    }

    @Override
    public final SnapshotSource getCellInfo() {
        return this.delegate.getCellInfo();
    }

    @Override
    public final TimeWindow getSimInfo() {
        return this.delegate.getSimInfo();
    }

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final ZonedMoment getLocation() {
        return this.delegate.getLocation();
    }

    @Override
    public final String getName() {
        // Serializes this wrapper, not the delegate, through the shared, lazily created
        // JsonConverter.
        return ((JsonConverter) ServiceLocator.sharedLazy.getValue()).toJson(this);
    }

    @Override
    public final String toString() {
        // Unlike getName, the text comes from the delegate alone, so it does not reflect the three
        // replaced values.
        return this.delegate.toString();
    }
}
