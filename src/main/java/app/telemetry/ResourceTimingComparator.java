/*
 * Orders k7_2 items by their c() value, which ResourceTimingEntry fills from responseEnd, boxing
 * both doubles for ComparisonUtils.compare.
 */
package app.telemetry;

import app.util.ComparisonUtils;

import com.zalrobex.min.sdk.k7_2;

import java.util.Comparator;

public final class ResourceTimingComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonUtils.compare(Double.valueOf(((k7_2)a).c()), Double.valueOf(((k7_2)b).c()));
    }
}
