/*
 * Read access to a position's latitude, longitude, altitude and accuracy, as doubles.
 */
package com.zalrobex.min.sdk;

public interface GeoPoint {
    double getAccuracy();

    double getAltitude();

    double getLatitude();

    double getLongitude();
}
