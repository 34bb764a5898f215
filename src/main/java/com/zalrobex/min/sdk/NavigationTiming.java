/*
 * Holds ten page-load phase durations built from one of two inputs, which the source field
 * records: 0 for a JSON object of precomputed values, 1 for raw timestamps. The JSON constructor
 * copies each named property and uses 0 when it is absent. The timestamp constructor passes an end
 * and a start mark for each phase to duration, which returns -1 when either mark is missing.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;

public final class NavigationTiming {
    public final int source;
    public final long redirectTime;
    public final long appCacheTime;
    public final long dnsTime;
    public final long tcpTime;
    public final long requestTime;
    public final long responseTime;
    public final long unloadTime;
    public final long processingTime;
    public final long domContentLoadedTime;
    public final long loadTime;

    public NavigationTiming(final JsonObject pageDataJson) {
        super();
        this.source = 0;
        final JsonElement redirect = pageDataJson.get("redirect");
        // A property holding JSON null makes getAsLong throw, and so does a non-numeric string;
        // only an absent key falls back to 0.
        this.redirectTime = ((redirect != null) ? redirect.getAsLong() : 0L);
        final JsonElement appCache = pageDataJson.get("appCache");
        this.appCacheTime = ((appCache != null) ? appCache.getAsLong() : 0L);
        final JsonElement dns = pageDataJson.get("dns");
        this.dnsTime = ((dns != null) ? dns.getAsLong() : 0L);
        final JsonElement tcp = pageDataJson.get("tcp");
        this.tcpTime = ((tcp != null) ? tcp.getAsLong() : 0L);
        final JsonElement request = pageDataJson.get("request");
        this.requestTime = ((request != null) ? request.getAsLong() : 0L);
        final JsonElement response = pageDataJson.get("response");
        this.responseTime = ((response != null) ? response.getAsLong() : 0L);
        final JsonElement unload = pageDataJson.get("unload");
        this.unloadTime = ((unload != null) ? unload.getAsLong() : 0L);
        final JsonElement processing = pageDataJson.get("processing");
        this.processingTime = ((processing != null) ? processing.getAsLong() : 0L);
        final JsonElement domContentLoaded = pageDataJson.get("domContentLoaded");
        this.domContentLoadedTime = ((domContentLoaded != null) ? domContentLoaded.getAsLong() : 0L);
        final JsonElement load = pageDataJson.get("load");
        this.loadTime = ((load != null) ? load.getAsLong() : 0L);
    }

    // Difference between two timestamps, or -1 when either one is missing.
    public static long duration(final ZonedMoment s, final ZonedMoment t) {
        // Both marks must be strictly positive. Example: s=1500 and t=1200 give 300, while t=0
        // gives -1. When the end precedes the start, the negative difference is returned as is.
        if (s.millis > 0L && t.millis > 0L) {
            return s.millis - t.millis;
        }
        return -1L;
    }

    public NavigationTiming(final PageTimings pageTimings) {
        super();
        // Here missing marks give -1 rather than the JSON path's 0, and source tells which
        // convention applies.
        this.source = 1;
        this.redirectTime = duration(pageTimings.getRedirectEnd(), pageTimings.getRedirectStart());
        // appCacheTime spans fetch start to domain-lookup start. Each phase is defined by the pair
        // of marks passed here.
        this.appCacheTime = duration(pageTimings.getDomainLookupStart(), pageTimings.getFetchStart());
        this.dnsTime = duration(pageTimings.getDomainLookupEnd(), pageTimings.getDomainLookupStart());
        this.tcpTime = duration(pageTimings.getConnectEnd(), pageTimings.getConnectStart());
        this.requestTime = duration(pageTimings.getResponseStart(), pageTimings.getRequestStart());
        this.responseTime = duration(pageTimings.getResponseEnd(), pageTimings.getResponseStart());
        this.unloadTime = duration(pageTimings.getUnloadEventEnd(), pageTimings.getUnloadEventStart());
        // processingTime spans DOM loading to load-event start, so it overlaps the phases measured
        // before it.
        this.processingTime = duration(pageTimings.getLoadEventStart(), pageTimings.getDomLoading());
        this.domContentLoadedTime = duration(pageTimings.getDomContentLoadedEventEnd(), pageTimings.getDomContentLoadedEventStart());
        this.loadTime = duration(pageTimings.getLoadEventEnd(), pageTimings.getLoadEventStart());
    }
}
