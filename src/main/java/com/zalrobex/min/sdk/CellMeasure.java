/*
 * Read-only view of a sampled cell measurement: current, latest, minimum, maximum, average and
 * sample count.
 */
package com.zalrobex.min.sdk;

public interface CellMeasure {
    int getCurrent();

    double getAverage();

    int getMinimum();

    int getMaximum();

    Integer getLatest();

    int getSampleCount();
}
