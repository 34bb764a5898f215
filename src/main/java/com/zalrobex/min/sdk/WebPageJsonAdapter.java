/*
 * Converts web page measurement results into Gson JSON trees and wraps incoming JSON objects in
 * data classes. The static block builds one shared Gson with three nested adapters registered for
 * resource timings, error summaries and error details, and these adapters call back into that
 * shared instance for nested values. toJson writes URL and size, then adds navigation timings,
 * timing deltas, throughput, error and error resources, each only when its source calls for it. A
 * separate lazily created Gson serializes the settings field, and every deserialize maps null to
 * null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.datetime.ZonedMoment;
import app.analytics.FlagProvider;

import java.lang.reflect.Type;
import java.util.Arrays;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class WebPageJsonAdapter implements JsonTypeAdapter {
    /**
     * Holds a Gson produced by ComponentFactory3(28) on first getValue; toJson uses it for
     * settings, so building it waits until the first non-null resource is serialized.
     */
    public static final Lazy lazyGson;
    /**
     * Built once in the static block and shared by toJson and ErrorResourcesAdapter, which reach
     * it through this static field rather than the serialization context they receive.
     */
    public static final Gson gson;
    /**
     * Resolves to ResourceTimingSnapshot; toJson passes it when writing the probe list.
     */
    public static final Type resourceTimingType;
    /**
     * Resolves to ErrorDetail; ErrorResourcesAdapter passes it when writing errorList.
     */
    public static final Type errorListType;

    static {
        // ComponentFactory3 with argument 28 supplies the lazy Gson; nothing is built until
        // lazyGson.getValue is called.
        ComponentFactory3 componentFactory3 = new ComponentFactory3(28);
        lazyGson = kotlin.LazyKt.lazy(componentFactory3);
        // All three nested adapters are registered before create(), since a built Gson can't take
        // adapters afterwards; their order doesn't matter because each targets a different class.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ResourceTimingSnapshot.class, new ResourceTimingAdapter());
        builder.registerTypeAdapter(ErrorResourceSummary.class, new ErrorResourcesAdapter());
        builder.registerTypeAdapter(ErrorDetail.class, new ErrorAdapter());
        gson = builder.create();
        // TypeToken.get on a plain class gives that class back as its Type, so these two equal the
        // class literals themselves.
        resourceTimingType = TypeToken.get(ResourceTimingSnapshot.class).getType();
        errorListType = TypeToken.get(ErrorDetail.class).getType();
    }

    /**
     * Serializes an ErrorDetail as code, plus description and url only when they are non-null, so
     * a detail with just a code yields an object whose single key is code. Deserialization wraps
     * the JSON object in ErrorDetailData.
     */
    public static final class ErrorAdapter implements JsonTypeAdapter {
        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
            ErrorDetail errorDetail = (ErrorDetail) obj;
            if (errorDetail != null) {
                JsonObject errorJson = new JsonObject();
                // Only the code's getValue result is written, so the JSON holds a primitive rather
                // than a nested object.
                errorJson.addProperty("code", errorDetail.getCode().getValue());
                String description = errorDetail.getDescription();
                if (description != null) {
                    errorJson.addProperty("description", description);
                }
                String url = errorDetail.getUrl();
                if (url != null) {
                    errorJson.addProperty("url", url);
                }
                return errorJson;
            }
            // A null detail returns null instead of an empty object, unlike toJson.
            return null;
        }

        @Override
        public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
            if (json != null) {
                // The cast requires a JSON object; an array or primitive element here throws
                // ClassCastException before ErrorDetailData is built.
                return new ErrorDetailData((JsonObject) json);
            }
            return null;
        }
    }

    /**
     * Serializes an ErrorResourceSummary as totalCount, errorCount and errorList, and reads one
     * back by wrapping the object in ErrorResourceSummaryData; null in either direction maps to
     * null.
     */
    public static final class ErrorResourcesAdapter implements JsonTypeAdapter {
        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
            ErrorResourceSummary errorResourceSummary = (ErrorResourceSummary) obj;
            if (errorResourceSummary != null) {
                JsonObject summaryJson = new JsonObject();
                summaryJson.addProperty("totalCount", errorResourceSummary.getTotalCount());
                summaryJson.addProperty("errorCount", errorResourceSummary.getErrorCount());
                // errorList is the only nested value: the shared gson turns it into a tree using
                // errorListType, so its output follows whatever adapter gson holds for that type.
                summaryJson.add("errorList", WebPageJsonAdapter.gson.toJsonTree(errorResourceSummary.getErrorList(), WebPageJsonAdapter.errorListType));
                return summaryJson;
            }
            return null;
        }

        @Override
        public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
            if (json != null) {
                return new ErrorResourceSummaryData((JsonObject) json);
            }
            return null;
        }
    }

    /**
     * Serializes one ResourceTimingSnapshot as five flat properties, initiatorType, requestStart,
     * responseEnd, transferSizeBytes and encodedBodyBytes, and reads one back through
     * ResourceTimingSnapshotData.
     */
    public static final class ResourceTimingAdapter implements JsonTypeAdapter {
        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
            ResourceTimingSnapshot resourceTiming = (ResourceTimingSnapshot) obj;
            if (resourceTiming != null) {
                JsonObject resourceJson = new JsonObject();
                // Values are written exactly as the getters return them; no unit conversion or
                // rounding happens here.
                resourceJson.addProperty("initiatorType", resourceTiming.getInitiatorType());
                resourceJson.addProperty("requestStart", resourceTiming.getRequestStart());
                resourceJson.addProperty("responseEnd", resourceTiming.getResponseEnd());
                resourceJson.addProperty("transferSizeBytes", resourceTiming.getTransferSizeBytes());
                resourceJson.addProperty("encodedBodyBytes", resourceTiming.getEncodedBodyBytes());
                return resourceJson;
            }
            return null;
        }

        @Override
        public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
            if (json != null) {
                return new ResourceTimingSnapshotData((JsonObject) json);
            }
            return null;
        }
    }

    /**
     * Builds the page tree for one WebResource. A null resource yields an empty object, not null,
     * so serialize never returns null. Sections appear in a fixed order, and optional ones are
     * left out rather than written as JSON null.
     */
    public static JsonObject toJson(WebResource webResource) {
        JsonObject json = new JsonObject();
        if (webResource != null) {
            // url, width and height are written for every non-null resource; Gson's addProperty
            // stores a null url as JSON null.
            json.addProperty("url", webResource.getUrl());
            json.addProperty("width", webResource.getWidth());
            json.addProperty("height", webResource.getHeight());
            // Settings are written through the lazy Gson with UsageTimeSource as the declared
            // type; the first call that reaches here creates that Gson.
            json.add("settings", ((Gson) lazyGson.getValue()).toJsonTree(webResource.getSettings(), UsageTimeSource.class));
            PageTimings timing = webResource.getTiming();
            // The timing section is written only when timing is non-null; each entry is the
            // epoch-millisecond value of one ZonedMoment, read through getters except four read
            // straight from fields.
            if (timing != null) {
                JsonObject timingJson = new JsonObject();
                timingJson.addProperty("connectStart", timing.getConnectStart().millis);
                // Both variants read the same field
                ZonedMoment navigationStart;
                switch (timing.variant) {
                    case 0:
                        navigationStart = timing.navigationStart;
                        break;
                    default:
                        navigationStart = timing.navigationStart;
                        break;
                }
                timingJson.addProperty("navigationStart", navigationStart.millis);
                timingJson.addProperty("loadEventEnd", timing.getLoadEventEnd().millis);
                timingJson.addProperty("domLoading", timing.getDomLoading().millis);
                ZonedMoment secureConnectionStart;
                switch (timing.variant) {
                    case 0:
                        secureConnectionStart = timing.secureConnectionStart;
                        break;
                    default:
                        secureConnectionStart = timing.secureConnectionStart;
                        break;
                }
                timingJson.addProperty("secureConnectionStart", secureConnectionStart.millis);
                timingJson.addProperty("fetchStart", timing.getFetchStart().millis);
                timingJson.addProperty("domContentLoadedEventStart", timing.getDomContentLoadedEventStart().millis);
                timingJson.addProperty("responseStart", timing.getResponseStart().millis);
                timingJson.addProperty("responseEnd", timing.getResponseEnd().millis);
                ZonedMoment domInteractive;
                switch (timing.variant) {
                    case 0:
                        domInteractive = timing.domInteractive;
                        break;
                    default:
                        domInteractive = timing.domInteractive;
                        break;
                }
                timingJson.addProperty("domInteractive", domInteractive.millis);
                timingJson.addProperty("domainLookupEnd", timing.getDomainLookupEnd().millis);
                timingJson.addProperty("redirectStart", timing.getRedirectStart().millis);
                timingJson.addProperty("requestStart", timing.getRequestStart().millis);
                timingJson.addProperty("unloadEventEnd", timing.getUnloadEventEnd().millis);
                timingJson.addProperty("unloadEventStart", timing.getUnloadEventStart().millis);
                ZonedMoment domComplete;
                switch (timing.variant) {
                    case 0:
                        domComplete = timing.domComplete;
                        break;
                    default:
                        domComplete = timing.domComplete;
                        break;
                }
                timingJson.addProperty("domComplete", domComplete.millis);
                timingJson.addProperty("domainLookupStart", timing.getDomainLookupStart().millis);
                timingJson.addProperty("loadEventStart", timing.getLoadEventStart().millis);
                timingJson.addProperty("domContentLoadedEventEnd", timing.getDomContentLoadedEventEnd().millis);
                timingJson.addProperty("redirectEnd", timing.getRedirectEnd().millis);
                timingJson.addProperty("connectEnd", timing.getConnectEnd().millis);
                json.add("timing", timingJson);
            }
            // timingDelta is optional like timing; a null value leaves the timingDelta key out.
            NavigationTiming timingDelta = webResource.getTimingDelta();
            // Delta entries are longs stored under short keys, such as redirectTime becoming
            // redirect and domContentLoadedTime becoming domContentLoaded, ten keys in all.
            if (timingDelta != null) {
                JsonObject deltaJson = new JsonObject();
                long redirect;
                switch (timingDelta.variant) {
                    case 0:
                        redirect = timingDelta.redirectTime;
                        break;
                    default:
                        redirect = timingDelta.redirectTime;
                        break;
                }
                deltaJson.addProperty("redirect", redirect);
                long appCache;
                switch (timingDelta.variant) {
                    case 0:
                        appCache = timingDelta.appCacheTime;
                        break;
                    default:
                        appCache = timingDelta.appCacheTime;
                        break;
                }
                deltaJson.addProperty("appCache", appCache);
                long dns;
                switch (timingDelta.variant) {
                    case 0:
                        dns = timingDelta.dnsTime;
                        break;
                    default:
                        dns = timingDelta.dnsTime;
                        break;
                }
                deltaJson.addProperty("dns", dns);
                long tcp;
                switch (timingDelta.variant) {
                    case 0:
                        tcp = timingDelta.tcpTime;
                        break;
                    default:
                        tcp = timingDelta.tcpTime;
                        break;
                }
                deltaJson.addProperty("tcp", tcp);
                long request;
                switch (timingDelta.variant) {
                    case 0:
                        request = timingDelta.requestTime;
                        break;
                    default:
                        request = timingDelta.requestTime;
                        break;
                }
                deltaJson.addProperty("request", request);
                long response;
                switch (timingDelta.variant) {
                    case 0:
                        response = timingDelta.responseTime;
                        break;
                    default:
                        response = timingDelta.responseTime;
                        break;
                }
                deltaJson.addProperty("response", response);
                long unload;
                switch (timingDelta.variant) {
                    case 0:
                        unload = timingDelta.unloadTime;
                        break;
                    default:
                        unload = timingDelta.unloadTime;
                        break;
                }
                deltaJson.addProperty("unload", unload);
                long processing;
                switch (timingDelta.variant) {
                    case 0:
                        processing = timingDelta.processingTime;
                        break;
                    default:
                        processing = timingDelta.processingTime;
                        break;
                }
                deltaJson.addProperty("processing", processing);
                long domContentLoaded;
                switch (timingDelta.variant) {
                    case 0:
                        domContentLoaded = timingDelta.domContentLoadedTime;
                        break;
                    default:
                        domContentLoaded = timingDelta.domContentLoadedTime;
                        break;
                }
                deltaJson.addProperty("domContentLoaded", domContentLoaded);
                long load;
                switch (timingDelta.variant) {
                    case 0:
                        load = timingDelta.loadTime;
                        break;
                    default:
                        load = timingDelta.loadTime;
                        break;
                }
                deltaJson.addProperty("load", load);
                json.add("timingDelta", deltaJson);
            }
            // getThroughput is dereferenced without a null check, so every WebResource passed here
            // must supply a throughput session.
            MeasurementSession throughput = webResource.getThroughput();
            boolean completed = throughput.isCompleted();
            // The throughput section is written only while the session reports not completed; a
            // completed session leaves the key out.
            if (!completed) {
                JsonObject throughputJson = new JsonObject();
                // An empty probe list leaves out resourceList rather than writing an empty array;
                // the counts below are written either way.
                if (!throughput.getProbes().isEmpty()) {
                    throughputJson.add("resourceList", gson.toJsonTree(throughput.getProbes(), resourceTimingType));
                }
                // resourcesCount comes from getSampleCount, not from the probe list's size;
                // nothing here ties the two together.
                throughputJson.addProperty("resourcesCount", throughput.getSampleCount());
                throughputJson.addProperty("encodedBodySizeTotal", throughput.getEncodedBodySizeTotal());
                throughputJson.addProperty("transferSizeTotal", throughput.getTransferSizeTotal());
                Object[] formatArgs = new Object[1];
                // The peak window is written with its bounds, byte sum and duration, followed by
                // its rate rounded to two decimals.
                ThroughputWindow maxThroughput = throughput.getMaxThroughput();
                JsonObject maxThroughputJson = new JsonObject();
                maxThroughputJson.addProperty("fromInclusive", maxThroughput.getFromInclusive());
                maxThroughputJson.addProperty("toExclusive", maxThroughput.getToExclusive());
                maxThroughputJson.addProperty("transferSizeBytesSum", maxThroughput.getTransferSizeBytesSum());
                maxThroughputJson.addProperty("duration", maxThroughput.getDuration());
                double throughputBps = maxThroughput.getThroughputBps();
                // -1.0 is written in place of the rate if formatting or parsing throws.
                double rounded = -1.0;
                try {
                    // For example 1234.5678 formats as 1234.57, or 1234,57 under a locale with a
                    // comma separator, and both parse back to 1234.57.
                    formatArgs[0] = throughputBps;
                    // Rounds to two decimals; a locale comma separator is turned into a dot before parsing
                    rounded = Double.parseDouble(StringUtils.replace(String.format("%.2f", Arrays.copyOf(formatArgs, 1)), ",", "."));
                } catch (Exception e) {}
                maxThroughputJson.addProperty("throughputBps", rounded);
                throughputJson.add("maxThroughput", maxThroughputJson);
                json.add("throughput", throughputJson);
            }
            // The page-level error writes code and an optional description only; unlike
            // ErrorAdapter it never writes url, and a null description leaves its key out.
            ErrorDetail error = webResource.getError();
            if (error != null) {
                JsonObject errorJson = new JsonObject();
                errorJson.addProperty("code", error.getCode().getValue());
                String description = error.getDescription();
                if (description != null) {
                    errorJson.addProperty("description", description);
                }
                json.add("error", errorJson);
            }
            ErrorResourceSummary errorResources = webResource.getErrorResources();
            if (errorResources != null) {
                // Error resources go through the shared gson, which dispatches to the registered
                // ErrorResourcesAdapter; a null summary leaves the key out.
                json.add("errorResources", gson.toJsonTree(errorResources, ErrorResourceSummary.class));
            }
        }
        return json;
    }

    @Override
    public final JsonElement serialize(
            Object obj, Type type,
            FlagProvider jsonSerializationContext
    ) {
        // Delegates to toJson, so a null value serializes as an empty object; a value of another
        // type fails the cast.
        return toJson((WebResource) obj);
    }

    @Override
    public final Object deserialize(
            JsonElement json,
            Type type,
            FlagProvider jsonDeserializationContext
    ) {
        if (json != null) {
            // Wraps the object in WebResourceData; a null element yields null and a non-object
            // element fails the cast.
            return new WebResourceData((JsonObject) json);
        }
        return null;
    }
}
