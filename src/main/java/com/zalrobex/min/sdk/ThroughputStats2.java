/*
 * Immutable record of precomputed throughput statistics. The constructor copies its 22 arguments
 * into final fields and does no calculation or checking. Each of the 22 getters returns its field.
 * getReservedValue is fixed at 0 and toString returns an empty string.
 */
package com.zalrobex.min.sdk;

public final class ThroughputStats2 implements ThroughputStats {
    public final double averageValue;
    public final double kurtosisValue;
    public final double maxValue;
    public final double minValue;
    public final double p90Value;
    public final double p95Value;
    public final double p99Value;
    /**
     * Passed in rather than derived, so it need not equal maxValue - minValue.
     */
    public final double rangeValue;
    public final int sampleCount;
    public final long startTimeMillis;
    public final double medianValue;
    public final long endTimeMillis;
    /**
     * Supplied by the caller, not computed, so it can differ from endTimeMillis - startTimeMillis.
     */
    public final long elapsedMillis;
    public final double stdDeviation;
    public final double p25Value;
    public final double p75Value;
    public final int warmupCount;
    public final int errorCount;
    public final int validCount;
    public final int outlierCount;
    public final double varianceValue;
    public final double skewValue;

    /**
     * Argument order differs from field order and puts same-typed values side by side, such as six
     * doubles from minValue to p75Value. Swapping two of them still compiles, and an int given for
     * a double parameter widens silently. Nothing enforces minValue <= medianValue <= maxValue or
     * non-negative counts, so match each call against this list.
     */
    public ThroughputStats2(int sampleCount, long startTimeMillis, double averageValue, long endTimeMillis, long elapsedMillis, double minValue, double maxValue, double medianValue, double stdDeviation, double p25Value, double p75Value,
                           int warmupCount, int errorCount, double p90Value, int validCount, int outlierCount, double p95Value, double p99Value, double rangeValue, double varianceValue, double skewValue, double kurtosisValue) {
        this.sampleCount = sampleCount;
        this.startTimeMillis = startTimeMillis;
        this.averageValue = averageValue;
        this.endTimeMillis = endTimeMillis;
        this.elapsedMillis = elapsedMillis;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.medianValue = medianValue;
        this.stdDeviation = stdDeviation;
        this.p25Value = p25Value;
        this.p75Value = p75Value;
        this.warmupCount = warmupCount;
        this.errorCount = errorCount;
        this.p90Value = p90Value;
        this.validCount = validCount;
        this.outlierCount = outlierCount;
        this.p95Value = p95Value;
        this.p99Value = p99Value;
        this.rangeValue = rangeValue;
        this.varianceValue = varianceValue;
        this.skewValue = skewValue;
        this.kurtosisValue = kurtosisValue;
    }

    @Override
    public int getSampleCount() {
        return this.sampleCount;
    }

    @Override
    public long getEndTimeMillis() {
        return this.endTimeMillis;
    }

    @Override
    public double getAverageValue() {
        return this.averageValue;
    }

    @Override
    public long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    @Override
    public double getMinValue() {
        return this.minValue;
    }

    @Override
    public double getMaxValue() {
        return this.maxValue;
    }

    @Override
    public long getElapsedMillis() {
        return this.elapsedMillis;
    }

    @Override
    public double getStdDeviation() {
        return this.stdDeviation;
    }

    @Override
    public double getKurtosisValue() {
        return this.kurtosisValue;
    }

    @Override
    public double getP90Value() {
        return this.p90Value;
    }

    @Override
    public double getP95Value() {
        return this.p95Value;
    }

    @Override
    public int getValidCount() {
        return this.validCount;
    }

    @Override
    public double getP25Value() {
        return this.p25Value;
    }

    @Override
    public double getP75Value() {
        return this.p75Value;
    }

    @Override
    public int getReservedValue() {
        // Always 0; no field backs it.
        return 0;
    }

    @Override
    public double getMedianValue() {
        return this.medianValue;
    }

    @Override
    public double getVarianceValue() {
        return this.varianceValue;
    }

    @Override
    public double getSkewValue() {
        return this.skewValue;
    }

    @Override
    public double getRangeValue() {
        return this.rangeValue;
    }

    @Override
    public String toString() {
        // Returns an empty string, so logging an instance shows none of its values.
        return "";
    }

    @Override
    public int getOutlierCount() {
        return this.outlierCount;
    }

    @Override
    public int getWarmupCount() {
        return this.warmupCount;
    }

    @Override
    public double getP99Value() {
        return this.p99Value;
    }

    @Override
    public int getErrorCount() {
        return this.errorCount;
    }
}
