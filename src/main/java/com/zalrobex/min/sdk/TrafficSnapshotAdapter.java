/*
 * Serializes traffic snapshots (ScheduleConfig) to JSON and reads them back as TrafficSnapshot.
 * The outer serializer writes counts, byte totals, optional raw lists and up to four windows;
 * windows and their statistics go through a private static Gson with TrafficWindowAdapter
 * registered for ServiceConfig and ByteStatsAdapter for SignalMetrics3, so a snapshot nests
 * windows, and each window nests per-direction stats. The static initializer sets the two element
 * types before building that Gson, and each deserialize hands the JsonObject to the constructor of
 * its matching class.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class TrafficSnapshotAdapter implements JsonTypeAdapter {
    public static final Type longType;
    public static final Type booleanType;
    public static final Gson gson;

    /**
     * Writes 23 properties: the snapshot count, then byte statistics and gap statistics. The JSON
     * key, not the getter name, tells what each value is written as, e.g. bytesMin comes from
     * getDurationMillis and gapAvg from getP95; a null stats object yields null.
     */
    public static final class ByteStatsAdapter implements JsonTypeAdapter {
        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
            SignalMetrics3 signalMetrics3 = (SignalMetrics3) obj;
            if (signalMetrics3 == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            json.addProperty("snapshotCount", signalMetrics3.getCount());
            json.addProperty("bytesSum", signalMetrics3.getTotalBytes());
            json.addProperty("bytesAvg", signalMetrics3.getAverage());
            json.addProperty("bytesMin", signalMetrics3.getDurationMillis());
            json.addProperty("bytesMax", signalMetrics3.getStartMillis());
            json.addProperty("bytesStDev", signalMetrics3.getMaxValue());
            json.addProperty("bytesMedian", signalMetrics3.getMinValue());
            json.addProperty("bytesP5", signalMetrics3.getRate());
            json.addProperty("bytesP25", signalMetrics3.getVariance());
            json.addProperty("bytesP75", signalMetrics3.getMedian());
            json.addProperty("bytesP95", signalMetrics3.getStdDev());
            json.addProperty("gapCount", signalMetrics3.getErrorCount());
            json.addProperty("gapSum", signalMetrics3.getRank());
            json.addProperty("gapAvg", signalMetrics3.getP95());
            json.addProperty("gapMin", signalMetrics3.getSampleCount());
            json.addProperty("gapMax", signalMetrics3.getStatus());
            json.addProperty("gapStDev", signalMetrics3.getP99());
            json.addProperty("gapMedian", signalMetrics3.getScore());
            json.addProperty("gapP5", signalMetrics3.getThroughput());
            json.addProperty("gapP25", signalMetrics3.getJitter());
            json.addProperty("gapP75", signalMetrics3.getLatency());
            json.addProperty("gapP95", signalMetrics3.getP90());
            json.addProperty("gapEndSize", signalMetrics3.getMode());
            return json;
        }

        @Override
        public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
            if (element == null) {
                return null;
            }
            return new TransferStats((JsonObject) element);
        }
    }

    /**
     * Splits a window into download and upload, written from getPrimaryLimit and getSecondaryLimit
     * through the shared Gson so ByteStatsAdapter formats each; it reads back as TransferConfig.
     */
    public static final class TrafficWindowAdapter implements JsonTypeAdapter {
        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
            ServiceConfig serviceConfig = (ServiceConfig) obj;
            if (serviceConfig == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            Gson gson = TrafficSnapshotAdapter.gson;
            json.add("download", gson.toJsonTree(serviceConfig.getPrimaryLimit(), SignalMetrics3.class));
            json.add("upload", gson.toJsonTree(serviceConfig.getSecondaryLimit(), SignalMetrics3.class));
            return json;
        }

        @Override
        public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
            if (element == null) {
                return null;
            }
            return new TransferConfig((JsonObject) element);
        }
    }

    static {
        Type longTypeValue = TypeToken.get(Long.class).getType();
        longType = longTypeValue;
        Type booleanTypeValue = TypeToken.get(Boolean.class).getType();
        booleanType = booleanTypeValue;
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ServiceConfig.class, new TrafficWindowAdapter());
        builder.registerTypeAdapter(SignalMetrics3.class, new ByteStatsAdapter());
        gson = builder.create();
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        ScheduleConfig scheduleConfig = (ScheduleConfig) obj;
        if (scheduleConfig == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Key names again come from the JSON side: snapshotCount from getPriority, downloadBytes
        // from getDurationMillis and uploadBytes from getIntervalMillis.
        json.addProperty("snapshotCount", scheduleConfig.getPriority());
        json.addProperty("downloadBytes", scheduleConfig.getDurationMillis());
        json.addProperty("uploadBytes", scheduleConfig.getIntervalMillis());
        List<Long> channels = scheduleConfig.getChannels();
        // Each raw list is optional: a null list leaves its key out instead of writing null.
        if (channels != null) {
            json.add("downloadRawByteList", gson.toJsonTree(channels, longType));
        }
        List<Long> exclusions = scheduleConfig.getExclusions();
        if (exclusions != null) {
            json.add("uploadRawByteList", gson.toJsonTree(exclusions, longType));
        }
        List<Boolean> tags = scheduleConfig.getTags();
        if (tags != null) {
            json.add("lcfRawAvailableList", gson.toJsonTree(tags, booleanType));
        }
        // A window is written only when non-empty; isEmpty is called on each, so none of the four
        // getters may return null. Keys map windowCall to getFallbackTime, windowLastNSeconds to
        // getStartTime, windowLCN to getEndTime and windowLCF to getDeadline.
        if (!scheduleConfig.getFallbackTime().isEmpty()) {
            json.add("windowCall", gson.toJsonTree(scheduleConfig.getFallbackTime(), ServiceConfig.class));
        }
        if (!scheduleConfig.getStartTime().isEmpty()) {
            json.add("windowLastNSeconds", gson.toJsonTree(scheduleConfig.getStartTime(), ServiceConfig.class));
        }
        if (!scheduleConfig.getEndTime().isEmpty()) {
            json.add("windowLCN", gson.toJsonTree(scheduleConfig.getEndTime(), ServiceConfig.class));
        }
        if (!scheduleConfig.getDeadline().isEmpty()) {
            json.add("windowLCF", gson.toJsonTree(scheduleConfig.getDeadline(), ServiceConfig.class));
        }
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element == null) {
            return null;
        }
        // A non-object element fails the cast before TrafficSnapshot sees it.
        return new TrafficSnapshot((JsonObject) element);
    }
}
