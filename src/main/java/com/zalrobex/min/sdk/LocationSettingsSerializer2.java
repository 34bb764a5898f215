package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

/**
 * Converts a MobilityHintConfig to and from a JSON object. A null input gives null in both
 * directions.
 */
public final class LocationSettingsSerializer2 implements JsonTypeAdapter {
    @Override
    public final com.google.gson.h_2 serialize(Object obj, Type type, FlagProvider context) {
        // Any object that is not a MobilityHintConfig fails here with a ClassCastException.
        MobilityHintConfig mobilityHintConfig = (MobilityHintConfig) obj;
        if (mobilityHintConfig == null) {
            return null;
        }
        com.google.gson.k_2 jsonObject = new com.google.gson.k_2();
        // These key names define the JSON format, so renaming one changes what gets written.
        jsonObject.l("enabled", mobilityHintConfig.isEnabled());
        jsonObject.r("minWindowMobilityChange", mobilityHintConfig.getMinWindowMobilityChange());
        jsonObject.r("hintMaxTimeCellMinutes", mobilityHintConfig.getHintMaxTimeCellMinutes());
        jsonObject.r("hintNeighboringCellsMin", mobilityHintConfig.getHintNeighboringCellsMin());
        jsonObject.r("hintCellsMinForInVehicle", mobilityHintConfig.getHintCellsMinForInVehicle());
        jsonObject.r("hintCellsMaxForStill", mobilityHintConfig.getHintCellsMaxForStill());
        jsonObject.r("hintConcentratedCellsMinForInVehicle", mobilityHintConfig.getHintConcentratedCellsMinForInVehicle());
        jsonObject.r("triggerLockGpsSpeed", mobilityHintConfig.getTriggerLockGpsSpeed());
        jsonObject.r("unlockStillLocationDistance", mobilityHintConfig.getUnlockStillLocationDistance());
        return jsonObject;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type type, FlagProvider context) {
        if (element != null) {
            // Only a JSON object element is accepted, and any other kind fails the cast. Reading
            // the fields is left to JsonMobilityHintConfig.
            return new JsonMobilityHintConfig((com.google.gson.k_2) element);
        }
        return null;
    }
}
