package app.events;

/** Takes work to run for an event. */
public interface EventSender {
    void post(Runnable task);
}
