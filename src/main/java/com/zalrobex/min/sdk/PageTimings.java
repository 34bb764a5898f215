/*
 * Holds the navigation timing marks of one page load. Each mark is taken from the JSON member of
 * the same name and wrapped in a ZonedMoment. The constructor picks one of two reading paths by
 * mode: mode 1 reads each member directly and uses 0 when it is absent, and every other mode hands
 * each read to MessageFormatter.readLong. All fields are final and set once in the constructor,
 * and every getter returns its field unchanged.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;

/**
 * Immutable after construction; the public fields and the getters give the same references.
 */
public final class PageTimings {
    // Selects how the timestamps are read from the JSON object
    public final int mode;

    /**
     * Each timing field is built from the JSON member with exactly its own name; no field reads
     * another field's key on either path.
     */
    public final ZonedMoment connectEnd;

    public final ZonedMoment connectStart;

    public final ZonedMoment domComplete;

    public final ZonedMoment domContentLoadedEventEnd;

    public final ZonedMoment domContentLoadedEventStart;

    public final ZonedMoment domInteractive;

    public final ZonedMoment domLoading;

    public final ZonedMoment domainLookupEnd;

    public final ZonedMoment domainLookupStart;

    public final ZonedMoment fetchStart;

    public final ZonedMoment loadEventEnd;

    public final ZonedMoment loadEventStart;

    /**
     * Assigned first on both constructor paths, and each path then assigns the remaining fields in
     * the same order.
     */
    public final ZonedMoment navigationStart;

    public final ZonedMoment redirectEnd;

    public final ZonedMoment redirectStart;

    public final ZonedMoment requestStart;

    public final ZonedMoment responseEnd;

    public final ZonedMoment responseStart;

    public final ZonedMoment secureConnectionStart;

    public final ZonedMoment unloadEventEnd;

    public final ZonedMoment unloadEventStart;

