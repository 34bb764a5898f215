/*
 * Enum of two level picker modes, each carrying a fixed raw int: AUTO is 0 and NONE is 1.
 */
package app.maps;

public enum LevelPickerMode {

    AUTO(0),
    NONE(1);

    /**
     * Built once at class load from values().
     */
    private static final bo.a_2 $ENTRIES = k0.d_2.l(values());
    

    public static final LevelPickerModeCompanion Companion = new LevelPickerModeCompanion();
    private final int raw;


    LevelPickerMode(int i) {
        this.raw = i;
    }


    public static bo.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getRaw() {
        return this.raw;
    }

}
