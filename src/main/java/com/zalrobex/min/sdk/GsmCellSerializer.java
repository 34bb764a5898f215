package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

public final class GsmCellSerializer implements JsonTypeAdapter {

    @Override
    public com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {
        // Level is written as bsic and max level as arfcn; null input gives null output.
        CellConnection cell = (CellConnection) src;
        if (cell != null) {
            com.google.gson.k_2 jsonObject = new com.google.gson.k_2();
            jsonObject.r("bsic", cell.getLevel());
            jsonObject.r("arfcn", cell.getMaxLevel());
            return jsonObject;
        }
        return null;
    }

    @Override
    public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        if (json != null) {
            // The element must be a JSON object, or the cast fails.
            return new SdkNetworkConfig((com.google.gson.k_2) json);
        }
        return null;
    }
}
