package app.session;

/** A count of open users of a session. */
public class CounterHolder {
    public int count;
}
