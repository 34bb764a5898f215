/*
 * Builds a table indexed by TransferDirection ordinal that maps Download, Upload and Unknown to 1,
 * 2 and 3 for use in switch statements. Any other constant maps to 0.
 */
package com.zalrobex.min.sdk;

public abstract class DirectionSwitchMap3 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$TransferDirection;

    static {
        int[] map = new int[TransferDirection.values().length];
        // Each NoSuchFieldError is caught so the table still builds when a constant does not exist
        // at run time. The missing entry simply stays 0.
        try {
            map[TransferDirection.Download.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransferDirection.Upload.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransferDirection.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$TransferDirection = map;
    }
}
