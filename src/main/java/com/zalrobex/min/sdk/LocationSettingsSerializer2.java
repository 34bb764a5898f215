/*
 * Gson adapter for MobilityHintConfig. serialize reads nine values from the config's getters into
 * a new JsonObject under fixed key names, and deserialize wraps the incoming object in
 * JsonMobilityHintConfig instead of copying fields back. Both directions turn null into null.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class LocationSettingsSerializer2 implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        // The cast throws ClassCastException if obj is not a MobilityHintConfig.
        MobilityHintConfig mobilityHintConfig = (MobilityHintConfig) obj;
        if (mobilityHintConfig == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        // These key strings form the written JSON, so renaming one changes the output that later
        // reads will see.
        jsonObject.addProperty("enabled", mobilityHintConfig.isEnabled());
        jsonObject.addProperty("minWindowMobilityChange", mobilityHintConfig.getMinWindowMobilityChange());
        jsonObject.addProperty("hintMaxTimeCellMinutes", mobilityHintConfig.getHintMaxTimeCellMinutes());
        jsonObject.addProperty("hintNeighboringCellsMin", mobilityHintConfig.getHintNeighboringCellsMin());
        jsonObject.addProperty("hintCellsMinForInVehicle", mobilityHintConfig.getHintCellsMinForInVehicle());
        jsonObject.addProperty("hintCellsMaxForStill", mobilityHintConfig.getHintCellsMaxForStill());
        jsonObject.addProperty("hintConcentratedCellsMinForInVehicle", mobilityHintConfig.getHintConcentratedCellsMinForInVehicle());
        jsonObject.addProperty("triggerLockGpsSpeed", mobilityHintConfig.getTriggerLockGpsSpeed());
        jsonObject.addProperty("unlockStillLocationDistance", mobilityHintConfig.getUnlockStillLocationDistance());
        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // A JsonNull or JsonArray element is non-null but fails this cast with
            // ClassCastException; only a JsonObject gets through.
            return new JsonMobilityHintConfig((JsonObject) element);
        }
        return null;
    }
}
