/*
 * Handle that reports a byte count and forwards cancel and join to a ForegroundWorker once one is
 * set in the worker field. The constructor only stores the two functions and a fresh
 * WorkerCallback queue. Nothing in this class assigns counter, worker or callback after
 * construction.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancellableWorker implements ByteCounter, WorkerHandle {
    public final Function0 bytes;
    public Function1 queue;
    public final Function1 listener;
    public HttpSocketClient callback;
    public long counter;
    public boolean cancelled;
    public ForegroundWorker worker;

    @Override
    public final long getBytes() {
        return this.counter;
    }

    @Override
    public final void cancel() {
        // The flag is set even when no worker exists yet, so a cancel before assignment only
        // leaves cancelled true.
        this.cancelled = true;
        WorkerHandle foregroundWorker = this.worker;
        if (foregroundWorker != null) {
            foregroundWorker.cancel();
        }
    }

    @Override
    public final void join() {
        WorkerHandle detector;
        // Wait until a worker has been assigned, then join it.
        while ((detector = this.worker) == null) {
            try {
                // Sleeps 0 ms plus 100 ns per poll; any Throwable, including InterruptedException,
                // is swallowed so the loop keeps waiting.
                Thread.sleep(0L, 100);
            } catch (Throwable t) {
            }
        }
        try {
            detector.join();
        } catch (Throwable t2) {
        }
    }

    public CancellableWorker(Function0 bytes, Function1 listener) {
        this.bytes = bytes;
        this.listener = listener;
        this.queue = new WorkerCallback(8);
    }
}
