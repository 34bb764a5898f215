/*
 * Converts BatteryInfo2 to and from JSON for Gson. serialize writes the five counters plus the
 * plugged status as its code under batteryStatus, and deserialize passes the whole object to
 * BatteryInfo2's JsonObject constructor; a null value or element gives null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class BatteryInfoAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        BatteryInfo2 batteryInfo2 = (BatteryInfo2) obj;
        if (batteryInfo2 == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("chargeCounter", batteryInfo2.chargeCounter);
        json.addProperty("currentNow", batteryInfo2.currentNow);
        json.addProperty("currentAverage", batteryInfo2.currentAverage);
        json.addProperty("capacity", batteryInfo2.capacity);
        json.addProperty("energyCounter", batteryInfo2.energyCounter);
        // The key is batteryStatus even though the field is pluggedStatus, and only its code is
        // written.
        json.addProperty("batteryStatus", batteryInfo2.pluggedStatus.getCode());
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element == null) {
            return null;
        }
        return new BatteryInfo2((JsonObject) element);
    }
}
