/*
 * Declares the read side of a measurement: cell id, signal source, target class, type and rank.
 */
package com.zalrobex.min.sdk;

public interface Measurement3 {
    int getCellId();

    SignalSourceType getSignalInfo();

    Class getTargetClass();

    MeasurementType getType();

    int getRank();
}
