package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;
import java.util.List;
import reflect.TypeTokenFactory;

/**
 * Extends the base speed-test JSON with a probeList array. Both directions depend on the base
 * adapter and return null when it does.
 */
public final class ProbeSerializer implements JsonTypeAdapter {

    public static final SpeedTestResultAdapter baseSerializer = new SpeedTestResultAdapter();

    public static final com.google.gson.d_2 probeGson;

    public static final Type probeListType;

    public static final class HttpStatusSerializer implements JsonTypeAdapter {
        @Override
        public final Object deserialize(com.google.gson.h_2 element, Type type, FlagProvider flagProvider) {
            if (element != null) {
                return new HttpTimingInfo((com.google.gson.k_2) element);
            }
            return null;
        }

        @Override
        public final com.google.gson.h_2 serialize(Object obj, Type type, FlagProvider flagProvider) {
            MeasurementSource measurementSource = (MeasurementSource) obj;
            if (measurementSource == null) {
                return null;
            }
            com.google.gson.k_2 json = new com.google.gson.k_2();
            // Writes signal as statusCode, name as statusMessage, start time as timeToFirstByte
            // and end time as responseEndTime.
            json.r("statusCode", measurementSource.getSignal());
            json.w("statusMessage", measurementSource.getName());
            json.r("timeToFirstByte", measurementSource.getStartTime());
            json.r("responseEndTime", measurementSource.getEndTime());
            return json;
        }
    }

    static {
        // MeasurementSource items in probeList are written through HttpStatusSerializer.
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(MeasurementSource.class, new HttpStatusSerializer());
        probeGson = new com.google.gson.d_2(builder);
        Type type = TypeTokenFactory.create(MeasurementSource.class).type;
        type.getClass();
        probeListType = type;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type type, FlagProvider flagProvider) {
        if (element != null) {
            // If the base adapter returns null, the whole result is null and no probe list is
            // read.
            CounterSource counterSource = (CounterSource) baseSerializer.deserialize(element, type, flagProvider);
            if (counterSource != null) {
                return new ProbeListSettings((com.google.gson.k_2) element, counterSource);
            }
        }
        return null;
    }

    @Override
    public final com.google.gson.h_2 serialize(Object obj, Type type, FlagProvider flagProvider) {
        ContextInfo contextInfo = (ContextInfo) obj;
        if (contextInfo != null) {
            // Assumes the base adapter returns a JSON object, or this cast throws.
            com.google.gson.k_2 json = (com.google.gson.k_2) baseSerializer.serialize(contextInfo, type, flagProvider);
            if (json != null) {
                List items = contextInfo.getItems();
                json.k("probeList", probeGson.m(items, probeListType));
                return json;
            }
        }
        return null;
    }
}
