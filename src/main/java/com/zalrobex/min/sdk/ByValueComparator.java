package com.zalrobex.min.sdk;

import java.util.Comparator;

import comparisons.Comparisons;

/**
 * Orders SdkSettings ascending by getDurationMillis; equal durations compare as 0.
 */
public final class ByValueComparator implements Comparator<SdkSettings> {

    @Override
    public int compare(SdkSettings connectionCount, SdkSettings connectionCount2) {
        return Comparisons.compareValues(connectionCount.getDurationMillis(), connectionCount2.getDurationMillis());
    }
}
