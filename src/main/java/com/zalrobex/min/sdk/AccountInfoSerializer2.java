/*
 * Converts an AccountPolicy to a Gson JsonObject with two boolean flags and a day count, and
 * rebuilds a ConfigurablePolicy from the whole JsonObject when reading.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class AccountInfoSerializer2 implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object src, Type originalType, JsonSerializationContext serializer) {
        AccountPolicy src2 = (AccountPolicy) src;
        // A null policy gives a null element rather than an empty object.
        if (src2 != null) {
            JsonObject json = new JsonObject();
            json.addProperty("realAccountInfoEnabled", src2.isRealAccountInfoEnabled());
            json.addProperty("canUseTemporalId", src2.canUseTemporalId());
            json.addProperty("validDays", src2.getValidDays());
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The cast throws ClassCastException for any element that is not a JSON object, such as an
        // array or a primitive.
        return json != null ? new ConfigurablePolicy((JsonObject) json) : null;
    }
}
