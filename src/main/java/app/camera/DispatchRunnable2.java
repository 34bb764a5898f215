/*
 * Packs many small deferred actions into one Runnable. The kind field picks a case in run(), and
 * first and second carry that case's two arguments, cast back to their real types only when it
 * runs. The cases cover camera capture callbacks, surface and texture setup for GL renderers,
 * thread setup, future completion, work scheduling, picture-in-picture polling, audio setup and
 * app-event logging. Each case returns after its single action, and any kind other than 0 to 28
 * falls to the default case, which reschedules view indexing. A mismatched kind and argument pair
 * fails only at run time, with a ClassCastException.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import android.os.ConditionVariable;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.common.util.concurrent.ListenableFuture;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.tallaren.superapp.CallForegroundService;

import java.lang.reflect.Field;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Reads a non-public field of a served library class. */
    private static Object readField(Class<?> owner, String name, Object target) {
        // The field is looked up on owner itself, not on its superclasses, and made accessible
        // before it is read. A missing field or an access failure becomes an unchecked
        // IllegalStateException, so callers need no checked handling.
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
	@SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            // Reports an aborted capture sequence without a known sequence id.
            case 0: {
                compat.CaptureCallbackWrapper callback = (compat.CaptureCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                int sequenceId = -1;
                callback.delegate.onCaptureSequenceAborted(session, sequenceId);
                return;
            }

            // Passes the sequence info to one listener. ExecutorListenerBroadcaster posts this
            // case once per registered listener, on that listener's executor.
            case 1: {
                capture.CaptureCallbacks callbacks = (capture.CaptureCallbacks) first;
                capture.SequenceInfo capture = (capture.SequenceInfo) second;
                callbacks.onSequenceInfo(capture);
                return;
            }

            // Releases a surface together with its texture.
            case 2: {
                Surface surface = (Surface) first;
                SurfaceTexture texture = (SurfaceTexture) second;
                // The surface built on the texture is released first, then the texture itself;
                // neither can be used afterwards.
                surface.release();
                texture.release();
                return;
            }

            // Runs the callback with the runner's thread-local flag set.
            case 3: {
                GuardedRunner handler = (GuardedRunner) first;
                Runnable callback = (Runnable) second;
                ThreadLocal flag = handler.runningFlag;
                flag.set(Boolean.TRUE);
                try {
					callback.run();
                } finally {
                    // remove() runs even if the callback throws, so a reused thread starts later
                    // work with the flag back at its initial value instead of still set.
                    flag.remove();
                }
                return;
            }

            case 4: {
                app.callOverlay.ApiOwner owner = (app.callOverlay.ApiOwner) first;
                app.callOverlay.OutputTarget position = (app.callOverlay.OutputTarget) second;
                // Only records the target in pendingOutputs; no surface is opened here.
                owner.pendingOutputs.add(position);
                return;
            }

            // Opens the output surface and hands it to the renderer.
            case 5: {
                app.callOverlay.ApiOwner owner = (app.callOverlay.ApiOwner) first;
                SurfaceOutput request = (SurfaceOutput) second;
                // The close listener is made with kind 0 and given both owner and request.
                Surface surface = request.getSurface(owner.executor, new app.callOverlay.OutputCloseListener(0, owner, request));
                owner.renderer.registerOutputSurface(surface);
                // The surface is stored under its request, so the same SurfaceOutput maps back to
                // the surface it produced.
                owner.outputSurfaces.put(request, surface);
                return;
            }

            // Creates an input texture and surface for the request.
            case 6: {
                app.callOverlay.ApiOwner owner = (app.callOverlay.ApiOwner) first;
                SurfaceRequest session = (SurfaceRequest) second;
                owner.pendingRequests++;
                OpenGlRenderer renderer = owner.renderer;
                // The renderer must be initialized, and this must run on its GL thread, before a
                // SurfaceTexture is attached to its texture id: getTextureName() checks both.
                int textureId = renderer.getTextureName();
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size size = session.getResolution();
                // The buffer size is set before the Surface is created so frames are produced at
                // the requested resolution; for example, a 1280x720 request gives 1280x720
                // buffers.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                java.util.concurrent.Executor dispatcher = owner.executor;
                session.setTransformationInfoListener(dispatcher, new app.callOverlay.RequestListener(0, owner, session));
                // The releaser receives both texture and surface, so both can be freed once the
                // request's consumer reports it is done with the surface.
                session.provideSurface(surface, dispatcher, new app.callOverlay.SurfaceReleaser(owner, session, texture, surface));
                // Frame-available calls reach owner on the thread of owner.handler.
                texture.setOnFrameAvailableListener(owner, owner.handler);
                return;
            }

            case 7: {
                SurfaceOutput request = (SurfaceOutput) first;
                // The consumer is read from the AtomicReference when this runs, not when the task
                // was created, so whichever consumer is stored at that moment gets the close
                // event.
                Consumer<SurfaceOutput.Event> consumer = (Consumer<SurfaceOutput.Event>) ((AtomicReference) second).get();
                consumer.accept(SurfaceOutput.Event.of(SurfaceOutput.Event.EVENT_REQUEST_CLOSE, request));
                return;
            }

            // Applies the thread priority and policy, then runs the task.
            case 8: {
                concurrent.PriorityThreadConfig callback = (concurrent.PriorityThreadConfig) first;
                Runnable runnable = (Runnable) second;
                int priority = callback.priority;
				android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy policy = callback.threadPolicy;
                if (policy != null) {
                    // A null policy leaves the thread's existing StrictMode policy in place. Both
                    // the priority and the policy stay on the thread after the task ends.
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }

            // Runs the callable and completes the future with its result or failure.
            case 9: {
                Callable callable = (Callable) first;
                ResolvableFuture settableFuture = ((tasks.CallableTask) second).future;
                // Only Exception is caught, so an Error from the callable escapes run() and leaves
                // the future unset.
                try {
                    settableFuture.set(callable.call());
                } catch (Exception e) {
                    settableFuture.setException(e);
                }
                return;
            }

            case 10: {
                CallForegroundService service = (CallForegroundService) first;
                Intent intent = (Intent) second;
                int flags = CallForegroundService.activeCount;
                // The service handles the intent on whichever thread runs this task.
                service.handleIntent(intent);
                return;
            }

            case 11: {
                Runnable runnable = (Runnable) first;
                TransactionExecutor callback = (TransactionExecutor) second;
                try {
                    runnable.run();
                } finally {
                    // scheduleNext runs in finally, so the executor moves on to its next queued
                    // task even when this one throws.
                    callback.scheduleNext();
                }
                return;
            }

            case 12: {
                WorkerWrapper wrapper = (WorkerWrapper) first;
                ListenableFuture future = (ListenableFuture) second;
                // A cancelled worker result cancels the worker's own future. The result future is
                // package-private in the served class.
                if (((SettableFuture) readField(WorkerWrapper.class, "mWorkerResultFuture", wrapper)).isCancelled()) {
                    // Passing true lets the cancel interrupt the future's task if it is already
                    // running.
                    future.cancel(true);
                }
                return;
            }

            case 13: {
                TimeLimiter limiter = (TimeLimiter) first;
                StartStopToken token = (StartStopToken) second;
                // The work ran past the limit: it is stopped with reason 3 (timeout). The launcher is
                // private to the served class.
                ((WorkLauncher) readField(TimeLimiter.class, "launcher", limiter)).stopWork(token, 3);
                return;
            }

            case 14: {
                List listeners = (List) first;
                ConstraintTracker tracker = (ConstraintTracker) second;
                // Every listener gets the tracker's current state.
                for (ConstraintListener listener : (List<ConstraintListener>) listeners) {
                    // getState() is called again for each listener rather than once before the
                    // loop.
                    listener.onConstraintChanged(tracker.getState());
                }
                return;
            }

            case 15: {
                WorkForegroundRunnable runnable = (WorkForegroundRunnable) first;
                SettableFuture future = (SettableFuture) second;
                // Unless the work was cancelled, the foreground info comes from the worker. The worker
                // is package-private in the served class.
                if (!runnable.getFuture().isCancelled()) {
                    // setFuture ties this future to the worker's foreground-info future, so it
                    // completes or fails when that one does.
                    future.setFuture(((androidx.work.ListenableWorker) readField(WorkForegroundRunnable.class, "mWorker", runnable)).getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                return;
            }

            // Re-checks later while in picture-in-picture, otherwise tears the session down.
            case 16: {
                telemetry.PipWatcher watcher = (telemetry.PipWatcher) first;
                telemetry.PipSession token = (telemetry.PipSession) second;
                Activity activity = watcher.activity;
                // getClass() here and below throws a NullPointerException straight away when
                // activity, handler or pendingCheck is null.
                activity.getClass();
                if (activity.isInPictureInPictureMode()) {
                    Handler handler = watcher.handler;
                    handler.getClass();
                    DispatchRunnable2 runnable = watcher.pendingCheck;
                    runnable.getClass();
                    // The same check is posted again every 100 ms for as long as the activity
                    // stays in picture-in-picture.
                    handler.postDelayed((Runnable) runnable, (long) 100);
                } else {
                    token.setActive(false);
                    MediaSessionCompat mediaSession = token.mediaSession;
                    if (mediaSession != null) {
                        mediaSession.release();
                    }
                    token.mediaSession = null;
                    Handler handler = watcher.handler;
                    if (handler != null) {
                        // Passing null removes every pending callback and message on the handler,
                        // including a queued check.
                        handler.removeCallbacksAndMessages(null);
                        watcher.handler = null;
                    }
                    watcher.pendingCheck = null;
                }
                return;
            }

            // Creates the primary or secondary input texture and surface for the request.
            case 17: {
                app.share.DualTextureProcessor owner = (app.share.DualTextureProcessor) first;
                SurfaceRequest session = (SurfaceRequest) second;
                owner.pendingRequests++;
                DualOpenGlRenderer renderer = owner.renderer;
                // isPrimary chooses which of the renderer's two texture ids is used and which
                // field keeps the texture.
                boolean frontCamera = session.isPrimary();
                Size size = session.getResolution();
                // primary selects the primary texture id, otherwise the secondary one;
                // getTextureName checks that the renderer is initialized and this is its GL thread.
                int textureId = renderer.getTextureName(frontCamera);
                SurfaceTexture texture = new SurfaceTexture(textureId);
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                session.provideSurface(surface, owner.executor, new app.share.DualTextureReleaser(owner, texture, surface));
                // Only the secondary texture gets owner as its frame-available listener; the
                // primary one is just stored.
                if (frontCamera) {
                    owner.primaryTexture = texture;
                } else {
                    owner.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(owner, owner.handler);
                }
                return;
            }

            // Opens the output surface and hands it to the renderer.
            case 18: {
                app.share.DualTextureProcessor owner = (app.share.DualTextureProcessor) first;
                SurfaceOutput request = (SurfaceOutput) second;
                // Works the same way as case 5 but for the dual processor; here the close listener
                // is made with kind 1.
                Surface surface = request.getSurface(owner.executor, new app.callOverlay.OutputCloseListener(1, owner, request));
                owner.renderer.registerOutputSurface(surface);
                owner.outputSurfaces.put(request, surface);
                return;
            }

            case 19: {
                ResourcesCompat.FontCallback painter = (ResourcesCompat.FontCallback) first;
                Typeface typeface = (Typeface) second;
                // Delivers the retrieved typeface to the font callback.
                painter.onFontRetrieved(typeface);
                return;
            }

            // Stores the system audio manager, then signals readiness.
            case 20: {
                Context context = (Context) first;
                ConditionVariable thread = (ConditionVariable) second;
                // The field is set before open(), so any thread blocked on the condition finds the
                // audio manager in place when it wakes.
                audio.AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                thread.open();
                return;
            }

            case 21: {
                imaging.BitmapRelay subject = (imaging.BitmapRelay) first;
                Bitmap bitmap = (Bitmap) second;
                // getClass() rejects a null bitmap with a NullPointerException before the sink
                // sees it.
                bitmap.getClass();
                subject.sink.accept(bitmap);
                return;
            }

            case 22: {
                AudioSwitchManager manager = (AudioSwitchManager) first;
                Class socket = (Class) second;
                AudioSwitchManager.d((AudioSwitchManager) manager, (Class) socket);
                return;
            }

            case 23: {
				AnyThreadResult result = (AnyThreadResult) first;
                AnyThreadResult.a(result, second);
                return;
            }

            case 24: {
				AnyThreadSink sink = (AnyThreadSink) first;
                AnyThreadSink.b(sink, second);
                return;
            }

            case 25: {
                AccessTokenAppIdPair key = (AccessTokenAppIdPair) first;
                AppEvent event = (AppEvent) second;
                // add() queues the event on the served class's own executor, where it is collected.
                AppEventQueue.add(key, event);
                return;
            }

            case 26: {
                AccessTokenAppIdPair key = (AccessTokenAppIdPair) first;
                SessionEventsState loggingState = (SessionEventsState) second;
                // Writes the key's accumulated session events to the event store.
                AppEventStore.persistEvents(key, loggingState);
                return;
            }

            case 27: {
                Context context = (Context) first;
                AppEventsLoggerImpl logger = (AppEventsLoggerImpl) second;
                // initializeLib logs the SDK initialization (the kits included) for the logger's app.
                AppEventsLoggerImpl.Companion.initializeLib(context, logger.getApplicationId());
                return;
            }

            case 28: {
				String event = (String) first;
                Bundle view = (Bundle) second;
                // The codeless event is logged with its parameters by a logger of the application.
                AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(event, view);
                return;
            }

            default: {
                ViewIndexer viewIndexer = (ViewIndexer) first;
                TimerTask indexer = (TimerTask) second;
                // schedule() starts a fresh indexing task on the indexer's timer, replacing any
                // running one.
                viewIndexer.schedule();
                return;
            }
        }
    }
}
