package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class MemoryInfoAdapter implements GsonTypeAdapter {
    @Override
    public com.google.gson.h_2 a(Object o, Type type, ef.c0_2 jsonSerializationContext) {
        TimeWindow timeWindow = (TimeWindow) o;
        if (timeWindow != null) {
            com.google.gson.k_2 jsonObject = new com.google.gson.k_2();
            // The JSON names do not match the getters. Total holds the end, free holds the elapsed
            // time, available holds the start. TimeWindowJson reads them back.
            jsonObject.r("total", timeWindow.getEndMillis());
            jsonObject.r("free", timeWindow.getElapsedMillis());
            jsonObject.r("available", timeWindow.getStartMillis());
            return jsonObject;
        }
        return null;
    }

    @Override
    public Object b(com.google.gson.h_2 jsonElement, Type type, ef.c0_2 jsonDeserializationContext) {
        if (jsonElement != null) {
            return new TimeWindowJson((com.google.gson.k_2) jsonElement);
        }
        return null;
    }
}
