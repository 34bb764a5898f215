package com.zalrobex.min.sdk;

/**
 * A keyed measurement result with a validity flag.
 */
public interface StatusReport {
    /**
     * Gets key.
     *
     * @return the key
     */
    String getKey();

    /**
     * Gets result.
     *
     * @return the result
     */
    Measurement getResult();

    /**
     * Is valid boolean.
     *
     * @return the boolean
     */
    boolean isValid();
}
