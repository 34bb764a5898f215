package com.zalrobex.min.sdk;

/**
 * Holder of the SDK's shared job event stream (c), to which the sampling job reports its start and
 * end.
 */
public final class z80 {
    public static final sr c = new sr();

    private z80() {
    }
}
