/*
 * Holds a four-thread pool, a lock object and a volatile Handler that callers fill in under that
 * lock. createHandler builds the Handler: on API 28 and above it delegates to AsyncHandlerFactory,
 * and below that it uses reflection and falls back to an ordinary Handler if reflection fails.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import compat.AsyncHandlerFactory;

import androidx.loader.content.f_2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadHandler extends AsyncBase {
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new f_2(3));
    public final Object lock = new Object();
    public volatile Handler handler;

    // Creates an asynchronous handler, falling back to a plain handler when that is not possible
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(looper);
        } else {
            try {
                // Passing true as the third argument requests an asynchronous Handler, whose
                // messages are not held back by synchronization barriers; the null callback leaves
                // normal message dispatch in place.
                return (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                return new Handler(looper);
            } catch (InvocationTargetException e) {
                return new Handler(looper);
            }
        }
    }
}
