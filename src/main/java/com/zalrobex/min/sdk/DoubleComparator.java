/*
 * Orders any two Number values by their double value with Double.compare, so NaN sorts above every
 * other value and -0.0 sorts below 0.0.
 */
package com.zalrobex.min.sdk;

import java.util.Comparator;


public final class DoubleComparator implements Comparator {
    @Override
    public final int compare(Object p1, Object p2) {
        return Double.compare(((Number) p1).doubleValue(), ((Number) p2).doubleValue());
    }
}
