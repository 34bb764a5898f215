/*
 * Sorts SdkEventListener objects by the timestamp in their event info; any other element type
 * throws ClassCastException.
 */
package com.zalrobex.min.sdk;

import java.util.Comparator;

public final class CellInfoComparator implements Comparator {

    // Orders events from the newest to the oldest timestamp.
    @Override
    public final int compare(Object a, Object b) {
        // The arguments are swapped on purpose: with a at 100 and b at 200, compareValues(200,
        // 100) is positive, so a sorts after b.
        SdkEventListener eventListener1 = (SdkEventListener) b;
        SdkEventListener eventListener2 = (SdkEventListener) a;
        return kotlin.comparisons.ComparisonsKt.compareValues(eventListener1.getEventInfo().timestamp, eventListener2.getEventInfo().timestamp);
    }
}
