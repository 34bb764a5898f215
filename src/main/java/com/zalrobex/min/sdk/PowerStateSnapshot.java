/*
 * Immutable snapshot of usage moments, timing values, counts and policy objects, exposed through
 * SdkSettings3. Each numeric or object getter returns one constructor argument unchanged, so its
 * result depends only on the argument's position. getName serializes the whole object with a
 * lazily created shared JsonConverter, and getRatio comes from SdkUtils.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class PowerStateSnapshot implements SdkSettings3 {
    public final int batteryLevel;
    public final ZonedMoment wifiUsage;
    public final ZonedMoment mobileUsage;
    public final ZonedMoment roamingUsage;
    public final long startTime;
    public final long elapsedMillis;
    public final long sampleTime;
    public final int temperature;
    public final long totalBytes;
    public final PlayerEventType cpuState;
    public final MediaInfo sensorState;
    public final long freeMemory;
    public final long totalMemory;
    public final long uptimeMillis;

    /**
     * Each argument is stored in exactly one field with no checks or copies, so nulls and negative
     * values pass straight through. Follow the assignments below, not the parameter names, to see
     * which getter returns which argument.
     */
    public PowerStateSnapshot(ZonedMoment wifiBytes, ZonedMoment mobileBytes, ZonedMoment roamingBytes, long startTime, long elapsedMillis, long sampleTime, int sampleCount, int retryCount, long delayMillis, PlayerEventType cellInfo, MediaInfo deviceError, long windowMillis, long intervalMillis, long maxAge) {
        this.wifiUsage = wifiBytes;
        this.mobileUsage = mobileBytes;
        this.roamingUsage = roamingBytes;
        this.startTime = startTime;
        this.elapsedMillis = elapsedMillis;
        this.sampleTime = sampleTime;
        this.batteryLevel = sampleCount;
        this.temperature = retryCount;
        this.totalBytes = delayMillis;
        this.cpuState = cellInfo;
        this.sensorState = deviceError;
        this.freeMemory = windowMillis;
        this.totalMemory = intervalMillis;
        this.uptimeMillis = maxAge;
    }

    @Override
    public final long getDelayMillis() {
        return this.totalBytes;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.elapsedMillis;
    }

    @Override
    public final ZonedMoment getWifiUsage() {
        return this.wifiUsage;
    }

    @Override
    public final ZonedMoment getMobileUsage() {
        return this.mobileUsage;
    }

    @Override
    public final ZonedMoment getRoamingUsage() {
        return this.roamingUsage;
    }

    @Override
    public final long getUptimeMillis() {
        return this.startTime;
    }

    @Override
    public final long getIntervalMillis() {
        return this.sampleTime;
    }

    @Override
    public final VideoFrameInfo getPolicy() {
        return this.sensorState;
    }

    @Override
    public final long getWindowMillis() {
        return this.freeMemory;
    }

    @Override
    public final long getMinAge() {
        return this.totalMemory;
    }

    @Override
    public final long getMaxAge() {
        return this.uptimeMillis;
    }

    @Override
    public final int getSampleCount() {
        return this.batteryLevel;
    }

    @Override
    public final int getRetryCount() {
        return this.temperature;
    }

    @Override
    public final String getName() {
        // Serialization goes through a converter shared by all instances and created on first use.
        return ((JsonConverter) SerializerHolder5.serializer.getValue()).toJson(this);
    }

    @Override
    public final float getRatio() {
        // Delegates to SdkUtils.calculateBitrate with this snapshot; nothing is cached here, so
        // each call goes back to SdkUtils.
        return SdkUtils.calculateBitrate(this);
    }

    @Override
    public final PlayerEventType getStrategy() {
        return this.cpuState;
    }
}
