/*
 * Read-only summary of a labelled sample set: count, average, variance, extremes and standard
 * deviation. The constant is implicitly public static final.
 */
package com.zalrobex.min.sdk;

public abstract interface SampleStatistics {
    SharedGsonHolder defaultInstance = SharedGsonHolder.INSTANCE;

    int getCount();

    String getLabel();

    double getAverage();

    double getVariance();

    double getMinimum();

    double getMaximum();

    double getStdDeviation();
}
