/*
 * Holds one shared instance pairing the CoverageDefault enum constant with mode value 3.
 */
package app.notification;

public final class DefaultCoverageState extends androidx.fragment.app.l {
    public final static DefaultCoverageState INSTANCE = new DefaultCoverageState(NotificationState.CoverageDefault, 3);

    public DefaultCoverageState(Object state, int mode) {
        super(state, mode);
    }
}
