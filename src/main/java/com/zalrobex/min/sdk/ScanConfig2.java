/*
 * Contract for a timed scan configuration that exposes its settings, items and timestamp; holder
 * refers to the shared ScanConfigHolder.INSTANCE.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.List;

public interface ScanConfig2 {
    ScanConfigHolder holder = ScanConfigHolder.INSTANCE;

    long getIntervalMillis();

    boolean isEnabled();

    Sensor2 getSensor();

    int getMaxItems();

    List getItems();

    ZonedMoment getTimestamp();
}
