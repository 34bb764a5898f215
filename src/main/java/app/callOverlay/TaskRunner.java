/*
 * Runs one short deferred action, chosen by an integer tag, against one stored target object, so a
 * single Runnable class can be posted for many unrelated jobs. The constructor stores the target
 * and the tag, and run() switches on the tag. Each case casts the target to the type it expects
 * and does one step, such as failing a future, closing channels, publishing a playback state,
 * ending a call or resetting location statistics. The caller must pair each tag with a target of
 * the matching type, because a mismatch shows up as a ClassCastException only when run() executes.
 */
package app.callOverlay;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.CoroutineWorker;

import com.cloudwebrtc.webrtc.record.FrameCapturer;
import com.zalrobex.min.sdk.JobPagerAdapter;
import com.zalrobex.min.sdk.MediaSessionManager;
import com.zalrobex.min.sdk.SessionState;
import com.zalrobex.min.sdk.sr;
import com.zalrobex.min.sdk.z80;
import com.zalrobex.sdk.core.domain.controller.sampling.SdkSamplingController$SdkSampleJobService;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;
import com.tallaren.superapp.MainActivity;
import com.tallaren.superapp.R;

import app.dispatch2.CallEndEvent;
import app.dispatch2.CallEvent;

import app.tasks2.PlayerSession;

import app.tasks.ConnectionHolder;

import app.call.TrackingStartHandler;

import app.init.Defaults;
import app.init.SdkInit;

import app.notification.BackgroundState;

import app.share.ConfigLoader;
import app.share.SharePlusHolder;

import app.receiver.ReceiverHolder;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.MethodChannel;

import app.connectivity.ConnectionReceiver;

import app.location.LocationBuffer;
import app.location.LocationProvider;
import app.location.LocationState;

import app.player.PlayerController;

import app.media.AudioFormats;
import app.media.CallLocationSource;

import app.session.CounterHolder;
import app.session.SessionController;
import app.session.SessionHolder;

import app.events.EventSender;

import facebook.login.WorkerController;

import app.messaging.EventChannel;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.Locale;

import app.util.CountryCodes;

import telemetry.MediaSessionHolder;

import app.action.ActionRunnable;

import app.callkit.CallkitController;


/**
 * Runs one of several deferred actions on its target, selected by tag.
 */
public final class TaskRunner implements Runnable {
    /**
     * Picks the case in run(). Values 0 to 28 have their own case, and every other value,
     * including negatives, runs the default case.
     */
    public final int tag;
    /**
     * The object the chosen case acts on. Nothing checks its runtime type here. Both fields are
     * final, so one instance always runs the same action on the same object.
     */
    public final Object target;

