/*
 * Holds one shared instance pairing the CoverageInfo enum constant with mode value 3.
 */
package app.notification;

public final class InfoCoverageState extends androidx.fragment.app.l {
    public final static InfoCoverageState INSTANCE = new InfoCoverageState(NotificationState.CoverageInfo, 3);

    public InfoCoverageState(Object state, int mode) {
        super(state, mode);
    }
}
