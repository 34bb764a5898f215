/*
 * Compares SortableEntry values by the sort key on each entry's item, with no tie-breaking beyond
 * equal keys.
 */
package com.zalrobex.min.sdk;


import java.util.Comparator;

/** Orders entries by descending sort key. */
public final class ReverseOrderComparator implements Comparator<SortableEntry> {
    @Override
    public int compare(SortableEntry first, SortableEntry second) {
        // The arguments are swapped so larger keys come first; compareValues ranks null below any
        // value, so reversed, null keys sort last.
        return kotlin.comparisons.ComparisonsKt.compareValues(second.item.getSortKey(), first.item.getSortKey());
    }
}
