package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

/**
 * Writes a measurement as a JSON object with a source name and up to two optional numbers.
 */
public final class SignalStrengthSerializer2 implements com.google.gson.n_2 {
    @Override
    public final com.google.gson.h_2 a(Object obj, Type type, ef.c0_2 context) {
        return serialize((Measurement3) obj, type, context);
    }

    public static com.google.gson.k_2 serialize(Measurement3 measurement3, Type type, ef.c0_2 context) {
        measurement3.getClass();
        type.getClass();
        context.getClass();
        com.google.gson.k_2 jsonObject = new com.google.gson.k_2();
        jsonObject.r("source", measurement3.getSignalInfo().getName());
        // Integer.MAX_VALUE is treated as no value, so the key is left out of the output.
        if (measurement3.getCellId() != Integer.MAX_VALUE) {
            jsonObject.r("dbm", measurement3.getCellId());
        }
        if (measurement3.getRank() != Integer.MAX_VALUE) {
            jsonObject.r("asuLevel", measurement3.getRank());
        }
        return jsonObject;
    }
}
