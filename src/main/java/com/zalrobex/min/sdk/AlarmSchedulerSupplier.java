/*
 * Builds one of several objects from an AlarmTriggerScheduler's context, chosen by the kind number
 * fixed at construction, so one Function0 class can back several lazily created values. This class
 * stores nothing between calls, so each invoke repeats its lookup or construction.
 */
package com.zalrobex.min.sdk;

import android.app.AlarmManager;
import kotlin.jvm.functions.Function0;

public final class AlarmSchedulerSupplier implements Function0 {
    public final int kind;
    public final AlarmTriggerScheduler scheduler;

    public AlarmSchedulerSupplier(AlarmTriggerScheduler scheduler, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TelephonyUtils.getCellRepository(this.scheduler.context).getSnapshotHolder();
            case 1:
                return (AlarmManager) this.scheduler.context.getSystemService("alarm");
            case 2:
                return (SchedulerSettings) TelephonyUtils.getCellRepository(this.scheduler.context).lazyZ.getValue();
            case 3:
                return new ScheduledSyncReceiver(this.scheduler);
            case 4:
                return SdkUtils4.getSharedStore(this.scheduler.context).getStore();
            // Any kind other than 0 to 4 lands here, so an unexpected kind yields a new
            // EventHandler2 rather than an error.
            default:
                return new EventHandler2(this.scheduler, 19);
        }
    }
}
