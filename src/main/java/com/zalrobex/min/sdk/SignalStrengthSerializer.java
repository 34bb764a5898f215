package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;

/**
 * Writes the item's position under "dbm". Reading builds a WcdmaCellConfig.
 */
public final class SignalStrengthSerializer implements JsonTypeAdapter {
    @Override
    public final com.google.gson.JsonElement serialize(Object obj, Type type, FlagProvider flagProvider) {
        PositionedItem positionedItem = (PositionedItem) obj;
        if (positionedItem == null) {
            return null;
        }
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("dbm", positionedItem.getPosition());
        return json;
    }

    @Override
    public final Object deserialize(com.google.gson.JsonElement element, Type type, FlagProvider flagProvider) {
        // A null element yields null rather than an empty config.
        if (element != null) {
            return new WcdmaCellConfig((com.google.gson.JsonObject) element);
        }
        return null;
    }
}
