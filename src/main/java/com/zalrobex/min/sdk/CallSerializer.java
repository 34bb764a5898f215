package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import lazy.LazyHolder;

import java.lang.reflect.Type;

public final class CallSerializer implements JsonTypeAdapter {

    public static final LazyHolder gsonLazy;

    static {
        ServiceFactory gsonProvider = new ServiceFactory(18);
        gsonLazy = new LazyHolder(gsonProvider);
    }

    @Override
    public com.google.gson.h_2 serialize(Object src, Type originalType, FlagProvider serializer) {
        CallRecord src2 = (CallRecord) src;
        if (src2 != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            // The date is written as millis and the call status as its code.
            json.r("date", src2.date.millis);
            json.r("call_status", src2.callStatus.getCode());

            // The cell goes through a separate Gson, built once on first use, as SnapshotBase. The
            // adapters registered on that instance apply to it.
            com.google.gson.d_2 gson = (com.google.gson.d_2) gsonLazy.getValue();
            com.google.gson.h_2 cellSnapshot = gson.m(src2.cell, SnapshotBase.class);
            json.k("cell", cellSnapshot);
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        if (json != null) {
            // CallRecord reads the JSON object itself. A null json gives null.
            return new CallRecord((com.google.gson.k_2) json);
        } else {
            return null;
        }
    }
}
