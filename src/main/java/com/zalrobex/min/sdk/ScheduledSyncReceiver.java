/*
 * Broadcast receiver for an AlarmTriggerScheduler. On each broadcast it reloads the privacy
 * manager and reschedules when no task exists or the last one is older than 10 seconds. An
 * exception in these steps leads instead to a flush of the snapshot from the scheduler's clock
 * holder. Once the try and catch complete, a SessionCloser for the scheduler runs through
 * ReceiverHelper.runSafely.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrobex.min.sdk.receiver.ReceiverHelper;

public final class ScheduledSyncReceiver extends BroadcastReceiver {
    public final AlarmTriggerScheduler scheduler;

    public ScheduledSyncReceiver(AlarmTriggerScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmTriggerScheduler owner = this.scheduler;
        try {
            owner.getAction();
            owner.eventDataPrivacyManager.reload();
            AlarmTask lastTask = owner.lastTask;
            // reschedule when there is no task yet or the last one is older than 10 seconds
            if (lastTask == null || lastTask.elapsedMillis() > 10000L) {
                owner.reschedule();
            }
        } catch (Exception e) {
            if (e.getMessage() == null) {
                owner.getAction();
            }

            ((SnapshotHolder) owner.clockLazy.getValue()).getSnapshot().flush();
        }

        ReceiverHelper.runSafely(this, new SessionCloser(owner, 1));
    }
}
