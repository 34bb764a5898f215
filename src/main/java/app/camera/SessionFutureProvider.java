/*
 * Starts capture sessions for a listener by wrapping a VoidCallback in a TaskCompleter and
 * returning the completer's future. Both methods build the same completer and future pair. They
 * differ only in the class tag stored first and the last VoidCallback argument, 1 or 0. Each hands
 * the callback and the listener's executor context to vo.e0_2.t. An exception is stored on the
 * future, so callers get a future back instead of a throw.
 */
package app.camera;

import app.core.SessionProvider;

public final class SessionFutureProvider implements SessionProvider {

    public final int mode;
    public final Listener owner;
    public final int flags;

    /**
     * The argument order is listener, flags, mode, and both methods hand flags to VoidCallback
     * before mode.
     */
    public SessionFutureProvider(Listener listener, int flags, int mode) {
        this.owner = listener;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final app.concurrent.SessionFuture startSession() {
        Listener owner = this.owner;
        app.scope.ContextProvider contextProvider = owner.executor.context;
        int captureMode = this.mode;
        int streaming = this.flags;

        app.futures.TaskCompleter taskCompleter = new app.futures.TaskCompleter();
        taskCompleter.state = new app.futures.TaskState();
        app.futures.TaskFuture taskFuture = new app.futures.TaskFuture(taskCompleter);
        // The future is created from the completer and then stored back on it, so each refers to
        // the other before the callback is built.
        taskCompleter.future = taskFuture;
        // This class tag is replaced by the return value of the call below when that call
        // succeeds; after an exception it stays.
        taskCompleter.value = InstanceRef.class;
        try {
            VoidCallback delegate = new VoidCallback(taskCompleter, null, owner, streaming, captureMode, 1);

            taskCompleter.value = vo.e0_2.t(
                    contextProvider,
                    null,
                    null,
                    delegate,
                    3
            );
            return taskFuture;

        }
        catch (Exception exception) {
            // The exception is set on the future itself rather than through the completer, and the
            // same future object is returned.
            taskFuture.setException(exception);
            return taskFuture;

        }
    }

    @Override
    public final app.concurrent.SessionFuture startDefaultSession() {
        Listener owner = this.owner;
        app.scope.ContextProvider contextProvider = owner.executor.context;
        int captureMode = this.mode;
        int streaming = this.flags;

        app.futures.TaskCompleter taskCompleter = new app.futures.TaskCompleter();
        taskCompleter.state = new app.futures.TaskState();
        app.futures.TaskFuture taskFuture = new app.futures.TaskFuture(taskCompleter);
        taskCompleter.future = taskFuture;
        // Same steps as startSession; only this tag and the final 0 passed to VoidCallback differ.
        taskCompleter.value = DefaultSessionCall.class;
        try {
            VoidCallback delegate = new VoidCallback(taskCompleter, null, owner, streaming, captureMode, 0);

            taskCompleter.value = vo.e0_2.t(
                    contextProvider,
                    null,
                    null,
                    delegate,
                    3
            );
            return taskFuture;

        }
        catch (Exception exception) {
            taskFuture.setException(exception);
            return taskFuture;

        }
    }
}
