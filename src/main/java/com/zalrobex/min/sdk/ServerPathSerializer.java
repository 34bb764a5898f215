/*
 * Gson adapter that reads a JSON object into CdnDownloadConfig and writes a NetworkIdentity as two
 * string properties. Java null gives null in both directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ServerPathSerializer implements JsonTypeAdapter {
    @Override // JsonTypeAdapter
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JsonArray or JsonNull fails this cast.
        JsonObject src2 = (JsonObject) json;
        if (src2 != null) {
            return new CdnDownloadConfig(src2);
        }
        return null;
    }

    @Override // JsonTypeAdapter
    public final JsonElement serialize(Object obj3, Type type, JsonSerializationContext flagProvider) {
        NetworkIdentity src = (NetworkIdentity) obj3;
        if (src != null) {
            JsonObject j = new JsonObject();
            j.addProperty("server", src.getHost());
            // "path" takes the value of getCountryCode, while "server" holds getHost.
            j.addProperty("path", src.getCountryCode());
            return j;
        }
        return null;
    }
}
