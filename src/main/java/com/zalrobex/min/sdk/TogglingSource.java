/*
 * Extends DeviceIdentity with one more check that reports whether the source is active.
 */
package com.zalrobex.min.sdk;

public interface TogglingSource extends DeviceIdentity {
    boolean isActive();
}
