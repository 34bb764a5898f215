/*
 * Gson adapter that writes MeasurementParams as a JsonObject of video and sampling settings and
 * reads one back as a VideoTestConfig; null maps to null in both directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class VideoInfoSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        JsonObject jsonObject;
        MeasurementParams measurementParams = (MeasurementParams) obj;
        if (measurementParams != null) {
            jsonObject = new JsonObject();
            // The two video size keys are written as Integer values and the three time keys as
            // Long values, each taken from the getter on this line.
            jsonObject.addProperty("videoWidth", Integer.valueOf(measurementParams.getMaxValue()));
            jsonObject.addProperty("videoHeight", Integer.valueOf(measurementParams.getSampleCount()));
            jsonObject.addProperty("videoStartSeconds", Long.valueOf(measurementParams.getAverage()));
            jsonObject.addProperty("videoDurationSeconds", Long.valueOf(measurementParams.getMinValue()));
            jsonObject.addProperty("throughputSamplingMillis", Long.valueOf(measurementParams.getStdDev()));
        } else {
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext flagProvider) {
        if (jsonElement != null) {
            // A non-object element fails the JsonObject cast with ClassCastException.
            return new VideoTestConfig((JsonObject) jsonElement);
        }
        return null;
    }
}
