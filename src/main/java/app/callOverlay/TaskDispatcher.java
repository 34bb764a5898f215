/*
 * One final class implements many single-method callback interfaces from camera, recording, event
 * storage, analytics, platform-channel and task code, so a single object can be passed to any of
 * them. Each instance holds an integer kind plus a target and an argument, all fixed at
 * construction. Methods that serve several behaviours switch on kind; the others ignore kind and
 * simply cast target and argument to the types they need. Callers must therefore pair each kind
 * with target and argument objects of the matching types, or the casts throw ClassCastException
 * when the callback fires.
 */
package app.callOverlay;

import app.camera.CallbackDispatcher;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import media.PlayerHandle;
import media.TimelineSnapshot;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;

import app.dispatch2.TypedHolder;

import app.camera.bridge.CaptureSession;
import channels.ResultSink;

import recording.RecorderSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import surface.CameraStateObserver;
import surface.SurfaceInfoListener;
import surface.CameraSession;

import functions.MappingStage;

import messages.ReplyResult;
import messages.ReplyValue;

import capture.CaptureConfig;
import capture.StateSource;
import capture.StateListener;

import util.StateTracker;
import util.MessageFormatter;

import mediasource.LoadData;
import mediasource.MediaPeriodKey;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a callback method runs.
 */
