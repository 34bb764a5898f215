/*
 * Declares a named source with a signal value and start and end times in long units.
 */
package com.zalrobex.min.sdk;

public interface MeasurementSource {
    int getSignal();

    String getName();

    long getStartTime();

    long getEndTime();
}
