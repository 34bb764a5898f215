/*
 * Gson serializer that turns a Measurement3 into a small JSON object holding its signal source
 * name and, when set, "dbm" and "asuLevel" values. The overriding serialize casts its argument and
 * delegates to the static one.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public final class SignalStrengthSerializer2 implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        return serialize((Measurement3) obj, type, context);
    }

    public static JsonObject serialize(Measurement3 measurement3, Type type, JsonSerializationContext context) {
        // These getClass calls throw NullPointerException for a null measurement, type or context.
        measurement3.getClass();
        type.getClass();
        context.getClass();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("source", measurement3.getSignalInfo().getName());
        // Integer.MAX_VALUE counts as unset and the property is omitted; "dbm" is read from
        // getCellId and "asuLevel" from getRank, so a measurement with both at MAX_VALUE yields
        // only {"source": name}.
        if (measurement3.getCellId() != Integer.MAX_VALUE) {
            jsonObject.addProperty("dbm", measurement3.getCellId());
        }
        if (measurement3.getRank() != Integer.MAX_VALUE) {
            jsonObject.addProperty("asuLevel", measurement3.getRank());
        }
        return jsonObject;
    }
}
