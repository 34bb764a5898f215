package app.messaging;

import app.events.EventSender;

import java.util.concurrent.Executor;

/** Delivers posted work on its executor, one channel of events. */
public class EventChannel implements EventSender {
    private final Executor executor;

    public EventChannel(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void post(Runnable task) {
        executor.execute(task);
    }
}
