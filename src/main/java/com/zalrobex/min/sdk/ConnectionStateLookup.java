/*
 * Turns an integer code into its RestrictionState and never returns null.
 */
package com.zalrobex.min.sdk;

public final class ConnectionStateLookup {
    public static RestrictionState fromCode(int code) {
        RestrictionState[] states = RestrictionState.values();
        int length = states.length;
        int index = 0;
        RestrictionState state;
        while (true) {
            if (index >= length) {
                state = null;
                break;
            }
            state = states[index];
            if (state.getCode() == code) {
                break;
            }
            index++;
        }
        // No constant matched, so fall back to None. If two constants share a code, the loop stops
        // at the first one declared.
        if (state == null) {
            return RestrictionState.None;
        }
        return state;
    }
}
