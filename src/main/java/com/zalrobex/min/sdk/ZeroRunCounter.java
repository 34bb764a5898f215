/*
 * Deferred counter over a ProfileSnapshot's snapshotByteList. The field is read anew on each
 * invoke, so a list assigned later is the one counted.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ZeroRunCounter implements Function0 {

    public final int mode;
    public final ProfileSnapshot samples;

    public ZeroRunCounter(ProfileSnapshot samples, int rankVariant) {
        this.mode = rankVariant;
        this.samples = samples;
    }

    // Mode 0 counts leading non-positive entries, any other mode counts trailing ones.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                List list = this.samples.snapshotByteList;
                int size = list.size();
                int i = 0;
                // For [0, -3, 5, 0] this returns 2. An empty list gives 0, and an all non-positive
                // list gives its size. Values are compared after longValue, so 0.5 truncates to 0
                // and counts.
                for (int index = i; index < size && ((Number) list.get(index)).longValue() <= 0; index = i) {
                    i++;
                }
                return Integer.valueOf(i);
            }
            default: {
                List tail = this.samples.snapshotByteList;
                int count = 0;
                // For [0, -3, 5, 0] this returns 1, because only the last entry is non-positive
                // before 5 stops the scan.
                for (int index = tail.size() - 1; -1 < index && ((Number) tail.get(index)).longValue() <= 0; index--) {
                    count++;
                }
                return Integer.valueOf(count);
            }
        }
    }
}
