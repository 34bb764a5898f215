/*
 * Wraps a WebResource as an ImageTestResult. Three flags decide, once at construction, how timing,
 * session and error resources are exposed. Size, URL, error, stats and settings are instead read
 * from the wrapped resource on every call. The description and the JSON are both produced from
 * this wrapper, not from the resource it holds.
 */
package com.zalrobex.min.sdk;

import android.graphics.Bitmap;
import measurement.RestrictedSession;

public final class BitmapImage implements ImageTestResult {
    public final WebResource resource;
    public final ErrorResources extra;
    public final MeasurementSession session;
    public final PageTimings timings;

    public BitmapImage(WebResource webResource, boolean z, boolean z_2, boolean z_3) {
        this.resource = webResource;
        // When z is false the timing is dropped rather than wrapped, so getTiming returns null.
        this.timings = z ? webResource.getTiming() : null;
        // When z_2 is false the resource's session is wrapped in a RestrictedSession instead of
        // being handed out directly.
        this.session = z_2 ? webResource.getSession() : new RestrictedSession(webResource.getSession());
        ErrorResources errorResources = webResource.getErrorResources();
        // A null error resource stays null whatever z_3 is; otherwise z_3 true keeps it as is and
        // false wraps it in RestrictedErrorResources.
        this.extra = errorResources != null ? z_3 ? errorResources : new RestrictedErrorResources(errorResources) : null;
    }

    @Override
    public final Bitmap getBitmap() {
        WebResource webResource = this.resource;
        // Only a resource that itself implements ImageTestResult can supply a bitmap; any other
        // resource yields null.
        ImageTestResult imageTestResult = webResource instanceof ImageTestResult ? (ImageTestResult) webResource : null;
        if (imageTestResult != null) {
            return imageTestResult.getBitmap();
        }
        return null;
    }

    @Override
    public final int getHeight() {
        return this.resource.getHeight();
    }

    @Override
    public final ResourceError getError() {
        return this.resource.getError();
    }

    @Override
    public final ErrorResources getErrorResources() {
        return this.extra;
    }

    @Override
    public final ResourceStats getStats() {
        return this.resource.getStats();
    }

    @Override
    public final UsageTimeSource getSettings() {
        return this.resource.getSettings();
    }

    @Override
    public final MeasurementSession getSession() {
        return this.session;
    }

    @Override
    public final PageTimings getTiming() {
        return this.timings;
    }

    @Override
    public final String getDescription() {
        return ImageTestResults.describe(this);
    }

    @Override
    public final String getUrl() {
        return this.resource.getUrl();
    }

    @Override
    public final int getWidth() {
        return this.resource.getWidth();
    }

    @Override
    public final String toJson() {
        // Hands this wrapper, not the wrapped resource, to the shared converter held by
        // ObjectCache.
        return ((JsonConverter) ObjectCache.cache.getValue()).toJson(this);
    }
}
