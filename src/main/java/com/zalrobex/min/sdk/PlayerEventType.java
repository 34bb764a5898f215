/*
 * Player and load events with integer codes from -1 for Unknown up to 5 for LoadCanceled. getCode
 * returns that code, and the entries are also kept in a static EnumEntries list.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum PlayerEventType
{
    Unknown(-1),
    PlayerError(0),
    PlayerStateEnd(1),
    PlayerStateIdle(2),
    LoadCompleted(3),
    LoadError(4),
    LoadCanceled(5);

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final EmptyHolder2 PARSER = new EmptyHolder2();
    private final int code;

    private PlayerEventType(int value)
    {
        code = value;
    }

    public final int getCode()
    {
        return code;
    }

}
