/*
 * Wraps another LocationSettings and forwards every value to it except priority.
 */
package com.zalrobex.min.sdk;

import location.LocationPriority;
import location.LocationSettings;

public final class HighAccuracySettings implements LocationSettings {
    public final LocationSettings settings;

    public HighAccuracySettings(LocationSettings settings) {
        this.settings = settings;
    }

    @Override
    public final long getIntervalMillis() {
        return this.settings.getIntervalMillis();
    }

    @Override
    public final long getMinIntervalMillis() {
        return this.settings.getMinIntervalMillis();
    }

    @Override
    public final LocationPriority getPriority() {
        // Always HighAccuracy, whatever priority the wrapped settings report.
        return LocationPriority.HighAccuracy;
    }

    @Override
    public final int getMaxUpdates() {
        return this.settings.getMaxUpdates();
    }

    @Override
    public final long getMaxWaitMillis() {
        return this.settings.getMaxWaitMillis();
    }

    @Override
    public final long getExpirationMillis() {
        return this.settings.getExpirationMillis();
    }

    @Override
    public final long getMaxAgeMillis() {
        return this.settings.getMaxAgeMillis();
    }

    @Override
    public final String describe() {
        // The helper receives this wrapper, not the wrapped settings, so the object it gets
        // reports HighAccuracy as its priority.
        return com.google.android.gms.internal.measurement.r4_2.C(this);
    }
}
