package com.zalrobex.min.sdk;

import serialization.JsonContext;

import java.lang.reflect.Type;

public final class ScanWifiJsonAdapter implements JsonTypeAdapter {

    @Override
    public final com.google.gson.h_2 serialize(Object obj, Type type, JsonContext context) {
        ConnectionFlags flags = (ConnectionFlags) obj;
        if (flags != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.l("scanWifi", flags.getScanWifi());
            json.l("badAccuracy", flags.getBadAccuracy());
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type type, JsonContext context) {
        if (element != null) {
            // The cast requires a JSON object. Any other element type throws ClassCastException.
            return new JsonConnectionFlags((com.google.gson.k_2) element);
        }
        return null;
    }
}
