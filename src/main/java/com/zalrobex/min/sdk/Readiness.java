/*
 * Declares a single yes-or-no readiness check.
 */
package com.zalrobex.min.sdk;

public interface Readiness {
    boolean isReady();
}
