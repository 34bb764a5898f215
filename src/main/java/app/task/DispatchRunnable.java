/*
 * Runnable whose kind picks one job to run on its target, and the target is cast to the type that
 * job expects. Kinds 0 to 8 cover auto-scrolling a popup list, resetting a fingerprint dialog,
 * cancelling a delayed callback, draining a serial task queue, cancelling an operation, clearing a
 * pending holder, releasing a stream source's sample stores, starting a realtime client fetch, and
 * registering map callbacks. Any other kind polls playback progress. The scroll and playback jobs
 * post this same instance again, so one object keeps looping until its stop condition holds.
 */
package app.task;

import app.camera.InstanceRef;
import app.camera.TaskJoiner;

import mapbridge.MapDelegate;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.measurement.c0_2;
import com.tallaren.superapp.R;

import id.SampleStore;
import id.StreamSource;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.WeakHashMap;

import app.tasks2.PlaybackSession;

import tasking.Promise;
import tasking.PromiseImpl;

import app.util2.ObjectWrapper;

import views.ViewStates;

import app.maps.MapBinder;

import popup.PopupListView;

import resources.SharedResource;

import biometrics.FingerprintDialog;

import parcels.ParcelWriter;

import config.BackoffState;
import config.RealtimeClient;

import mapevents.MapCallback30;
import mapevents.MapCallback31;
import mapevents.MapCallback32;
import mapevents.MapCallback33;
import mapevents.MapCallback84;
import mapevents.RemoteErrors;

import identity.IdentityService;

import steps.TaskStep;

import listeners.CompletionStep;

import concurrency.CancellableRunnable;
import concurrency.LogFilter;
import concurrency.QueueState;
import concurrency.SerialQueue;

import holders.PendingHolder;

import app.lifecycle2.DelayedCallback;

import async.CancelableOperation;

import player.PlaybackControls;

import logging.Logger2;

