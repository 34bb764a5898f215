/*
 * Maps Protocol ordinals to switch case numbers: Http 1, Https 2, Url 3 and Unknown 4. Each write
 * sits in its own try, so a missing constant only leaves its slot at 0, which reaches the default
 * case.
 */
package com.zalrobex.min.sdk;

public abstract class ProtocolSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$Protocol;

    static {
        int[] map = new int[Protocol.values().length];
        try {
            map[Protocol.Http.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.Https.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.Url.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$Protocol = map;
    }
}
