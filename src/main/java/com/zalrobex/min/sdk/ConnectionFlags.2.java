package com.zalrobex.min.sdk;

/**
 * Reports whether a connection exists and whether it is metered.
 */
public interface ConnectionFlags {
    boolean isConnected();

    boolean isMetered();
}
