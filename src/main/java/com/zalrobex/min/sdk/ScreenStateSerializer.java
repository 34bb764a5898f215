package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

/**
 * Adapter for ConnectionSnapshot3. A null object serializes to null, and a null element
 * deserializes to null.
 */
public final class ScreenStateSerializer implements JsonTypeAdapter {
    @Override
    public final com.google.gson.h_2 serialize(Object o, Type type, ef.c0_2 context) {
        ConnectionSnapshot3 connectionSnapshot3 = (ConnectionSnapshot3) o;
        if (connectionSnapshot3 != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            // Stores the network type's numeric code rather than its name.
            json.r("screenState", connectionSnapshot3.getNetworkType().getCode());
            json.r("screenOnElapsedTime", connectionSnapshot3.getStartTime());
            json.r("screenOffElapsedTime", connectionSnapshot3.getEndTime());
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type type, ef.c0_2 context) {
        if (element != null) {
            return new ScreenStateSnapshot((com.google.gson.k_2) element);
        }
        return null;
    }
}
