/*
 * Read-only contract for integer statistics and a label; DEFAULT is LazyHolder4.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface MeasurementParams {

    LazyHolder4 DEFAULT = LazyHolder4.INSTANCE;

    int getAverage();

    int getMaxValue();

    int getMinValue();

    int getStdDev();

    int getSampleCount();

    String getLabel();
}
