/*
 * A Gson type adapter for video playback statistics. Deserialization wraps the JSON object in
 * VideoPlaybackStats. Serialization writes the buffering counter, the buffering and playing state
 * lists, an optional start time, and a download block and an upload block of the same shape. Each
 * block carries the raw byte statistics plus several of them converted to bits per second over the
 * sampling interval by the two static helpers. The state lists and byte lists go through a private
 * Gson with QualityDurationSerializer registered for RequestHolder.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ThroughputStatsSerializer implements JsonTypeAdapter {

    /**
     * Built once at class load and shared by all calls; it writes the two state lists and both
     * byte lists.
     */
    public static final Gson GSON;

    /**
     * Declared type passed when writing the bytesList entries.
     */
    public static final Type LONG_TYPE;

    /**
     * Declared type passed when writing the buffering and playing state lists.
     */
    public static final Type REQUEST_HOLDER_TYPE;

    /**
     * Reads and writes a RequestHolder as an object with quality, stored as a label string, and
     * duration, stored as a long.
     */
    public static final class QualityDurationSerializer implements JsonTypeAdapter {
        @Override
        public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
            if (element != null) {
                JsonObject json = (JsonObject) element;
                JsonElement qualityElement = json.get("quality");
                Quality quality;
                if (qualityElement != null) {
                    // JSON null here makes getAsString throw; only an absent key or an unmatched
                    // name reaches Quality.Default.
                    String name = qualityElement.getAsString();
                    if (name != null) {
                        Quality.COMPANION.getClass();
                        // A name that matches no Quality returns null, which falls back to Default
                        // just below.
                        quality = NetworkTypeResolver2.fromName(name);
                        if (quality == null) {
                            quality = Quality.Default;
                        }
                    } else {
                        quality = Quality.Default;
                    }
                } else {
                    quality = Quality.Default;
                }
                JsonElement durationElement = json.get("duration");
                // A missing duration becomes 0.
                return new RequestHolder(quality, durationElement != null ? durationElement.getAsLong() : 0L);
            }
            return null;
        }

        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
            RequestHolder requestHolder = (RequestHolder) obj;
            if (requestHolder == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            // Writes getLabel, so a round trip depends on fromName accepting the labels that
            // getLabel produces.
            json.addProperty("quality", requestHolder.source.getLabel());
            // The payload is cast to Number; a non-numeric payload throws ClassCastException.
            json.addProperty("duration", (Number) requestHolder.payload);
            return json;
        }
    }

    static {
        Type type = TypeToken.get(Long.class).getType();
        type.getClass();
        LONG_TYPE = type;
        Type type2 = TypeToken.get(RequestHolder.class).getType();
        type2.getClass();
        REQUEST_HOLDER_TYPE = type2;
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(RequestHolder.class, new QualityDurationSerializer());
        GSON = builder.create();
    }

    /**
     * Converts bytes per interval to bits per second: 8 bits per byte times 1000 ms per second,
     * divided by the interval. Any interval of 0 or below counts as 1 ms, so there is no division
     * by zero. Example: 1250 bytes over 100 ms gives 1250 * 8000 / 100 = 100000. The cast
     * truncates the fraction toward zero.
     */
    public static long toBitsPerSecond(double bytes, int intervalMillis) {
        return (long) (bytes * 8000 / Math.max(1, intervalMillis));
    }

    /**
     * The same conversion in long arithmetic, so the division truncates, and bytes * 8000
     * overflows once bytes exceed about 1.15e15. The arguments come in the order interval then
     * bytes, the reverse of toBitsPerSecond.
     */
    public static long longToBitsPerSecond(int intervalMillis, long bytes) {
        return bytes * 8000 / Math.max(1, intervalMillis);
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            // The cast requires an object element; any other element kind throws
            // ClassCastException.
            return new VideoPlaybackStats((JsonObject) element);
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        VideoPlaybackInfo videoPlaybackInfo = (VideoPlaybackInfo) obj;
        JsonObject result = null;
        if (videoPlaybackInfo != null) {
            JsonObject json = new JsonObject();
            json.addProperty("bufferingCounter", videoPlaybackInfo.getBufferingCounter());
            List bufferingStates = videoPlaybackInfo.getBufferingStates();
            json.add("bufferingStateList", GSON.toJsonTree(bufferingStates, REQUEST_HOLDER_TYPE));
            long videoStartTime = videoPlaybackInfo.getVideoStartTime();
            // A negative start time means none was recorded, and the key is then left out; 0 is
            // still written.
            if (videoStartTime >= 0) {
                json.addProperty("videoStartTime", Long.valueOf(videoStartTime));
            }
            json.add("playingStateList", GSON.toJsonTree(videoPlaybackInfo.getPlayingStates(), REQUEST_HOLDER_TYPE));
            // The download and upload blocks are built by identical steps. Keep the two in step
            // when changing fields so that both shapes stay equal.
            JsonObject download = new JsonObject();
            ThroughputStats throughputDownload = videoPlaybackInfo.getThroughputDownload();
            download.addProperty("intervalMillis", Integer.valueOf(throughputDownload.getIntervalMillis()));
            Collection bytes = throughputDownload.getBytes();
            // bytesList is written only when samples exist; the summary fields below are always
            // written, even for an empty collection.
            if (!bytes.isEmpty()) {
                download.add("bytesList", GSON.toJsonTree(bytes, LONG_TYPE));
            }
            download.addProperty("bytesSum", throughputDownload.getBytesSum());
            download.addProperty("bytesMax", Long.valueOf(throughputDownload.getBytesMax()));
            download.addProperty("bytesMin", Long.valueOf(throughputDownload.getBytesMin()));
            download.addProperty("bytesMedian", throughputDownload.getBytesMedian());
            download.addProperty("bytesAvg", throughputDownload.getBytesAvg());
            download.addProperty("bytesStDev", throughputDownload.getBytesStDev());
            download.addProperty("count", throughputDownload.getCount());
            // Uses the fractional average: bytesAvg 12.5 over 10 ms gives 12.5 * 8000 / 10 =
            // 10000.
            download.addProperty("bpsAvg", Long.valueOf(toBitsPerSecond(throughputDownload.getBytesAvg(), throughputDownload.getIntervalMillis())));
            long downloadBytesMax = throughputDownload.getBytesMax();
            // Max and min are longs, so they take the integer variant, which truncates before the
            // result is boxed.
            download.addProperty("bpsMax", Long.valueOf(longToBitsPerSecond(throughputDownload.getIntervalMillis(), downloadBytesMax)));
            download.addProperty("bpsMedian", Long.valueOf(toBitsPerSecond(throughputDownload.getBytesMedian(), throughputDownload.getIntervalMillis())));
            long downloadBytesMin = throughputDownload.getBytesMin();
            download.addProperty("bpsMin", Long.valueOf(longToBitsPerSecond(throughputDownload.getIntervalMillis(), downloadBytesMin)));
            // The standard deviation is scaled by the same 8000 / interval factor as the rates.
            download.addProperty("bpsSdev", Long.valueOf(toBitsPerSecond(throughputDownload.getBytesStDev(), throughputDownload.getIntervalMillis())));
            double p5 = throughputDownload.getP5();
            // The raw percentile is truncated to long, while its bps value below is computed from
            // the unrounded double; 99.9 is stored as 99, but 99.9 goes into the rate.
            download.addProperty("p5", Long.valueOf((long) p5));
            download.addProperty("bpsP5", Long.valueOf(toBitsPerSecond(p5, throughputDownload.getIntervalMillis())));
            double p25 = throughputDownload.getP25();
            download.addProperty("p25", Long.valueOf((long) p25));
            download.addProperty("bpsP25", Long.valueOf(toBitsPerSecond(p25, throughputDownload.getIntervalMillis())));
            double p75 = throughputDownload.getP75();
            download.addProperty("p75", Long.valueOf((long) p75));
            download.addProperty("bpsP75", Long.valueOf(toBitsPerSecond(p75, throughputDownload.getIntervalMillis())));
            double p95 = throughputDownload.getP95();
            download.addProperty("p95", Long.valueOf((long) p95));
            download.addProperty("bpsP95", Long.valueOf(toBitsPerSecond(p95, throughputDownload.getIntervalMillis())));
            json.add("throughputInfoDownload", download);
            JsonObject upload = new JsonObject();
            ThroughputStats throughputUpload = videoPlaybackInfo.getThroughputUpload();
            // The upload block repeats the download steps on getThroughputUpload.
            upload.addProperty("intervalMillis", Integer.valueOf(throughputUpload.getIntervalMillis()));
            Collection uploadBytes = throughputUpload.getBytes();
            // As for download, an empty upload sample collection leaves bytesList out.
            if (!uploadBytes.isEmpty()) {
                upload.add("bytesList", GSON.toJsonTree(uploadBytes, LONG_TYPE));
            }
            upload.addProperty("bytesSum", throughputUpload.getBytesSum());
            upload.addProperty("bytesMax", Long.valueOf(throughputUpload.getBytesMax()));
            upload.addProperty("bytesMin", Long.valueOf(throughputUpload.getBytesMin()));
            upload.addProperty("bytesMedian", throughputUpload.getBytesMedian());
            upload.addProperty("bytesAvg", throughputUpload.getBytesAvg());
            upload.addProperty("bytesStDev", throughputUpload.getBytesStDev());
            upload.addProperty("count", throughputUpload.getCount());
            upload.addProperty("bpsAvg", Long.valueOf(toBitsPerSecond(throughputUpload.getBytesAvg(), throughputUpload.getIntervalMillis())));
            long uploadBytesMax = throughputUpload.getBytesMax();
            upload.addProperty("bpsMax", Long.valueOf(longToBitsPerSecond(throughputUpload.getIntervalMillis(), uploadBytesMax)));
            upload.addProperty("bpsMedian", Long.valueOf(toBitsPerSecond(throughputUpload.getBytesMedian(), throughputUpload.getIntervalMillis())));
            long uploadBytesMin = throughputUpload.getBytesMin();
            upload.addProperty("bpsMin", Long.valueOf(longToBitsPerSecond(throughputUpload.getIntervalMillis(), uploadBytesMin)));
            upload.addProperty("bpsSdev", Long.valueOf(toBitsPerSecond(throughputUpload.getBytesStDev(), throughputUpload.getIntervalMillis())));
            double uploadP5 = throughputUpload.getP5();
            upload.addProperty("p5", Long.valueOf((long) uploadP5));
            upload.addProperty("bpsP5", Long.valueOf(toBitsPerSecond(uploadP5, throughputUpload.getIntervalMillis())));
            double uploadP25 = throughputUpload.getP25();
            upload.addProperty("p25", Long.valueOf((long) uploadP25));
            upload.addProperty("bpsP25", Long.valueOf(toBitsPerSecond(uploadP25, throughputUpload.getIntervalMillis())));
            double uploadP75 = throughputUpload.getP75();
            upload.addProperty("p75", Long.valueOf((long) uploadP75));
            upload.addProperty("bpsP75", Long.valueOf(toBitsPerSecond(uploadP75, throughputUpload.getIntervalMillis())));
            double uploadP95 = throughputUpload.getP95();
            upload.addProperty("p95", Long.valueOf((long) uploadP95));
            upload.addProperty("bpsP95", Long.valueOf(toBitsPerSecond(uploadP95, throughputUpload.getIntervalMillis())));
            json.add("throughputInfoUpload", upload);
            result = json;
        }
        // Still null when the input was null, so a null object serializes to null.
        return result;
    }
}
