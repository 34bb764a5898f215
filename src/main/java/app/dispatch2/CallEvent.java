package app.dispatch2;

/** An event about a call, by its id. */
public class CallEvent {
    public final String callId;

    public CallEvent(String callId) {
        this.callId = callId;
    }
}
