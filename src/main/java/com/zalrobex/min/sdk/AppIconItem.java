/*
 * Icon resource that pairs a WebResourceData record with a bitmap produced on demand. The size,
 * URL, timing, throughput, error and settings getters read straight from the data record. The
 * bitmap comes from a Lazy built in the constructor. toJsonString goes through the companion's
 * shared converter, while describe uses SdkUtils4.
 */
package com.zalrobex.min.sdk;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import kotlin.Lazy;


public final class AppIconItem implements AppIcon, WebResource2 {

    public final WebResourceData data;

    public final Lazy bitmapLazy;

    public AppIconItem(WebResourceData data, JsonObject json) {
        this.data = data;
        // The bitmap is not built here; it is fetched through the Lazy, whose reader holds the
        // JSON and this item.
        this.bitmapLazy = kotlin.LazyKt.lazy(new FieldReader(json, this));
    }

    @Override
    public int getHeight() {
        return this.data.height;
    }

    @Override
    public String getUrl() {
        String url = this.data.url;
        return url;
    }

    @Override
    public int getWidth() {
        return this.data.width;
    }

    @Override
    public Bitmap getBitmap() {
        // The reader runs on the first call only; Kotlin's lazy, synchronized by default, then
        // caches its result, and the cast needs that result to be a Bitmap or null.
        return (Bitmap) this.bitmapLazy.getValue();
    }

    @Override
    public ErrorResources getErrorResources() {
        return this.data.errorResources;
    }

    @Override
    public String toJsonString() {
        return ((JsonConverter) AppIconCompanion.serializer.getValue()).toJson(this);
    }

    @Override
    public NavigationTiming getTimingDelta() {
        return this.data.timingDelta;
    }

    @Override
    public String describe() {
        return SdkUtils4.serialize(this);
    }

    @Override
    public MeasurementSession getThroughput() {
        return this.data.throughput;
    }

    @Override
    public PageTimings getTiming() {
        return this.data.timing;
    }

    @Override
    public ResourceError getError() {
        return this.data.error;
    }

    @Override
    public UsageTimeSource getSettings() {
        return this.data.settings;
    }
}
