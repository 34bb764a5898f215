/*
 * An abstract ListeningSource that, while it has listeners, notifies them with its settings on a
 * repeating timer. onFirstListener marks it started, registers with a lazily built source when
 * enabledFlag is set, schedules the first run and registers an alarm listener with a remote-config
 * manager. onLastListener reverses each of those steps. runAndReschedule notifies listeners and
 * schedules the next run only while the scheduler is still started. Subclasses supply the
 * interval, and the Handler, Runnable, source and manager are each created lazily on first use.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.os.Handler;
import kotlin.Lazy;
import app.datetime.ZonedMoment;

public abstract class RepeatingScheduler extends ListeningSource implements Lifecycle {
    public final ConfiguredTask alarm;
    public final Context context;
    public final boolean enabledFlag;
    public final Lazy handler$delegate;
    public final Lazy params$delegate;
    /**
     * Set by scheduleNext and cleared to null in onLastListener.
     */
    public ZonedMoment pendingRequest;
    public final Lazy runnable$delegate;
    public final AlarmType2 settings;
    /**
     * True between the first and last listener; runAndReschedule checks it so that the loop does
     * not restart after a stop.
     */
    public boolean started;
    public final Lazy source$delegate;
    public final Lazy task$delegate;

    public RepeatingScheduler(Context context, AlarmType2 settings, boolean enabledFlag) {
        this.context = context;
        this.settings = settings;
        this.enabledFlag = enabledFlag;
        this.source$delegate = kotlin.LazyKt.lazy(new SchedulerSupplier(this, 1));
        this.params$delegate = kotlin.LazyKt.lazy(new SchedulerSupplier(this, 2));
        this.handler$delegate = kotlin.LazyKt.lazy(new ServiceFactory(23));
        this.task$delegate = kotlin.LazyKt.lazy(new SchedulerSupplier(this, 3));
        // The alarm is built eagerly, so onFirstListener and onLastListener register and
        // unregister the same object.
        this.alarm = new ConfiguredTask(EventKey.SDK_ALARM, new CallbackDispatcher(this, 14));
        this.runnable$delegate = kotlin.LazyKt.lazy(new SchedulerSupplier(this, 4));
    }

    public final void scheduleNext() {
        long intervalMillis = getIntervalMillis();
        this.pendingRequest = new ZonedMoment(true).plusHours((int) intervalMillis);
        TelephonyUtils.ensureStringNotNullLazy(null, new DelayMessageSupplier(this, intervalMillis, 1));
        ((Handler) this.handler$delegate.getValue()).postDelayed((Runnable) this.runnable$delegate.getValue(), intervalMillis);
    }

    /**
     * Delay handed to Handler.postDelayed, which takes milliseconds.
     */
    public abstract long getIntervalMillis();

    @Override
    public void onFirstListener() {
        this.started = true;
        // The source is registered only when enabledFlag is set; onLastListener checks the same
        // final flag, so register and unregister stay paired.
        if (this.enabledFlag) {
            NamedCallback source = (NamedCallback) this.source$delegate.getValue();
            SourceListener params = (SourceListener) this.params$delegate.getValue();
            ((ListeningSource) source).register(params);
        }
        // The first run is scheduled here, not run at once; listeners first hear from this
        // scheduler after one interval.
        scheduleNext();
        ((RemoteConfigManager) this.task$delegate.getValue()).registerListener(this.alarm);
    }

    @Override
    public void onLastListener() {
        this.started = false;
        if (this.enabledFlag) {
            NamedCallback source = (NamedCallback) this.source$delegate.getValue();
            SourceListener params = (SourceListener) this.params$delegate.getValue();
            ((ListeningSource) source).unregister(params);
        }
        // Clears the pending marker and removes queued runnables, so nothing posted earlier fires
        // after the last listener leaves.
        this.pendingRequest = null;
        ((Handler) this.handler$delegate.getValue()).removeCallbacks((Runnable) this.runnable$delegate.getValue());
        ((RemoteConfigManager) this.task$delegate.getValue()).unregisterListener(this.alarm);
    }

    public final void runAndReschedule() {
        TelephonyUtils.ensureStringNotNullLazy(null, new SchedulerSupplier(this, 0));
        StatusFlags state = (StatusFlags) ((NamedCallback) this.source$delegate.getValue()).getState();
        // Listeners receive the settings object held since construction.
        notifyListeners(this.settings);
        // Checked after notifying, so a run that lands after onLastListener does not post another.
        if (this.started) {
            scheduleNext();
        }
    }
}
