package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

public final class SyncBanSerializer implements JsonTypeAdapter {

    @Override
    public com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {
        Sized syncBanConfig = (Sized) src;
        if (syncBanConfig != null) {
            com.google.gson.k_2 jsonSyncBan = new com.google.gson.k_2();
            // The config's size is written as syncBanTimeMinutes; null input gives null output.
            jsonSyncBan.r("syncBanTimeMinutes", syncBanConfig.size());
            return jsonSyncBan;
        }
        return null;
    }

    @Override
    public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        if (json != null) {
            // Reading requires a JSON object; any other element kind fails the cast.
            return new SyncBanConfig((com.google.gson.k_2) json);
        }
        return null;
    }
}
