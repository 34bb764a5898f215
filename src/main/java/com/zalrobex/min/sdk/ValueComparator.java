/*
 * Orders TimedDataInfo items by getValue in ascending order, placing null values before non-null
 * ones.
 */
package com.zalrobex.min.sdk;


import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((TimedDataInfo) obj).getValue(), ((TimedDataInfo) obj2).getValue());
    }
}
