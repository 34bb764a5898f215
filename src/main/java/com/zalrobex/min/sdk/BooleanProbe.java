/*
 * Declares a single yes-or-no availability check for implementers to answer.
 */
package com.zalrobex.min.sdk;

public interface BooleanProbe {
    boolean isAvailable();
}
