/*
 * Declares read accessors describing one numeric sample and when it was taken.
 */
package com.zalrobex.min.sdk;

public interface NumericSample {

    double getAverageValue();

    int getSampleCount();

    int getStatus();

    double getMaxValue();

    long getTimestamp();

}
