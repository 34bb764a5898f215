package com.zalrobex.min.sdk;

/**
 * Pairs a duration in milliseconds with a CameraFacing policy.
 */
public interface WindowProvider {
    long getDurationMillis();

    CameraFacing getPolicy();
}
