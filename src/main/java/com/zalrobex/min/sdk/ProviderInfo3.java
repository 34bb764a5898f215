package com.zalrobex.min.sdk;

import time.TimeStamp;

public interface ProviderInfo3 {
    boolean isAvailable();

    String getName();

    String getDescription();

    TimeStamp getStatus();

    /**
     * The shared ConfigHolder6 instance is exposed through the interface.
     */
    public static final ConfigHolder6 INSTANCE = ConfigHolder6.INSTANCE;
}
