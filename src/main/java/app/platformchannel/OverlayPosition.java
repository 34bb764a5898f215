/*
 * Maps each of the two Dart-side overlay names to an enum constant, and fromValue finds the
 * constant by comparing the stored name exactly, case included.
 */
package app.platformchannel;

/** A system UI overlay, by its name on the Dart side. */
public enum OverlayPosition {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    private final String encodedName;

    OverlayPosition(String encodedName) {
        this.encodedName = encodedName;
    }

    public static OverlayPosition fromValue(String encodedName) throws NoSuchFieldException {
        for (OverlayPosition value : values()) {
            if (value.encodedName.equals(encodedName)) {
                return value;
            }
        }
        // A null or unknown name ends up here, because equals(null) returns false for every
        // constant.
        throw new NoSuchFieldException("No such SystemUiOverlay: " + encodedName);
    }
}
