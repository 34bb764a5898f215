/*
 * Packs many unrelated callback roles into one class: the final kind chosen at construction
 * decides which role an instance plays, and the untyped target holds whatever that role works on.
 * Methods that use target cast it to the type their role expects, so a method called on an
 * instance built for another role fails at that cast. The roles cover consent-status maps and
 * their string form, routing log levels to event sinks, event and listener registration,
 * completion callbacks for camera and recorder futures, a composite loader that folds several
 * loaders into one, cursor-name mapping, a network-check method channel and a restore check on a
 * preference store. onSuccess, onFailure and toString branch on kind; the other methods assume a
 * single role.
 */
package app.dispatch;

import app.camera.CallbackDispatcher;
import camera.InstanceRef;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.PointerIcon;

import listeners.ListenerRegistry;

import channel.MethodCall;
import channel.MethodCallHandler;
import channel.MethodResult;

import util.BitmapUtils;
import util.Metrics;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.tallaren.superapp.R;

import config.ConfigHolder;

import app.dispatch2.TypedHolder;
import app.dispatch2.ListenerEntry;

import app.analytics.AppEventDispatcher;
import app.analytics.ConsentStatus;
import app.analytics.ConsentType2;
import app.analytics.EventSink;
import app.analytics.EventSinkHolder;
import app.analytics.EventSinks;
import app.analytics.EventTask;
import app.analytics.NotificationParams;
import app.analytics.SinkProvider;

import app.tasks.TaskRunnable;

import barcode.CameraScanner;

import app.camera.bridge.CallResult;
import app.camera.bridge.CaptureSession;
import app.camera.bridge.ChannelDispatcher;

import recorder.RecorderSession;

import service.Listener;
import service.ChangeCallback;
import service.EventBroadcaster;

import connection.ConnectionStatus;

import client.ClientCallbacks;

import ids.IdProvider;

import images.CachedImage;
import app.imageloader.ImageCallbacks;
import app.imageloader.ImageCallback;
import images.ImageKey;

import media.Lifecycle;

import io.flutter.embedding.android.g0_2;
import io.flutter.embedding.android.x0_2;
import io.flutter.embedding.android.y0_2;
import io.flutter.embedding.engine.renderer.k_2;
import io.flutter.view.h0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import core.CameraControl;
import core.CameraException;
import core.CameraSession;
import core.CameraState;

import tasks.TaskListener;
import tasks.OperationInput;

import settings.CameraConfig;

import futures.Observer;
import futures.ResultFuture;

import logs.LogFilter;

import concurrent.CompletedFuture;
import concurrent.Receiver;

import executors.Executor2;

import provider.CameraProvider;

import checks.Checks;

import runners.LatchedRunnable;

import errors.WaitInterruptedException;

import crash.CrashController;

import remote.AppSettings;

import events.OnEventListener;

import cursor.CursorMap;
import cursor.PointerIconTarget;

import mouse.CursorHandler;

import plugin.ChannelResult;

public final class MultiTypeHandler implements EventSink, TaskListener, Receiver, Observer, h0_2, Listener, ChangeCallback, ImageCallback, Lifecycle, MethodCallHandler, x0_2 {
    /**
     * Joins the two parts with fixed separators, so buildKey("a", "b") gives "a|T|b|*"; a null
     * part concatenates as the text "null".
     */
    public static String buildKey(String str, String str2) {
        return str + "|T|" + str2 + "|*";
    }

    /**
     * Entries marked retained are never removed. For the rest, removal happens while holding the
     * entries list's own monitor, so it cannot interleave with other code that locks the same
     * list.
     */
    public void removeListener(ListenerEntry eventHandler) {
        if (!eventHandler.retained) {
            ListenerRegistry concurrentListenerHelper = ((ListenerRegistry) this.target);
            synchronized ((ArrayList) concurrentListenerHelper.entries) {
                ((ArrayList) concurrentListenerHelper.entries).remove(eventHandler);
            }
        }
    }

