/*
 * Fans each capture event out to every registered listener by posting a small task to that
 * listener's executor instead of calling it directly. Registrations live in a lock-guarded
 * LinkedHashMap, and each change publishes a fresh copy into the volatile snapshot. Every event
 * method reads only that snapshot, so dispatch never takes the lock. An event reaches the
 * registrations present when it reads the snapshot: a listener added later misses it, and one
 * removed afterwards may still receive it. Each event is wrapped in a task class together with a
 * kind number.
 */
package app.camera;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A {@link capture.CaptureCallbacks} implementation which forwards every event to multiple listeners.
 *
 * <p> Listeners are added and removed through {@link #register} and {@link #unregister}.
 *
 * <p> When an event occurs, it notifies all the registered listeners on their
 * associated executors, using a snapshot of the current registrations.
 */
public final class ExecutorListenerBroadcaster implements capture.CaptureCallbacks {

    /**
     * Holds the registrations and is touched only under its own lock; event methods never read it.
     */
    public final LinkedHashMap<capture.CaptureCallbacks, CallbackExecutor> listeners = new LinkedHashMap<capture.CaptureCallbacks, CallbackExecutor>();
	/**
	 * Replaced, never modified, on each register or unregister call. It starts empty, so events
	 * raised before any registration reach no one.
	 */
	public volatile Map snapshot = collections.EmptyMaps.EMPTY;

    @Override
    public final void onFrameStarted(final capture.RequestMetadata session, final long frame) {
        session.getClass();
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            // Posting rather than calling lets the caller return without waiting for listeners,
            // and each listener runs on its own executor.
            executor.execute(new FrameNumberTask(listener, session, frame, 1));
        }
    }

    @Override
    public final void onFrameFailed(final capture.RequestMetadata session, final long frame, final capture.RequestFailure status) {
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            // Failure and completion share FrameOutcomeTask: kind 0 here, kind 1 in
            // onFrameCompleted.
            executor.execute(new FrameOutcomeTask(listener, session, frame, status, 0));
        }
    }

    public final void register(capture.CaptureCallbacks callbacks, CallbackExecutor executorService) {
        executorService.getClass();
		Map m = this.snapshot;
        // The duplicate check reads the snapshot, so registering the same callbacks twice throws
        // on the second call before the map is touched.
        if (m.containsKey(callbacks) ? true : false) {
            throw new IllegalStateException(callbacks + " was already registered!");
        }
        synchronized (this.listeners) {
            this.listeners.put(callbacks, executorService);
			// A fresh copy is published after every put, so loops already iterating the old
			// snapshot are not affected.
			Map copy = collections.MapUtils.copyOf((LinkedHashMap) this.listeners);
            this.snapshot = copy;
        }
    }

    @Override
    public final void onRequestSubmitted(final capture.RequestMetadata session) {
        session.getClass();
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            // RequestEventTask kinds used here: 0 for submitted, 1 for created, 2 for aborted.
            executor.execute(new RequestEventTask(listener, session, 0));
        }
    }

    public final void unregister(capture.CaptureCallbacks callbacks) {
        callbacks.getClass();
        synchronized (this.listeners) {
            // Removing a listener that is not registered changes nothing, but a copy is still
            // published.
            this.listeners.remove(callbacks);
            this.snapshot = collections.MapUtils.copyOf(this.listeners);
        }
    }

    @Override
    public final void onFrameCompleted(final capture.RequestMetadata session, final long frame, final app.dispatch2.FrameInfo result) {
        session.getClass();
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            executor.execute(new FrameOutcomeTask(listener, session, frame, result, 1));
        }
    }

    @Override
    public final void onRequestAborted(final capture.RequestMetadata session) {
        session.getClass();
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            executor.execute(new RequestEventTask(listener, session, 2));
        }
    }

    @Override
    public final void onSequenceInfo(capture.SequenceInfo info) {
        info.getClass();
		Map m = this.snapshot;
        for (Object entry : m.entrySet()) {
            final capture.CaptureCallbacks listener = (capture.CaptureCallbacks) ((Map.Entry) entry).getKey();
            Executor executor = (Executor) ((Map.Entry) entry).getValue();
            // Reuses case 1 of DispatchRunnable2, which calls onSequenceInfo on the listener.
            executor.execute(new DispatchRunnable2(1, listener, info));
        }
    }

    @Override
    public final void onRequestCreated(final capture.RequestMetadata session) {
        session.getClass();
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            executor.execute(new RequestEventTask(listener, session, 1));
        }
    }

    @Override
    public final void onFrameTimestamps(final capture.RequestMetadata session, final long shutterTimestamp, final long frameNumber) {
        session.getClass();
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            executor.execute(new FrameTimestampTask(listener, session, shutterTimestamp, frameNumber, 0));
        }
    }

    @Override
    public final void onPartialResult(final capture.RequestMetadata session, final long shutterTimestamp, final app.dispatch2.FrameMetadata result) {
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            // Partial and total results share FrameResultTask: kind 0 here, kind 1 in
            // onTotalResult.
            executor.execute(new FrameResultTask(listener, session, shutterTimestamp, result, 0));
        }
    }

    @Override
    public final void onTotalResult(final capture.RequestMetadata session, final long shutterTimestamp, final app.dispatch2.FrameMetadata result) {
		Map m = this.snapshot;
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
			capture.CaptureCallbacks listener = (capture.CaptureCallbacks) entry.getKey();
			Executor executor = (Executor) entry.getValue();
            executor.execute(new FrameResultTask(listener, session, shutterTimestamp, result, 1));
        }
    }

    @Override
    public final void onFrameStreamEvent(final capture.RequestMetadata session, final long captureId, final int frameNumber, final int code) {
		Map m = snapshot;
        for (Object entry : m.entrySet()) {
			final capture.CaptureCallbacks listener = (capture.CaptureCallbacks) ((Map.Entry) entry).getKey();
            Executor executor = (Executor) ((Map.Entry) entry).getValue();
			// The lambda captures the four values, so the listener receives them exactly as they
			// were when the event was posted.
			executor.execute(() -> listener.onFrameStreamEvent(session, captureId, frameNumber, code));
        }
    }
}
