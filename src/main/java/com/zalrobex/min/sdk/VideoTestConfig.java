/*
 * Reads video test parameters from a Gson object and exposes them through the MeasurementParams
 * accessors. Width comes from getMaxValue, height from getSampleCount, start from getAverage,
 * duration from getMinValue and the sampling interval from getStdDev. getLabel returns the object
 * serialized to JSON by a shared, lazily held converter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class VideoTestConfig implements MeasurementParams {
    public final int videoWidth;
    public final int videoHeight;
    public final int videoStartSeconds;
    public final int videoDurationSeconds;
    public final int throughputSamplingMillis;

    public VideoTestConfig(JsonObject json) {
        JsonElement widthElement = json.get("videoWidth");
        // Missing keys fall back to a 1920 by 1080 video starting at second 0 and running 30
        // seconds, with throughput sampled every 100 milliseconds. For example,
        // {"videoHeight":720} gives 1920 by 720 with the other defaults.
        this.videoWidth = widthElement != null ? widthElement.getAsInt() : 1920;
        JsonElement heightElement = json.get("videoHeight");
        this.videoHeight = heightElement != null ? heightElement.getAsInt() : 1080;
        JsonElement startElement = json.get("videoStartSeconds");
        this.videoStartSeconds = startElement != null ? startElement.getAsInt() : 0;
        JsonElement durationElement = json.get("videoDurationSeconds");
        this.videoDurationSeconds = durationElement != null ? durationElement.getAsInt() : 30;
        JsonElement samplingElement = json.get("throughputSamplingMillis");
        this.throughputSamplingMillis = samplingElement != null ? samplingElement.getAsInt() : 100;
    }

    @Override
    public int getMinValue() {
        return this.videoDurationSeconds;
    }

    @Override
    public int getStdDev() {
        return this.throughputSamplingMillis;
    }

    @Override
    public int getAverage() {
        return this.videoStartSeconds;
    }

    @Override
    public int getMaxValue() {
        return this.videoWidth;
    }

    @Override
    public int getSampleCount() {
        return this.videoHeight;
    }

    @Override
    public String getLabel() {
        return ((JsonConverter) MeasurementParamsDefaults.serializer.getValue()).toJson(this);
    }
}
