package com.zalrobex.min.sdk;

/**
 * A named numeric value with its unit.
 */
public interface Measurement {

    /**
     * Gets name.
     *
     * @return the name
     */
    String getName();

    /**
     * Gets value.
     *
     * @return the value
     */
    double getValue();

    /**
     * Gets units.
     *
     * @return the units
     */
    String getUnit();
}
