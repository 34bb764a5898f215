/*
 * Lookup table from SdkState ordinal to a small label: Unknown 1, Crash 2, Init 3, Auth 4, and 0
 * for any other constant. Each assignment sits in its own try, so a constant missing at runtime
 * throws NoSuchFieldError, which is caught; its slot stays 0 and class initialization still
 * completes.
 */
package app.service;

import com.zalrobex.min.sdk.SdkState;

// Maps SdkState ordinals to switch case labels
public abstract class StateSwitchMap {
    public static final int[] SWITCH_MAP;
    static
    {
        // Sized from the current values() so every ordinal is a valid index.
        int[] ordinals = new int[SdkState.values().length];

        try
        {
            ordinals[SdkState.Unknown.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignore) {
        }

        try
        {
            ordinals[SdkState.Crash.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignore) {
        }

        try
        {
            ordinals[SdkState.Init.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignore) {
        }

        try
        {
            ordinals[SdkState.Auth.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignore) {
        }

        SWITCH_MAP = ordinals;
    }
}
