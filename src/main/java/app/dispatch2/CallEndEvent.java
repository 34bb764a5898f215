package app.dispatch2;

/** The end of a call, by its id. */
public class CallEndEvent {
    public final String callId;

    public CallEndEvent(String callId) {
        this.callId = callId;
    }
}
