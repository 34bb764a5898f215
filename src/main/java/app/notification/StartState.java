package app.notification;

public final class StartState extends androidx.fragment.app.l {
    /**
     * One shared instance tags Start and carries no data of its own.
     */
    public final static StartState INSTANCE = new StartState(NotificationState.Start, 3);

    public StartState(Object state, int mode) {
        super(state, mode);
    }
}
