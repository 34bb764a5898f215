/*
 * Declares seven integer counters of a measurement, on top of Measurement3.
 */
package com.zalrobex.min.sdk;

public interface NetworkCountsSource
        extends Measurement3 {

    int getUpCount();

    int getDownCount();

    int getTotalCount();

    int getErrorCount();

    int getSampleCount();

    int getTimeoutCount();

    int getDropCount();
}
