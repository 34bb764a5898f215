/*
 * Gson adapter between CollectionPolicy and a flat JSON object of integer settings; reading goes
 * back through CollectionPolicyConfig.
 */
package com.zalrobex.min.sdk;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SettingsSerializer implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        CollectionPolicy src = (CollectionPolicy) value;
        if (src != null) {
            JsonObject json = new JsonObject();
            json.addProperty("newUserMinutes", Integer.valueOf(src.getNewUserMinutes()));
            json.addProperty("timeNetwork", Integer.valueOf(src.getTimeNetwork()));
            json.addProperty("timeWifi", Integer.valueOf(src.getTimeWifi()));
            json.addProperty("itemLimit", Integer.valueOf(src.getItemLimit()));
            json.addProperty("timeNetworkNewUser", Integer.valueOf(src.getTimeNetworkNewUser()));
            json.addProperty("timeWifiNewUser", Integer.valueOf(src.getTimeWifiNewUser()));
            // collectionLimit is written only when positive, so a limit of 0 or below leaves the
            // key out of the JSON.
            int collectionLimit = src.getCollectionLimit();
            if (collectionLimit > 0) {
                json.addProperty("collectionLimit", Integer.valueOf(collectionLimit));
            }
            // The enum is written as its integer value, not its name.
            json.addProperty("serializationMethod", Integer.valueOf(src.getSerializationMethod().getValue()));
            json.addProperty("neighbouringCellsLimit", Integer.valueOf(src.getNeighbouringCellsLimit()));
            return json;
        }
        // A null source gives a null element rather than an empty object.
        return null;
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json != null) {
            // The element must be a JSON object, or the cast throws; null input returns null.
            return new CollectionPolicyConfig((JsonObject) json);
        }
        return null;
    }
}
