/*
 * Converts Sized values to JSON as a single syncBanTimeMinutes property holding size(), and builds
 * a SyncBanConfig from a JSON object; null input gives null either way.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SyncBanSerializer implements JsonTypeAdapter {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        Sized syncBanConfig = (Sized) src;
        if (syncBanConfig != null) {
            JsonObject jsonSyncBan = new JsonObject();
            jsonSyncBan.addProperty("syncBanTimeMinutes", syncBanConfig.size());
            return jsonSyncBan;
        }
        return null;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            // Non-object JSON, such as a bare number, fails this cast with ClassCastException.
            return new SyncBanConfig((JsonObject) json);
        }
        return null;
    }
}
