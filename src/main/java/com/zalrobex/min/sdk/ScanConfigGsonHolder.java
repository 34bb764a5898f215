/*
 * Holds one shared Gson that uses SensorEventAdapter for ScanConfig2, plus a Type taken from the
 * ScanConfig2 token; both are set once when the class loads.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;

public final class ScanConfigGsonHolder {


    public static final ScanConfigGsonHolder INSTANCE = new ScanConfigGsonHolder();

    public static final Gson gson;

    public static final Type listType;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The adapter must be registered before create(), because a Gson built earlier would not
        // pick it up.
        gsonBuilder.registerTypeAdapter(ScanConfig2.class, new SensorEventAdapter());
        gson = gsonBuilder.create();
        Type type = TypeToken.get(ScanConfig2.class).getType();
        listType = type;
    }

}
