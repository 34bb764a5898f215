/*
 * Keeps one periodic broadcast alarm armed through AlarmManager and receives it while anyone
 * listens. onFirstListener registers a receiver for the action from getAction and posts an
 * AlarmTask to the SDK executor, and onLastListener unregisters that receiver. scheduleAlarm takes
 * the subclass's getNextAlarm, may push it one getStep later, records its wall time under the
 * period's firing key, then arms it in alarm-clock, exact or inexact mode. Subclasses supply only
 * the schedule; the registration state lives in the registered flag.
 */
package com.zalrobex.min.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import app.datetime.ZonedMoment;
import kotlin.Lazy;
import executor.SdkExecutor;

public abstract class AlarmTriggerScheduler extends ListeningSource implements Refreshable {
    /**
     * Tracks whether the receiver is registered, so onFirstListener never registers it twice and
     * onLastListener only unregisters a registered one.
     */
    public boolean registered;
    public boolean useAlarmClock;
    public final Context context;
    public final AlarmType2 period;
    public final boolean exact;
    public final Lazy carrierLazy;
    public final PreferenceStore preferences;
    public final Lazy alarmManagerLazy;
    public final String packageName;
    /**
     * Added to the period's request code in scheduleAlarm so the PendingIntent depends on the
     * package as well; the int sum may wrap around silently.
     */
    public final int packageHash;
    public final Lazy loggerLazy;
    public final Lazy receiverLazy;
    public final Lazy sourceLazy;

    public AlarmTriggerScheduler(Context context, AlarmType2 alarmType2) {
        super();
        this.context = context;
        this.period = alarmType2;
        this.exact = true;
        // Each AlarmLazyFactory index picks what its lazy builds; nothing is built before the
        // first getValue, and the index 5 lazy is kept in no field.
        this.carrierLazy = kotlin.LazyKt.lazy(new AlarmLazyFactory(this, 0));
        this.preferences = TelephonyUtils.getCellRepository(context).getPreferenceStore();
        this.alarmManagerLazy = kotlin.LazyKt.lazy(new AlarmLazyFactory(this, 1));
        this.packageName = context.getApplicationInfo().packageName;
        this.packageHash = this.packageName.hashCode();
        this.loggerLazy = kotlin.LazyKt.lazy(new AlarmLazyFactory(this, 2));
        this.receiverLazy = kotlin.LazyKt.lazy(new AlarmLazyFactory(this, 3));
        this.sourceLazy = kotlin.LazyKt.lazy(new AlarmLazyFactory(this, 4));
        kotlin.LazyKt.lazy(new AlarmLazyFactory(this, 5));
    }

    /**
     * Returns the trigger time on the clock the alarm type uses. For Default and the elapsed types
     * it adds the alarm's distance from now (new ZonedMoment(true)) to elapsedRealtime: with now
     * at 1,000,000 ms, the alarm at 1,060,000 ms and elapsedRealtime at 500,000 ms it gives
     * 560,000. RTC types return the wall time unchanged, and any other type is logged and gives 0.
     */
    public static long getTriggerMillis(ZonedMoment alarm, AlarmType alarmType) {
        switch (alarmType) {
            case Default:
            case ElapsedRealtimeWakeup:
            case ElapsedRealtime:
                // Moves the wall-clock alarm time onto the elapsed-realtime clock
                return SystemClock.elapsedRealtime() + alarm.millis - new ZonedMoment(true).millis;
            case RtcWakeup:
            case Rtc:
                return alarm.millis;
            default:
                Logger2.unexpectedBranch();
                return 0L;
        }
    }

