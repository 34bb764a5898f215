package tasks;

import androidx.concurrent.futures.ResolvableFuture;

/** A callable's pending result: DispatchRunnable2 kind 9 runs the callable and completes future. */
public final class CallableTask {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();
}