    /**
     * The running flag is checked under the scanner's lock, so the preview-failed message is only
     * sent while running is set. When it is clear, the call does nothing.
     */
    public void notifyPreviewFailed() {
        synchronized (((CameraScanner) this.target).lock) {
            if (((CameraScanner) this.target).running) {
                ((CameraScanner) this.target).handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    /**
     * Registration has two phases. Under the lock on c, an already registered listener (matched
     * with equals on each pair's first element) is rejected with a warning, and a new w1_2 wrapper
     * is stored next to it. Direct registration is then tried outside the lock.
     */
    public void registerEventListener(OnEventListener eventListener) {
        a2_2 measurementManagerService = (a2_2) this.target;
        w1_2 eventInterceptor;
        synchronized (measurementManagerService.c) {
            for (int i = 0; i < measurementManagerService.c.size(); i++) {
                if (eventListener.equals(((Pair) measurementManagerService.c.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            eventInterceptor = new w1_2(eventListener);
            measurementManagerService.c.add(new Pair(eventListener, eventInterceptor));
        }
        // When f is null, or the direct call throws one of the caught exceptions, control falls
        // through to the queued l1 task below. A successful direct call returns before reaching
        // it.
        if (measurementManagerService.f != null) {
            try {
                measurementManagerService.f.registerOnMeasurementEventListener(eventInterceptor);
                return;
            } catch (BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException | RemoteException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurementManagerService.c(new l1(measurementManagerService, eventInterceptor, 2));
    }

    /**
     * Chooses a sink from level and then forwards the message with as many list elements as the
     * sink method takes.
     */
    public final void logAtLevel(int level, String str, List list, boolean isService, boolean isRemote) {
        Metrics channel;
        SinkProvider provider = (SinkProvider) this.target;
        EventSinks sinks = ((EventSinkHolder) provider.b).eventSinks;
        EventSinkHolder.ensureInitialized(sinks);
        // Shifting by one maps level 1 to debug, 2 to an error sink, 4 to verbose and 5 to a warn
        // sink. Level 3 and any other value fall to info, for example level 0 gives -1 and hits
        // default.
        switch (level - 1) {
            case 0:
                channel = sinks.debug;
                break;
            case 1:
                // For both error and warn, isService wins over isRemote. Only a non-service,
                // remote call reaches the plain sink, and a non-service, local call goes to the
                // local one.
                if (isService) {
                    channel = sinks.errorService;
                } else if (!isRemote) {
                    channel = sinks.errorLocal;
                } else {
                    channel = sinks.error;
                }
                break;
            case 2:
            default:
                channel = sinks.info;
                break;
            case 3:
                channel = sinks.verbose;
                break;
            case 4:
                if (isService) {
                    channel = sinks.warnService;
                } else if (!isRemote) {
                    channel = sinks.warnLocal;
                } else {
                    channel = sinks.warn;
                }
                break;
        }
        // Zero to three arguments pick the matching overload. With four or more, only the text is
        // logged and every argument is dropped.
        int size = list.size();
        if (size == 0) {
            channel.message(str);
            return;
        }
        if (size == 1) {
            // This overload takes the argument first and the text second, the reverse of the two-
            // and three-argument forms.
            channel.messageWithArg(list.get(0), str);
        } else if (size == 2) {
            channel.messageWithTwoArgs(str, list.get(0), list.get(1));
        } else if (size != 3) {
            channel.message(str);
        } else {
            channel.messageWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
        }
    }

    /**
     * Maps a numeric code to a status and overwrites any earlier entry for the type. Codes -20 and
     * 0 both give API, and any code not listed, such as 10, gives UNSET.
     */
    public final void setConsentFromCode(ConsentType2 consentType, int code) {
        ConsentStatus consentStatus;
        switch (code) {
            case -30:
                consentStatus = ConsentStatus.TCF;
                break;
            case -20:
                consentStatus = ConsentStatus.API;
                break;
            case -10:
                consentStatus = ConsentStatus.MANIFEST;
                break;
            case 0:
                consentStatus = ConsentStatus.API;
                break;
            case 30:
                consentStatus = ConsentStatus.INITIALIZATION;
                break;
            default:
                consentStatus = ConsentStatus.UNSET;
                break;
        }
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    public final void setConsent(ConsentType2 consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    @Override // app.imageloader.ImageCallback
    public final void deliverResult(ImageKey key, Bitmap bitmap, boolean delayed) {
        ((ImageCallbacks) this.target).store(key, bitmap, delayed, BitmapUtils.allocationSize(bitmap));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "". In that case the event is dropped after
        // an error is logged, and the error is skipped silently when no sink holder exists.
        boolean empty = TextUtils.isEmpty(str);
        AppEventDispatcher dispatcher = (AppEventDispatcher) this.target;
        if (empty) {
            EventSinkHolder holder = dispatcher.sinkHolder;
            if (holder != null) {
                EventSinks sinks = holder.eventSinks;
                EventSinkHolder.ensureInitialized(sinks);
                sinks.error.messageWithArg(str2, "AppId not known when logging event");
            }
            return;
        }
        // A known app id sends the event to the dispatcher's worker, so logEvent returns before
        // the event is handled.
        dispatcher.getWorker().post(new EventTask(this, str, str2, bundle));
    }

    @Override // service.Listener
    public final void onConnectionResult(ConnectionStatus appUpdateInfo) {
        // Only status code 0 counts as success; any other code, positive or negative, takes the
        // failure path.
        int success = appUpdateInfo.statusCode == 0 ? 1 : 0;
        EventBroadcaster appUpdateManager = (EventBroadcaster) this.target;
        if (success != 0) {
            // On success the broadcaster connects with a null first argument and its own scopes.
            // Failure goes to failureCallback only when one is set, and is otherwise ignored.
            appUpdateManager.connect(null, appUpdateManager.getScopes());
            return;
        }
        ChangeCallback callback = appUpdateManager.failureCallback;
        if (callback != null) {
            callback.onConnectionFailed(appUpdateInfo);
        }
    }

    @Override
    public final void c(int level) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 14 ignores success. Kinds 17 and 18 complete the capture session with a null
        // result. Any other kind finalizes the recorder with the stop error and cause it already
        // stored.
        switch (kind) {
            case 14:
                return;
            case 17:
                CallResult.succeedWith(null, (CaptureSession) this.target);
                return;
            case 18:
                CallResult.succeedWith(null, (CaptureSession) this.target);
                return;
            default:
                LogFilter.debug("Recorder", "Encodings end successfully.");
                RecorderSession recorder = (RecorderSession) this.target;
                recorder.finalizeRecording(recorder.stopError, recorder.stopErrorCause);
                return;
        }
    }

    /**
     * Returns the earliest next position among loaders that report one, with Long.MIN_VALUE
     * meaning none. Loaders at 500, MIN_VALUE and 200 give 200. An empty array, or one where every
     * loader reports MIN_VALUE, gives MIN_VALUE.
     */
    @Override // media.Lifecycle
    public final long getNextPosition() {
        Lifecycle[] loaders = (Lifecycle[]) this.target;
        long min = Long.MAX_VALUE;
        for (Lifecycle loader : loaders) {
            long next = loader.getNextPosition();
            if (next != Long.MIN_VALUE) {
                min = Math.min(min, next);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /**
     * True as soon as any loader is loading; an empty array gives false.
     */
    @Override // media.Lifecycle
    public final boolean isLoading() {
        for (Lifecycle loader : (Lifecycle[]) this.target) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override // service.ChangeCallback
    public final void onConnectionFailed(ConnectionStatus installState) {
        ((ClientCallbacks) this.target).onConnectionFailed(installState);
    }

    @Override
    public final void j(k_2 surface) {
        ((y0_2) this.target).b = surface;
    }

    @Override // app.imageloader.ImageCallback
    public final CachedImage createDecoder(ImageKey key) {
        return null;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Each kind handles failure differently; kind 14 shuts down the provider's camera and
        // resets its state.
        switch (kind) {
            case 14: {
                CameraProvider cameraProvider = (CameraProvider) this.target;
                TaskRunnable task = new TaskRunnable(cameraProvider, 10);
                // When B() returns true the task runs right here. Otherwise it is posted to the
                // main looper and this thread waits on the latch.
                if (org.slf4j.helpers.q_2.B()) {
                    task.run();
                } else {
                    // Run the task on the main thread and wait for it to finish.
                    CountDownLatch latch = new CountDownLatch(1);
                    // post returns false when the main looper cannot take the message; checkState
                    // then fails at once instead of waiting on a latch that would never be
                    // released.
                    Checks.checkState("Unable to post to main thread",
                            new Handler(Looper.getMainLooper()).post(new LatchedRunnable(22, task, latch)));
                    try {
                        // Waits up to 30000 ms. A timeout throws IllegalStateException, and an
                        // interrupt is rethrown as WaitInterruptedException, so neither case goes
                        // on to the shutdown below.
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw new IllegalStateException("Timeout to wait main thread execution");
                        }
                    } catch (InterruptedException e) {
                        throw new WaitInterruptedException(e);
                    }
                }
                CameraControl camera = cameraProvider.camera;
                ResultFuture shutdown;
                if (camera != null) {
                    CameraConfig cameraConfig = camera.config;
                    Executor2.submit(cameraConfig.dispatcher, new CallbackDispatcher(cameraProvider, 17));
                    CameraControl current = cameraProvider.camera;
                    // Under the camera lock, pending messages tagged "retry_token" are removed
                    // before the state is read, so no queued retry runs after this point.
                    synchronized (current.lock) {
                        current.handler.removeCallbacksAndMessages("retry_token");
                        int ordinal = current.state.ordinal();
                        // Ordinal 0 moves straight to SHUTDOWN with an already completed future.
                        // Ordinal 1 throws. Ordinals 2 and 3 cancel the pending init and start a
                        // new shutdown future. Any higher ordinal keeps the shutdownFuture it
                        // already has.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            }
                            if (ordinal == 2 || ordinal == 3) {
                                current.state = CameraState.SHUTDOWN;
                                CameraControl.cancel(current.pendingInit);
                                current.shutdownFuture = v4_2.l(new ChannelDispatcher(current, 9));
                            }
                            shutdown = current.shutdownFuture;
                        } else {
                            current.state = CameraState.SHUTDOWN;
                            shutdown = CompletedFuture.EMPTY;
                        }
                    }
                } else {
                    shutdown = CompletedFuture.EMPTY;
                }
                // Under the provider lock, the init future is dropped, the shutdown future is
                // recorded and the camera and binding collections are emptied. A provider without
                // a camera records the completed EMPTY future.
                synchronized (cameraProvider.lock) {
                    cameraProvider.initFuture = null;
                    cameraProvider.shutdownFuture = shutdown;
                    cameraProvider.cameras.clear();
                    cameraProvider.bindings.clear();
                }
                cameraProvider.configure(null, null);
                return;
            }
            case 17:
                // For kind 17 a CameraException still completes the session as a success with
                // null; any other throwable fails it.
                if (throwable instanceof CameraException) {
                    CallResult.succeedWith(null, (CaptureSession) this.target);
                    return;
                } else {
                    CallResult.failWith(throwable, (CaptureSession) this.target);
                    return;
                }
            case 18:
                CallResult.failWith(throwable, (CaptureSession) this.target);
                return;
            default:
                RecorderSession recorder = ((RecorderSession) this.target);
                // Throws if no recording is in progress. A recording marked keepOnError is left
                // running with nothing logged. Otherwise it is finalized with one of two codes,
                // chosen by whether output is null.
                Checks.checkState("In-progress recording shouldn't be null", recorder.inProgressRecording != null);
                if (!recorder.inProgressRecording.keepOnError) {
                    LogFilter.debug("Recorder", "Encodings end with error: " + throwable);
                    recorder.finalizeRecording(recorder.output == null ? 8 : 6, throwable);
                    return;
                }
                return;
        }
    }

    @Override // channel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodResult result) {
        // Only the method name "check" is handled: it answers with the transport list for the
        // active network's capabilities. Every other name gets notImplemented.
        String str = call.method;
        if ("check".equals(str)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) ((NotificationParams) this.target).connectivityManager;
            ArrayList networkTransports = NotificationParams.getNetworkTransports(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()));
            ((ChannelResult) result).success(networkTransports);
            return;
        }
        ((ChannelResult) result).notImplemented();
    }

    @Override
    public final void onSurfaceAvailable() {
    }

    @Override
    public final void onSurfaceCleanup() {
        CameraSession cameraSession = (CameraSession) this.target;
        cameraSession.close();
        cameraSession.onClosed.accept(null);
    }

    @Override // media.Lifecycle
    public final long getBufferedPosition() {
        Lifecycle[] loaders = (Lifecycle[]) this.target;
        long min = Long.MAX_VALUE;
        for (Lifecycle loader : loaders) {
            long buffered = loader.getBufferedPosition();
            if (buffered != Long.MIN_VALUE) {
                min = Math.min(min, buffered);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override // media.Lifecycle
    public final void reevaluate(long positionUs) {
        for (Lifecycle loader : (Lifecycle[]) this.target) {
            loader.reevaluate(positionUs);
        }
    }

    @Override
    public final OperationInput then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        TypedHolder holder = (TypedHolder) this.target;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return InstanceRef.completed(null);
        }
        CrashController controller = (CrashController) holder.secondary;
        CrashController.checkReady(controller);
        controller.reportManager.sendReports(null, controller.sessionInfo.id);
        controller.reportsTask.complete(null);
        return InstanceRef.completed(null);
    }

    @Override
    public final void s() {
    }

    public final void setCursorType(String str) {
        // The name-to-icon table is static and built on the first call; later calls reuse it.
        // Several names share one value: "move" shares with "allScroll", "noDrop" with
        // "forbidden", and the resize names share four values.
        PointerIconTarget view = (PointerIconTarget) ((CursorHandler) this.target).view;
        Integer basic = 1000;
        // Maps cursor names to Android system pointer icon types, built once.
        if (CursorHandler.systemCursors == null) {
            CursorMap cursors = new CursorMap();
            cursors.put("alias", 1010);
            Integer allScroll = 1013;
            cursors.put("allScroll", allScroll);
            cursors.put("basic", basic);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            Integer forbidden = 1012;
            cursors.put("forbidden", forbidden);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            cursors.put("move", allScroll);
            cursors.put("none", 0);
            cursors.put("noDrop", forbidden);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            Integer horizontalResize = 1014;
            cursors.put("resizeColumn", horizontalResize);
            Integer verticalResize = 1015;
            cursors.put("resizeDown", verticalResize);
            Integer upRightResize = 1016;
            cursors.put("resizeDownLeft", upRightResize);
            Integer upLeftResize = 1017;
            cursors.put("resizeDownRight", upLeftResize);
            cursors.put("resizeLeft", horizontalResize);
            cursors.put("resizeLeftRight", horizontalResize);
            cursors.put("resizeRight", horizontalResize);
            cursors.put("resizeRow", verticalResize);
            cursors.put("resizeUp", verticalResize);
            cursors.put("resizeUpDown", verticalResize);
            cursors.put("resizeUpLeft", upLeftResize);
            cursors.put("resizeUpRight", upRightResize);
            cursors.put("resizeUpLeftDownRight", upLeftResize);
            cursors.put("resizeUpRightDownLeft", upRightResize);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            CursorHandler.systemCursors = cursors;
        }
        // A name not in the table, including null, gets the same value as "basic". "none" maps to
        // 0.
        int iconType = (Integer) CursorHandler.systemCursors.getOrDefault(str, basic);
        view.setPointerIcon(PointerIcon.getSystemIcon(((g0_2) view).getContext(), iconType));
    }

    @Override // media.Lifecycle
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        while (true) {
            long next = getNextPosition();
            if (next == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean progressThisPass = false;
            for (Lifecycle loader : (Lifecycle[]) this.target) {
                long loaderNext = loader.getNextPosition();
                // A loader is advanced when it is at the overall earliest next position, or when
                // its own next position is at or before positionUs. With loaders at 100 and 300
                // and positionUs 150, only the first is advanced in that pass.
                if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= positionUs)) {
                    progressThisPass |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= progressThisPass;
            if (!progressThisPass) {
                return madeProgress;
            }
        }
    }

    @Override
    public final void w() {
        ((y0_2) this.target).b = null;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 3:
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType2 consentType : ConsentType2.values()) {
                    ConsentStatus status = (ConsentStatus) ((EnumMap) this.target).get(consentType);
                    if (status == null) {
                        status = ConsentStatus.UNSET;
                    }
                    builder.append(status.getCode());
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Uses the no-backup marker file to detect a restore. If the file is absent and is created
     * now, while the preference store already holds entries, those entries are treated as restored
     * and cleared.
     */
    public MultiTypeHandler(Context context) {
        kind = 8;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        target = sharedPreferences;
        File file = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        // An existing marker file ends the check, so the store is cleared at most once for each
        // time the file is created.
        if (file.exists()) {
            return;
        }
        try {
            if (file.createNewFile()) {
                boolean empty;
                // Reads and the clear-and-commit both lock this instance, so another method that
                // locks this instance cannot see the store half-cleared.
                synchronized (this) {
                    empty = sharedPreferences.getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        sharedPreferences.edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * The input is copied into a new EnumMap, so later changes to either map do not affect the
     * other.
     */
    public MultiTypeHandler(EnumMap<ConsentType2, ConsentStatus> enumMap) {
        kind = 3;
        EnumMap<ConsentType2, ConsentStatus> copy = new EnumMap(ConsentType2.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    /**
     * The id provider is not stored; only the config holder becomes target.
     */
    public MultiTypeHandler(ConfigHolder remoteConfigComponent, IdProvider idProvider) {
        kind = 16;
        target = remoteConfigComponent;
    }

    public MultiTypeHandler(Object target, int v) {
        this.kind = v;
        this.target = target;
    }

    /**
     * Kind 15 starts with a null target. Every other kind gets an empty consent EnumMap.
     */
    public MultiTypeHandler(int v) {
        this.kind = v;
        switch (v) {
            case 15:
                this.target = null;
                break;
            default:
                this.target = new EnumMap(ConsentType2.class);
                break;
        }
    }

    /**
     * A null broadcaster throws NullPointerException here, so target is never null for this kind.
     */
    public MultiTypeHandler(EventBroadcaster appUpdateManager) {
        kind = 23;
        this.target = Objects.requireNonNull(appUpdateManager);
    }

    // Selects which of the shared callbacks this instance serves.
    public final int kind;
    /**
     * The single delegate for the instance's role. Its runtime type must match what that role's
     * methods cast it to, and it is not final, so replacing it with another type breaks those
     * methods.
     */
    public Object target;

}
