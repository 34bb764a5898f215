/*
 * Holds one shared instance pairing the CoverageAdvanced enum constant with mode value 3.
 */
package app.notification;

public final class AdvancedCoverageState extends androidx.fragment.app.l {
    public final static AdvancedCoverageState INSTANCE = new AdvancedCoverageState(NotificationState.CoverageAdvanced, 3);

    public AdvancedCoverageState(Object state, int mode) {
        super(state, mode);
    }
}
