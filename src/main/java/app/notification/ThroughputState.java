package app.notification;

public final class ThroughputState extends androidx.fragment.app.l {
    /**
     * One shared instance tags Throughput and carries no data of its own.
     */
    public final static ThroughputState INSTANCE = new ThroughputState(NotificationState.Throughput, 3);

    public ThroughputState(Object state, int mode) {
        super(state, mode);
    }
}
