/*
 * A Gson type adapter for probe-list settings. On deserialization, SpeedTestResultAdapter first
 * reads the shared fields; the JSON and that result are then wrapped in ProbeListSettings. On
 * serialization, the same base adapter produces the JsonObject, and a probeList entry is added to
 * it, built by a private Gson that has HttpStatusSerializer registered for MeasurementSource. Both
 * directions return null for null input or when the base adapter returns null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ProbeSerializer implements JsonTypeAdapter {

    /**
     * Shared base adapter that handles the fields common to both directions; the outer methods
     * only add to or wrap its result.
     */
    public static final SpeedTestResultAdapter baseSerializer = new SpeedTestResultAdapter();

    public static final Gson probeGson;

    public static final Type probeListType;

    /**
     * Converts MeasurementSource to and from a four-field object: statusCode, statusMessage,
     * timeToFirstByte and responseEndTime.
     */
    public static final class HttpStatusSerializer implements JsonTypeAdapter {
        @Override
        public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
            if (element != null) {
                // The cast assumes an object element; an array or primitive throws
                // ClassCastException.
                return new HttpTimingInfo((JsonObject) element);
            }
            return null;
        }

        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
            MeasurementSource measurementSource = (MeasurementSource) obj;
            if (measurementSource == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            // getSignal feeds statusCode, getName feeds statusMessage, and getStartTime and
            // getEndTime feed the two timing fields.
            json.addProperty("statusCode", measurementSource.getSignal());
            json.addProperty("statusMessage", measurementSource.getName());
            json.addProperty("timeToFirstByte", measurementSource.getStartTime());
            json.addProperty("responseEndTime", measurementSource.getEndTime());
            return json;
        }
    }

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(MeasurementSource.class, new HttpStatusSerializer());
        // Built once at class load and shared by every call; it knows only the MeasurementSource
        // adapter.
        probeGson = builder.create();
        Type type = TypeToken.get(MeasurementSource.class).getType();
        type.getClass();
        probeListType = type;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            // A null from the base adapter aborts the decode, so ProbeListSettings is never built
            // without its counter source.
            CounterSource counterSource = (CounterSource) baseSerializer.deserialize(element, type, flagProvider);
            if (counterSource != null) {
                return new ProbeListSettings((JsonObject) element, counterSource);
            }
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        ContextInfo contextInfo = (ContextInfo) obj;
        if (contextInfo != null) {
            // The cast assumes the base adapter writes a JsonObject; probeList is then added to
            // that same object.
            JsonObject json = (JsonObject) baseSerializer.serialize(contextInfo, type, flagProvider);
            if (json != null) {
                List items = contextInfo.getItems();
                json.add("probeList", probeGson.toJsonTree(items, probeListType));
                return json;
            }
        }
        return null;
    }
}
