/*
 * Gathers many small jobs into one Runnable that picks its work by an integer kind, so callers can
 * post any of them to a handler or executor without a separate class for each. The constructor
 * stores the kind together with an untyped source and target, and run casts both to the types that
 * kind expects. Cases cover audio encoding, camera state, playlists, a script channel, install
 * tracking and result delivery. Any throwable, checked or not, leaves run unchanged through
 * sneakyThrow.
 */
package audio.encoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.i0_2;

import app.camera.bridge.InstanceRegistry;
import app.share.SharePlusHolder;
import app.tasks.MessageChannel;
import app.tasks.TaskRunnable;
import app.tasks2.Request;

import camera.CameraEvent;
import camera.CameraKey;
import camera.MeteringPointData;

import capture.CameraActivity;
import capture.CameraImpl;
import capture.CameraStore;
import capture.CameraUnit;
import capture.Listener;
import capture.Observer;
import capture.StateListener;
import capture.StateObservable;
import capture.SurfaceHandle;
import capture.UseTracker;

import channel.LoggerProvider;
import channel.Messenger;
import channel.Result;

import collections.Lists;

import com.zalrobex.min.sdk.ko0;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.internal.AppEventsLoggerUtility;

import events.EventBatch;
import events.EventCallback;
import events.EventResponse;
import events.GraphCall;
import events.LogCategory;
import events.PendingAction;
import events.SdkCore;
import events.SdkException;

import functions.StateConsumer;

import futures.TaskCompleter;

import handlers.ResultRelay;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;

import listeners.IntListener;

import logging.LogFilter;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.helpers.q_2;

import player.LockedTask;
import player.RequestProcessor;
import player.SharedState;

import playlist.PlaylistEntry;
import playlist.PlaylistLoader;
import playlist.PlaylistSession;
import playlist.TrackerHolder;

import recorder.Recorder;

import recording.AudioSource;
import recording.RecordState;

import registry.CameraRegistry;

import reply.ReplyHandler;

import requests.RequestFactory;

import results.PendingReply;
import results.ResultDispatcher;

import shield.CrashShield;

import signals.Signal;

import sinks.DataSink;
import sinks.StateSink;

import state.SyncedCounter;

import streams.Emitter;

import support.AttributionInfo;
import support.AttributionReader;
import support.ResultData;
import support.SdkLogger;
import support.SuccessCallback;
import support.Utils;

import tracker.PlaylistBundle;
import tracker.PlaylistTracker;

import util.ValuePair;

import webview.ChannelApi;
import webview.ChannelError;
import webview.ScriptChannel;

public final class EncoderTask implements Runnable {

  /**
   * Cases run from 0 to 28. Any other value falls to the default branch, which casts source to
   * Emitter and fails with ClassCastException if it is anything else.
   */
  public final int kind;
  /**
   * Nothing checks source or target against kind, so whoever builds the task must pair them with
   * the types its case casts to.
   */
  public final Object source;
  public final Object target;

  public EncoderTask(int kind, Object source, Object target) {
    this.kind = kind;
    this.source = source;
    this.target = target;
  }

