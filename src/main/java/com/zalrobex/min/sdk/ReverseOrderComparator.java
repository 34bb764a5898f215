package com.zalrobex.min.sdk;

import comparisons.ComparisonUtils;

import java.util.Comparator;

/** Orders entries by descending sort key. */
public final class ReverseOrderComparator implements Comparator<SortableEntry> {
    @Override
    public int compare(SortableEntry first, SortableEntry second) {
        // Arguments are swapped on purpose: comparing second to first gives descending order by
        // sort key.
        return ComparisonUtils.compareValues(second.item.getSortKey(), first.item.getSortKey());
    }
}
