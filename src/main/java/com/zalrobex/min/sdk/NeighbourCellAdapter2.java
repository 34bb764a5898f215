/*
 * Gson adapter for neighbour cells: a JSON object is wrapped as NeighbourCellJson, and a LevelSpec
 * is written back as an object holding only psc and uarfcn. Null input on either side gives null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class NeighbourCellAdapter2
        implements JsonTypeAdapter {

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext flagProvider) {
        if (jsonElement != null) {
            // The cast throws ClassCastException if the element is not a JSON object.
            return new NeighbourCellJson((JsonObject) jsonElement);
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        // Any non-null argument that is not a LevelSpec fails this cast.
        LevelSpec levelSpec = (LevelSpec) obj;
        if (levelSpec == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("psc", levelSpec.getPsc());
        jsonObject.addProperty("uarfcn", levelSpec.getUarfcn());
        return jsonObject;
    }
}
