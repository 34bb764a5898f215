/*
 * Orders ConnectionProvider2 objects by timestamp, ascending; compareValues places a null
 * timestamp before any non-null one.
 */
package com.zalrobex.min.sdk;


import java.util.Comparator;

public final class SortByTimestamp implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ConnectionProvider2) obj).getTimestamp(), ((ConnectionProvider2) obj2).getTimestamp());
    }
}
