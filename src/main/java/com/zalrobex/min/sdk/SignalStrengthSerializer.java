/*
 * A Gson adapter that writes a PositionedItem as an object whose single "dbm" key holds
 * getPosition(). It reads such objects back as WcdmaCellConfig.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SignalStrengthSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        PositionedItem positionedItem = (PositionedItem) obj;
        if (positionedItem == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("dbm", positionedItem.getPosition());
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            return new WcdmaCellConfig((JsonObject) element);
        }
        return null;
    }
}
