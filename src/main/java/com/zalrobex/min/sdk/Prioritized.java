/*
 * Declares one method that reports an integer priority value.
 */
package com.zalrobex.min.sdk;

public interface Prioritized {
    int priority();
}
