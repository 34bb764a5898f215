/*
 * Read-only view of one cell's signal: identity, strength, operator, country, latitude and
 * availability.
 */
package com.zalrobex.min.sdk;

public interface CellSignal {
    int getCellId();

    int getDbm();

    int getLevel();

    String getOperatorName();

    String getCountryCode();

    double getLatitude();

    boolean isAvailable();
}
