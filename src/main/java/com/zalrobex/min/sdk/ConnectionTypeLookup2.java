/*
 * Maps a numeric code to the OnOffState whose getCode matches it by scanning values() in
 * declaration order. The first match wins, and a code that no constant carries gives
 * OnOffState.UNKNOWN.
 */
package com.zalrobex.min.sdk;

public final class ConnectionTypeLookup2 {
    public static OnOffState fromCode(int code) {
        OnOffState[] stateValues = OnOffState.values();
        int length = stateValues.length;
        int index = 0;
        OnOffState byCode;
        while (true) {
            if (index >= length) {
                // The scan ran out without a match; null selects the UNKNOWN fallback below.
                byCode = null;
                break;
            }
            byCode = stateValues[index];
            if (byCode.getCode() == code) {
                break;
            }
            index++;
        }
        if (byCode == null) {
            return OnOffState.UNKNOWN;
        }
        return byCode;
    }
}
