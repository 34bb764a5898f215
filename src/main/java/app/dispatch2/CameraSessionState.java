/*
 * Creation progress of a camera session, with an entries list built once from values().
 */
package app.dispatch2;

public enum CameraSessionState {
    PENDING,
    CREATING,
    CREATED;

    private static final bo.a_2 $ENTRIES = k0.d_2.l(values());

    public static bo.a_2 getEntries() {
        return $ENTRIES;
    }
}
