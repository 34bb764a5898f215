/*
 * Reads three data-retention options from a Gson JsonObject and falls back to defaults for absent
 * members. It exposes them through ConfigState: getSampleSize gives validDays, isEnabled gives
 * deleteOld, and isLogging gives foregroundUsageAllowed.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DataRetentionSettings implements ConfigState {

    public final boolean deleteOld;
    public final int validDays;
    public final boolean foregroundUsageAllowed;

    public DataRetentionSettings(final JsonObject dataRetentionSettings) {
        // Only a missing member takes the default (deleteOld true, validDays 7,
        // foregroundUsageAllowed false). A present member, even a JSON null, goes through Gson's
        // getAs conversion and throws if it cannot be converted.
        JsonElement element = dataRetentionSettings.get("deleteOld");
        this.deleteOld = element != null ? element.getAsBoolean() : true;

        element = dataRetentionSettings.get("validDays");
        this.validDays = element != null ? element.getAsInt() : 7;

        element = dataRetentionSettings.get("foregroundUsageAllowed");
        this.foregroundUsageAllowed = element != null ? element.getAsBoolean() : false;
    }

    @Override
    public int getSampleSize() {
        return this.validDays;
    }

    @Override
    public boolean isEnabled() {
        return this.deleteOld;
    }

    @Override
    public boolean isLogging() {
        return this.foregroundUsageAllowed;
    }
}
