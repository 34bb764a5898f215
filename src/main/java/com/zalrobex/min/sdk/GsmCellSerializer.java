/*
 * Converts CellConnection values to JSON and back: serialize writes the level as bsic and the max
 * level as arfcn, while deserialize wraps the JSON object in an SdkNetworkConfig; null input
 * yields null either way.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class GsmCellSerializer implements JsonTypeAdapter {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        CellConnection cell = (CellConnection) src;
        if (cell != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("bsic", cell.getLevel());
            jsonObject.addProperty("arfcn", cell.getMaxLevel());
            return jsonObject;
        }
        return null;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            // Non-object JSON, such as a bare number, fails this cast with ClassCastException.
            return new SdkNetworkConfig((JsonObject) json);
        }
        return null;
    }
}