    /**
     * Takes the target first and the tag second, the reverse of the field order. Swapping the
     * arguments does not compile, because the second parameter is an int.
     */
    public TaskRunner(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Every case ends with return, so one call runs exactly one action and no case falls through
     * into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        boolean stopNeeded = true;
        switch (this.tag) {
            // Completes the waiting future with an exception instead of a value, so whoever waits
            // on the snapshot receives the renderer-not-ready error.
            case 0:
                ((CallbackToFutureAdapter.Completer) this.target).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 1:
                ((StreamHandle) this.target).close();
                return;
            // Sets pending before calling apply(), so the flag is already true while apply() runs.
            case 2:
                ApiOwner apiOwner = (ApiOwner) this.target;
                apiOwner.pending = true;
                apiOwner.apply();
                return;
            // A null map means no channels are registered, and the step is skipped. Otherwise each
            // registered channel is closed in the map's iteration order.
            case 3:
                ChannelMap channels = (ChannelMap) ((ConnectionHolder) this.target).connection;
                if (channels != null) {
                    for (RegisteredChannel channel : (Collection<RegisteredChannel>) channels.values()) {
                        channel.close();
                    }
                }
                return;
            // The launch is delivered only if the notification channel already exists. With a null
            // channel this run does nothing and does not retry.
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                MethodChannel resultHandler = mainActivity.notificationChannel;
                if (resultHandler != null) {
                    mainActivity.pushNotificationLaunch(resultHandler);
                    return;
                }
                return;
            case 5:
                // Starts the tracking SDK client only when its service process is not already
                // running. The client id and secret come from string resources, and the
                // notification kind is set before start().
                TrackingStartHandler trackingStartHandler = (TrackingStartHandler) this.target;
                try {
                    Context context = trackingStartHandler.activity;
                    int defaultLevel = Defaults.DEFAULT_LEVEL;
                    // If the service process already runs, no client is made, pending is cleared
                    // and started keeps its value.
                    if (!SdkInit.isServiceProcessRunning(context, false)) {
                        MediaSessionManager sdkClient = new MediaSessionManager(context, context.getString(R.string.WEPLAN_SDK_CLIENT_ID), context.getString(R.string.WEPLAN_SDK_CLIENT_SECRET));
                        sdkClient.notificationKind = BackgroundState.INSTANCE;
                        sdkClient.start();
                        // started is set only after start() returns without throwing.
                        trackingStartHandler.started = true;
                        Log.i("Weplan", "Weplan enable() scheduled complete");
                    } else {
                        trackingStartHandler.pending = false;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("Weplan", "Failed to start Weplan SDK", e);
                    trackingStartHandler.pending = false;
                    return;
                }
            case 6:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // ON_PAUSE is dispatched only when no activity is resumed. ON_STOP follows only when
                // none is started and the pause was sent, now or by an earlier run. The counters are
                // private to the served class, which does both steps in these two calls.
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 7:
                CoroutineWorker worker = (CoroutineWorker) this.target;
                // A cancelled result future cancels the worker's coroutine.
                if (worker.getFuture$work_runtime_release().isCancelled()) {
                    worker.getJob$work_runtime_release().cancel((CancellationException) null);
                }
                return;
            case 8:
                // Builds the current playback state, publishes it, then queues the holder's runner
                // again one second later, so while a handler exists the state is refreshed about
                // once a second.
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.target;
                PlayerSession playerSession = mediaSessionHolder.session;
                PlaybackStateCompat playbackState;
                // The two branches differ only in the state, 3 (playing) or 2 (paused). Position and
                // elapsedRealtime are read together so the two values match in time.
                if (playerSession != null && playerSession.isPlaying()) {
                    PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
                    builder.setActions(256L);
                    long position = playerSession != null ? playerSession.getPosition() : 0L;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    builder.setState(3, position, 1.0f, elapsedRealtime);
                    playbackState = builder.build();
                } else {
                    // In this branch the session may be null, and the position then falls back to
                    // 0.
                    PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
                    builder.setActions(256L);
                    long position = playerSession != null ? playerSession.getPosition() : 0L;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    builder.setState(2, position, 1.0f, elapsedRealtime);
                    playbackState = builder.build();
                }
                // Without a media session the built state is dropped, but the refresh below is
                // still queued.
                MediaSessionCompat mediaSession = mediaSessionHolder.mediaSession;
                if (mediaSession != null) {
                    mediaSession.setPlaybackState(playbackState);
                }
                // With a null handler the chain of refreshes stops after this run. For example, a
                // run at elapsedRealtime 5000 queues the next one near 6000.
                Handler handler = mediaSessionHolder.handler;
                if (handler != null) {
                    handler.postDelayed(mediaSessionHolder.runner, 1000L);
                    return;
                }
                return;
            case 9:
                // Marks the config as loaded before refresh(), so refresh() already sees loaded as
                // true.
                ConfigLoader configLoader = (ConfigLoader) this.target;
                configLoader.loaded = true;
                configLoader.refresh();
                return;
            case 10:
                // The same closing loop as tag 3, here over the share holder's delegate map. A
                // null map is skipped.
                ChannelMap shareChannels = (ChannelMap) ((SharePlusHolder) this.target).delegate;
                if (shareChannels != null) {
                    for (RegisteredChannel channel : (Collection<RegisteredChannel>) shareChannels.values()) {
                        channel.close();
                    }
                }
                return;
            case 11:
                ((PlayerController) this.target).reset();
                return;
            case 12:
                // Unregisters the stored receiver from the stored context. Android throws
                // IllegalArgumentException for a receiver that is not registered, and nothing here
                // catches it.
                ReceiverHolder receiverHolder = (ReceiverHolder) this.target;
                ((Context) receiverHolder.context).unregisterReceiver((ConnectionReceiver) receiverHolder.receiver);
                return;
            case 13:
                // Only a connected state sends an update, with the arguments 3 and false. When
                // disconnected, the run does nothing.
                ConnectionReceiver connectionReceiver = (ConnectionReceiver) this.target;
                if (connectionReceiver.state.connected) {
                    connectionReceiver.owner.service.updateState(3, false);
                    return;
                }
                return;
            case 14:
                // Sends the End session state to the shared listener before finishing the job, so
                // the listener is told even if finishing the job then fails.
                SdkSamplingController$SdkSampleJobService jobService = (SdkSamplingController$SdkSampleJobService) this.target;
                int ignored = SdkSamplingController$SdkSampleJobService.DEFAULT_FLAGS;
                int ignoredAgain = SdkSamplingController$SdkSampleJobService.DEFAULT_FLAGS;
                sr listener = z80.c;
                SessionState endEvent = SessionState.End;
                // Calling getClass() on the listener and on the state throws NullPointerException
                // at once if either is null.
                listener.getClass();
                endEvent.getClass();
                endEvent.toString();
                listener.h(new JobPagerAdapter(endEvent));
                // jobFinished is called with false, so the job scheduler does not reschedule the
                // job. Null job parameters skip the call, and any exception from it is caught and
                // ignored.
                try {
                    JobParameters jobParameters = jobService.jobParameters;
                    if (jobParameters != null) {
                        jobService.jobFinished(jobParameters, false);
                    }
                    return;
                } catch (Exception unused) {
                    int ignoredOnFailure = SdkSamplingController$SdkSampleJobService.DEFAULT_FLAGS;
                    return;
                }
            case 15:
                FrameCapturer.a((FrameCapturer) this.target);
                return;
            case 16:
                ((MethodChannel.Result) this.target).notImplemented();
                return;
            case 17:
                ((EventSink) this.target).endOfStream();
                return;
            case 18:
                // Here the target is the flush reason passed along, not an object that acts.
                AppEventQueue.flushAndWait((FlushReason) this.target);
                return;
            case 19:
                AppEventsConversionsAPITransformerWebRequests.transformGraphRequestAndSendToCAPIGEndPoint((GraphRequest) this.target);
                return;
            case 20:
                // matchViews is private to the served class.
                try {
                    Method matchViews = CodelessMatcher.class.getDeclaredMethod("matchViews");
                    matchViews.setAccessible(true);
                    matchViews.invoke(this.target);
                } catch (ReflectiveOperationException e) {
                    Log.e("CodelessMatcher", "matchViews failed", e);
                }
                return;
            case 21:
                FlutterCallkitIncomingPlugin.Companion.b(this.target);
                return;
            case 22:
                // Wraps the holder in a new ActionRunnable and posts it through the holder's
                // connection, so that work runs wherever the sender runs posted tasks.
                ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                EventChannel eventChannel = (EventChannel) connectionHolder.connection;
                ActionRunnable actionRunnable = new ActionRunnable(connectionHolder, 14);
                ((EventSender) eventChannel).post(actionRunnable);
                return;
            case 23:
                // Both call-event cases end a call by its id. They differ only in the event type
                // the id is read from.
                CallkitController.endCall(((CallEvent) this.target).callId);
                return;
            case 24:
                CallkitController.endCall(((CallEndEvent) this.target).callId);
                return;
            case 25:
                CallLocationSource callLocationSource = (CallLocationSource) this.target;
                // If get() returns null, the provider is gone and this run does nothing.
                LocationProvider locationProvider = (LocationProvider) callLocationSource.reference.get();
                if (locationProvider != null) {
                    int type = callLocationSource.source.getType();
                    LocationState locationState = locationProvider.state;
                    // Locking the state makes the checks, the record and the reset below one step
                    // for other code that locks the same object.
                    synchronized (locationState) {
                        int lastType = locationState.lastType;
                        // Work goes on only on the first report (lastType 0) or when an update is
                        // forced, and then only if the type changed or no country is known. For
                        // example, lastType 0 with type 4 passes both checks.
                        if (lastType == 0 || locationState.forceUpdate) {
                            if (lastType != type || locationState.country == null) {
                                locationState.lastType = type;
                                // lastType is already stored above, so types 1, 0 and 8 only
                                // update it. They skip the country lookup, the record and the
                                // reset.
                                if (type != 1 && type != 0 && type != 8) {
                                    // The country is looked up once. It uses the network country
                                    // from the telephony service when that is present and
                                    // non-empty, else the default locale's country, and either way
                                    // it is normalized.
                                    if (locationState.country == null) {
                                        Context stateContext = locationState.context;
                                        String defaultFormat = AudioFormats.DEFAULT_FORMAT;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        if (stateContext != null
                                                && (telephonyManager = (TelephonyManager) stateContext.getSystemService("phone")) != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            locationState.country = CountryCodes.normalize(networkCountryIso);
                                        } else {
                                            locationState.country = CountryCodes.normalize(Locale.getDefault().getCountry());
                                        }
                                    }
                                    locationState.cachedType = locationState.resolveType(type);
                                    locationState.timer.getClass();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // The gap since the last timestamp counts only after at least
                                    // one sample; with sampleCount 0 it is 0. For example,
                                    // timestamps 10000 and 12500 give 2500.
                                    int sampleCount = locationState.sampleCount;
                                    long sinceLastTimestamp = elapsedRealtime - locationState.lastTimestamp;
                                    int elapsedMs;
                                    if (sampleCount > 0) {
                                        elapsedMs = (int) sinceLastTimestamp;
                                    } else {
                                        elapsedMs = 0;
                                    }
                                    // Records the current totals before the lines below zero them,
                                    // so this call must stay ahead of the reset.
                                    locationState.record(locationState.totalTime, elapsedMs, locationState.cachedType);
                                    locationState.lastTimestamp = elapsedRealtime;
                                    locationState.totalTime = 0L;
                                    locationState.countB = 0L;
                                    locationState.countA = 0L;
                                    // Empties the buffer and sets its index to -1, so the next
                                    // period starts with no entries.
                                    LocationBuffer locationBuffer = locationState.buffer;
                                    locationBuffer.entries.clear();
                                    locationBuffer.index = -1;
                                    locationBuffer.size = 0;
                                    locationBuffer.count = 0;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 26:
                ((SessionHolder) this.target).controller.reset();
                return;
            case 27:
                CounterHolder counterHolder = (CounterHolder) this.target;
                // Lowers the count by one with no lower bound, so the value can fall below zero.
                counterHolder.count--;
                return;
            case 28:
                SessionController.stopSession((SessionController) this.target);
                return;
            // Any tag without its own case, such as 29 or -1, casts the target to WorkerController
            // and runs it.
            default:
                ((WorkerController) this.target).execute();
                return;
        }
    }
}
