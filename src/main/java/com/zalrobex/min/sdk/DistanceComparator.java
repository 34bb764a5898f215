/*
 * Orders TimedDataInfo items by distance from largest to smallest, e.g. distances 3 and 7 sort as
 * 7, then 3.
 */
package com.zalrobex.min.sdk;


import java.util.Comparator;

public final class DistanceComparator implements Comparator {
        @Override
        public final int compare(Object calcA, Object calcB) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((TimedDataInfo) calcB).getDistance(), ((TimedDataInfo) calcA).getDistance());
        }
    }
