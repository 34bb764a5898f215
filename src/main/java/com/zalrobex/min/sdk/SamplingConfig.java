/*
 * Read-only sampling parameters: four integers and an enabled flag.
 */
package com.zalrobex.min.sdk;

public interface SamplingConfig {
    int getCount();

    int getMaxValue();

    int getMinValue();

    int getStep();

    boolean isEnabled();
}
