/*
 * Gson adapter for throughput summaries. Serialization first lets SummaryJsonAdapter write the
 * summary, then adds timing fields and optional count and percentile fields. It also adds bit-rate
 * fields computed by computeBps from each value and the bytes received. Deserialization passes the
 * element through the same SummaryJsonAdapter and wraps a non-null result, together with the raw
 * object, in a SamplingSummary.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SpeedTestResultJsonAdapter implements JsonTypeAdapter {

    public static final SummaryJsonAdapter gson = new SummaryJsonAdapter();

    static {
        GsonBuilder jsonSerializer = new GsonBuilder();
        jsonSerializer.create();
    }

    /**
     * Multiplies by 8000 and divides by the bytes, with the divisor floored at 1 to avoid division
     * by zero, and the double result is truncated toward zero. For example, a value of 500 with
     * 1000 bytes gives 500 * 8000 / 1000 = 4000, and with 0 bytes the divisor is 1, giving
     * 4000000.
     */
    public static long computeBps(long totalBytes, double percentileValue) {
        return (long) (percentileValue * 8000 / Math.max(1L, totalBytes));
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        ThroughputSummary snapshot = (ThroughputSummary) obj;
        if (snapshot != null) {
            // The base serializer must return a JsonObject: null throws NullPointerException here,
            // and any other element type fails the cast below.
            JsonElement snapshotJson = gson.serialize(snapshot, type, jsonSerializationContext);
            snapshotJson.getClass();
            JsonObject jsonObject = (JsonObject) snapshotJson;

            jsonObject.addProperty("startTimestamp", snapshot.getEndDate().millis);
            jsonObject.addProperty("endTimestamp", snapshot.getStartDate().millis);
            jsonObject.addProperty("discardedBytes", snapshot.getTimeoutMillis());
            jsonObject.addProperty("snapshotStart", snapshot.getSampleCount());
            jsonObject.addProperty("estimatedTimeMillis", snapshot.getDurationMillis());
            jsonObject.addProperty("realTimeMillis", snapshot.getLatencyMillis());

            int pingCount = snapshot.getPingCount();
            // A negative count means absent, so the field is left out, while zero is still
            // written.
            if (pingCount >= 0) {
                jsonObject.addProperty("zerosStart", pingCount);
            }
            int retryCount = snapshot.getRetryCount();
            if (retryCount >= 0) {
                jsonObject.addProperty("zerosEnd", retryCount);
            }
            double jitter = snapshot.getJitter();
            if (jitter >= 0.0) {
                // The value is truncated to long, so 12.9 becomes 12, while the bps field below
                // uses the full double.
                jsonObject.addProperty("p5", (long) jitter);
                jsonObject.addProperty("bpsP5", computeBps(snapshot.getBytesReceived(), jitter));
            }
            double avgDownloadSpeed = snapshot.getAvgDownloadSpeed();
            if (avgDownloadSpeed >= 0.0) {
                jsonObject.addProperty("p25", (long) avgDownloadSpeed);
                jsonObject.addProperty("bpsP25", computeBps(snapshot.getBytesReceived(), avgDownloadSpeed));
            }
            double avgUploadSpeed = snapshot.getAvgUploadSpeed();
            if (avgUploadSpeed >= 0.0) {
                jsonObject.addProperty("p75", (long) avgUploadSpeed);
                jsonObject.addProperty("bpsP75", computeBps(snapshot.getBytesReceived(), avgUploadSpeed));
            }

            double packetLoss = snapshot.getPacketLoss();
            if (packetLoss >= 0.0) {
                jsonObject.addProperty("p95", (long) packetLoss);
                jsonObject.addProperty("bpsP95", computeBps(snapshot.getBytesReceived(), packetLoss));
            }

            double meanDuration = snapshot.getMean();
            // The average, median and standard deviation rates are written even when negative,
            // unlike the guarded percentile fields above.
            jsonObject.addProperty("bpsAvg", computeBps(snapshot.getBytesReceived(), meanDuration));

            long maximum = snapshot.getMaximum();
            long totalBytes = snapshot.getBytesReceived();
            long bitsFactor = 8000;
            // Uses long arithmetic instead of computeBps, so the division truncates: a maximum of
            // 3 with 7 bytes gives 24000 / 7 = 3428.
            jsonObject.addProperty("bpsMax", maximum * bitsFactor / Math.max(1L, totalBytes));

            double medianDuration = snapshot.getMedian();
            jsonObject.addProperty("bpsMedian", computeBps(snapshot.getBytesReceived(), medianDuration));

            jsonObject.addProperty("bpsMin", snapshot.getMinimum() * bitsFactor / Math.max(1L, snapshot.getBytesReceived()));
            double stdDev = snapshot.getStdDev();
            jsonObject.addProperty("bpsSdev", computeBps(snapshot.getBytesReceived(), stdDev));

            return jsonObject;
        }
        return null;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement != null) {
            NetworkMetrics latencySummary =
                (NetworkMetrics) gson.deserialize(jsonElement, type, jsonDeserializationContext);

            // A null from the base deserializer yields null instead of a SamplingSummary.
            SamplingSummary sessionSummary = latencySummary != null ? new SamplingSummary((JsonObject) jsonElement, latencySummary) : null;
            return sessionSummary;
        } else {
            return null;
        }
    }
}
