package com.zalrobex.min.sdk;

/** Autonomous-system facts of the device's public IP, read from the echo server's reply (SharePlusHolder kind 9). */
public interface AsnInfo {
    String getAsnOrganization();

    /** Whether the public address is IPv6. */
    boolean hasFlag();

    boolean isValid();

    String getLabel();

    String getDescription();
}
