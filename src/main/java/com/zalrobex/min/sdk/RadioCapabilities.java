/*
 * Extends TelephonyInfo with a numeric code, a SIM state and a nullable availability flag.
 */
package com.zalrobex.min.sdk;

public interface RadioCapabilities extends TelephonyInfo {
    int getCode();

    SimState getSimState();

    Boolean isAvailable();
}
