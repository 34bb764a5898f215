/*
 * Maps an integer code to its SyncTrigger by a linear scan of values(). It returns the first
 * constant whose code matches, or SyncTrigger.Unknown when none does, so the result is never null.
 */
package com.zalrobex.min.sdk;

public final class ResultCodeLookup {
    public static SyncTrigger fromCode(int code) {
        SyncTrigger[] values = SyncTrigger.values();
        int length = values.length;

        SyncTrigger match = null;
        for (int index = 0; index < length; ++index) {
            SyncTrigger candidate = values[index];
            if (candidate.getCode() == code) {
                match = candidate;
                break;
            }
        }

        return match == null ? SyncTrigger.Unknown : match;
    }
}
