/*
 * Deferred action on a CellDataManager whose mode picks the work. Mode 0 returns the repository's
 * primary data for the manager's context and mode 1 returns its secondary data. Any other value
 * sets syncing, stamps lastSyncDate with a new ZonedMoment and returns Unit.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;

public final class ServiceAction implements Function0 {
    public final int mode;

    public final CellDataManager that;
    public ServiceAction(CellDataManager cellDataManager, int mode) {
        this.that = cellDataManager;
        this.mode = mode;

    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return TelephonyUtils.getCellRepository(this.that.context).getPrimaryData();
            case 1:
                return TelephonyUtils.getCellRepository(this.that.context).getSecondaryData();
            default:
                CellDataManager cellDataManager = this.that;
                cellDataManager.syncing = true;
                cellDataManager.lastSyncDate = new ZonedMoment(true);
                return Unit.INSTANCE;
        }
    }
}
