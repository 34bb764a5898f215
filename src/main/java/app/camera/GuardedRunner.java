package app.camera;

/** Holds the thread-local flag that DispatchRunnable2 kind 3 sets while it runs a callback. */
public final class GuardedRunner {
    public final ThreadLocal<Boolean> runningFlag = new ThreadLocal<>();
}
