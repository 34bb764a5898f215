/*
 * Builds an int table once, at class load, indexed by SpeedTestPhase ordinal. Unknown through
 * PingHttp get the numbers 1 to 6 in the order written, and any other phase stays 0.
 */
package com.zalrobex.min.sdk;

/**
 * Ordinal lookup table for switching over [SpeedTestPhase].
 */
public abstract class TransferTypeMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$SpeedTestPhase;

    static {
        int[] map = new int[SpeedTestPhase.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one missing constant leaves only
        // that slot at 0 and the others filled.
        try {
            map[SpeedTestPhase.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedTestPhase.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedTestPhase.Download.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedTestPhase.Upload.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedTestPhase.PingIcmp.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedTestPhase.PingHttp.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$SpeedTestPhase = map;
    }
}
