package com.zalrobex.min.sdk;

public interface ConnectionFlags {
    /**
     * A shared constant, so every implementer sees the same ConfigHolder9.INSTANCE.
     */
    ConfigHolder9 configHolder = ConfigHolder9.INSTANCE;

    boolean isEnabled();

    boolean isActive();

    /** Whether a connection exists. */
    boolean isConnected();

    /** Whether the connection is metered. */
    boolean isMetered();
}
