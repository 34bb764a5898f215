package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

public final class PingConfigAdapter
        implements JsonTypeAdapter {

    @Override
    public com.google.gson.h_2 a(Object o, Type typeOfSrc, FlagProvider context) {
        WifiScanStats src = (WifiScanStats) o;
        if (src == null) {
            return null;
        }
        com.google.gson.k_2 json = new com.google.gson.k_2();
        json.r("count", src.getCount());
        // Seconds become milliseconds here, so 5 is written as 5000.
        json.r("intervalMillis", src.getIntervalSeconds() * 1000);
        json.r("packetSize", src.getPacketSize());
        json.l("useUserToUserLatency", src.useUserToUserLatency());
        return json;
    }

    @Override
    public Object b(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        // The element must be a JSON object or the cast throws; null stays null.
        if (json != null) {
            return new PingConfig2((com.google.gson.k_2) json);
        }
        return null;
    }
}
