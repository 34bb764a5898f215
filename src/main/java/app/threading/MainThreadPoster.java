/*
 * Keeps one shared instance that posts runnables onto the Android main thread through a
 * ThreadHandler. That ThreadHandler gets its Handler on the first post. The instance and the
 * Handler are each created with double-checked locking over a volatile field, so threads racing on
 * first use end up sharing one object.
 */
package app.threading;

import android.os.Looper;

import executors.SharedExecutor;

public final class MainThreadPoster extends AsyncBase {
    public static volatile MainThreadPoster instance;
    public final ThreadHandler mainHandler = new ThreadHandler();
    public static final SharedExecutor sharedExecutor = new SharedExecutor(1);

    public static MainThreadPoster getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    public final void post(Runnable runnable) {
        ThreadHandler threadHandler = this.mainHandler;
        // Lazily create the main-thread handler on first use
        if (threadHandler.handler == null) {
            synchronized (threadHandler.lock) {
                if (threadHandler.handler == null) {
                    threadHandler.handler = ThreadHandler.createHandler(Looper.getMainLooper());
                }
            }
        }
        threadHandler.handler.post(runnable);
    }
}