    public static void scheduleAlarm(AlarmTriggerScheduler scheduler) {
        PreferenceStore configRepo = scheduler.preferences;
        Lazy alarmManagerLazy = scheduler.alarmManagerLazy;
        Context context = scheduler.context;
        AlarmType2 alarmType2 = scheduler.period;
        PendingIntent broadcast = PendingIntent.getBroadcast(context, alarmType2.getRequestCode() + scheduler.packageHash, new Intent(scheduler.getAction()), ReceiverUtils.getPendingIntentFlags(context));
        ZonedMoment sdkAlarm = scheduler.getNextAlarm();
        long now = new ZonedMoment(true).millis;
        long untilAlarm = sdkAlarm.millis - now;
        // The test holds when the alarm is already past or nearer than half a step: if a step
        // spans 60 s and the alarm is 20 s away, untilAlarm is 20 s and sinceStep 40 s, so it
        // moves one step later; at 40 s away sinceStep is 20 s and it stays. The shift only
        // happens once reference is set.
        long sinceStep = now - sdkAlarm.minus(scheduler.getStep()).millis;
        // An alarm that is already too far behind is moved one step forward
        if (scheduler.reference != null && untilAlarm < sinceStep) {
            new StringBuilder("Recalculated alarm ").append(alarmType2.getPeriod());
            sdkAlarm = sdkAlarm.plus(scheduler.getStep());
        }
        if (scheduler.useAlarmClock) {
            TelephonyUtils.ensureStringNotNullLazy(null, new ModeLogMessage(scheduler, sdkAlarm, 0));
            AlarmType alarmType = AlarmType.Default;
            String requestName = alarmType2.getFiringKey();
            // The alarm's wall time is stored before the alarm manager call, so it is recorded
            // even if arming fails.
            configRepo.putLong(sdkAlarm.millis, requestName);
            ((AlarmManager) alarmManagerLazy.getValue())
                    .setAlarmClock(new AlarmManager.AlarmClockInfo(getTriggerMillis(sdkAlarm, alarmType), broadcast), broadcast);
            return;
        }
        if (scheduler.exact) {
            TelephonyUtils.ensureStringNotNullLazy(null, new ModeLogMessage(scheduler, sdkAlarm, 1));
            AlarmType alarmType = AlarmType.Default;
            String requestName = alarmType2.getFiringKey();
            configRepo.putLong(sdkAlarm.millis, requestName);
            try {
                ((AlarmManager) alarmManagerLazy.getValue()).setExactAndAllowWhileIdle(alarmType.getCode(), getTriggerMillis(sdkAlarm, alarmType), broadcast);
                return;
            } catch (Exception e) {
                ((AlarmManager) alarmManagerLazy.getValue()).set(alarmType.getCode(), getTriggerMillis(sdkAlarm, alarmType), broadcast);
                return;
            }
        }
        TelephonyUtils.ensureStringNotNullLazy(null, new ModeLogMessage(scheduler, sdkAlarm, 2));
        AlarmType alarmType = AlarmType.Default;
        String requestName = alarmType2.getFiringKey();
        configRepo.putLong(sdkAlarm.millis, requestName);
        try {
            ((AlarmManager) alarmManagerLazy.getValue()).setAndAllowWhileIdle(alarmType.getCode(), getTriggerMillis(sdkAlarm, alarmType), broadcast);
            return;
        } catch (Exception e) {
            ((AlarmManager) alarmManagerLazy.getValue()).set(alarmType.getCode(), getTriggerMillis(sdkAlarm, alarmType), broadcast);
            return;
        }
    }

    @Override
    public final void onFirstListener() {
        // The receiver is registered only once, but an AlarmTask is posted on every call.
        if (!this.registered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(getAction());
            ScheduledSyncReceiver receiver = (ScheduledSyncReceiver) this.receiverLazy.getValue();
            ReceiverUtils.registerReceiverCompat(this.context, receiver, intentFilter);
        }
        this.registered = true;
        executor.SdkExecutor.execute(this, new AlarmTask(this, 0));
    }

    @Override
    public final void onLastListener() {
        try {
            if (this.registered) {
                this.context.unregisterReceiver((ScheduledSyncReceiver) this.receiverLazy.getValue());
            }
        } catch (Exception e) {
        }
        this.registered = false;
    }

    public final String getAction() {
        // For example a period of Daily and a package of com.example.app give
        // Daily_com.example.app.
        return this.period.getPeriod() + "_" + this.packageName;
    }

    @Override
    public final void refresh() {
        reschedule();
    }

    public final void reschedule() {
        // Sets the period as reference, then forces the source and logger lazies to be built,
        // reading the source's reference.
        setReference(this.period);
        ((ListeningSource) this.sourceLazy.getValue()).getReference();
        this.loggerLazy.getValue();
    }

    public abstract int getStep();

    public abstract ZonedMoment getNextAlarm();
}
