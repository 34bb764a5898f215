/*
 * Four fixed presets of location-request parameters chosen by mode, where every getter switches on
 * the mode. Modes 0, 1 and 2 are BALANCED, LOW and LOW_ALT, and any other mode, including
 * PRECISE's 3, takes the default branch. All durations are in milliseconds.
 */
package com.zalrobex.min.sdk;

public final class LocationSettings implements location.LocationRequestConfig {
    public static final LocationSettings BALANCED = new LocationSettings(0);
    public static final LocationSettings LOW = new LocationSettings(1);
    public static final LocationSettings LOW_ALT = new LocationSettings(2);
    public static final LocationSettings PRECISE = new LocationSettings(3);
    /**
     * Selects the preset: 0 balanced, 1 low, 2 low alternative, anything else precise.
     */
    public final int mode;

    public LocationSettings(int mode2) {
        this.mode = mode2;
    }

    @Override
    public final long getExpirationMillis() {
        // Every mode gives Long.MAX_VALUE, so expiration never separates the presets.
        switch (this.mode) {
            case 0:
                return Long.MAX_VALUE;
            case 1:
                return Long.MAX_VALUE;
            case 2:
                return Long.MAX_VALUE;
            default:
                return Long.MAX_VALUE;
        }
    }

    @Override
    public final long getFastestIntervalMillis() {
        // 60 s for modes 0 to 2 and 10 s for precise; in every mode this is no larger than
        // getIntervalMillis, for example 10000 against 60000 for precise.
        switch (this.mode) {
            case 0:
                return 60000;
            case 1:
                return 60000;
            case 2:
                return 60000;
            default:
                return 10000;
        }
    }

    @Override
    public final long getIntervalMillis() {
        // Balanced asks every 5 minutes, both low presets every 10 minutes and precise every
        // minute.
        switch (this.mode) {
            case 0:
                return 300000;
            case 1:
                return 600000;
            case 2:
                return 600000;
            default:
                return 60000;
        }
    }

    @Override
    public final int getMaxUpdates() {
        switch (this.mode) {
            case 0:
                return Integer.MAX_VALUE;
            case 1:
                return Integer.MAX_VALUE;
            case 2:
                return Integer.MAX_VALUE;
            default:
                return Integer.MAX_VALUE;
        }
    }

    @Override
    public final long getMaxWaitMillis() {
        // Each max wait is a whole multiple of its interval: 600000 / 300000 = 2 for balanced,
        // 3600000 / 600000 = 6 for the low presets and 300000 / 60000 = 5 for precise.
        switch (this.mode) {
            case 0:
                return 600000;
            case 1:
                return 3600000;
            case 2:
                return 3600000;
            default:
                return 300000;
        }
    }

    @Override
    public final long getMinIntervalMillis() {
        // Two minutes in every mode.
        switch (this.mode) {
            case 0:
                return 120000;
            case 1:
                return 120000;
            case 2:
                return 120000;
            default:
                return 120000;
        }
    }

    @Override
    public final location.LocationPriority getPriority() {
        // LOW and LOW_ALT share every numeric value and differ only here, LowPower against
        // NoPower.
        switch (this.mode) {
            case 0:
                return location.LocationPriority.BalancedPowerAccuracy;
            case 1:
                return location.LocationPriority.LowPower;
            case 2:
                return location.LocationPriority.NoPower;
            default:
                return location.LocationPriority.HighAccuracy;
        }
    }

    @Override
    public final String toJson() {
        // Every mode delegates to the same helper with this instance.
        switch (this.mode) {
            case 0:
                return com.google.android.gms.internal.measurement.r4_2.C(this);
            case 1:
                return com.google.android.gms.internal.measurement.r4_2.C(this);
            case 2:
                return com.google.android.gms.internal.measurement.r4_2.C(this);
            default:
                return com.google.android.gms.internal.measurement.r4_2.C(this);
        }
    }

    @Override
    public final String toString() {
        // Modes 1 and 2 both print LowLocationSettings, so the string cannot tell LOW from
        // LOW_ALT.
        switch (this.mode) {
            case 0:
                return "BalancedLocationSettings";
            case 1:
                return "LowLocationSettings";
            case 2:
                return "LowLocationSettings";
            default:
                return "PreciseLocationSettings";
        }
    }
}
