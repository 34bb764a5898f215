/*
 * Gson adapter for SignalLevels: serializes via SignalStrengthSerializer2 plus three optional
 * integers, and deserializes into SignalStrengthData.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class SignalSerializer2 implements JsonTypeAdapter {

    public SignalSerializer2() {
        super();
    }

    @Override
    public JsonElement serialize(Object source, Type reflectType, JsonSerializationContext context) {
        SignalLevels signalLevels = (SignalLevels) source;
        // Base fields come from SignalStrengthSerializer2; the three values below are added on top
        // of its object.
        JsonObject json = new SignalStrengthSerializer2().serialize(signalLevels, reflectType, context);
        int dbm = signalLevels.getDbm();
        // 0x7FFFFFFF, which is Integer.MAX_VALUE, omits the property; the next two values follow
        // the same rule.
        if(dbm != 0x7FFFFFFF) {
            json.addProperty("signalStrength", dbm);
        }
        int asu = signalLevels.getAsu();
        if(asu != 0x7FFFFFFF) {
            json.addProperty("bitErrorRate", asu);
        }
        int level = signalLevels.getLevel();
        if(level != 0x7FFFFFFF) {
            json.addProperty("timingAdvance", level);
        }
        return json;
    }

    @Override
    public Object deserialize(JsonElement element, Type reflectType, JsonDeserializationContext context) {
        // Casts the element to JsonObject, so a JSON array or primitive throws ClassCastException.
        return new SignalStrengthData((JsonObject) element);
    }
}
