/*
 * Orders SdkSettings in ascending order of getDurationMillis through Kotlin compareValues; equal
 * durations compare as 0.
 */
package com.zalrobex.min.sdk;

import java.util.Comparator;


public final class ByValueComparator implements Comparator<SdkSettings> {

    @Override
    public int compare(SdkSettings connectionCount, SdkSettings connectionCount2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(connectionCount.getDurationMillis(), connectionCount2.getDurationMillis());
    }
}
