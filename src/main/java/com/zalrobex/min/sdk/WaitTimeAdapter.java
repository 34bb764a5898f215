package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;

public final class WaitTimeAdapter implements JsonTypeAdapter {

    @Override
    public final com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {

        // A null source gives an empty object, not null.
        UsageTimeSource value = (UsageTimeSource)src;
        com.google.gson.k_2 json = new com.google.gson.k_2();
        if(value != null) {
            // The start time is written as "loadWaitMillis" and the end time as "maxWaitMillis".
            json.r("loadWaitMillis", value.getStartTime());
            json.r("maxWaitMillis", value.getEndTime());
        }

        return json;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {

        // A null element gives null. Anything else must be a k_2.
        if(json == null) {
            return null;
        } else {
            return new LoadWaitPolicy((com.google.gson.k_2) json);
        }
    }
}
