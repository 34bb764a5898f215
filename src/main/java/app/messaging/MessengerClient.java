package app.messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Sends bundles to a service's Messenger and waits for the reply bundle. */
public final class MessengerClient {
    private final Messenger target;

    public MessengerClient(Messenger target) {
        this.target = target;
    }

    public Call send(Bundle data) {
        return new Call(data);
    }

    /** One request; await blocks the calling thread, so it must not run on the thread that delivers replies. */
    public final class Call {
        private final Bundle data;

        Call(Bundle data) {
            this.data = data;
        }

        /** The reply's data, or null when no reply came within the timeout after the allowed retries. */
        public Bundle await(Timeout timeout, Retry retry) {
            HandlerThread thread = new HandlerThread("MessengerClient");
            thread.start();
            try {
                for (int attempt = 0; attempt <= retry.count; attempt++) {
                    CountDownLatch latch = new CountDownLatch(1);
                    AtomicReference<Bundle> reply = new AtomicReference<>();
                    Message message = Message.obtain();
                    message.setData(data);
                    message.replyTo = new Messenger(new Handler(thread.getLooper(), m -> {
                        reply.set(m.getData());
                        latch.countDown();
                        return true;
                    }));
                    try {
                        target.send(message);
                        if (latch.await(timeout.millis, TimeUnit.MILLISECONDS)) {
                            return reply.get();
                        }
                    } catch (RemoteException e) {
                        return null;
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return null;
                    }
                }
                return null;
            } finally {
                thread.quit();
            }
        }
    }
}
