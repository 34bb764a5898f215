package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class SpeedTestResultAdapter implements GsonTypeAdapter {

    public static final un.q_2 lazyGson;

    static {
        lazyGson = new un.q_2(new ComponentFactory3(18));
    }

    @Override
    public com.google.gson.h_2 a(Object o, Type type, ef.c0_2 jsonSerializationContext) {
        CounterSource counterSource = (CounterSource) o;
        if (counterSource != null) {
            com.google.gson.k_2 jsonObject = new com.google.gson.k_2();
            // Latency and jitter are written only when getLevel is above zero. The same level is
            // also written as "success".
            if (counterSource.getLevel() > 0) {
                jsonObject.k("latency", JsonSerializerFactory.getDeviceGson().m(counterSource.getMetrics(), DoubleMetrics.class));
                jsonObject.k("jitter", JsonSerializerFactory.getDeviceGson().m(counterSource.getSnapshot(), JitterMetrics.class));
            }
            jsonObject.r("count", counterSource.getCount());
            jsonObject.r("success", counterSource.getLevel());
            Number exitValue = counterSource.getSource().value;
            // "exitValue" is left out entirely when the source has no value.
            if (exitValue != null) {
                jsonObject.r("exitValue", exitValue.intValue());
            }
            return jsonObject;
        }
        // Null input gives null output.
        return null;
    }

    @Override
    public Object b(com.google.gson.h_2 jsonElement, Type type, ef.c0_2 jsonDeserializationContext) {
        if (jsonElement != null) {
            // Expects a JSON object; any other element type fails the cast.
            return new PingResult3((com.google.gson.k_2) jsonElement);
        }
        return null;
    }
}
