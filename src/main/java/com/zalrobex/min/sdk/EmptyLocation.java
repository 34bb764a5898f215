/*
 * Singleton DoubleMetrics that returns -1.0 for accuracy, altitude, latitude and longitude.
 */
package com.zalrobex.min.sdk;

public final class EmptyLocation implements DoubleMetrics {
    public static final EmptyLocation INSTANCE = new EmptyLocation();

    @Override
    public final double getAccuracy() {
        return -1.0;
    }

    @Override
    public final double getAltitude() {
        return -1.0;
    }

    @Override
    public final double getLatitude() {
        return -1.0;
    }

    @Override
    public final double getLongitude() {
        return -1.0;
    }
}
