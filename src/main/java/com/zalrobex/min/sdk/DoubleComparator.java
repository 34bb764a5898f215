package com.zalrobex.min.sdk;

import java.util.Comparator;

import comparisons.Comparisons;

public final class DoubleComparator implements Comparator {
    @Override
    public final int compare(Object p1, Object p2) {
        // Both arguments must be Numbers. Any other type throws ClassCastException.
        return Comparisons.compare(((Number) p1).doubleValue(), ((Number) p2).doubleValue());
    }
}