public final class TaskDispatcher implements 
    SurfaceInfoListener, 
    ViewIndexingTrigger.OnShakeListener, 
    synchronization.PreparedAction, 
    futures.AsyncTransform, 
    eventstore.DroppedEventSink, 
    tasks.CompletionListener, 
    tasks.Operation, 
    components.InstanceFactory, 
    concurrent.CompleterResolver, 
    StateSource, 
    listeners.IterationEndListener, 
    listeners.ListenerEvent, 
    continuations.ResultContinuation, 
    messaging.MessageHandler {

    /**
     * Each switching method has its own case labels, for example 12 in startRecreation, 8 and 14
     * to 19 in completeWith, 7 in transform, 21 in subscribe, 3 in execute and 27 in
     * onChannelReply. A kind that matches none of a method's labels runs that method's default
     * branch.
     */
    public final int kind;
    /**
     * Untyped, like argument; every method casts it to the concrete type its branch expects.
     */
    public final Object target;
    public final Object argument;

    /**
     * Kind 22 matches no case label in any switch, so every switching method takes its default
     * branch. The argument and target order here fits startRecreation's default branch, which
     * reads the session from argument and the AtomicReference from target.
     */
    public TaskDispatcher(CameraSession session, AtomicReference ref) {
        this.kind = 22;
        this.argument = session;
        this.target = ref;
    }

    @Override
    public Object startRecreation(concurrent.TaskCompleter completer) {
        // Kind 12 starts audio encoding for a recording; every other kind publishes the completer
        // through the shared AtomicReference.
        switch (this.kind) {
            case 12: {
                RecorderSession recorder = (RecorderSession) this.target;
                recording.Recording session = (recording.Recording) this.argument;
                // One task runner wraps the recorder and completer, and it is shared by the posted
                // dispatch and the encoder callback, so both paths report through the same
                // completer.
                TaskRunnerCaseTwelve taskRunner = new TaskRunnerCaseTwelve(2, recorder, completer);
                audio.AudioSource audioSource = recorder.audioSource;
                executors.SerialExecutor executor = recorder.executor;
                TypedHolder dispatch = new TypedHolder(23, recorder, taskRunner, false);
                // The dispatch is posted on the audio source's own executor, while the encoder
                // callback below is registered on the recorder's executor. The two paths therefore
                // run on different executors.
                audioSource.executor.execute(new handlers.DispatchRunnable(audioSource, executor, dispatch, 21));
                recorder.audioEncoder.addCallback(new common.CallbackHolder(recorder, completer, taskRunner, session, 25, false), executor);
                // The returned string only serves as a debug label for the future being built.
                return "audioEncodingFuture";
            }
            default: {
                CameraSession session = (CameraSession) this.argument;
                ((AtomicReference) this.target).set(completer);
                return "SurfaceRequest-surface-recreation(" + session.hashCode() + ")";
            }
        }
    }

    @Override
    public void completeWith(tasks.OperationInput input) {
        // Kind 8 finishes a service task. Every other kind turns the task outcome into exactly one
        // reply on the CaptureSession: either a success envelope or a failure report.
        switch (this.kind) {
            case 8: {
                common.ServiceIntentHandler service = (common.ServiceIntentHandler) this.target;
                Intent intent = (Intent) this.argument;
                int pendingCount = common.ServiceIntentHandler.pendingCount;
                // The intent is finished without looking at input, so a failed task is finished
                // the same way as a successful one.
                service.finishTask(intent);
                return;
            }
            case 14: {
                CaptureSession tgt = (CaptureSession) this.target;
                bridge.TaskBridge task = (bridge.TaskBridge) this.argument;
                // getClass forces a NullPointerException here if input is null, before any reply
                // is sent.
                input.getClass();
                if (input.isSuccessful()) {
                    tgt.invoke(new results.ReplyEnvelope(results.UnitValue.INSTANCE));
                } else {
                    Exception error = input.getException();
                    // On failure, reportFailure receives the exception instead of invoke being
                    // called, so the session never gets both a reply and a failure.
                    bridge.TaskBridge.reportFailure(tgt, error);
                }
                return;
            }
            case 15: {
                CaptureSession tgt = (CaptureSession) this.target;
                bridge.TaskBridge task = (bridge.TaskBridge) this.argument;
                input.getClass();
                if (input.isSuccessful()) {
                    tgt.invoke(new results.ReplyEnvelope(results.UnitValue.INSTANCE));
                } else {
                    Exception error = input.getException();
                    bridge.TaskBridge.reportFailure(tgt, error);
                }
                return;
            }
            case 16: {
                CaptureSession tgt = (CaptureSession) this.target;
                bridge.TaskBridge task = (bridge.TaskBridge) this.argument;
                input.getClass();
                if (input.isSuccessful()) {
                    tgt.invoke(new results.ReplyEnvelope(results.UnitValue.INSTANCE));
                } else {
                    Exception error = input.getException();
                    bridge.TaskBridge.reportFailure(tgt, error);
                }
                return;
            }
            case 17: {
                CaptureSession tgt = (CaptureSession) this.target;
                bridge.TaskBridge task = (bridge.TaskBridge) this.argument;
                input.getClass();
                if (input.isSuccessful()) {
                    // Unlike kinds 14 to 16, 18 and 19, which reply with the unit value and drop
                    // the result, this kind relays the task's actual result value.
                    tgt.invoke(new results.ReplyEnvelope(input.getResult()));
                } else {
                    Exception error = input.getException();
                    bridge.TaskBridge.reportFailure(tgt, error);
                }
                return;
            }
            case 18: {
                CaptureSession tgt = (CaptureSession) this.target;
                bridge.TaskBridge task = (bridge.TaskBridge) this.argument;
                input.getClass();
                if (input.isSuccessful()) {
                    tgt.invoke(new results.ReplyEnvelope(results.UnitValue.INSTANCE));
                } else {
                    Exception error = input.getException();
                    bridge.TaskBridge.reportFailure(tgt, error);
                }
                return;
            }
            case 19: {
                CaptureSession tgt = (CaptureSession) this.target;
                bridge.TaskBridge task = (bridge.TaskBridge) this.argument;
                input.getClass();
                if (input.isSuccessful()) {
                    tgt.invoke(new results.ReplyEnvelope(results.UnitValue.INSTANCE));
                } else {
                    Exception error = input.getException();
                    bridge.TaskBridge.reportFailure(tgt, error);
                }
                return;
            }
            default: {
                CaptureSession tgt = (CaptureSession) this.target;
                bridge.TaskBridge task = (bridge.TaskBridge) this.argument;
                input.getClass();
                if (input.isSuccessful()) {
                    tgt.invoke(new results.ReplyEnvelope(input.getResult()));
                } else {
                    Exception error = input.getException();
                    bridge.TaskBridge.reportFailure(tgt, error);
                }
                return;
            }
        }
    }

    @Override
    public void bindCallback(Object tgt, media.EventFlags callback) {
        // The listener is also cast to MetricsListener, so it must implement both interfaces. It
        // receives the player handle together with the flags bundled with the table's event times.
        analytics.EventTimeTable tree = (analytics.EventTimeTable) this.target;
        PlayerHandle ttid = (PlayerHandle) this.argument;
        analytics.PlaybackListener conn = (analytics.PlaybackListener) tgt;
        observers.EventBundle msg = new observers.EventBundle(callback, tree.eventTimes);
        ((analytics.MetricsListener) conn).onEvents(ttid, msg);
    }

    @Override
    public Object transform(Object n) {
        // Kind 7 loads a batch of persisted events and attaches their metadata inside the given
        // database. Every other kind applies the mapping stage's function to n.
        switch (this.kind) {
            case 7: {
                eventstore.EventStore tgt = (eventstore.EventStore) this.target;
                transport.TransportContext transportContext = (transport.TransportContext) this.argument;
                SQLiteDatabase db = (SQLiteDatabase) n;
                eventstore.EventStoreConfig eventStoreConfig = tgt.config;
                // The first pass loads up to loadBatchSize events at the context's own priority.
                ArrayList arrayList = tgt.loadEvents(db, transportContext, eventStoreConfig.loadBatchSize);
                // Fill the remaining batch with events of the other priorities.
                for (priorities.EventPriority priority : priorities.EventPriority.values()) {
                    if (priority != transportContext.getPriority()) {
                        // Example: with loadBatchSize 100 and 60 events already loaded, 40 are
                        // requested at the next priority. If all 40 arrive, the remaining limit
                        // becomes 0 and the loop breaks, so later priorities are skipped.
                        // Priorities are visited in enum declaration order.
                        int remainingLimit = eventStoreConfig.loadBatchSize - arrayList.size();
                        if (remainingLimit <= 0) {
                            break;
                        } else {
                            arrayList.addAll(tgt.loadEvents(db, transportContext.withPriority(priority), remainingLimit));
                        }
                    }
                }
                java.util.HashMap hashMap = new java.util.HashMap();
                // For loaded ids 5, 9 and 12 this builds "event_id IN (5,9,12)"; a comma is added
                // only between ids.
                StringBuilder arg = new StringBuilder("event_id IN (");
                for (int i = 0; i < arrayList.size(); i++) {
                    arg.append(((eventstore.PersistedEvent) arrayList.get(i)).getId());
                    if (i < arrayList.size() - 1) {
                        arg.append(',');
                    }
                }
                arg.append(')');
                // A single query fetches the metadata rows for the whole batch instead of one
                // query per event.
                Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, arg.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Rows are grouped by event id, so each id maps to the set of its
                        // name/value pairs.
                        Set set = (Set) hashMap.get(eventId);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(eventId, set);
                        }
                        set.add(new eventstore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    // The cursor is closed in finally even if reading a row throws.
                    cursor.close();
                }
                // Entries are replaced in place with iterator.set, which keeps the loading order.
                // Events with no metadata rows stay exactly as they were loaded.
                ListIterator iterator = arrayList.listIterator();
                while (iterator.hasNext()) {
                    eventstore.PersistedEvent storeEvent = (eventstore.PersistedEvent) iterator.next();
                    if (hashMap.containsKey(storeEvent.getId())) {
                        // The event is rebuilt through its builder with the metadata added, then
                        // wrapped in a new persisted event with the same id and context.
                        transport.EventBuilder st = storeEvent.getEvent().toBuilder();
                        for (eventstore.Metadata metadata : (Set<eventstore.Metadata>) hashMap.get(storeEvent.getId())) {
                            st.addMetadata(metadata.key, metadata.value);
                        }
                        long eventId = storeEvent.getId();
                        transport.TransportContext ctx = storeEvent.getTransportContext();
                        transport.TransportEvent evt = st.build();
                        iterator.set(new eventstore.SimplePersistedEvent(eventId, ctx, evt));
                    }
                }
                return arrayList;
            }
            default: {
                MappingStage tgt = (MappingStage) this.target;
                // Delegates to the function held by the stage's mapper.
                return ((functional.Transform) tgt.mapper.function).applyFunction(n);
            }
        }
    }

    @Override
    public void subscribe(StateListener tgt) {
        // Both branches register the stored target as a listener on the StateSource stored in
        // argument; they differ only in the target's type.
        switch (this.kind) {
            case 21: {
                CameraStateObserver obv = (CameraStateObserver) this.target;
                StateSource src = (StateSource) this.argument;
                src.subscribe(obv);
                return;
            }
            default: {
                observers.EventBundle observer = (observers.EventBundle) this.target;
                StateSource source = (StateSource) this.argument;
                source.subscribe(observer);
                return;
            }
        }
    }

    /**
     * The callback runs only when compareAndSet(true, false) succeeds. Of several results arriving
     * before the value is set back to true, only the first reaches the callback.
     */
    public void onAuthResult(io.flutter.plugins.localauth.e_2.b_2 result) {
        io.flutter.plugins.localauth.d_2 authenticator = (io.flutter.plugins.localauth.d_2) this.target;
        io.flutter.plugins.localauth.i_2 callback = (io.flutter.plugins.localauth.i_2) this.argument;
        if (authenticator.c.compareAndSet(true, false)) {
            callback.a(result);
        }
    }

    /**
     * Wraps the delegate call in a platform trace section named by target. The finally block ends
     * the section even when the delegate throws, which keeps begin and end calls balanced on this
     * thread.
     */
    @Override
    public Object traceCall(components.ComponentScope args) {
        String name = (String) this.target;
        components.ComponentSpec interceptor = (components.ComponentSpec) this.argument;
        try {
            Trace.beginSection(name);
            return interceptor.delegate.traceCall(args);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * YUV is chosen only when the input spec allows it and the surface info requests it; otherwise
     * the colour space stays DEFAULT.
     */
    @Override
    public void updateColorSpace(surface.SurfaceInfo camera) {
        ProcessorWrapper tgt = (ProcessorWrapper) this.target;
        CameraSession device = (CameraSession) this.argument;
        opengl.InputColorSpace appliedColorSpace = opengl.InputColorSpace.DEFAULT;
        if (device.inputSpec.allowsYuv() && camera.yuvRequested) {
            appliedColorSpace = opengl.InputColorSpace.YUV;
        }
        GlSurfaceProcessor surfaceProcessor = tgt.processor;
        // These checks require the processor to be initialized and the call to come on its GL
        // thread before any GL state is touched.
        opengl.GlChecks.checkInitialized(surfaceProcessor.initialized, true);
        opengl.GlChecks.checkGlThread(surfaceProcessor.glThread);
        // The program is re-applied only when the colour space actually changes, which avoids
        // redundant program switches.
        if (surfaceProcessor.inputColorSpace != appliedColorSpace) {
            surfaceProcessor.inputColorSpace = appliedColorSpace;
            surfaceProcessor.useProgram(surfaceProcessor.programHandle);
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 3: {
                scheduling.EventUploader tgt = (scheduling.EventUploader) this.target;
                Iterable eventIds = (Iterable) this.argument;
                eventstore.EventStore eventStore = (eventstore.EventStore) tgt.eventStore;
                eventStore.getClass();
                // An empty id collection skips the statement entirely, so no DELETE runs.
                if (eventIds.iterator().hasNext()) {
                    // The id list produced by toIdList is appended directly to the DELETE
                    // statement.
                    String rawQuery = "DELETE FROM events WHERE _id in ".concat(eventstore.EventStore.toIdList(eventIds));
                    eventStore.getDatabase().compileStatement(rawQuery).execute();
                }
                return null;
            }
            default: {
                scheduling.EventUploader tgt = (scheduling.EventUploader) this.target;
                HashMap droppedEventLabel = (HashMap) this.argument;
                // Each entry maps a name to an Integer count. The count is widened to long and
                // recorded with the same drop reason for every entry.
                for (Map.Entry entry : (Set<Map.Entry>) droppedEventLabel.entrySet()) {
                    eventstore.HealthLogger logger = tgt.healthLogger;
                    long count = ((Integer) entry.getValue()).intValue();
                    reporting.DropReason reason = reporting.DropReason.INVALID_PAYLOD;
                    String store = (String) entry.getKey();
                    ((eventstore.EventStore) logger).recordDroppedEvents(count, reason, store);
                }
                return null;
            }
        }
    }

    /**
     * The channel stops being pending before the sink sees the result, so the sink observes the
     * updated state.
     */
    public void resumeWith(channels.ChannelResult obj) {
        channels.ChannelState tgt = (channels.ChannelState) this.target;
        ResultSink c = (ResultSink) this.argument;
        tgt.pending = false;
        c.accept(obj);
    }

    @Override
    public void invoke(Object n) {
        analytics.PlaybackEventTime factory = (analytics.PlaybackEventTime) this.target;
        LoadData options = (LoadData) this.argument;
        analytics.PlaybackListener elem = (analytics.PlaybackListener) n;
        analytics.MetricsListener attrs = (analytics.MetricsListener) elem;
        attrs.getClass();
        MediaPeriodKey adapter = factory.mediaPeriod;
        if (adapter != null) {
            media.TrackFormat headers = options.format;
            headers.getClass();
            int delay = options.selectionReason;
            analytics.SessionManager visitor = attrs.sessionManager;
            TimelineSnapshot context = factory.timeline;
            adapter.getClass();
            // The session id comes from the current timeline and media period, so the stored
            // format is tied to that session.
            String tgt = visitor.sessionIdFor(context, adapter);
            androidx.room.x_2 reconnectStrategy = new androidx.room.x_2(headers, delay, tgt, 4);
            // Track types 0 and 2 share one slot; 1 and 3 have their own; others are ignored.
            int position = options.trackType;
            // Example: track type 2 is not 0 or 1 but equals 2, so it skips the inner block and
            // lands in the video slot. Track type 5 returns without storing anything.
            if (position != 0) {
                if (position == 1) {
                    attrs.pendingAudioFormat = reconnectStrategy;
                    return;
                }
                if (position != 2) {
                    if (position != 3) {
                        return;
                    }
                    attrs.pendingTextFormat = reconnectStrategy;
                    return;
                }
            }
            attrs.pendingVideoFormat = reconnectStrategy;
            return;
        }
    }

    @Override
    public void onShake() {
        // Casts the stored target and argument to the types this static call expects and passes
        // them on.
        CodelessManager.b((settings.AppSettings) this.target, (String) this.argument);
    }

    @Override
    public Object removeEntry(tasks.OperationInput input) {
        common.RequestDeduplicator store = (common.RequestDeduplicator) this.target;
        String s = (String) this.argument;
        synchronized (store) {
            ((collections.SimpleMap) store.pendingRequests).remove(s);
            return input;
        }
    }

    @Override
    public void onChannelReply(Object n) {
        switch (this.kind) {
            case 27: {
                callbacks.ResultCallback callback = (CallbackDispatcher) ((CallbackDispatcher) this.target).target;
                String channelName = (String) this.argument;
                if (n instanceof List) {
                    List replyList = (List) n;
                    if (replyList.size() > 1) {
                        messages.ChannelError error = new messages.ChannelError((String) replyList.get(0), (String) replyList.get(1), (String) replyList.get(2));
                        callback.invoke(new ReplyResult(new results.ErrorReply(error)));
                        return;
                    }
                    // A single-element list holding null yields a "null-error", because this reply
                    // must carry a value.
                    if (replyList.get(0) == null) {
                        messages.ChannelError error = new messages.ChannelError("null-error", "Flutter api returned null value for non-null return value.", "");
                        callback.invoke(new ReplyResult(new results.ErrorReply(error)));
                        return;
                    }
                    Object listReply = replyList.get(0);
                    // Otherwise the first element is passed on as the reply value.
                    ReplyValue output = (ReplyValue) ((ReplyValue) listReply);
                    callback.invoke(new ReplyResult(output));
                    return;
                }
                // For a channel named "demo.api" the message becomes "Unable to establish
                // connection on channel: 'demo.api'."
                String msg = MessageFormatter.concat("Unable to establish connection on channel: '", channelName, "'.");
                messages.ChannelError error = new messages.ChannelError("channel-error", msg, "");
                callback.invoke(new ReplyResult(new results.ErrorReply(error)));
                return;
            }
            default: {
                callbacks.ResultCallback callback = (callbacks.ResultCallback) this.target;
                String channelName = (String) this.argument;
                if (n instanceof List) {
                    List replyList = (List) n;
                    if (replyList.size() > 1) {
                        messages.ChannelError error = new messages.ChannelError((String) replyList.get(0), (String) replyList.get(1), (String) replyList.get(2));
                        callback.invoke(new results.ReplyEnvelope(new results.ErrorReply(error)));
                        return;
                    } else {
                        // In the default branch, a list of size 0 or 1 counts as success and
                        // carries the unit value; its contents are ignored.
                        callback.invoke(new results.ReplyEnvelope(results.UnitValue.INSTANCE));
                        return;
                    }
                }
                String msg = MessageFormatter.concat("Unable to establish connection on channel: '", channelName, "'.");
                messages.ChannelError error = new messages.ChannelError("channel-error", msg, "");
                callback.invoke(new results.ReplyEnvelope(new results.ErrorReply(error)));
                return;
            }
        }
    }

    /**
     * Stores the three values as given and does not check that kind matches the types of target
     * and argument.
     */
    public TaskDispatcher(int kindCode, Object targetValue, Object argumentValue) {
        this.kind = kindCode;
        this.target = targetValue;
        this.argument = argumentValue;
    }

    @Override
    public async.ListenableResult apply(Object n) {
        pipeline.CaptureNode tgt = (pipeline.CaptureNode) this.target;
        ArrayList inputFrames = (ArrayList) this.argument;
        Void unused = (Void) n;
        StateTracker tracker = (StateTracker) tgt.stateTracker;
        // Quality and rotation are read only from the first capture config, defaulting to 100 and
        // 0 when the option is absent. An empty list makes get(0) throw.
        int jpegQuality = ((Integer) ((CaptureConfig) inputFrames.get(0)).options.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100)).intValue();
        int rotationDegrees = ((Integer) ((CaptureConfig) inputFrames.get(0)).options.retrieveOption(CaptureConfig.OPTION_ROTATION_DEGREES, 0)).intValue();
        pipeline.PipelineState session = (pipeline.PipelineState) tracker.owner;
        common.CallbackHolder pipelineOut = session.processingOutput;
        // A null processing output means the pipeline is not ready, and the method returns an
        // already failed future.
        if (pipelineOut != null) {
            ProcessorWrapper processor = (ProcessorWrapper) pipelineOut.payload;
            // The completer and its future are linked both ways by hand, with a cancellation
            // future and a tag set before the request is submitted.
            concurrent.TaskCompleter completer = new concurrent.TaskCompleter();
            completer.cancellationFuture = new concurrent.PendingFuture();
            concurrent.CompleterFuture future = new concurrent.CompleterFuture(completer);
            completer.future = future;
            completer.tag = MessageFormatter.class;
            try {
                SnapshotRequest req = new SnapshotRequest(jpegQuality, rotationDegrees, completer);
                // The failure handler is bound to the same completer, so an error inside the
                // processor completes the future exceptionally.
                processor.runSafely(new handlers.ProcessorTask(4, processor, req), new FailureHandler(completer, 0));
                // The tag is replaced only after submission returns without throwing.
                String completedTag = "DefaultSurfaceProcessor#snapshot";
                completer.tag = completedTag;
            } catch (Exception error) {
                future.setException(error);
            }
            return futures.FutureWrappers.wrap(future);
        }
        Exception error = new Exception("Failed to take picture: pipeline is not ready.");
        return new futures.FailedFuture(error, 1);
    }
}
