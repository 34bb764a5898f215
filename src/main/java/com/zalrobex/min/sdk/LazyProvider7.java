/*
 * Function0 whose invoke chooses its result by data: 0 returns the current cell from the
 * repository for the monitor's context, and any other value builds a new EventHandler2 for the
 * monitor.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class LazyProvider7 implements Function0 {
    public final int data;
    public final CellMonitorBase timestamp;

    public LazyProvider7(CellMonitorBase monitor, int i) {
        this.data = i;
        this.timestamp = monitor;
    }

    @Override
    public final Object invoke() {
        switch (this.data) {
            case 0:
                return TelephonyUtils.getCellRepository(this.timestamp.context).getCurrent();
            default:
                return new EventHandler2(this.timestamp, 14);
        }
    }
}
