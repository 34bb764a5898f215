/*
 * Summarises a list of TimeRange values: start times are kept in a list and drive count, minimum,
 * maximum, average, sum, median and standard deviation, while end times are only totalled into
 * endSum. Example: ranges (10,20) and (30,50) give starts [10, 30], endSum 70, count 2, min 10,
 * max 30 and sum 40.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class RangeMetrics implements NetworkMetrics {
    public final ArrayList<Long> starts;
    public final long endSum;

    /**
     * Both passes size their lists from the input size, or 10 if it is not a collection; the input
     * list itself is not kept.
     */
    public RangeMetrics(ArrayList list) {
        if (list == null) {
            throw new NullPointerException("ranges is marked non-null but is null");
        }
        ArrayList startValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            startValues.add(Long.valueOf(((TimeRange) it.next()).start));
        }
        this.starts = startValues;
        ArrayList endValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            endValues.add(Long.valueOf(((TimeRange) it2.next()).end));
        }
        this.endSum = CollectionsKt.sumOfDouble(endValues);
    }

    @Override
    public int getCount() {
        return this.starts.size();
    }

    /**
     * An empty list gives 0 for both minimum and maximum instead of throwing.
     */
    @Override
    public long getMin() {
        Long l = (Long) CollectionsKt.minOrNull(this.starts);
        return l != null ? l.longValue() : 0L;
    }

    @Override
    public double getAverage() {
        return CollectionsKt.averageOfDouble(this.starts);
    }

    @Override
    public long getSum() {
        return CollectionsKt.sumOfDouble(this.starts);
    }

    @Override
    public double getStandardDeviation() {
        return Statistics.standardDeviation(this.starts);
    }

    @Override
    public double getMedian() {
        return Statistics.median(this.starts);
    }

    @Override
    public long getMax() {
        Long l = (Long) CollectionsKt.maxOrNull(this.starts);
        return l != null ? l.longValue() : 0L;
    }

    @Override
    public String toJsonString() {
        return SdkUtils.metricsToJson(this);
    }

    /**
     * Recomputes the start-time statistics for the text instead of calling the getters, except for
     * min and max; endSum is not shown.
     */
    @Override
    public String toString() {
        ArrayList<Long> values = this.starts;
        return "Session -> Sum: " + CollectionsKt.sumOfDouble(values) + ", Avg: " + CollectionsKt.averageOfDouble(values) + ", Min: " + getMin() + ", Max: " + getMax() + ", StDev: " + Statistics.standardDeviation(values) + ", Median: " + Statistics.median(values) + ", Count: " + values.size() + "}";
    }
}
