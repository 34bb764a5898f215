package com.zalrobex.min.sdk;

import java.util.Comparator;

// Orders entries by descending sort key
public final class ReverseValueComparator implements Comparator<TimedDataInfo> {

    @Override
    public final int compare(TimedDataInfo first, TimedDataInfo second) {
        // The arguments are passed as (second, first), which reverses the natural order.
        return xn.a_2.a(((TimedDataInfo)second).getSortKey(), ((TimedDataInfo)first).getSortKey());
    }
}
