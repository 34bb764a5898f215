/*
 * Provider description with availability, name, description and status time, plus ConfigHolder6's
 * shared instance as INSTANCE.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public interface ProviderInfo3 {
    boolean isAvailable();

    String getName();

    String getDescription();

    ZonedMoment getStatus();

    public static final ConfigHolder6 INSTANCE = ConfigHolder6.INSTANCE;
}
