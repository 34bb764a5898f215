/*
 * Wraps a NetworkMetrics delegate and adds sampling details read from a JSON object: timestamps,
 * discarded bytes, zero counts, snapshot start, estimated and real time, and four percentiles.
 * Count, totals, mean, deviation, peak, minimum and label come from the delegate unchanged. The
 * other getters return the parsed fields or values derived from them. Every field is final and set
 * once in the constructor, and every absent key gets a default, so a partial JSON object still
 * yields a full summary.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;


public final class SamplingSummary implements ThroughputSummary, NetworkMetrics {
    public final NetworkMetrics delegate;
    public final ZonedMoment endTimestamp;
    public final long discardedBytes;
    public final int zerosEnd;
    public final int zerosStart;
    public final ZonedMoment startTimestamp;
    public final int snapshotStart;
    public final long realTimeMillis;
    public final long estimatedTimeMillis;
    public final double p5;
    public final double p25;
    public final double p75;
    public final double p95;

    public SamplingSummary(JsonObject json, NetworkMetrics delegate) {
        // One boxed zero serves both missing timestamps, and each is wrapped in its own
        // ZonedMoment.
        Long zero = 0L;
        this.delegate = delegate;
        JsonElement element = json.get("startTimestamp");
        ZonedMoment start;
        if (element != null) {
            long millis = element.getAsLong();
            start = new ZonedMoment(Long.valueOf(millis), null, 2);
        } else {
            start = new ZonedMoment(zero, null, 2);
        }
        this.startTimestamp = start;
        element = json.get("endTimestamp");
        ZonedMoment end;
        if (element != null) {
            long millis = element.getAsLong();
            end = new ZonedMoment(Long.valueOf(millis), null, 2);
        } else {
            end = new ZonedMoment(zero, null, 2);
        }
        this.endTimestamp = end;
        element = json.get("discardedBytes");
        long bytes;
        if (element != null) {
            bytes = element.getAsLong();
        } else {
            bytes = 0L;
        }
        this.discardedBytes = bytes;
        element = json.get("zerosStart");
        int count;
        if (element != null) {
            count = element.getAsInt();
        } else {
            // -1 marks an absent count, so it can be told apart from a real count of 0.
            count = -1;
        }
        this.zerosStart = count;
        element = json.get("zerosEnd");
        if (element != null) {
            count = element.getAsInt();
        } else {
            count = -1;
        }
        this.zerosEnd = count;
        element = json.get("snapshotStart");
        if (element != null) {
            count = element.getAsInt();
        } else {
            // Unlike the zero counts, an absent snapshot start defaults to 0.
            count = 0;
        }
        this.snapshotStart = count;
        element = json.get("estimatedTimeMillis");
        long estimatedTime;
        if (element != null) {
            estimatedTime = element.getAsLong();
        } else {
            // without an estimate, the sampling interval times the sample count is used
            element = json.get("samplingMillis");
            if (element != null) {
                // For example, samplingMillis 200 with a delegate count of 50 gives 10000. This
                // path calls the delegate, so the delegate must be non-null here.
                estimatedTime = element.getAsLong() * delegate.getCount();
            } else {
                estimatedTime = 0L;
            }
        }

        this.estimatedTimeMillis = estimatedTime;
        element = json.get("realTimeMillis");
        long realTime;
        if (element != null) {
            realTime = element.getAsLong();
        } else {
            // With no real time given, the estimate is reused, so both fields hold the same value
            // (10000 in the example above).
            realTime = estimatedTime;
        }

        this.realTimeMillis = realTime;
        element = json.get("p5");
        double percentile;
        if (element != null) {
            percentile = element.getAsDouble();
        } else {
            // -1.0 marks an absent percentile, and p25, p75 and p95 below get the same default.
            percentile = -1.0D;
        }

        this.p5 = percentile;
        element = json.get("p25");
        if (element != null) {
            percentile = element.getAsDouble();
        } else {
            percentile = -1.0D;
        }

        this.p25 = percentile;
        element = json.get("p75");
        if (element != null) {
            percentile = element.getAsDouble();
        } else {
            percentile = -1.0D;
        }

        this.p75 = percentile;
        element = json.get("p95");
        if (element != null) {
            percentile = element.getAsDouble();
        } else {
            percentile = -1.0D;
        }

        this.p95 = percentile;
    }

    /**
     * These statistics read the delegate on every call rather than copying its values at
     * construction.
     */
    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public final long getTotalBytes() {
        return this.delegate.getTotalBytes();
    }

    @Override
    public final double getMean() {
        return this.delegate.getMean();
    }

    @Override
    public final long getElapsedTime() {
        return this.delegate.getElapsedTime();
    }

    @Override
    public final double getStdDev() {
        return this.delegate.getStdDev();
    }

    @Override
    public final double getPeak() {
        return this.delegate.getPeak();
    }

    @Override
    public final long getMinimum() {
        return this.delegate.getMinimum();
    }

    @Override
    public final String getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public final long getBytesReceived() {
        // Divides the duration by the count, using 1 when the count is 0 or negative so it never
        // divides by zero. For example, 10000 / 50 = 200; long division truncates, so 10000 / 3 =
        // 3333.
        return this.getDurationMillis() / Math.max(1, this.getCount());
    }

    @Override
    public final double getAvgDownloadSpeed() {
        return this.p25;
    }

    @Override
    public final double getAvgUploadSpeed() {
        return this.p75;
    }

    @Override
    public final double getJitter() {
        return this.p5;
    }

    @Override
    public final double getPacketLoss() {
        return this.p95;
    }

    @Override
    public final int getRetryCount() {
        return this.zerosEnd;
    }

    @Override
    public final int getPingCount() {
        return this.zerosStart;
    }

    @Override
    public final ZonedMoment getStartDate() {
        return this.endTimestamp;
    }

    @Override
    public final long getDurationMillis() {
        return this.estimatedTimeMillis;
    }

    @Override
    public final int getSampleCount() {
        return this.snapshotStart;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.discardedBytes;
    }

    @Override
    public final long getLatencyMillis() {
        return this.realTimeMillis;
    }

    @Override
    public final ZonedMoment getEndDate() {
        return this.startTimestamp;
    }
}
