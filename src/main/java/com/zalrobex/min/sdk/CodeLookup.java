/*
 * Maps an integer code to the FrequencyBand whose getCode equals it, scanning the constants in
 * declaration order and stopping at the first match.
 */
package com.zalrobex.min.sdk;

public final class CodeLookup {

    public static FrequencyBand fromCode(int i) {
        FrequencyBand frequencyBand;
        FrequencyBand[] values = FrequencyBand.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                frequencyBand = null;
                break;
            }
            frequencyBand = values[i2];
            if (frequencyBand.getCode() == i) {
                break;
            }
            i2++;
        }
        FrequencyBand frequencyBand2 = frequencyBand;
        // When no constant has the code, the result is FrequencyBand.Unknown, so callers never
        // receive null.
        return frequencyBand2 == null ? FrequencyBand.Unknown : frequencyBand2;
    }
}