import mapview.MapHandle;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.type = kind;
        this.target = target;
    }

    // Runs queued tasks until the queue is empty; the thread's interrupt flag is restored once done.
    public void drainQueue() {
        // Each Thread.interrupted() call before a task clears the flag, so every task starts
        // uninterrupted. Any interrupt seen is collected here and set again in the finally block.
        boolean interrupted = false;
        boolean started = false;
        try {
            while (true) {
                Runnable runnable;
                ArrayDeque queue = ((SerialQueue) target).queue;
                synchronized (queue) {
                    // On the first pass only, a RUNNING state means another drain already owns the
                    // queue, so this call returns. Otherwise it counts the run and claims the
                    // queue under the same lock.
                    if (!started) {
                        SerialQueue serialQueue = (SerialQueue) target;
                        QueueState state = serialQueue.state;
                        QueueState running = QueueState.RUNNING;
                        if (state == running) {
                            return;
                        }
                        long count = serialQueue.runCount;
                        serialQueue.runCount = 1L + count;
                        serialQueue.state = running;
                        started = true;
                    }
                    // The poll and the switch to IDLE on an empty queue happen under the queue
                    // lock, so an empty queue and the IDLE state always change together.
                    runnable = (Runnable) ((SerialQueue) target).queue.poll();
                    if (runnable == null) {
                        ((SerialQueue) target).state = QueueState.IDLE;
                        return;
                    }
                }
                interrupted = interrupted | Thread.interrupted();
                try {
                    // Tasks run outside the lock, so a task can enqueue more work without
                    // deadlocking. A RuntimeException is logged and the loop moves on, while an
                    // Error escapes to the caller.
                    runnable.run();
                } catch (RuntimeException runtimeException) {
                    LogFilter.warn("SequentialExecutor", "Exception while executing runnable " + runnable, runtimeException);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }


    @Override
    public final void run() {
        int tipe = this.type;
        int i = 0;
        switch (tipe) {
            case 0: {
                AutoScroller helper = (AutoScroller) this.target;
                PopupListView listView = helper.view;
                ScrollRamp scroller = helper.scroller;
                if (helper.animating) {
                    // A reset restarts the ramp at the current time. A stopTime of -1 means no
                    // stop has been asked for, and lastTime = startTime lets the first delta be
                    // computed.
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        long start = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.lastTime = start;
                        scroller.stopValue = 0.5f;
                    }
                    // Scrolling ends once a stop was asked for and the ramp-down time past
                    // stopTime has elapsed, or once the list can no longer scroll. Clearing
                    // animating and not posting again ends the loop.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDown || !helper.canScroll()) {
                        helper.animating = false;
                        return;
                    }
                    // The synthetic event is sent to the list only once per request and recycled
                    // right after use.
                    if (helper.needsCancel) {
                        helper.needsCancel = false;
                        // Action 3 is ACTION_CANCEL.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        listView.onTouchEvent(motionEvent);
                        motionEvent.recycle();
                    }
                    if (scroller.lastTime != 0L) {
                        long l = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.valueAt(l);
                        long elapsed = l - scroller.lastTime;
                        scroller.lastTime = l;
                        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // Example: v = 0.25 gives 0.75, so 16 ms elapsed at velocity 1 scrolls
                        // (int) 12 pixels, with the cast truncating toward zero.
                        int n = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity);
                        helper.list.scrollListBy(n);
                        WeakHashMap registry = ViewStates.registry;
                        // The runnable posts itself for the next animation frame and recomputes
                        // the delta from the time that has passed since.
                        listView.postOnAnimation(this);
                        return;
                    }
                    // A lastTime of 0 means the ramp was never started, so no delta can be formed.
                    Logger2.fail("Cannot compute scroll delta before calling start()");
                }
                return;
            }
            case 1: {
                FingerprintDialog fragment = (FingerprintDialog) this.target;
                Context context = fragment.getContext();
                // Without a context the string resource can't be loaded, so the dialog is left
                // unchanged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                fragment.model.setState(1);
                fragment.model.setMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));
                return;
            }
            case 2: {
                DelayedCallback callback = (DelayedCallback) this.target;
                CancellableRunnable pending = (CancellableRunnable) callback.runnable;
                // getAndSet(null) lets only the first caller that clears the delegate remove the
                // handler callback. Later runs see null and do nothing.
                if (pending.delegate.getAndSet(null) != null) {
                    ((Handler) callback.handler).removeCallbacks(pending);
                }
                return;
            }
            case 3: {
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    SerialQueue queue = (SerialQueue) this.target;
                    synchronized (queue.queue) {
                        queue.state = QueueState.IDLE;
                    }
                    throw error;
                }
            }
            case 4: {
                ((CancelableOperation) this.target).cancel(true);
                return;
            }
            case 5: {
                PendingHolder holder = (PendingHolder) this.target;
                // Both references are dropped together, leaving the holder with no completer and
                // no future.
                holder.completer = null;
                holder.future = null;
                return;
            }
            case 6: {
                StreamSource source = (StreamSource) this.target;
                SampleStore[] stores = source.sampleStores;
                int n = stores.length;
                // Every store is reset. Only stores that hold a wrapper notify it with their owner
                // and then clear the wrapper and the pending format, so stores without a wrapper
                // keep their pending format.
                while (i < n) {
                    SampleStore store = stores[i];
                    store.reset(true);
                    ObjectWrapper wrapper = store.wrapper;
                    if (wrapper != null) {
                        wrapper.onRelease(store.owner);
                        store.wrapper = null;
                        store.pendingFormat = null;
                    }
                    ++i;
                }
                InstanceRef ref = source.holder;
                SharedResource resource = (SharedResource) ref.resource;
                // The shared resource is released at most once, because the reference is cleared
                // after release, and the owner is cleared in every case.
                if (resource != null) {
                    resource.release();
                    ref.resource = null;
                }
                ref.owner = null;
                return;
            }
            case 7: {
                RealtimeClient client = (RealtimeClient) this.target;
                boolean bl;
                // shouldStart and setting started happen under one client lock, so only one caller
                // goes on to fetch. The inner synchronized block takes the same monitor again,
                // which Java allows.
                synchronized (client) {
                    bl = client.shouldStart();
                    if (bl) {
                        synchronized (client) {
                            client.started = true;
                        }
                    }
                }
                if (!bl) return;
                BackoffState backoff = client.metadata.readBackoff();
                client.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                Date date = new Date(currentTimeMillis);
                // While the stored backoff deadline is still in the future, the client schedules a
                // retry instead of fetching.
                if (date.before(backoff.retryAfter)) {
                    client.scheduleRetry();
                    return;
                }
                Promise[] tasks = new Promise[1];
                IdentityService identity = (IdentityService) client.installations;
                PromiseImpl firstTask = identity.primaryTask();
                PromiseImpl secondTask = identity.secondaryTask();
                // Both identity tasks are joined and then continued on the client's executor by a
                // TaskStep that receives both. That result is joined again on its own so the
                // CompletionStep runs once it finishes.
                Promise joined = tasks[0] = TaskJoiner.join(firstTask, secondTask).then(client.executor, new TaskStep(client, firstTask, secondTask, 12));
                TaskJoiner.join(tasks).whenDone(client.executor, new CompletionStep(6, client, joined));
                return;
            }
            case 8: {
                MapBinder binder = (MapBinder) this.target;
                MapHandle map = binder.map;
                if (map == null) {
                    return;
                }
                // Five callbacks are registered one after another, each as a binder written into a
                // parcel from the delegate and sent with its own code. A RemoteException is
                // reported and skips every registration after it.
                c0_2 delegate = (MapDelegate) map.delegate;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MapCallback32 callback = new MapCallback32(map, binder);
                    Parcel parcel = delegate.r();
                    ParcelWriter.writeBinder(parcel, callback);
                    delegate.w(parcel, 32);
                } catch (RemoteException remoteException) {
                    RemoteErrors.report(remoteException);
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MapCallback84 callback = new MapCallback84(map, binder);
                    Parcel parcel = delegate.r();
                    ParcelWriter.writeBinder(parcel, callback);
                    delegate.w(parcel, 84);
                } catch (RemoteException remoteException) {
                    RemoteErrors.report(remoteException);
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MapCallback30 callback = new MapCallback30(map, binder);
                    Parcel parcel = delegate.r();
                    ParcelWriter.writeBinder(parcel, callback);
                    delegate.w(parcel, 30);
                } catch (RemoteException remoteException) {
                    RemoteErrors.report(remoteException);
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MapCallback31 callback = new MapCallback31(map, binder);
                    Parcel parcel = delegate.r();
                    ParcelWriter.writeBinder(parcel, callback);
                    delegate.w(parcel, 31);
                } catch (RemoteException remoteException) {
                    RemoteErrors.report(remoteException);
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MapCallback33 callback = new MapCallback33(map, binder);
                    Parcel parcel = delegate.r();
                    ParcelWriter.writeBinder(parcel, callback);
                    delegate.w(parcel, 33);
                    return;
                } catch (RemoteException remoteException) {
                    RemoteErrors.report(remoteException);
                    return;
                }
            }
            default: {
                break;
            }
        }
        // Only kinds outside 0 to 8 get here, since every numbered case returns. A missing player
        // ends polling without posting again.
        PlaybackControls controls = (PlaybackControls) this.target;
        Handler handler = controls.handler;
        PlaybackSession session = controls.player;
        if (session == null) {
            return;
        }
        // When the player's current index no longer matches the one being tracked, the controls
        // are refreshed before the timing is decided.
        if (session.currentIndex() != controls.trackedIndex) {
            controls.refresh();
        }
        int state = controls.player.playbackState();
        // In state 2 the poll repeats every 200 ms. In state 3 it repeats every 500 ms while
        // playing and every 1000 ms otherwise. Any other state stops the loop.
        if (state != 2) {
            if (state != 3) {
                return;
            }
            if (controls.player.isPlaying()) {
                handler.postDelayed(this, 500L);
                return;
            }
            handler.postDelayed(this, 1000L);
            return;
        }
        handler.postDelayed(this, 200L);
    }
}
