/*
 * Deferred reader of one LTE signal value: the kind given at construction selects which reading
 * invoke returns, boxed as an Integer, so one class serves every reading of one LteSignalStrength.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class LteSignalFunction implements Function0 {
    public final int kind;
    public final LteSignalStrength signal;

    public LteSignalFunction(LteSignalStrength lteSignalStrength, int i) {
        this.kind = i;
        this.signal = lteSignalStrength;
    }

    @Override
    public final Object invoke() {
        int readRsrp;
        // Kinds 1 to 5 map to RSRP, RSRQ, RSSNR, CQI and CQI table index; any other value besides
        // 0 reads timing advance, so an unexpected kind is not rejected.
        switch (this.kind) {
            case 0:
                // Hidden field reflection is skipped on restricted platform versions
                if (OsVersion.isRestricted()) {
                    readRsrp = Integer.MAX_VALUE;
                } else {
                    // Reads the field named mSignalStrength from the wrapped signal object by name
                    // rather than through a public getter.
                    readRsrp = LteSignalStrength.readPrivateInt(this.signal.signal, "mSignalStrength");
                }
                return Integer.valueOf(readRsrp);
            case 1:
                readRsrp = LteSignalStrength.readRsrp(this.signal);
                return Integer.valueOf(readRsrp);
            case 2:
                readRsrp = LteSignalStrength.readRsrq(this.signal);
                return Integer.valueOf(readRsrp);
            case 3:
                readRsrp = LteSignalStrength.readRssnr(this.signal);
                return Integer.valueOf(readRsrp);
            case 4:
                readRsrp = LteSignalStrength.readCqi(this.signal);
                return Integer.valueOf(readRsrp);
            case 5:
                readRsrp = LteSignalStrength.readCqiTableIndex(this.signal);
                return Integer.valueOf(readRsrp);
            default:
                readRsrp = LteSignalStrength.readTimingAdvance(this.signal);
                return Integer.valueOf(readRsrp);
        }
    }
}
