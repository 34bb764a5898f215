/*
 * Holds one shared instance pairing the None enum constant with mode value 3.
 */
package app.notification;

public final class NoneState extends androidx.fragment.app.l {
    public final static NoneState INSTANCE = new NoneState(NotificationState.None, 3);

    public NoneState(Object state, int mode) {
        super(state, mode);
    }
}
