package executor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * The "doAsync" helper of the measurement SDK glue: {@link #execute} runs a task on a background
 * thread and hands it this async context, which holds the receiver weakly; {@link #uiThread} runs a
 * follow-up on the main thread with the receiver, as long as it is still reachable.
 */
public final class SdkExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final WeakReference<Object> receiver;

    private SdkExecutor(Object receiver) {
        this.receiver = new WeakReference<>(receiver);
    }

    /** A failing task is logged; it does not reach the caller. */
    public static Future<?> execute(Object receiver, Function1 task) {
        SdkExecutor context = new SdkExecutor(receiver);
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable e) {
                Log.e("SdkExecutor", "async task failed", e);
            }
        });
    }

    /** Returns false, running nothing, when the receiver is gone. */
    public static boolean uiThread(SdkExecutor context, Function1 task) {
        Object target = context.receiver.get();
        if (target == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke(target);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> task.invoke(target));
        }
        return true;
    }
}
