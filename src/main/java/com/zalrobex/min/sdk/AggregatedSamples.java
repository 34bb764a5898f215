/*
 * Summarises a list of LongPair samples from a SampleSeries into fixed statistics, all computed
 * once in the constructor from each pair's second value, with latency summed from the first
 * values. Two counts are left to Kotlin lazies that run on first access and are cached afterwards.
 * The getters return these stored fields, and toJson serialises the object through SdkUtils.
 */
package com.zalrobex.min.sdk;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class AggregatedSamples
        implements ThroughputSummary {

    public final SampleSeries source;
    public final int index;
    public final ZonedMoment last;
    public final long timestamp;
    public final Lazy pingCountLazy;
    public final Lazy retryCountLazy;
    /**
     * Second value of each pair, in list order; every statistic below is computed from this list.
     */
    public final ArrayList values;
    public final long latencyMillis;
    public final long median;
    public final double average;
    public final long firstValue;
    public final long lastValue;
    public final double mean;
    public final double standardDeviation;
    public final int count;
    public final double percentile5;
    public final double percentile25;
    public final double percentile75;
    public final double percentile95;

    /**
     * Example: pairs (10,100), (20,200), (30,300) give values [100,200,300], latencyMillis 60,
     * median 600, firstValue 100, lastValue 300 and count 3.
     */
    public AggregatedSamples(SampleSeries sampleSeries, List list, int index, long timestamp) {
        this.source = sampleSeries;
        this.index = index;
        this.timestamp = timestamp;
        // Captured once from the series' startTimer at construction, and returned by getEndDate.
        this.last = sampleSeries.startTimer;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((LongPair) it.next()).second));
        }
        this.values = arrayList;
        long j = 0;
        Iterator pairs = list.iterator();
        while (pairs.hasNext()) {
            j += ((LongPair) pairs.next()).first;
        }
        this.latencyMillis = j;
        // Holds the sum of the values, not a middle value.
        this.median = CollectionsKt.sumOfLong(arrayList);
        this.average = CollectionsKt.averageOfDouble(arrayList);

        Long firstVal = (Long) CollectionsKt.firstOrNull(arrayList);
        // An empty list gives 0 here and for lastValue.
        this.firstValue = firstVal != null ? firstVal.longValue() : 0L;

        Long lastVal = (Long) CollectionsKt.lastOrNull(arrayList);
        this.lastValue = lastVal != null ? lastVal.longValue() : 0L;
        this.mean = Statistics.mean(arrayList);
        this.standardDeviation = Statistics.standardDeviation(arrayList);
        this.count = list.size();
        this.percentile5 = Statistics.percentile(arrayList, 5.0d);
        this.percentile25 = Statistics.percentile(arrayList, 25.0d);
        this.percentile75 = Statistics.percentile(arrayList, 75.0d);
        this.percentile95 = Statistics.percentile(arrayList, 95.0d);
        // Neither lazy runs its provider until its getter is first called.
        this.pingCountLazy = kotlin.LazyKt.lazy(new DeferredLogMessage(7, sampleSeries, this));
        this.retryCountLazy = kotlin.LazyKt.lazy(new ProviderFunction(this, 12));
    }

    @Override
    public final long getBytesReceived() {
        // Max guards against dividing by zero; since the duration is timeoutMillis times the value
        // count, e.g. 500 × 4 = 2000, 2000 / 4 gives 500, and an empty list gives 0 / 1 = 0.
        return getDurationMillis() / Math.max(1, getCount());
    }

    @Override
    public final long getLastValue() {
        return this.lastValue;
    }

    @Override
    public final long getMedian() {
        return this.median;
    }

    @Override
    public final double getMean() {
        return this.mean;
    }

    @Override
    public final double getStandardDeviation() {
        return this.standardDeviation;
    }

    @Override
    public final double getAvgDownloadSpeed() {
        // Returns the 25th percentile of the values.
        return this.percentile25;
    }

    @Override
    public final double getPacketLoss() {
        // Returns the 5th percentile of the values.
        return this.percentile5;
    }

    @Override
    public final double getAvgUploadSpeed() {
        // Returns the 75th percentile of the values.
        return this.percentile75;
    }

    @Override
    public final double getPercentile95() {
        return this.percentile95;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int getRetryCount() {
        return ((Number) this.retryCountLazy.getValue()).intValue();
    }

    @Override
    public final int getPingCount() {
        return ((Number) this.pingCountLazy.getValue()).intValue();
    }

    @Override
    public final ZonedMoment getStartDate() {
        return this.source.startDate;
    }

    @Override
    public final long getDurationMillis() {
        // Read from the source on each call and multiplied by the number of values.
        return source.timeoutMillis * values.size();
    }

    @Override
    public final ZonedMoment getEndDate() {
        return this.last;
    }

    @Override
    public final double getAverage() {
        return this.average;
    }

    @Override
    public final long getTimeoutMillis() {
        // Returns the timestamp constructor argument.
        return this.timestamp;
    }

    @Override
    public final long getLatencyMillis() {
        return this.latencyMillis;
    }

    @Override
    public final int getSampleCount() {
        // Returns the index constructor argument.
        return this.index;
    }

    @Override
    public final long getJitter() {
        // Returns the first sample value, or 0 when there were none.
        return this.firstValue;
    }

    @Override
    public final String toJson() {
        return SdkUtils.toJson(this);
    }
}
