/*
 * Holds one shared instance pairing the Background enum constant with mode value 3.
 */
package app.notification;

public final class BackgroundState extends androidx.fragment.app.l {
    public final static BackgroundState INSTANCE = new BackgroundState(NotificationState.Background, 3);

    public BackgroundState(Object state, int mode) {
        super(state, mode);
    }
}
