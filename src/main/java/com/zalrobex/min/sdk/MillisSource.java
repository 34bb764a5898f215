/*
 * Single-method source of a millisecond value, read through getMillis.
 */
package com.zalrobex.min.sdk;

public interface MillisSource {
        long getMillis();
    }
