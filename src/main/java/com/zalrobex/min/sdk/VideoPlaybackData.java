/*
 * Builds an immutable playback summary from a JSON object and exposes it through the SdkSettings3
 * getters. Absent members fall back to defaults: 0 for times and counters, EmptyMediaInfo.EMPTY
 * for the video info, PlayerEventType.Unknown for the end reason, and null for the bitrate. Field
 * names and getter names differ from the JSON keys, so the member each getter returns is noted on
 * that getter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;
import com.google.gson.reflect.TypeToken;

public final class VideoPlaybackData implements SdkSettings3 {
    public final ZonedMoment datePlay;

    public final ZonedMoment dateReady;

    public final ZonedMoment dateEnd;

    public final long uptimeMillis;

    public final long dateMoved;

    public final long delayMillis;

    public final int bufferingCounter;

    public final long eventCount;

    public final long intervalMillis;

    public final long maxAge;

    public final long minAge;

    public final int sampleCount;

    public final Float estimatedBitrate;

    public final PlayerEventType strategy;

    public final VideoFrameInfo policy;

    public VideoPlaybackData(final JsonObject jsonObject) {
        final long n = 0L;
        // A present videoInfo member is parsed with the Gson held by VideoInfoSerializer2. A parse
        // that yields null, such as a JSON null value, also falls back to EmptyMediaInfo.EMPTY.
        if (jsonObject.get("videoInfo") == null) {
            this.policy = EmptyMediaInfo.EMPTY;
        } else {
            final Object parsed = ((Gson) VideoInfoSerializer2.gson.getValue()).fromJson(jsonObject.get("videoInfo"), TypeToken.get(VideoFrameInfo.class));
            VideoFrameInfo policy;
            if ((policy = (VideoFrameInfo) parsed) == null) {
                policy = EmptyMediaInfo.EMPTY;
            }
            this.policy = policy;
        }
        // The three dates default to a ZonedMoment of 0 rather than null, so getDatePlay,
        // getDateReady and getDateEnd never return null.
        if (jsonObject.get("datePlay") == null) {
            this.datePlay = new ZonedMoment(Long.valueOf(n), null, 2);
        } else {
            this.datePlay = new ZonedMoment(Long.valueOf(jsonObject.get("datePlay").getAsLong()), null, 2);
        }
        if (jsonObject.get("dateReady") == null) {
            this.dateReady = new ZonedMoment(Long.valueOf(n), null, 2);
        } else {
            this.dateReady = new ZonedMoment(Long.valueOf(jsonObject.get("dateReady").getAsLong()), null, 2);
        }
        if (jsonObject.get("dateEnd") == null) {
            this.dateEnd = new ZonedMoment(Long.valueOf(n), null, 2);
        } else {
            this.dateEnd = new ZonedMoment(Long.valueOf(jsonObject.get("dateEnd").getAsLong()), null, 2);
        }
        // Each key here lands in a field with a different name: setupMillis goes to uptimeMillis,
        // videoStartMillis to dateMoved, bufferingMillis to delayMillis, playingMillis to
        // eventCount, loadBytes to intervalMillis, loadMillis to maxAge, bufferEndMillis to minAge
        // and droppedFrames to sampleCount. A present member must be numeric, since getAsLong or
        // getAsInt is called on it.
        this.uptimeMillis = ((jsonObject.get("setupMillis") != null) ? jsonObject.get("setupMillis").getAsLong() : 0L);
        this.dateMoved = ((jsonObject.get("videoStartMillis") != null) ? jsonObject.get("videoStartMillis").getAsLong() : 0L);
        this.delayMillis = ((jsonObject.get("bufferingMillis") != null) ? jsonObject.get("bufferingMillis").getAsLong() : 0L);
        this.bufferingCounter = ((jsonObject.get("bufferingCounter") != null) ? jsonObject.get("bufferingCounter").getAsInt() : 0);
        this.eventCount = ((jsonObject.get("playingMillis") != null) ? jsonObject.get("playingMillis").getAsLong() : 0L);
        this.intervalMillis = ((jsonObject.get("loadBytes") != null) ? jsonObject.get("loadBytes").getAsLong() : 0L);
        this.maxAge = ((jsonObject.get("loadMillis") != null) ? jsonObject.get("loadMillis").getAsLong() : 0L);
        this.minAge = ((jsonObject.get("bufferEndMillis") != null) ? jsonObject.get("bufferEndMillis").getAsLong() : n);
        this.sampleCount = ((jsonObject.get("droppedFrames") != null) ? jsonObject.get("droppedFrames").getAsInt() : 0);
        PlayerEventType strategy;
        if (jsonObject.get("endReason") != null) {
            final int code = jsonObject.get("endReason").getAsInt();
            strategy = null;
            // Look up the end reason by its code
            for (final PlayerEventType value : PlayerEventType.values()) {
                if (value.getCode() == code) {
                    strategy = value;
                    break;
                }
            }
            if (strategy == null) {
                strategy = PlayerEventType.Unknown;
            }
        } else {
            strategy = PlayerEventType.Unknown;
        }
        this.strategy = strategy;
        Float bitrate;
        // Kept null when absent, so getRatio can tell a reported bitrate from a missing one.
        if (jsonObject.get("estimatedBitrate") == null) {
            bitrate = null;
        } else {
            bitrate = Float.valueOf(jsonObject.get("estimatedBitrate").getAsFloat());
        }
        this.estimatedBitrate = bitrate;
    }

    /**
     * Returns the reported estimatedBitrate when there is one, and otherwise whatever
     * SdkUtils.calculateBitrate derives from this object.
     */
    @Override
    public float getRatio() {
        final Float estimatedBitrate = this.estimatedBitrate;
        if (estimatedBitrate != null) {
            return estimatedBitrate;
        }
        return SdkUtils.calculateBitrate(this);
    }

    /**
     * Returns eventCount, which holds the playingMillis member.
     */
    @Override
    public long getDelayMillis() {
        return this.eventCount;
    }

    @Override
    public ZonedMoment getDateEnd() {
        return this.dateEnd;
    }

    /**
     * Returns bufferingCounter, the bufferingCounter member, not the droppedFrames value held in
     * sampleCount.
     */
    @Override
    public int getSampleCount() {
        return this.bufferingCounter;
    }

    @Override
    public ZonedMoment getDatePlay() {
        return this.datePlay;
    }

    /**
     * Returns delayMillis, which holds the bufferingMillis member.
     */
    @Override
    public long getIntervalMillis() {
        return this.delayMillis;
    }

    @Override
    public long getUptimeMillis() {
        return this.uptimeMillis;
    }

    /**
     * Returns dateMoved, which holds the videoStartMillis member.
     */
    @Override
    public long getTimeoutMillis() {
        return this.dateMoved;
    }

    /**
     * Returns minAge, which holds bufferEndMillis; getMinAge below returns maxAge, which holds
     * loadMillis.
     */
    @Override
    public long getMaxAge() {
        return this.minAge;
    }

    @Override
    public long getMinAge() {
        return this.maxAge;
    }

    @Override
    public VideoFrameInfo getPolicy() {
        return this.policy;
    }

    /**
     * Returns sampleCount, which holds the droppedFrames member.
     */
    @Override
    public int getRetryCount() {
        return this.sampleCount;
    }

    /**
     * The name is this object's JSON form, made by the serializer held by SerializerHolder5.
     */
    @Override
    public String getName() {
        return ((ObjectSerializer) SerializerHolder5.serializer.getValue()).toJson(this);
    }

    @Override
    public PlayerEventType getStrategy() {
        return this.strategy;
    }

    /**
     * Returns intervalMillis, which holds the loadBytes member.
     */
    @Override
    public long getWindowMillis() {
        return this.intervalMillis;
    }

    @Override
    public ZonedMoment getDateReady() {
        return this.dateReady;
    }
}
