/*
 * Supplier that looks up the cell repository for the eligibility's context on each call. Variant 0
 * returns the hardware, variant 1 the config repository, and any other value the settings
 * repository.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class SyncSupplier implements Function0 {
    public final int variant;
    public final SyncEligibility syncEligibility;

    public SyncSupplier(SyncEligibility syncEligibility, int variant) {
        this.variant = variant;
        this.syncEligibility = syncEligibility;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return TelephonyUtils.getCellRepository(this.syncEligibility.context).getHardware();
            case 1:
                return TelephonyUtils.getCellRepository(this.syncEligibility.context).getConfigRepository();
            default:
                return TelephonyUtils.getCellRepository(this.syncEligibility.context).getSettingsRepository();
        }
    }
}
