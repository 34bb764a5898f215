/*
 * Builds a lookup table indexed by AlarmType ordinal that gives Default 1, ElapsedRealtimeWakeup
 * 2, ElapsedRealtime 3, RtcWakeup 4 and Rtc 5.
 */
package com.zalrobex.min.sdk;

/**
 * Maps the AlarmType constants to switch indexes.
 */
public abstract class AlarmTypeMapping
{
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$AlarmType;

    static
    {
        // The table is sized to the current number of constants. Each assignment sits in its own
        // try, so a constant that is absent at run time throws NoSuchFieldError, is skipped, and
        // leaves its slot at 0.
        int[] ordinals = new int[AlarmType.values().length];
        try
        {
            ordinals[AlarmType.Default.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[AlarmType.ElapsedRealtimeWakeup.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[AlarmType.ElapsedRealtime.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[AlarmType.RtcWakeup.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[AlarmType.Rtc.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$com$zalrobex$min$sdk$AlarmType = ordinals;
    }
}
