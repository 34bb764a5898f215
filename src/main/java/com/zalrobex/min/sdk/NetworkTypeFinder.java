/*
 * Linear search of the PriorityLevel constants for the first whose getCode equals the given code,
 * returning UNKNOWN when none matches.
 */
package com.zalrobex.min.sdk;

public final class NetworkTypeFinder {
    public static PriorityLevel findByCode(int code) {
        PriorityLevel[] levels = PriorityLevel.values();
        int length = levels.length;
        int i = 0;
        PriorityLevel level;
        while (true) {
            if (i >= length) {
                level = null;
                break;
            }
            level = levels[i];
            // With duplicated codes the constant declared first wins; an unmatched code such as
            // one no constant uses leaves level null and falls to UNKNOWN.
            if (level.getCode() == code) {
                break;
            }
            i++;
        }
        if (level == null) {
            return PriorityLevel.UNKNOWN;
        }
        return level;
    }
}
