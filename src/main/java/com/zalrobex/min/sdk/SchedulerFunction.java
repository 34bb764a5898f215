/*
 * Deferred producer for a RepeatingScheduler: the kind fixed at construction picks whether invoke
 * returns a log message about the triggered alarm, the shared store's repository, a new
 * EventHandler2, the cell repository's provider, or a new TaskRunnable.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class SchedulerFunction implements Function0 {
    public final int kind;
    public final RepeatingScheduler scheduler;

    public SchedulerFunction(RepeatingScheduler repeatingScheduler, int i) {
        this.kind = i;
        this.scheduler = repeatingScheduler;
    }

    @Override
    public final Object invoke() {
        // Kind 2 and any unlisted kind build a new object on every invoke; the kind 0 message
        // reads the scheduler's started flag at call time.
        switch (this.kind) {
            case 0: {
                RepeatingScheduler repeatingScheduler = this.scheduler;
                return "Triggering alarm " + repeatingScheduler.settings.name() + ". Manual: false. Schedule new alarm: " + repeatingScheduler.started;
            }
            case 1:
                return SdkUtils4.getSharedStore(this.scheduler.context).getRepository();
            case 2:
                return new EventHandler2(this.scheduler, 10);
            case 3:
                return TelephonyUtils.getCellRepository(this.scheduler.context).getProvider();
            default:
                return new TaskRunnable(this.scheduler, 0);
        }
    }
}
