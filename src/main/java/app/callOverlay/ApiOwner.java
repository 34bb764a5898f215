package app.callOverlay;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApiOwner {
    public final Executor executor;
    public final AtomicBoolean released = new AtomicBoolean(false);
    public boolean pending;
    public int pendingRequests;

    public ApiOwner(Executor executor) {
        this.executor = executor;
    }

    public void executeSafely(Runnable runnable, Runnable runnable2) {
        try {
            this.executor.execute(() -> {
                if (this.released.get()) {
                    runnable2.run();
                } else {
                    runnable.run();
                }
            });
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            runnable2.run();
        }
    }

    public void apply() {
        if (this.pending && this.pendingRequests == 0) {
            this.released.set(true);
        }
    }
}
