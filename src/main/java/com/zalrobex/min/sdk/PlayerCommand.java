/*
 * Lists player states and update commands with integer values from -1 (STATE_UNKNOWN) up to 8
 * (UPDATE_FORMAT), each one above the previous.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum PlayerCommand {
    STATE_UNKNOWN(-1),
    STATE_RELEASED(0),
    STATE_IDLE(1),
    STATE_STARTED(2),
    STATE_PAUSED(3),
    STATE_STOPPED(4),
    UPDATE_DEVICE_ID(5),
    UPDATE_PORT_ID(6),
    UPDATE_MUTED(7),
    UPDATE_FORMAT(8);

    public static final PlayerCommandParser helper = new PlayerCommandParser();
    /**
     * Both statics are set during enum initialization; lookup keeps the constants in declaration
     * order.
     */
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    PlayerCommand(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
