/*
 * Read view of a measurement session: probes, timing, network info and completion.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface MeasurementSession {
    int getProbeCount();

    List getProbes();

    long getEndTimeMillis();

    NetworkInfo getNetworkInfo();

    boolean isCompleted();

    long getStartTimeMillis();
}
