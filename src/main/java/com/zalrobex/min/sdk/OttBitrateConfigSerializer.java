package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

/**
 * gapThresholdBytes comes from getTimestamp and gapMinSize from getRetryCount. The JSON keys
 * define the format, not the getter names. Null input gives null.
 */
public final class OttBitrateConfigSerializer implements JsonTypeAdapter {
    @Override
    public com.google.gson.h_2 serialize(Object src, Type originalType, FlagProvider serializer) {
        TimeSettings src2 = (TimeSettings) src;
        if (src2 != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.l("saveRawCallOTTBitrate", src2.isEnabled());
            json.r("gapThresholdBytes", src2.getTimestamp());
            json.r("gapMinSize", src2.getRetryCount());
            json.r("lastNSecondsWindowSize", src2.getIntervalSeconds());
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        return json != null ? new CallBitrateConfig((com.google.gson.k_2) json) : null;
    }
}