    /**
     * Both paths wrap the value in a ZonedMoment with the same null and 2 arguments, so the paths
     * differ only in how the long is obtained.
     */
    public PageTimings(final JsonObject jsonObject, final int mode) {
        this.mode = mode;
        // Only the value 1 is matched here; 0, negative and any other values all take the default
        // path, so a new reading mode needs its own case above default.
        switch (mode) {
            case 1: {
                // Default for absent members in mode 1. A member that is present must hold a
                // number, since getAsLong is called on it. Example: {"fetchStart": 1200} gives
                // fetchStart 1200 and all twenty other fields 0.
                final long n = 0L;
                // A missing member becomes a ZonedMoment of 0 rather than null, so no field is
                // null on this path.
                this.navigationStart = new ZonedMoment(Long.valueOf(jsonObject.get("navigationStart") != null ? jsonObject.get("navigationStart").getAsLong() : n), null, 2);
                this.unloadEventStart = new ZonedMoment(Long.valueOf(jsonObject.get("unloadEventStart") != null ? jsonObject.get("unloadEventStart").getAsLong() : n), null, 2);
                this.unloadEventEnd = new ZonedMoment(Long.valueOf(jsonObject.get("unloadEventEnd") != null ? jsonObject.get("unloadEventEnd").getAsLong() : n), null, 2);
                this.redirectStart = new ZonedMoment(Long.valueOf(jsonObject.get("redirectStart") != null ? jsonObject.get("redirectStart").getAsLong() : n), null, 2);
                this.redirectEnd = new ZonedMoment(Long.valueOf(jsonObject.get("redirectEnd") != null ? jsonObject.get("redirectEnd").getAsLong() : n), null, 2);
                this.fetchStart = new ZonedMoment(Long.valueOf(jsonObject.get("fetchStart") != null ? jsonObject.get("fetchStart").getAsLong() : n), null, 2);
                this.domainLookupStart = new ZonedMoment(Long.valueOf(jsonObject.get("domainLookupStart") != null ? jsonObject.get("domainLookupStart").getAsLong() : n), null, 2);
                this.domainLookupEnd = new ZonedMoment(Long.valueOf(jsonObject.get("domainLookupEnd") != null ? jsonObject.get("domainLookupEnd").getAsLong() : n), null, 2);
                this.connectStart = new ZonedMoment(Long.valueOf(jsonObject.get("connectStart") != null ? jsonObject.get("connectStart").getAsLong() : n), null, 2);
                this.connectEnd = new ZonedMoment(Long.valueOf(jsonObject.get("connectEnd") != null ? jsonObject.get("connectEnd").getAsLong() : n), null, 2);
                this.secureConnectionStart = new ZonedMoment(Long.valueOf(jsonObject.get("secureConnectionStart") != null ? jsonObject.get("secureConnectionStart").getAsLong() : n), null, 2);
                this.requestStart = new ZonedMoment(Long.valueOf(jsonObject.get("requestStart") != null ? jsonObject.get("requestStart").getAsLong() : n), null, 2);
                this.responseStart = new ZonedMoment(Long.valueOf(jsonObject.get("responseStart") != null ? jsonObject.get("responseStart").getAsLong() : n), null, 2);
                this.responseEnd = new ZonedMoment(Long.valueOf(jsonObject.get("responseEnd") != null ? jsonObject.get("responseEnd").getAsLong() : n), null, 2);
                this.domLoading = new ZonedMoment(Long.valueOf(jsonObject.get("domLoading") != null ? jsonObject.get("domLoading").getAsLong() : n), null, 2);
                this.domInteractive = new ZonedMoment(Long.valueOf(jsonObject.get("domInteractive") != null ? jsonObject.get("domInteractive").getAsLong() : n), null, 2);
                this.domContentLoadedEventStart = new ZonedMoment(Long.valueOf(jsonObject.get("domContentLoadedEventStart") != null ? jsonObject.get("domContentLoadedEventStart").getAsLong() : n), null, 2);
                this.domContentLoadedEventEnd = new ZonedMoment(Long.valueOf(jsonObject.get("domContentLoadedEventEnd") != null ? jsonObject.get("domContentLoadedEventEnd").getAsLong() : n), null, 2);
                this.domComplete = new ZonedMoment(Long.valueOf(jsonObject.get("domComplete") != null ? jsonObject.get("domComplete").getAsLong() : n), null, 2);
                this.loadEventStart = new ZonedMoment(Long.valueOf(jsonObject.get("loadEventStart") != null ? jsonObject.get("loadEventStart").getAsLong() : n), null, 2);
                this.loadEventEnd = new ZonedMoment(Long.valueOf(jsonObject.get("loadEventEnd") != null ? jsonObject.get("loadEventEnd").getAsLong() : n), null, 2);
                // Without this return, control would fall through into the default branch, which
                // assigns the same final fields a second time.
                return;
            }
            // This branch has no fallback of its own, so the value for a missing member is
            // whatever readLong returns.
            default:
                this.navigationStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "navigationStart"), null, 2);
                this.unloadEventStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "unloadEventStart"), null, 2);
                this.unloadEventEnd = new ZonedMoment(MessageFormatter.readLong(jsonObject, "unloadEventEnd"), null, 2);
                this.redirectStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "redirectStart"), null, 2);
                this.redirectEnd = new ZonedMoment(MessageFormatter.readLong(jsonObject, "redirectEnd"), null, 2);
                this.fetchStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "fetchStart"), null, 2);
                this.domainLookupStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "domainLookupStart"), null, 2);
                this.domainLookupEnd = new ZonedMoment(MessageFormatter.readLong(jsonObject, "domainLookupEnd"), null, 2);
                this.connectStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "connectStart"), null, 2);
                this.connectEnd = new ZonedMoment(MessageFormatter.readLong(jsonObject, "connectEnd"), null, 2);
                this.secureConnectionStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "secureConnectionStart"), null, 2);
                this.requestStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "requestStart"), null, 2);
                this.responseStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "responseStart"), null, 2);
                this.responseEnd = new ZonedMoment(MessageFormatter.readLong(jsonObject, "responseEnd"), null, 2);
                this.domLoading = new ZonedMoment(MessageFormatter.readLong(jsonObject, "domLoading"), null, 2);
                this.domInteractive = new ZonedMoment(MessageFormatter.readLong(jsonObject, "domInteractive"), null, 2);
                this.domContentLoadedEventStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "domContentLoadedEventStart"), null, 2);
                this.domContentLoadedEventEnd = new ZonedMoment(MessageFormatter.readLong(jsonObject, "domContentLoadedEventEnd"), null, 2);
                this.domComplete = new ZonedMoment(MessageFormatter.readLong(jsonObject, "domComplete"), null, 2);
                this.loadEventStart = new ZonedMoment(MessageFormatter.readLong(jsonObject, "loadEventStart"), null, 2);
                this.loadEventEnd = new ZonedMoment(MessageFormatter.readLong(jsonObject, "loadEventEnd"), null, 2);
                return;
        }
    }

    /**
     * Both switch branches return responseEnd, so the result is the same in every mode; each
     * getter below has the same shape.
     */
    public final ZonedMoment getResponseEnd() {
        switch (mode) {
            case 0:
                return responseEnd;
            default:
                return responseEnd;
        }
    }

    public final ZonedMoment getConnectEnd() {
        switch (mode) {
            case 0:
                return connectEnd;
            default:
                return connectEnd;
        }
    }

    public final ZonedMoment getDomLoading() {
        switch (mode) {
            case 0:
                return domLoading;
            default:
                return domLoading;
        }
    }

    /**
     * Returns the field set from the "domContentLoadedEventStart" member; its partner
     * getDomContentLoadedEventEnd follows the same pattern.
     */
    public final ZonedMoment getDomContentLoadedEventStart() {
        switch (mode) {
            case 0:
                return domContentLoadedEventStart;
            default:
                return domContentLoadedEventStart;
        }
    }

    public final ZonedMoment getDomainLookupEnd() {
        switch (mode) {
            case 0:
                return domainLookupEnd;
            default:
                return domainLookupEnd;
        }
    }

    public final ZonedMoment getRequestStart() {
        switch (mode) {
            case 0:
                return requestStart;
            default:
                return requestStart;
        }
    }

    public final ZonedMoment getFetchStart() {
        switch (mode) {
            case 0:
                return fetchStart;
            default:
                return fetchStart;
        }
    }

    public final ZonedMoment getDomainLookupStart() {
        switch (mode) {
            case 0:
                return domainLookupStart;
            default:
                return domainLookupStart;
        }
    }

    public final ZonedMoment getResponseStart() {
        switch (mode) {
            case 0:
                return responseStart;
            default:
                return responseStart;
        }
    }

    public final ZonedMoment getUnloadEventStart() {
        switch (mode) {
            case 0:
                return unloadEventStart;
            default:
                return unloadEventStart;
        }
    }

    public final ZonedMoment getConnectStart() {
        switch (mode) {
            case 0:
                return connectStart;
            default:
                return connectStart;
        }
    }

    public final ZonedMoment getLoadEventStart() {
        switch (mode) {
            case 0:
                return loadEventStart;
            default:
                return loadEventStart;
        }
    }

    public final ZonedMoment getUnloadEventEnd() {
        switch (mode) {
            case 0:
                return unloadEventEnd;
            default:
                return unloadEventEnd;
        }
    }

    public final ZonedMoment getRedirectStart() {
        switch (mode) {
            case 0:
                return redirectStart;
            default:
                return redirectStart;
        }
    }

    public final ZonedMoment getLoadEventEnd() {
        switch (mode) {
            case 0:
                return loadEventEnd;
            default:
                return loadEventEnd;
        }
    }

    public final ZonedMoment getDomContentLoadedEventEnd() {
        switch (mode) {
            case 0:
                return domContentLoadedEventEnd;
            default:
                return domContentLoadedEventEnd;
        }
    }

    /**
     * Like every getter here, returns the stored reference directly rather than building a new
     * ZonedMoment.
     */
    public final ZonedMoment getRedirectEnd() {
        switch (mode) {
            case 0:
                return redirectEnd;
            default:
                return redirectEnd;
        }
    }
}
