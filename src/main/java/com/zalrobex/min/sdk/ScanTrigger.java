package com.zalrobex.min.sdk;

/**
 * Entry order follows declaration order, so reordering the constants changes their ordinals.
 */
public enum ScanTrigger {
    Manual,
    Scheduler;

    private static final bo.a_2 ENTRIES = k0.d_2.l(values());
}
