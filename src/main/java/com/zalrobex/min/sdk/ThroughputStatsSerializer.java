package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import reflect.TypeTokenFactory;

/**
 * Writes VideoPlaybackInfo to JSON and reads JSON back as VideoPlaybackStats. Download and upload
 * throughput become two sibling objects with identical keys.
 */
public final class ThroughputStatsSerializer implements JsonTypeAdapter {

    public static final com.google.gson.d_2 GSON;

    public static final Type LONG_TYPE;

    public static final Type REQUEST_HOLDER_TYPE;

    /**
     * Adapter for RequestHolder entries in the buffering and playing state lists. Each entry is a
     * quality label plus a duration.
     */
    public static final class QualityDurationSerializer implements JsonTypeAdapter {
        @Override
        public final Object deserialize(com.google.gson.h_2 element, Type type, FlagProvider flagProvider) {
            // A null element yields null. Any non-object element fails the cast with
            // ClassCastException.
            if (element != null) {
                com.google.gson.k_2 json = (com.google.gson.k_2) element;
                com.google.gson.h_2 qualityElement = json.x("quality");
                Quality quality;
                // A missing or unrecognised quality name falls back to Quality.Default, and a
                // missing duration becomes 0.
                if (qualityElement != null) {
                    String name = qualityElement.j();
                    if (name != null) {
                        Quality.COMPANION.getClass();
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
                com.google.gson.h_2 durationElement = json.x("duration");
                return new RequestHolder(quality, durationElement != null ? durationElement.i() : 0L);
            }
            return null;
        }

        @Override
        public final com.google.gson.h_2 serialize(Object obj, Type type, FlagProvider flagProvider) {
            RequestHolder requestHolder = (RequestHolder) obj;
            if (requestHolder == null) {
                return null;
            }
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.w("quality", requestHolder.source.getLabel());
            // The payload must be a Number, or this cast throws.
            json.r("duration", (Number) requestHolder.payload);
            return json;
        }
    }

    static {
        // Type tokens and GSON are built once at class load. GSON has the RequestHolder adapter
        // registered, so both state lists serialise through it.
        Type type = TypeTokenFactory.create(Long.class).type;
        type.getClass();
        LONG_TYPE = type;
        Type type2 = TypeTokenFactory.create(RequestHolder.class).type;
        type2.getClass();
        REQUEST_HOLDER_TYPE = type2;
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(RequestHolder.class, new QualityDurationSerializer());
        GSON = new com.google.gson.d_2(builder);
    }

    /**
     * Bytes per interval to bits per second: bytes × 8 bits × 1000 ms/s ÷ interval. Example: 1500
     * bytes over 250 ms gives 1500 × 8000 / 250 = 48000. Intervals below 1 are clamped to 1 to
     * avoid division by zero, and the cast truncates.
     */
    public static long toBitsPerSecond(double bytes, int intervalMillis) {
        return (long) (bytes * 8000 / Math.max(1, intervalMillis));
    }

    /**
     * Takes the interval first, unlike toBitsPerSecond. Long arithmetic with integer division: 10
     * bytes over 3 ms gives 80000 / 3 = 26666. Products overflow once bytes exceed about 1.15e15.
     */
    public static long longToBitsPerSecond(int intervalMillis, long bytes) {
        return bytes * 8000 / Math.max(1, intervalMillis);
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type type, FlagProvider flagProvider) {
        if (element != null) {
            return new VideoPlaybackStats((com.google.gson.k_2) element);
        }
        return null;
    }

    @Override
    public final com.google.gson.h_2 serialize(Object obj, Type type, FlagProvider flagProvider) {
        VideoPlaybackInfo videoPlaybackInfo = (VideoPlaybackInfo) obj;
        // Null input yields null.
        com.google.gson.k_2 result = null;
        if (videoPlaybackInfo != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.r("bufferingCounter", videoPlaybackInfo.getBufferingCounter());
            List bufferingStates = videoPlaybackInfo.getBufferingStates();
            json.k("bufferingStateList", GSON.m(bufferingStates, REQUEST_HOLDER_TYPE));
            long videoStartTime = videoPlaybackInfo.getVideoStartTime();
            // The key is omitted when the start time is negative, so readers treat its absence as
            // not set.
            if (videoStartTime >= 0) {
                json.r("videoStartTime", Long.valueOf(videoStartTime));
            }
            json.k("playingStateList", GSON.m(videoPlaybackInfo.getPlayingStates(), REQUEST_HOLDER_TYPE));
            com.google.gson.k_2 download = new com.google.gson.k_2();
            ThroughputStats throughputDownload = videoPlaybackInfo.getThroughputDownload();
            download.r("intervalMillis", Integer.valueOf(throughputDownload.getIntervalMillis()));
            Collection bytes = throughputDownload.getBytes();
            // bytesList is written only when samples exist. Every summary field below is always
            // written.
            if (!bytes.isEmpty()) {
                download.k("bytesList", GSON.m(bytes, LONG_TYPE));
            }
            download.r("bytesSum", throughputDownload.getBytesSum());
            download.r("bytesMax", Long.valueOf(throughputDownload.getBytesMax()));
            download.r("bytesMin", Long.valueOf(throughputDownload.getBytesMin()));
            download.r("bytesMedian", throughputDownload.getBytesMedian());
            download.r("bytesAvg", throughputDownload.getBytesAvg());
            download.r("bytesStDev", throughputDownload.getBytesStDev());
            download.r("count", throughputDownload.getCount());
            // Byte statistics come from ThroughputStats; each bps field converts one of them using
            // the same interval.
            download.r("bpsAvg", Long.valueOf(toBitsPerSecond(throughputDownload.getBytesAvg(), throughputDownload.getIntervalMillis())));
            long downloadBytesMax = throughputDownload.getBytesMax();
            download.r("bpsMax", Long.valueOf(longToBitsPerSecond(throughputDownload.getIntervalMillis(), downloadBytesMax)));
            download.r("bpsMedian", Long.valueOf(toBitsPerSecond(throughputDownload.getBytesMedian(), throughputDownload.getIntervalMillis())));
            long downloadBytesMin = throughputDownload.getBytesMin();
            download.r("bpsMin", Long.valueOf(longToBitsPerSecond(throughputDownload.getIntervalMillis(), downloadBytesMin)));
            download.r("bpsSdev", Long.valueOf(toBitsPerSecond(throughputDownload.getBytesStDev(), throughputDownload.getIntervalMillis())));
            double p5 = throughputDownload.getP5();
            // The pN fields are truncated to long, but the bps values use the unrounded double.
            // Example: p5 = 12.9 with a 1000 ms interval writes p5 12 and bpsP5 103, since 12.9 ×
            // 8000 / 1000 = 103.2.
            download.r("p5", Long.valueOf((long) p5));
            download.r("bpsP5", Long.valueOf(toBitsPerSecond(p5, throughputDownload.getIntervalMillis())));
            double p25 = throughputDownload.getP25();
            download.r("p25", Long.valueOf((long) p25));
            download.r("bpsP25", Long.valueOf(toBitsPerSecond(p25, throughputDownload.getIntervalMillis())));
            double p75 = throughputDownload.getP75();
            download.r("p75", Long.valueOf((long) p75));
            download.r("bpsP75", Long.valueOf(toBitsPerSecond(p75, throughputDownload.getIntervalMillis())));
            double p95 = throughputDownload.getP95();
            download.r("p95", Long.valueOf((long) p95));
            download.r("bpsP95", Long.valueOf(toBitsPerSecond(p95, throughputDownload.getIntervalMillis())));
            json.k("throughputInfoDownload", download);
            // The upload block mirrors the download block key for key. Change both together.
            com.google.gson.k_2 upload = new com.google.gson.k_2();
            ThroughputStats throughputUpload = videoPlaybackInfo.getThroughputUpload();
            upload.r("intervalMillis", Integer.valueOf(throughputUpload.getIntervalMillis()));
            Collection uploadBytes = throughputUpload.getBytes();
            if (!uploadBytes.isEmpty()) {
                upload.k("bytesList", GSON.m(uploadBytes, LONG_TYPE));
            }
            upload.r("bytesSum", throughputUpload.getBytesSum());
            upload.r("bytesMax", Long.valueOf(throughputUpload.getBytesMax()));
            upload.r("bytesMin", Long.valueOf(throughputUpload.getBytesMin()));
            upload.r("bytesMedian", throughputUpload.getBytesMedian());
            upload.r("bytesAvg", throughputUpload.getBytesAvg());
            upload.r("bytesStDev", throughputUpload.getBytesStDev());
            upload.r("count", throughputUpload.getCount());
            upload.r("bpsAvg", Long.valueOf(toBitsPerSecond(throughputUpload.getBytesAvg(), throughputUpload.getIntervalMillis())));
            long uploadBytesMax = throughputUpload.getBytesMax();
            upload.r("bpsMax", Long.valueOf(longToBitsPerSecond(throughputUpload.getIntervalMillis(), uploadBytesMax)));
            upload.r("bpsMedian", Long.valueOf(toBitsPerSecond(throughputUpload.getBytesMedian(), throughputUpload.getIntervalMillis())));
            long uploadBytesMin = throughputUpload.getBytesMin();
            upload.r("bpsMin", Long.valueOf(longToBitsPerSecond(throughputUpload.getIntervalMillis(), uploadBytesMin)));
            upload.r("bpsSdev", Long.valueOf(toBitsPerSecond(throughputUpload.getBytesStDev(), throughputUpload.getIntervalMillis())));
            double uploadP5 = throughputUpload.getP5();
            upload.r("p5", Long.valueOf((long) uploadP5));
            upload.r("bpsP5", Long.valueOf(toBitsPerSecond(uploadP5, throughputUpload.getIntervalMillis())));
            double uploadP25 = throughputUpload.getP25();
            upload.r("p25", Long.valueOf((long) uploadP25));
            upload.r("bpsP25", Long.valueOf(toBitsPerSecond(uploadP25, throughputUpload.getIntervalMillis())));
            double uploadP75 = throughputUpload.getP75();
            upload.r("p75", Long.valueOf((long) uploadP75));
            upload.r("bpsP75", Long.valueOf(toBitsPerSecond(uploadP75, throughputUpload.getIntervalMillis())));
            double uploadP95 = throughputUpload.getP95();
            upload.r("p95", Long.valueOf((long) uploadP95));
            upload.r("bpsP95", Long.valueOf(toBitsPerSecond(uploadP95, throughputUpload.getIntervalMillis())));
            json.k("throughputInfoUpload", upload);
            result = json;
        }
        return result;
    }
}
