/*
 * Builds a table once, at class load, indexed by AudioMode ordinal. It gives each listed constant
 * a fixed case number from 1 to 8, so switches keep working if the enum's order changes.
 */
package com.zalrobex.min.sdk;

public abstract class CallStateSwitchMaps {

    // Ordinal lookup table for switches over AudioMode.
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$AudioMode;

    static {
        // The table is sized from the current constant count. Any constant not set below keeps 0,
        // which matches no case number.
        int[] ordinals = new int[AudioMode.values().length];
        try {
            // Each store has its own catch, so a constant missing at run time leaves only its own
            // slot at 0 instead of failing class initialization.
            ordinals[AudioMode.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudioMode.Normal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudioMode.Ringtone.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudioMode.InCall.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudioMode.InCommunication.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudioMode.CallScreening.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudioMode.CallRedirect.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudioMode.CommunicationRedirect.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$AudioMode = ordinals;
    }
}
