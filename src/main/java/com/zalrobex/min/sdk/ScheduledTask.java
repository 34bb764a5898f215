/*
 * TimerTask that runs one action against a stored target, chosen by kind. Kind 0 polls usage
 * stats, kind 1 refreshes connectivity state, kind 2 rechecks notification settings, and any other
 * kind invokes a deferred log supplier. The target is held as Object and cast only inside run, so
 * the kind must match the target type passed in, or run throws ClassCastException.
 */
package com.zalrobex.min.sdk;

import java.util.TimerTask;
import kotlin.jvm.functions.Function0;

public final class ScheduledTask extends TimerTask {
    public final int kind;
    public final Object target;

    public ScheduledTask(EventDetector detector, int kind) {
        this.kind = kind;
        this.target = detector;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((UsageStatsPoller) this.target).invoke();
                return;
            case 1:
                ((ConnectivityMonitor) this.target).refreshState();
                return;
            case 2:
                NotificationChannelState notificationManagerState = (NotificationChannelState) this.target;
                int importance = notificationManagerState.getImportance();
                boolean notificationsEnabled = ReceiverUtils.createHelper(notificationManagerState.context).areNotificationsEnabled();
                // A status is sent only when importance or the enabled flag differs from the last
                // run, e.g. unchanged importance with notifications just switched off still
                // triggers one.
                if (!(notificationManagerState.importance == importance && notificationManagerState.enabled == notificationsEnabled)) {
                    notificationManagerState.notifyStatus(new NotificationStatus(importance, notificationsEnabled));
                }
                // The new readings are stored after the comparison whether or not a status was
                // sent, so the next run compares against this run.
                notificationManagerState.importance = importance;
                notificationManagerState.enabled = notificationsEnabled;
                return;
            default:
                ((DeferredLogSupplier) this.target).invoke();
                return;
        }
    }

    public ScheduledTask(Function0 action, int kind) {
        this.kind = kind;
        this.target = action;
    }
}
