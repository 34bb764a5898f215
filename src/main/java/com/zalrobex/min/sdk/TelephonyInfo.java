/*
 * Read-only accessors for the operator, SIM, network and country strings, plus cell id, signal
 * level and LAC as ints.
 */
package com.zalrobex.min.sdk;

/**
 * Interface for retrieving telephony-specific information.
 */
public interface TelephonyInfo {
    public String getOperatorName();

    public String getSimOperator();

    public String getNetworkName();

    public String getCountryIso();

    public int getCellId();

    public int getSignalLevel();

    public int getLac();
}
