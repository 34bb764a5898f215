/*
 * Packs a job code and a target object into one Runnable so many unrelated small jobs can be
 * posted to executors and handlers through a single class. run switches on kind, casts target to
 * the type that branch expects and performs one step: saving a queue to preferences, shutting down
 * threads and executors, releasing surfaces, saving a pending user id or custom keys, delivering a
 * player message, reporting network transports, or moving queued camera and recorder work along.
 * Kinds 0 to 28 each have their own case, while 29 and any other value reach the default branch.
 * The caller must pair kind with a target of the matching type, or the cast fails. Every Throwable
 * raised in run, checked ones included, is rethrown unwrapped through sneakyThrow.
 */
package app.tasks;

import app.camera.CameraSuspendLambda;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.journeyapps.barcodescanner.BarcodeView;
import com.wandroid.traceroute.TraceRoute;

import app.dispatch2.TypedHolder;

import media.AudioFormats;

import recorder.RecordingController;

import player.PendingMessage;
import player.PlaybackWorker;
import player.PlaybackError;
import player.PlaybackController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import cameracore.RequestQueue;
import cameracore.PendingRequest;
import cameracore.CameraSession;
import cameracore.CameraOperation;

import capture.CaptureSettings;

import app.share.SharePlusHolder;
import app.camera.TaskRunner;
import app.camera.bridge.CameraBridge;
import app.dispatch.MultiTypeHandler;
import app.analytics.NetworkCapabilityMapper;
import app.tasks2.PlaybackEngine;
import app.tasks2.PlaybackSession;
import app.tasks2.EventAction;
import app.tasks2.SurfaceListener;
import barcode.BarcodeViewHelper;
import channel.ReplyHandler;
import metadata.PendingKeys;
import audio.BitmapUtils;
import encoder.VideoEncoder;
import media.ValueChange;
import media.ObservableValue;
import media.LooperHandler;
import executor.PendingAction;
import executor.WorkerGroup;
import video.SurfaceOwner;
import registry.RegistrySession;
import registry.Registry;
import registry.RegistryKey;
import registry.RegistryEntry;
import scheduling.Trigger;
import scheduling.Scheduler;
import recorder.RecorderSession;
import recorder.VideoSetupRetry;
import crashreport.CustomKeys;
import crashreport.ManagerHolder;
import network.NetworkStatusRequest;
import io.flutter.plugin.editing.j_2;
import io.flutter.plugin.platform.t_2;
import audiocapture.MicrophoneSource;
import audiocapture.AudioSourceState;
import events.EventCollector;
import okhttp3.b_2;
import log.LogFilter;
import async.BlockingRunner;
import completion.TaskCompleter;
import logging.AudioLog;
import lifecycle.CameraLifecycle;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run and never changes after construction.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on, so its runtime type must match the type that
     * kind's branch expects.
     */
    public final Object target;

    /**
     * The caller chooses the kind here, and nothing checks that the target suits it until run
     * performs the cast.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // Used only as the index of the await loop in kind 4.
            int i = 0;
            switch (this.kind) {
                case 0:
                    SharePlusHolder sharePlusHolder = (SharePlusHolder) this.target;
                    // Locking the queue keeps other code that locks it from changing it while it
                    // is joined and written.
                    synchronized ((ArrayDeque) sharePlusHolder.queue) {
                        SharedPreferences.Editor editor = ((SharedPreferences) sharePlusHolder.preferences).edit();
                        String preferenceKey = (String) sharePlusHolder.key;
                        StringBuilder builder = new StringBuilder();
                        // Each item is followed by the separator, so the stored text ends with
                        // one: items a and b with separator ',' are saved as 'a,b,'.
                        for (String item : (ArrayDeque<String>) sharePlusHolder.queue) {
                            builder.append(item);
                            builder.append((String) sharePlusHolder.separator);
                        }
                        // commit writes synchronously while the lock is still held, so the saved
                        // value matches the queue exactly as it was read.
                        editor.putString(preferenceKey, builder.toString()).commit();
                    }
                    return;
                case 1:
                    IntentRequest intentRequest = (IntentRequest) this.target;
                    Log.w("FirebaseMessaging",
                            "Service took too long to process intent: " + intentRequest.intent.getAction() + " finishing.");
                    // After the warning, the request's completion is given a null result rather
                    // than a value from processing.
                    intentRequest.completion.trySetResult(null);
                    return;
                case 2:
                    PendingAction pendingAction = (PendingAction) this.target;
                    Runnable runnable = pendingAction.action;
                    // The action is cleared only after it returns, so a later run skips it; if it
                    // throws, the field keeps the action and the throwable leaves through
                    // sneakyThrow.
                    if (runnable != null) {
                        runnable.run();
                        pendingAction.action = null;
                        return;
                    }
                    return;
                case 3:
                    WorkerGroup.shutdown((WorkerGroup) this.target);
                    return;
                case 4:
                    ArrayList arrayList2 = (ArrayList) this.target;
                    int size = arrayList2.size();
                    // Every executor is told to stop before any wait begins, so they wind down in
                    // parallel; each await then lasts at most one second, so three executors wait
                    // about three seconds at worst.
                    for (int i2 = 0; i2 < size; i2++) {
                        ((ExecutorService) arrayList2.get(i2)).shutdownNow();
                    }
                    int size2 = arrayList2.size();
                    while (i < size2) {
                        Object obj = arrayList2.get(i);
                        i++;
                        ((ExecutorService) obj).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                case 5:
                    HandlerThread handlerThread = (HandlerThread) this.target;
                    // quit stops the looper, then join waits at most 1000 ms for the thread to
                    // end; an interrupt during join leaves through sneakyThrow.
                    handlerThread.quit();
                    handlerThread.join(1000L);
                    return;
                case 6:
                    ExecutorService executorService3 = (ExecutorService) this.target;
                    // Uses the same stop-then-wait pattern as kind 4 for a single executor, with
                    // the wait bounded at one second.
                    executorService3.shutdownNow();
                    executorService3.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                case 7:
                    SurfaceOwner surfaceOwner = (SurfaceOwner) this.target;
                    Surface surface = surfaceOwner.surface;
                    // Players are detached only when a surface exists and before anything is
                    // released, so no listener's player keeps a released surface.
                    if (surface != null) {
                        Iterator<SurfaceListener> it = ((CopyOnWriteArrayList<SurfaceListener>) surfaceOwner.listeners).iterator();
                        while (it.hasNext()) {
                            it.next().player.setVideoSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = surfaceOwner.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Clearing both fields after release makes a repeated run find nulls and do
                    // nothing.
                    surfaceOwner.surfaceTexture = null;
                    surfaceOwner.surface = null;
                    return;
                case 8:
                    // For this kind, the handler's payload must be a BarcodeView.
                    BarcodeView barcodeView = (BarcodeView) ((MultiTypeHandler) this.target).payload;
                    BarcodeViewHelper.refresh(barcodeView);
                    return;
                case 9:
                    TraceRoute.d((String[]) this.target);
                    return;
                case 10:
                    RegistrySession registrySession = (RegistrySession) this.target;
                    // Without a handle, the session is neither flushed nor notified.
                    if (registrySession.handle != null) {
                        registrySession.flush();
                        Registry registry = registrySession.registry;
                        Set keys = registrySession.keys;
                        synchronized (registry.lock) {
                            // A null key set notifies every entry; otherwise only the session's
                            // keys are notified, and keys that are no longer present are skipped.
                            // The registry lock keeps the entries map stable during the walk.
                            Iterator it2 = (keys == null ? registry.entries.keySet() : keys).iterator();
                            while (it2.hasNext()) {
                                RegistryKey registryKey = (RegistryKey) it2.next();
                                if (registry.entries.containsKey(registryKey)) {
                                    registry.notifyEntry((RegistryEntry) registry.entries.get(registryKey));
                                }
                            }
                        }
                    }
                    return;
                case 11:
                    Scheduler scheduler = ((Trigger) this.target).scheduler;
                    // The flag is cleared before dispatch, so if dispatch sets it again, that
                    // value is not overwritten afterwards.
                    scheduler.pending = false;
                    scheduler.dispatch();
                    return;
                case 12:
                    ((CameraBridge) this.target).open();
                    return;
                case 13:
                    VideoSetupRetry videoSetupRetry = (VideoSetupRetry) ((TypedHolder) this.target).value;
                    // A cancelled retry stops here, without logging or preparing video.
                    if (videoSetupRetry.cancelled) {
                        return;
                    }
                    StringBuilder sb2 = new StringBuilder("Retry setupVideo #");
                    sb2.append(videoSetupRetry.attempt);
                    LogFilter.debug("Recorder", sb2.toString());
                    CameraSession cameraSession = videoSetupRetry.session;
                    CaptureSettings captureSettings = videoSetupRetry.settings;
                    RecorderSession recorderSession = videoSetupRetry.recorder;
                    // A TaskRunner of kind 14, holding the retry, session and settings, is
                    // registered on prepareVideo's result and runs on the recorder's executor.
                    recorderSession.prepareVideo().addListener(
                            new TaskRunner(videoSetupRetry, cameraSession, captureSettings, 14), recorderSession.executor);
                    return;
                case 14:
                    ((RecordingController) this.target).update();
                    return;
                case 15:
                    ((TaskCompleter) ((VideoEncoder) this.target).completer).complete(null);
                    return;
                case 16:
                    ManagerHolder managerHolder = (ManagerHolder) this.target;
                    String pendingUserId = null;
                    boolean changed = false;
                    // The mark flags an unsaved user id and is tested and cleared under the
                    // reference's lock. If two tasks run after one change, the first clears the
                    // mark and writes, while the second sees no mark and writes nothing. The write
                    // itself happens after the lock is released.
                    synchronized (managerHolder.userId) {
                        if (managerHolder.userId.isMarked()) {
                            changed = true;
                            String currentUserId = (String) managerHolder.userId.getReference();
                            managerHolder.userId.set(currentUserId, false);
                            pendingUserId = currentUserId;
                        }
                    }
                    if (changed) {
                        managerHolder.store.writeUserId(managerHolder.sessionId, pendingUserId);
                        return;
                    }
                    return;
                case 17:
                    PendingKeys pendingKeys = (PendingKeys) this.target;
                    ((AtomicReference) pendingKeys.pendingWrite).set(null);
                    Map map = null;
                    synchronized (pendingKeys) {
                        if (((AtomicMarkableReference) pendingKeys.keys).isMarked()) {
                            CustomKeys customKeys = (CustomKeys) ((AtomicMarkableReference) pendingKeys.keys).getReference();
                            synchronized (customKeys) {
                                // The values are copied under the keys object's lock and wrapped
                                // read-only, so the write sees a fixed snapshot even if the keys
                                // change later.
                                HashMap hashMap = new HashMap(customKeys.values);
                                map = Collections.unmodifiableMap(hashMap);
                            }
                            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) pendingKeys.keys;
                            // The mark is cleared while the same CustomKeys reference is kept, so
                            // a run that finds no mark writes nothing.
                            atomicMarkableReference.set((CustomKeys) atomicMarkableReference.getReference(), false);
                        }
                    }
                    if (map != null) {
                        ManagerHolder keysOwner = (ManagerHolder) pendingKeys.owner;
                        // The write runs outside both locks and uses the owner's store, its
                        // session id and the internal flag of these pending keys.
                        keysOwner.store.writeKeys(keysOwner.sessionId, map, pendingKeys.internal);
                        return;
                    }
                    return;
                case 18:
                    CameraLifecycle cameraLifecycle = (CameraLifecycle) this.target;
                    // Wraps the lifecycle in a CameraSuspendLambda of kind 13 and runs it through
                    // BlockingRunner.execute.
                    BlockingRunner.execute(new CameraSuspendLambda(cameraLifecycle, null, 13));
                    return;
                case 19:
                    PendingMessage pendingMessage = (PendingMessage) this.target;
                    try {
                        // waits until no other thread holds the message's lock
                        synchronized (pendingMessage) {
                        }
                        try {
                            // markProcessed(true) sits in finally, so the message is marked
                            // processed even when handleMessage throws. A PlaybackError is then
                            // logged and passed to b_2.f instead of escaping run.
                            pendingMessage.target.handleMessage(pendingMessage.type, pendingMessage.payload);
                        } finally {
                            pendingMessage.markProcessed(true);
                        }
                    } catch (PlaybackError error) {
                        AudioLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        b_2.f(error);
                    }
                    return;
                case 20:
                    ((PlaybackWorker) this.target).release();
                    return;
                case 21:
                    NetworkStatusRequest networkStatusRequest = (NetworkStatusRequest) this.target;
                    ReplyHandler replyHandler = networkStatusRequest.result;
                    ConnectivityManager connectivityManager = (ConnectivityManager) networkStatusRequest.plugin.connectivityManager;
                    // The active network's capabilities are mapped to transports and sent as the
                    // success reply. Any throwable here leaves through sneakyThrow rather than an
                    // error reply.
                    replyHandler.success(NetworkCapabilityMapper.getNetworkTransports(
                            connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                    return;
                case 22:
                    ((t_2) this.target).d(false);
                    return;
                case 23:
                    RequestQueue requestQueue = (RequestQueue) this.target;
                    synchronized (requestQueue.lock) {
                        // Under the lock, the active slot is emptied and any pending request is
                        // taken out of its slot before it is submitted, so it cannot be submitted
                        // twice.
                        requestQueue.activeRequest = null;
                        PendingRequest pendingRequest = requestQueue.pendingRequest;
                        if (pendingRequest != null) {
                            requestQueue.pendingRequest = null;
                            requestQueue.submit(pendingRequest);
                        }
                    }
                    return;
                case 24:
                    ((CameraOperation) this.target).execute();
                    return;
                case 25:
                    MicrophoneSource microphoneSource = (MicrophoneSource) this.target;
                    // Ordinal 1 moves to CONFIGURED and then stops, ordinal 2 only logs a warning,
                    // and any other ordinal does nothing.
                    int ordinal = microphoneSource.state.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            LogFilter.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        }
                    } else {
                        microphoneSource.setState(AudioSourceState.CONFIGURED);
                        microphoneSource.stopInternal();
                    }
                    return;
                case 26:
                    // only checks that the holder is present
                    ((TypedHolder) this.target).getClass();
                    return;
                case 27:
                    Object obj2 = ((j_2) this.target).b;
                    MicrophoneSource microphoneSource2 = (MicrophoneSource) obj2;
                    // The flag is set in every state, but the silence update is applied at once
                    // only when the source is STARTED.
                    microphoneSource2.silenced = true;
                    if (microphoneSource2.state == AudioSourceState.STARTED) {
                        microphoneSource2.updateSilence();
                        return;
                    }
                    return;
                case 28:
                    PlaybackEngine playbackEngine = (PlaybackEngine) this.target;
                    ObservableValue observableValue = playbackEngine.audioSessionIdValue;
                    Context context = playbackEngine.context;
                    String label = AudioFormats.label;
                    int generateAudioSessionId = BitmapUtils.getAudioManager(context).generateAudioSessionId();
                    // A result of -1 becomes 0, so it compares equal to a stored 0 and causes no
                    // update.
                    if (generateAudioSessionId == -1) {
                        generateAudioSessionId = 0;
                    }
                    // When the id equals the stored value nothing happens; otherwise the value is
                    // stored, a change is posted, and two renderer messages carry the new id.
                    if (((Integer) observableValue.get()).intValue() != generateAudioSessionId) {
                        Integer sessionId = Integer.valueOf(generateAudioSessionId);
                        observableValue.value = sessionId;
                        ValueChange valueChange = new ValueChange(observableValue, sessionId, 0);
                        LooperHandler looperHandler = (LooperHandler) observableValue.handler;
                        // Posting is skipped once the looper thread has ended, but the stored
                        // value and the renderer messages are still updated.
                        if (looperHandler.handler.getLooper().getThread().isAlive()) {
                            looperHandler.post(valueChange);
                        }
                        playbackEngine.sendRendererMessage(1, generateAudioSessionId, 10);
                        playbackEngine.sendRendererMessage(2, generateAudioSessionId, 10);
                        return;
                    }
                    return;
                default:
                    // Reached by kind 29 and by any kind without its own case, so the target must
                    // be a PlaybackSession. Event 1034 is sent at the collector's current event
                    // time with an EventAction of kind 20.
                    EventCollector eventCollector = ((PlaybackSession) this.target).eventCollector;
                    eventCollector.sendEvent(eventCollector.currentEventTime(), 1034, new EventAction(20));
                    return;
            }
        } catch (Throwable throwable) {
            // Any throwable from a branch, including InterruptedException from join or
            // awaitTermination, is rethrown as it is.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Always builds a kind 26 task with the holder as target.
     */
    public TaskRunnable(TypedHolder typedHolder, boolean flag) {
        this.kind = 26;
        this.target = typedHolder;
    }

    /**
     * Always builds kind 29, which run handles in its default branch.
     */
    public TaskRunnable(PlaybackSession playbackSession, int i) {
        this.kind = 29;
        this.target = playbackSession;
    }

    /**
     * Always builds kind 19 with the message as target; the controller is not stored.
     */
    public TaskRunnable(PlaybackController playbackController, PendingMessage pendingMessage) {
        this.kind = 19;
        this.target = pendingMessage;
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
