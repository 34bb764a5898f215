/*
 * Supplier whose result depends on variant. Variant 0 returns the cell repository's lazily created
 * PowerSaveMonitor for the monitor's context. Any other variant builds a new ModeListener on each
 * call.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class DeviceModeSupplier implements Function0 {
    public final int variant;
    public final DeviceModeMonitor monitor;

    public DeviceModeSupplier(DeviceModeMonitor monitor, int variant) {
        this.variant = variant;
        this.monitor = monitor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return (PowerSaveMonitor) TelephonyUtils.getCellRepository(this.monitor.context).powerSaveMonitor.getValue();
            default:
                return new ModeListener(this.monitor);
        }
    }
}
