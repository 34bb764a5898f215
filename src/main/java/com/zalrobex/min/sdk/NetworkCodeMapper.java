/*
 * Maps a numeric code to the first SimState whose getValue matches it, by linear search; a code
 * that no constant carries yields SimState.Unknown.
 */
package com.zalrobex.min.sdk;

public final class NetworkCodeMapper {

    public static SimState fromCode(int code) {
        SimState[] states = SimState.values();
        SimState found = null;
        for (SimState state : states) {
            if (state.getValue() == code) {
                found = state;
                break;
            }
        }
        if (found == null) {
            return SimState.Unknown;
        }
        return found;
    }
}
