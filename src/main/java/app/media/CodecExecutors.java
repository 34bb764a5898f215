/*
 * Shared pool whose core and maximum sizes are both the processor count plus one, so on 8
 * processors it runs 9 threads. The unbounded queue holds extra tasks instead of rejecting them.
 */
package app.media;

import androidx.loader.content.f_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class CodecExecutors {

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors() + 1,
            Runtime.getRuntime().availableProcessors() + 1,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            new f_2(2)
    );

}
