package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Scan flags read from JSON once, at construction.
 */
public final class ScanConfig implements ConnectionFlags {
    public final boolean scanWifi;
    public final boolean badAccuracy;

    public ScanConfig(JsonObject object) {
        JsonElement item = object.get("scanWifi");
        // A missing "scanWifi" key yields true, so an empty object turns both flags on.
        scanWifi = item != null ? item.getAsBoolean() : true;
        JsonElement auto = object.get("badAccuracy");
        // A missing "badAccuracy" key also defaults to true.
        badAccuracy = auto != null ? auto.getAsBoolean() : true;
    }

    @Override
    public boolean isScanWifi() {
        return scanWifi;
    }


    @Override
    public boolean isBadAccuracy() {
        return badAccuracy;
    }
}
