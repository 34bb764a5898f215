/*
 * Serializes SdkSettings3 video playback records into a flat JsonObject and rebuilds them through
 * VideoPlaybackData. The nested videoInfo value goes through a lazily created Gson shared by all
 * instances. The three dates are written as their millis values, and the remaining getters map to
 * fixed property names. The JSON names differ from the getter names, so this mapping, not the
 * names, defines the format.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class VideoInfoSerializer2 implements JsonTypeAdapter {
    public static final Lazy gson;
    
    @Override
    public final JsonElement serialize(Object v, final Type typeOfSrc, final JsonSerializationContext context) {
        // The unchecked cast throws ClassCastException for other types; null passes and gives a
        // null tree.
        final SdkSettings3 video = (SdkSettings3)v;
        JsonElement json;
        if (video != null) {
            final JsonObject setAdapter = new JsonObject();
            // Passing VideoFrameInfo.class makes Gson serialize the policy as that declared type
            // rather than its runtime class.
            setAdapter.add("videoInfo", ((Gson)VideoInfoSerializer2.gson.getValue()).toJsonTree(video.getPolicy(), VideoFrameInfo.class));
            // Each date getter must return non-null, or reading millis throws
            // NullPointerException.
            setAdapter.addProperty("datePlay", video.getDatePlay().millis);
            setAdapter.addProperty("dateReady", video.getDateReady().millis);
            setAdapter.addProperty("dateEnd", video.getDateEnd().millis);
            setAdapter.addProperty("setupMillis", video.getUptimeMillis());
            setAdapter.addProperty("videoStartMillis", video.getTimeoutMillis());
            setAdapter.addProperty("bufferingMillis", video.getIntervalMillis());
            setAdapter.addProperty("bufferingCounter", video.getSampleCount());
            setAdapter.addProperty("playingMillis", video.getDelayMillis());
            // Example of the fixed mapping: loadBytes comes from getWindowMillis and loadMillis
            // from getMinAge.
            setAdapter.addProperty("loadBytes", video.getWindowMillis());
            setAdapter.addProperty("loadMillis", video.getMinAge());
            setAdapter.addProperty("bufferEndMillis", video.getMaxAge());
            setAdapter.addProperty("droppedFrames", video.getRetryCount());
            // endReason stores the strategy's code value.
            setAdapter.addProperty("endReason", video.getStrategy().getCode());
            setAdapter.addProperty("estimatedBitrate", video.getRatio());
            json = setAdapter;
        }
        else {
            json = null;
        }
        return json;
    }
    
    @Override
    public final Object deserialize(JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        if (json != null) {
            // JsonNull, arrays and primitives are non-null references and fail this cast.
            return new VideoPlaybackData((JsonObject)json);
        }
        return null;
    }
    
    static {
        // The factory is wrapped at class load, but the Gson instance is built only on the first
        // serialize call.
        final ServiceFactory gsonFactory = new ServiceFactory(13);
        gson = kotlin.LazyKt.lazy(gsonFactory);
    }
}
