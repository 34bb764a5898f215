/*
 * Builds a WebResource from one JsonObject in the constructor and then serves the parsed values
 * through plain getters. url, width and height are required. The other sections are optional, and
 * each falls back differently when its key is absent: settings to DefaultIntervalPolicy.INSTANCE,
 * throughput to Event.observationNone, and timing, timingDelta, error and errorResources to null.
 * Nested parts are decoded either by Gson through WebPageJsonAdapter or by the section types' own
 * constructors.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WebResourceData implements WebResource {
    public final String url;
    public final int width;
    public final int height;
    public final UsageTimeSource settings;
    public final PageTimings timing;
    public final NavigationTiming timingDelta;
    public final ErrorResources errorResources;
    public final MeasurementSession throughput;
    public final ApiError error;

    public WebResourceData(final JsonObject json) {
        json.getClass();
        // A missing url, width or height makes get() return null, and the chained call then throws
        // NullPointerException.
        this.url = json.get("url").getAsString();
        this.width = json.get("width").getAsInt();
        this.height = json.get("height").getAsInt();
        JsonElement x = json.get("settings");
        // settings is decoded with the lazily built Gson through MessageFormatter. If that decode
        // returns null, the next line falls back to DefaultIntervalPolicy.INSTANCE as well.
        UsageTimeSource settings = x != null ? (UsageTimeSource)MessageFormatter.fromJson((Gson) WebPageJsonAdapter.lazyGson.getValue(), UsageTimeSource.class, x.getAsJsonObject()) : null;
        this.settings = (settings == null) ? DefaultIntervalPolicy.INSTANCE : settings;
        JsonElement x2 = json.get("timing");
        // timing and timingDelta stay null when their keys are absent, so callers of getTiming()
        // and getTimingDelta() must handle null.
        this.timing = (x2 != null) ? new PageTimings(x2.getAsJsonObject(), 0) : null;
        JsonElement x3 = json.get("timingDelta");
        this.timingDelta = (x3 != null) ? new NavigationTiming(x3.getAsJsonObject()) : null;
        JsonElement x4 = json.get("throughput");
        MeasurementSession w = null;
        // Throughput is built only when both the throughput object and its nested maxThroughput
        // exist. Otherwise w remains null and becomes Event.observationNone, so a missing section
        // and a missing maxThroughput end the same way.
        if (x4 != null) {
            JsonObject throughputJson = x4.getAsJsonObject();
            JsonElement x5 = throughputJson.get("maxThroughput");
            if (x5 != null) {
                JsonObject maxThroughputJson = x5.getAsJsonObject();
                // resourceList is read from the throughput object, not from maxThroughput, and
                // decoded with WebPageJsonAdapter.resourceListType. A missing key or a null decode
                // result becomes an empty list.
                JsonElement x6 = throughputJson.get("resourceList");
                List list;
                if (x6 != null) {
                    JsonArray resourceArray = x6.getAsJsonArray();
                    List list2 = (List)WebPageJsonAdapter.gson.fromJson(resourceArray, WebPageJsonAdapter.resourceListType);
                    list = (list2 == null) ? CollectionsKt.emptyList() : list2;
                } else {
                    list = CollectionsKt.emptyList();
                }

                // Each maxThroughput number defaults to zero when absent. For example,
                // {"fromInclusive":2,"toExclusive":5} with no other keys yields
                // transferSizeBytesSum 0, duration 0.0 and throughputBps 0.0, while the indices
                // stay 2 and 5.
                JsonElement x7 = maxThroughputJson.get("fromInclusive");
                int fromInclusive = (x7 != null) ? x7.getAsInt() : 0;
                JsonElement x8 = maxThroughputJson.get("toExclusive");
                int toExclusive = (x8 != null) ? x8.getAsInt() : 0;
                JsonElement x9 = maxThroughputJson.get("transferSizeBytesSum");
                long transferSizeBytesSum = (x9 != null) ? x9.getAsLong() : 0L;
                JsonElement x10 = maxThroughputJson.get("duration");
                double duration = (x10 != null) ? x10.getAsDouble() : 0.0;
                JsonElement x11 = maxThroughputJson.get("throughputBps");
                double throughputBps = (x11 != null) ? x11.getAsDouble() : 0.0;
                // NetworkResourceTiming receives the whole throughput JsonObject along with the
                // extracted values and the resource list.
                w = new NetworkResourceTiming(throughputJson, fromInclusive, toExclusive, transferSizeBytesSum, duration, throughputBps, list);
            }
            if (w == null) {
                w = Event.observationNone;
            }
        } else {
            w = Event.observationNone;
        }
        this.throughput = w;
        JsonElement x12 = json.get("error");
        // error and errorResources stay null when their keys are absent. errorResources is decoded
        // with the eagerly held WebPageJsonAdapter.gson, whereas settings uses lazyGson.
        this.error = (x12 != null) ? new ApiError(x12.getAsJsonObject()) : null;
        JsonElement x13 = json.get("errorResources");
        this.errorResources = (x13 != null) ? (ErrorResources)MessageFormatter.fromJson(WebPageJsonAdapter.gson, ErrorResources.class, x13.getAsJsonObject()) : null;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final String getUrl() {
        // getClass() throws NullPointerException if url is null, so this getter never returns
        // null.
        String url = this.url;
        url.getClass();
        return url;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final ErrorResources getErrorResources() { return errorResources; }

    @Override
    public final NavigationTiming getTimingDelta() {
        return this.timingDelta;
    }

    @Override
    public final String describe() { return SdkUtils4.serialize(this); }

    @Override
    public final MeasurementSession getThroughput() {
        return throughput;
    }

    @Override
    public final PageTimings getTiming() {
        return timing;
    }

    @Override
    public final ErrorInfo getError() { return error; }

    @Override
    public final UsageTimeSource getSettings() {
        return this.settings;
    }
}
