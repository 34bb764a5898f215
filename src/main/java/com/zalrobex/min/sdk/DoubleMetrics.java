/*
 * Read-only view of a position with accuracy, altitude, latitude and longitude as doubles.
 */
package com.zalrobex.min.sdk;

public interface DoubleMetrics {
    double getAccuracy();

    double getAltitude();

    double getLatitude();

    double getLongitude();
}
