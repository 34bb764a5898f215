/*
 * Holds summary statistics of byte counts measured per interval. It is built either from JSON or
 * from a raw list. The JSON constructor reads each field with a zero default and computes missing
 * percentiles from bytesList. The list constructor computes every statistic through Statistics and
 * sets kind to 2. Getters return fields directly, except average, median and list, which switch on
 * kind.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Immutable statistical snapshot of throughput measurements within an interval.
 */
public final class ThroughputStats implements SignalMetrics {
    /**
     * Selects the branch in getBytesAvg, getBytesMedian and getBytesList. The JSON constructor
     * takes it from the caller, and the list constructor fixes it at 2.
     */
    public final int kind;
    public final int count;
    public final long bytesSum;
    public final long bytesMax;
    public final long bytesMin;
    public final double bytesStDev;
    public final double bytesAvg;
    public final double bytesMedian;
    public final int intervalMillis;
    /**
     * Never null: the JSON constructor substitutes an empty list, and the list constructor stores
     * its argument.
     */
    public final List<Long> bytesList;
    public final double p5;
    public final double p95;
    public final double p25;
    public final double p75;

    /**
     * Reconstructs throughput statistics from a JSON object.
     *
     * @param json Serialized throughput metrics.
     * @param kind Variant of these stats.
     */
    public ThroughputStats(JsonObject json, int kind) {
        this.kind = kind;
        JsonElement serializedIntervalMillis = json.get("intervalMillis");
        this.intervalMillis = serializedIntervalMillis != null ? serializedIntervalMillis.getAsInt() : 0;

        JsonElement serializedBytesList = json.get("bytesList");
        List<Long> list = serializedBytesList != null ?
            (List<Long>) ThroughputStatsSerializer.GSON.fromJson(serializedBytesList.getAsJsonArray(), ThroughputStatsSerializer.LONG_TYPE) : null;
        // When bytesList is absent or deserializes to null, the fallback from CollectionsKt.emptyList() is used, so
        // the list is never null.
        if (list == null) {
            list = (List) CollectionsKt.emptyList();
        }
        this.bytesList = list;

        JsonElement serializedBytesSum = json.get("bytesSum");
        // Scalar fields like this one default to 0 when absent and are not recomputed from
        // bytesList. So {"bytesList":[1,2]} gives bytesSum 0 and count 0, yet percentiles are
        // still computed from the list.
        this.bytesSum = serializedBytesSum != null ? serializedBytesSum.getAsLong() : 0;

        JsonElement serializedBytesMax = json.get("bytesMax");
        this.bytesMax = serializedBytesMax != null ? serializedBytesMax.getAsLong() : 0;

        JsonElement serializedBytesMin = json.get("bytesMin");
        this.bytesMin = serializedBytesMin != null ? serializedBytesMin.getAsLong() : 0;

        JsonElement serializedBytesStDev = json.get("bytesStDev");
        this.bytesStDev = serializedBytesStDev != null ? serializedBytesStDev.getAsDouble() : 0.0;

        JsonElement serializedBytesAvg = json.get("bytesAvg");
        this.bytesAvg = serializedBytesAvg != null ? serializedBytesAvg.getAsDouble() : 0.0;

        JsonElement serializedBytesMedian = json.get("bytesMedian");
        this.bytesMedian = serializedBytesMedian != null ? serializedBytesMedian.getAsDouble() : 0.0;

        JsonElement serializedCount = json.get("count");
        this.count = serializedCount != null ? serializedCount.getAsInt() : 0;

        JsonElement serializedP5 = json.get("p5");
        // A stored percentile wins. Otherwise it is computed from the list, and -1.0 marks that
        // neither the key nor any list values were present.
        this.p5 = serializedP5 != null ? serializedP5.getAsDouble()
            : (!list.isEmpty() ? Statistics.percentile((List) list, 5.0) : -1.0);

        JsonElement serializedP25 = json.get("p25");
        this.p25 = serializedP25 != null ? serializedP25.getAsDouble()
            : (!list.isEmpty() ? Statistics.percentile((List) list, 25.0) : -1.0);

        JsonElement serializedP75 = json.get("p75");
        this.p75 = serializedP75 != null ? serializedP75.getAsDouble()
            : (!list.isEmpty() ? Statistics.percentile((List) list, 75.0) : -1.0);

        JsonElement serializedP95 = json.get("p95");
        this.p95 = serializedP95 != null ? serializedP95.getAsDouble()
            : (!list.isEmpty() ? Statistics.percentile((List) list, 95.0) : -1.0);
    }

    /**
     * For [100, 300, 200] this gives sum 600, max 300, min 100 and count 3. An empty list gives
     * max and min 0 through the null results.
     */
    public ThroughputStats(int intervalMillis, ArrayList<Long> list) {
        this.kind = 2;
        this.intervalMillis = intervalMillis;
        this.bytesList = list;
        this.bytesSum = CollectionsKt.sumOfLong(list);
        Long max = (Long) CollectionsKt.maxOrNull(list);
        this.bytesMax = max != null ? max : 0L;
        Long min = (Long) CollectionsKt.minOrNull(list);
        this.bytesMin = min != null ? min.longValue() : 0L;
        this.bytesStDev = Statistics.standardDeviation(list);
        this.bytesAvg = Statistics.mean(list);
        this.bytesMedian = Statistics.median(list);
        this.count = list.size();
        this.p5 = Statistics.percentile(list, 5.0);
        this.p25 = Statistics.percentile(list, 25.0);
        this.p75 = Statistics.percentile(list, 75.0);
        this.p95 = Statistics.percentile(list, 95.0);
    }

    @Override 
    public int getCount() {
        return this.count;
    }

    @Override 
    public long getBytesSum() {
        return this.bytesSum;
    }

    @Override 
    public long getBytesMax() {
        return this.bytesMax;
    }

    @Override 
    public long getBytesMin() {
        return this.bytesMin;
    }

    @Override 
    public double getBytesAvg() {
        // Stats built from a raw list (kind 2) swap the average and median fields.
        switch (this.kind) {
            case 0:
                return this.bytesAvg;
            case 1:
                return this.bytesAvg;
            default:
                return this.bytesMedian;
        }
    }

    @Override 
    public double getBytesStDev() {
        return this.bytesStDev;
    }

    @Override 
    public double getBytesMedian() {
        // Kinds 0 and 1 return the stored median; any other kind returns the stored average field,
        // mirroring getBytesAvg.
        switch (this.kind) {
            case 0:
                return this.bytesMedian;
            case 1:
                return this.bytesMedian;
            default:
                return this.bytesAvg;
        }
    }

    @Override 
    public double getP95() {
        return this.p95;
    }

    @Override 
    public double getP5() {
        return this.p5;
    }

    @Override 
    public double getP75() {
        return this.p75;
    }

    @Override 
    public double getP25() {
        return this.p25;
    }

    @Override 
    public List<Long> getBytesList() {
        // Each branch returns the same stored list. The default branch casts it to ArrayList,
        // which holds for the list constructor's ArrayList argument.
        switch (this.kind) {
            case 0:
                return this.bytesList;
            case 1:
                return this.bytesList;
            default:
                return (ArrayList<Long>) this.bytesList;
        }
    }

    @Override 
    public int getIntervalMillis() {
        return this.intervalMillis;
    }
}
