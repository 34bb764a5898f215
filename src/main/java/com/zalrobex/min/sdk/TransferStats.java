/*
 * Statistics of transferred bytes and of gaps, read from one Gson JsonObject. The constructor
 * reads each of the 23 keys, and a key that is absent leaves its field at 0 or 0.0. The getters
 * below expose those stored fields under the names of SignalMetrics3, each returning one field
 * unchanged with no arithmetic. The nested Summary interface declares a separate totals record and
 * is not implemented by this class.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TransferStats implements SignalMetrics3 {

    /**
     * Counts, sums, minimums and maximums of bytes are longs, while the average, standard
     * deviation and percentiles are doubles.
     */
    public final long bytesMax;

    public final double bytesMedian;

    public final long bytesMin;

    public final double bytesP25;

    public final double bytesP5;

    public final double bytesP75;

    public final double bytesP95;

    public final double bytesStDev;

    public final long bytesSum;

    public final int snapshotCount;

    public final double gapAvg;

    /**
     * The gap count, sum, minimum, maximum and end size are ints. The gap average, standard
     * deviation and percentiles are doubles.
     */
    public final int gapCount;

    public final int gapEndSize;

    public final int gapMax;

    public final double gapMedian;

    public final int gapMin;

    public final double gapP25;

    public final double gapP5;

    public final double gapP75;

    public final double gapP95;

    public final double gapStDev;

    public final int gapSum;

    /**
     * Each getter returns a single parsed field as stored. Renaming a JSON key or field means
     * following it through both the constructor and the getter that reads it.
     */
    @Override
    public int getCount() {
        return this.snapshotCount;
    }

    @Override
    public long getDurationMillis() {
        return this.bytesMin;
    }

    @Override
    public double getAverage() {
        return this.bytesAvg;
    }

    @Override
    public long getTotalBytes() {
        return this.bytesSum;
    }

    @Override
    public double getMaxValue() {
        return this.bytesStDev;
    }

    @Override
    public double getMinValue() {
        return this.bytesMedian;
    }

    @Override
    public long getStartMillis() {
        return this.bytesMax;
    }

    @Override
    public double getVariance() {
        return this.bytesP25;
    }

    @Override
    public double getP90() {
        return this.gapP95;
    }

    @Override
    public double getP95() {
        return this.gapAvg;
    }

    @Override
    public double getP99() {
        return this.gapStDev;
    }

    @Override
    public int getSampleCount() {
        return this.gapMin;
    }

    @Override
    public double getMedian() {
        return this.bytesP75;
    }

    @Override
    public double getStdDev() {
        return this.bytesP95;
    }

    @Override
    public int getMode() {
        return this.gapEndSize;
    }

    @Override
    public double getRate() {
        return this.bytesP5;
    }

    @Override
    public double getJitter() {
        return this.gapP25;
    }

    @Override
    public double getLatency() {
        return this.gapP75;
    }

    @Override
    public double getThroughput() {
        return this.gapP5;
    }

    @Override
    public int getStatus() {
        return this.gapMax;
    }

    @Override
    public int getErrorCount() {
        return this.gapCount;
    }

    @Override
    public double getScore() {
        return this.gapMedian;
    }

    @Override
    public int getRank() {
        return this.gapSum;
    }

    /**
     * Like every other field here, it is assigned only in the constructor. Its position below the
     * getters does not affect when it is set.
     */
    public final double bytesAvg;

    public TransferStats(JsonObject jsonObject) {
        // JsonObject.get returns null only for a missing key, and then the field defaults to 0. An
        // explicit JSON null is a JsonNull, which passes the null check, and getAsInt then throws
        // UnsupportedOperationException.
        JsonElement snapshotCountJson = jsonObject.get("snapshotCount");
        this.snapshotCount = snapshotCountJson != null ? snapshotCountJson.getAsInt() : 0;
        JsonElement bytesSumJson = jsonObject.get("bytesSum");
        // Example: {"bytesSum": 1200} gives bytesSum 1200 and leaves every other field at 0.
        // {"bytesSum": "12x"} throws NumberFormatException while parsing.
        this.bytesSum = bytesSumJson != null ? bytesSumJson.getAsLong() : 0L;
        JsonElement bytesAvgJson = jsonObject.get("bytesAvg");
        this.bytesAvg = bytesAvgJson != null ? bytesAvgJson.getAsDouble() : 0.0d;
        JsonElement bytesMinJson = jsonObject.get("bytesMin");
        this.bytesMin = bytesMinJson != null ? bytesMinJson.getAsLong() : 0L;
        JsonElement bytesMaxJson = jsonObject.get("bytesMax");
        this.bytesMax = bytesMaxJson != null ? bytesMaxJson.getAsLong() : 0L;
        JsonElement bytesStDevJson = jsonObject.get("bytesStDev");
        this.bytesStDev = bytesStDevJson != null ? bytesStDevJson.getAsDouble() : 0.0d;
        JsonElement bytesMedianJson = jsonObject.get("bytesMedian");
        this.bytesMedian = bytesMedianJson != null ? bytesMedianJson.getAsDouble() : 0.0d;
        JsonElement bytesP5Json = jsonObject.get("bytesP5");
        this.bytesP5 = bytesP5Json != null ? bytesP5Json.getAsDouble() : 0.0d;
        JsonElement bytesP25Json = jsonObject.get("bytesP25");
        this.bytesP25 = bytesP25Json != null ? bytesP25Json.getAsDouble() : 0.0d;
        JsonElement bytesP75Json = jsonObject.get("bytesP75");
        this.bytesP75 = bytesP75Json != null ? bytesP75Json.getAsDouble() : 0.0d;
        JsonElement bytesP95Json = jsonObject.get("bytesP95");
        this.bytesP95 = bytesP95Json != null ? bytesP95Json.getAsDouble() : 0.0d;
        JsonElement gapCountJson = jsonObject.get("gapCount");
        this.gapCount = gapCountJson != null ? gapCountJson.getAsInt() : 0;
        JsonElement gapSumJson = jsonObject.get("gapSum");
        // gapSum is read as an int, while bytesSum is read as a long.
        this.gapSum = gapSumJson != null ? gapSumJson.getAsInt() : 0;
        JsonElement gapAvgJson = jsonObject.get("gapAvg");
        this.gapAvg = gapAvgJson != null ? gapAvgJson.getAsDouble() : 0.0d;
        JsonElement gapMinJson = jsonObject.get("gapMin");
        this.gapMin = gapMinJson != null ? gapMinJson.getAsInt() : 0;
        JsonElement gapMaxJson = jsonObject.get("gapMax");
        this.gapMax = gapMaxJson != null ? gapMaxJson.getAsInt() : 0;
        JsonElement gapStDevJson = jsonObject.get("gapStDev");
        this.gapStDev = gapStDevJson != null ? gapStDevJson.getAsDouble() : 0.0d;
        JsonElement gapMedianJson = jsonObject.get("gapMedian");
        this.gapMedian = gapMedianJson != null ? gapMedianJson.getAsDouble() : 0.0d;
        JsonElement gapP5Json = jsonObject.get("gapP5");
        this.gapP5 = gapP5Json != null ? gapP5Json.getAsDouble() : 0.0d;
        JsonElement gapP25Json = jsonObject.get("gapP25");
        this.gapP25 = gapP25Json != null ? gapP25Json.getAsDouble() : 0.0d;
        JsonElement gapP75Json = jsonObject.get("gapP75");
        this.gapP75 = gapP75Json != null ? gapP75Json.getAsDouble() : 0.0d;
        JsonElement gapP95Json = jsonObject.get("gapP95");
        this.gapP95 = gapP95Json != null ? gapP95Json.getAsDouble() : 0.0d;
        JsonElement gapEndSizeJson = jsonObject.get("gapEndSize");
        // gapEndSize is the last key read. A thrown exception at any earlier key stops
        // construction, so no partly filled instance is returned.
        this.gapEndSize = gapEndSizeJson != null ? gapEndSizeJson.getAsInt() : 0;
    }

    /** The totals of a transfer, as a JSON-serializable record. */
    public interface Summary extends JsonSerializable {
        /**
         * Shared LazyHolder5 instance, reachable as Summary.Companion.
         */
        public static final LazyHolder5 Companion = LazyHolder5.INSTANCE;

        long getTotalBytes();

        int getPacketCount();

        long getDuration();

        int getErrorCount();

        long getStartTime();

        long getEndTime();

        int getRetryCount();
    }
}
