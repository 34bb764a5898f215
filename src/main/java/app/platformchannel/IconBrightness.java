package app.platformchannel;

/** Brightness of the system bar icons, by its name on the Dart side. */
public enum IconBrightness {
    DARK("Brightness.dark"),
    LIGHT("Brightness.light");

    private final String encodedName;

    IconBrightness(String encodedName) {
        this.encodedName = encodedName;
    }

    public static IconBrightness fromValue(String encodedName) throws NoSuchFieldException {
        for (IconBrightness value : values()) {
            if (value.encodedName.equals(encodedName)) {
                return value;
            }
        }
        throw new NoSuchFieldException("No such Brightness: " + encodedName);
    }
}
