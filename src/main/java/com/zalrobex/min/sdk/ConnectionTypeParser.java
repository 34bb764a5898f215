/*
 * Converts an integer code into its CallState2 constant.
 */
package com.zalrobex.min.sdk;

public final class ConnectionTypeParser {

    /**
     * Scans CallState2.values() in declaration order and returns the first constant whose getCode
     * equals code; an unmatched code yields CallState2.Unknown, never null.
     */
    public static CallState2 fromCode(int code) {
        CallState2[] values = CallState2.values();
        int length = values.length;
        int index = 0;
        CallState2 state;
        while (true) {
            if (index >= length) {
                state = null;
                break;
            }
            state = values[index];
            if (state.getCode() == code) {
                break;
            }
            index++;
        }
        return state == null ? CallState2.Unknown : state;
    }
}