  @Override
  public void run() {
    // The outer catch lets checked exceptions from the branches, such as InterruptedException from
    // pauseLock.acquire or Exception from encode, escape run without being wrapped.
    try {
      switch (kind) {
        // Runs on the encoder's handler thread and appends the chunk, or drops it once stopped is
        // set. Draining only happens when inputIndex is 0 or more; otherwise the chunk waits in
        // the queue.
        case 0: {
          var encoder = (MediaCodecEncoder) this.source;
          var chunk = (InputChunk) this.target;
          if (!encoder.stopped) {
            encoder.chunks.add(chunk);
            if (encoder.inputIndex >= 0) {
              encoder.drainInput();
            }
          }
          return;
        }

        // Stores the stop semaphore before draining. If the queue is empty, drainInput then queues
        // end of stream; if chunks remain, it writes from the head chunk first.
        case 1: {
          var encoder = (MediaCodecEncoder) this.source;
          encoder.stopSignal = (Semaphore) this.target;
          if (encoder.inputIndex >= 0) {
            encoder.drainInput();
          }
          return;
        }

        // Removes every registered camera whose key id equals one of the given ids. Matches are
        // collected first, because removing from the map while iterating its key set would throw
        // ConcurrentModificationException.
        case 2: {
          var store = (CameraStore) this.source;
          var keySet = (Set<CameraKey>) this.target;
          CameraRegistry cameraRepository = store.repository;
          q_2.o();
          synchronized (cameraRepository.lock) {
            for (CameraKey key : keySet) {
              ArrayList<Object> matches = new ArrayList<>();
              for (Object candidate : cameraRepository.cameras.keySet()) {
                if (((CameraKey) candidate).id.equals(key.id)) {
                  matches.add(candidate);
                }
              }
              int size = matches.size();
              for (int i = 0; i < size; i++) {
                CameraKey cameraInternalKey = (CameraKey) matches.get(i);
                cameraRepository.cameras.remove(cameraInternalKey);
              }
            }
          }
          return;
        }

        case 3: {
          var cameraImpl = (CameraImpl) this.source;
          var observer = (i0_2) this.target;
          cameraImpl.getCameraInfo().getCameraState().removeObserver(observer);
          return;
        }

        // Registers the listener with the unit's state registry.
        case 4: {
          MeteringPointData selector = (CameraUnit) this.source;
          var listener = (StateListener) this.target;
          selector.getStateRegistry().register(listener);
          return;
        }

        // The pending future is completed with null only when the last releasing camera leaves the
        // set. The completer and future are then cleared so that a later round starts fresh.
        case 5: {
          var frameStack = (UseTracker) this.source;
          var frame = (CameraImpl) this.target;
          synchronized (frameStack.lock) {
            frameStack.releasing.remove(frame);
            if (frameStack.releasing.isEmpty()) {
              frameStack.completer.set(null);
              frameStack.completer = null;
              frameStack.pendingFuture = null;
            }
          }
          return;
        }

        // Only ExecutionException and InterruptedException are routed to onError. Any other
        // exception, including one thrown by onNewData itself, is rethrown out of run.
        case 6: {
          var selector = (Listener) this.source;
          var observer = (Observer) this.target;
          Exception exception;
          try {
            observer.onNewData(selector.source.result);
            return;
          } catch (Exception exc) {
            if (!(exc instanceof ExecutionException) && !(exc instanceof InterruptedException)) {
              throw exc;
            }
            exception = exc;
          }
          observer.onError(exception);
          return;
        }

        // Blocks until the surface's future finishes. On success it decrements the shared use
        // counter and logs both counts; on failure it logs the stack trace passed as target and
        // throws with the surface's closed flag and use count.
        case 7: {
          var surface = (SurfaceHandle) this.source;
          var stackTrace = (String) this.target;
          try {
            surface.future.get();
            surface.logCounts(SurfaceHandle.USED_COUNT.decrementAndGet(), SurfaceHandle.TOTAL_COUNT.get(),
                "Surface terminated");
          } catch (Exception exception) {
            LogFilter.log("DeferrableSurface",
                String.format("Unexpected surface termination for %s\nStack Trace:\n%s", surface, stackTrace));
            synchronized (surface.lock) {
              throw new IllegalArgumentException(
                  String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                      surface, surface.closed, Integer.valueOf(surface.useCount)), exception);
            }
          }
          return;
        }

        // Sends the current value only if the state holds one; an unset state delivers nothing.
        case 8: {
          var cameraSource = (StateObservable) this.source;
          var observer = (Observer) this.target;
          CameraActivity cameraActivity = (CameraActivity) cameraSource.state.getValue();
          if (cameraActivity != null) {
            observer.onNewData(cameraActivity.value);
          }
          return;
        }

        // Completes the future with the current value, or fails it when no value has been set yet.
        case 9: {
          var cameraSource = (StateObservable) this.source;
          var completer = (TaskCompleter) this.target;
          CameraActivity state = (CameraActivity) cameraSource.state.getValue();
          if (state == null) {
            completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
          } else {
            completer.set(state.value);
          }
          return;
        }

        // The map entry's key is the observer, and the target is the value it receives.
        case 10: {
          var entry = (Map.Entry) this.source;
          var current = (CameraActivity) this.target;
          Observer zoomStateObserver = (Observer) entry.getKey();
          zoomStateObserver.onNewData(current.value);
          return;
        }

        // Refreshes only the bundle already tracked for the entry's URI; URIs that are not tracked
        // are ignored.
        case 11: {
          var factory = (PlaylistLoader) this.source;
          var listener = (PlaylistEntry) this.target;
          TrackerHolder holder = factory.holder;
          Uri uri = listener.uri;
          var bundle = (PlaylistBundle) ((PlaylistSession) holder.owner).tracker.playlistBundles.get(uri);
          if (bundle != null) {
            PlaylistBundle.refresh(bundle, uri, true);
          }
          return;
        }

        // Sends the channel instance and the message over the named message channel, but only when
        // the registrar's instance manager still holds this instance.
        case 12: {
          var scriptChannel = (ScriptChannel) this.source;
          var message = (String) this.target;
          ChannelApi api = scriptChannel.api;
          ko0 callback = new ko0(26);
          SharePlusHolder pigeonRegistrar = api.registrar;
          if (!((InstanceRegistry) pigeonRegistrar.instanceManager).containsInstance(scriptChannel)) {
            new ChannelError("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
          } else {
            var messenger = (Messenger) pigeonRegistrar.messenger;
            LoggerProvider codec = pigeonRegistrar.getCodec();
            new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null)
                .send(Lists.of(scriptChannel, message), new ReplyHandler(callback, 9));
          }
          return;
        }

        // Clears the pending flag before loading the URI.
        case 13: {
          PlaylistTracker image = (PlaylistTracker) this.source;
          Uri uri = (Uri) this.target;
          image.loadPending = false;
          image.loadPlaylist(uri);
          return;
        }

        // Publishes a mobile install event for the given app id. The whole block is skipped while
        // the crash shield lists the SdkCore instance as disabled.
        case 14: {
          Context ctx = (Context) this.source;
          String appId = (String) this.target;
          SdkCore pingWorkHandler = SdkCore.INSTANCE;
          if (!CrashShield.disabledObjects.contains(pingWorkHandler)) {
            try {
              try {
                AttributionInfo publishParams = AttributionReader.read(ctx);
                SharedPreferences preferences2 = ctx.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                // The stored ping time is keyed per app id, so app id 123 uses the key 123ping.
                String pingKey = appId.concat("ping");
                // A stored value of 0 means no successful install ping has been recorded for this
                // app id.
                long lastPing = preferences2.getLong(pingKey, 0L);
                JSONObject jSONObject;
                try {
                  jSONObject = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                      AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                      publishParams,
                      AppEventsLogger.Companion.getAnonymousAppDeviceGUID(ctx),
                      SdkCore.isEventUsageLimited(ctx),
                      ctx);
                } catch (JSONException jsone) {
                  throw new SdkException("An error occurred while publishing install.", jsone);
                }
                String referrer = AppEventsLoggerImpl.Companion_2.getInstallReferrer();
                if (referrer != null) {
                  jSONObject.put("install_referrer", referrer);
                }
                // App id 123 gives the request path 123/activities.
                String takenOverGraphPath = String.format("%s/activities", appId);
                GraphCall resp = RequestFactory.newPostRequest(null, takenOverGraphPath, jSONObject, null);
                // Because the && short-circuits, the request is executed only while lastPing is 0.
                // Storing the time on success makes every later run skip sending.
                if (lastPing == 0 && resp.execute().error == null) {
                  SharedPreferences.Editor editor = preferences2.edit();
                  editor.putLong(pingKey, System.currentTimeMillis());
                  editor.apply();
                  SdkLogger.INSTANCE.log(LogCategory.APP_EVENTS, "ra.x", "MOBILE_APP_INSTALL has been logged");
                }

              } catch (Exception e) {
                Utils.logError(e, "Facebook-publish");
              }
            } catch (Throwable th) {
              CrashShield.handleThrowable(th, pingWorkHandler);
            }
          }
          return;
        }

        // Completes each callback with its paired response first, then runs the batch's pending
        // actions in list order.
        case 15: {
          var backgroundNotificationQueue = (ArrayList) this.source;
          var inAppOverlayNotificationQueue = (EventBatch) this.target;
          int count = backgroundNotificationQueue.size();
          for (int i = 0; i < count; i++) {
            Pair pair = (Pair) backgroundNotificationQueue.get(i);
            ((EventCallback) pair.first).onCompleted((EventResponse) pair.second);
          }
          ArrayList arrayList = inAppOverlayNotificationQueue.callbacks;
          int size = arrayList.size();
          for (int i = 0; i < size; i++) {
            ((PendingAction) arrayList.get(i)).action.run();
          }
          return;
        }

        case 16: {
          var cameraActivity = (ResultDispatcher) this.source;
          var cameraPermissionResult = (PendingReply) this.target;
          cameraActivity.dispatch(cameraPermissionResult.first, cameraPermissionResult.second);
          return;
        }

        // The recording loop for one session. It creates the encoder and its format, starts the
        // audio source and then the encoder, publishes the source, and releases the starter
        // through the latch. While recording, a paused session sends PAUSE and blocks on
        // pauseLock; otherwise each non-empty read is encoded.
        case 17: {
          var recorder = (Recorder) this.source;
          var startLatch = (CountDownLatch) this.target;
          AudioEncoder audioEncoder = null;
          AudioSource audioRecorder = null;
          try {
            ValuePair audioEncoderPair = recorder.getEncoderFactory().createEncoder(recorder.config, recorder);
            var createdEncoder = (AudioEncoder) audioEncoderPair.first;
            var audioFormat = (MediaFormat) audioEncoderPair.second;
            audioRecorder = new AudioSource(recorder.config, audioFormat);
            audioRecorder.record.startRecording();
            // The encoder is only handed to cleanup once recording has started.
            audioEncoder = createdEncoder;
            audioEncoder.startEncoding();

            recorder.audioSource = audioRecorder;
            recorder.onStarted();
            // This countDown releases the waiting starter before the loop begins. The one in
            // finally covers setups that fail, and a countDown on a latch already at zero has no
            // effect.
            startLatch.countDown();
            while (recorder.isRecording()) {
              // Pausing needs an active session; without one, the paused flag is ignored and
              // reading continues.
              if (recorder.session != null && recorder.paused.get()) {
                recorder.listener.stateSink.send(RecordState.PAUSE);
                recorder.pauseLock.acquire();
              } else {
                var audioData = audioRecorder.read();
                // Empty reads are skipped rather than encoded.
                if (audioData.length == 0) {
                  continue;
                }
                audioEncoder.encode(audioData);
              }
            }
          } catch (Exception exc) {
            recorder.listener.onError(exc);
          } finally {
            // Runs on success and on failure, so the starter is never left waiting, and both
            // objects are passed to release even when one is still null.
            startLatch.countDown();
            recorder.audioSource = null;
            recorder.release(audioRecorder, audioEncoder);
          }
          return;
        }

        case 18: {
          View view = (View) this.source;
          MetadataViewObserver metadataViewObserver = (MetadataViewObserver) this.target;
          MetadataViewObserver.a(view, metadataViewObserver);
        }
        return;

        // Delivers a packet that PacketEncoder posted on the sink's handler. It is dropped when no
        // result is attached.
        case 19: {
          var callback = (DataSink) this.source;
          var array = (byte[]) this.target;
          Result encode = callback.result;
          if (encode != null) {
            encode.success(array);
          }
          return;
        }

        // Reports the state's id to the attached result, if there is one.
        case 20: {
          var callback = (StateSink) this.source;
          var state = (RecordState) this.target;
          var result = callback.result;
          if (result != null) {
            result.success(state.getId());
          }
        }
        return;

        // Reports the exception with error code -1 and the exception's message.
        case 21: {
          var callback = (StateSink) this.source;
          var exception = (Exception) this.target;
          var result = callback.result;
          if (result != null) {
            result.error("-1", exception.getMessage(), exception);
          }
          return;
        }

        // The latch is counted down even if the task throws, so a thread waiting on it cannot
        // hang.
        case 22: {
          var task = (TaskRunnable) this.source;
          var latch = (CountDownLatch) this.target;
          try {
            task.run();
          } finally {
            latch.countDown();
          }
          return;
        }

        // Checks the monitor, then runs the nested task inside the shared lock after prepare. The
        // nested task is itself an EncoderTask, so any kind can run under this lock.
        case 23: {
          var executor = (LockedTask) this.source;
          var task = (EncoderTask) this.target;
          executor.monitor.check();
          SharedState shared = executor.state;
          synchronized (shared.lock) {
            shared.prepare();
            task.run();
          }
          return;
        }

        // Stores the outcome of processing the request with the current options.
        case 24: {
          var capture = (RequestProcessor) this.source;
          var request = (Request) this.target;
          capture.latestResult.set(capture.process(request, capture.options, 0));
          return;
        }

        // Passes the value on to the delegate result.
        case 25: {
          var pendingResult = (ResultRelay) this.source;
          var result = this.target;
          ResultRelay methodChannelResult = (ResultRelay) pendingResult.delegate;
          methodChannelResult.success(result);
          return;
        }

        case 26: {
          var listener = (StateConsumer) this.source;
          var state = (CameraEvent) this.target;
          listener.accept(state);
          return;
        }

        case 27: {
          var notificationDependency = (SuccessCallback) this.source;
          var dependency = (ResultData) this.target;
          notificationDependency.onSuccess(dependency);
          return;
        }

        // The count is read under the lock, but the listener is called after the lock is released,
        // so the callback never runs while the lock is held.
        case 28: {
          var listener = (SyncedCounter) this.source;
          var listener2 = (IntListener) this.target;
          int count;
          synchronized (listener.lock) {
            count = listener.count;
          }
          listener2.onValue(count);
          return;
        }

        default: {
          var guard = (Emitter) this.source;
          guard.emit((Signal) this.target);
          return;
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this throw is never reached; it only gives run an ending
      // that needs no return.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable unchanged without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
