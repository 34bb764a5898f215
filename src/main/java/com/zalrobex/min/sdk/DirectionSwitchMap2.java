/*
 * Maps TransferDirection ordinals to switch case numbers: Download to 1 and Upload to 2. A
 * constant missing at run time raises NoSuchFieldError, which is caught and leaves that slot at 0.
 */
package com.zalrobex.min.sdk;

public abstract class DirectionSwitchMap2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$TransferDirection;

    static {
        int[] map = new int[TransferDirection.values().length];
        try {
            map[TransferDirection.Download.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransferDirection.Upload.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$TransferDirection = map;
    }
}
