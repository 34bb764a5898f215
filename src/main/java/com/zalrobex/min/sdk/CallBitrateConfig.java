package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Gson deserializer class that implements [TimeSettings]
 */
public final class CallBitrateConfig implements TimeSettings {

    public final boolean saveRawCallOttBitrate;
    public final long gapThresholdBytes;
    public final int gapMinSize;
    public final int lastNSecondsWindowSize;

    /**
     * Absent keys take the defaults false, 5000, 3 and 20. A null json throws NullPointerException
     * first.
     */
    public CallBitrateConfig(JsonObject json) {
        json.getClass();

        // The JSON key spells OTT in capitals, unlike the field name. Reading depends on that
        // exact spelling.
        JsonElement severity = json.get("saveRawCallOTTBitrate");
        this.saveRawCallOttBitrate = severity != null ? severity.getAsBoolean() : false;

        JsonElement abort = json.get("gapThresholdBytes");
        this.gapThresholdBytes = abort != null ? abort.getAsLong() : 5000L;

        JsonElement cause = json.get("gapMinSize");
        this.gapMinSize = cause != null ? cause.getAsInt() : 3;

        JsonElement sessionId = json.get("lastNSecondsWindowSize");
        this.lastNSecondsWindowSize = sessionId != null ? sessionId.getAsInt() : 20;
    }

    /**
     * Exposed bool field. [saveRawCallOttBitrate]: Returns true if ott call raw data must be saved. Default false.
     */
    @Override
    public final boolean isEnabled() {
        return this.saveRawCallOttBitrate;
    }

    /**
     * Gap Threshold in Bytes. Default: 5000 bytes
     */
    @Override
    public final long getTimestamp() {
        // Despite its name, getTimestamp returns the byte threshold, not a time.
        return this.gapThresholdBytes;
    }

    /**
     * Minimum gap size. Default: 3
     */
    @Override
    public final int getRetryCount() {
        return this.gapMinSize;
    }

    /**
     * Window size for last N seconds. Default: 20
     */
    @Override
    public final int getIntervalSeconds() {
        return this.lastNSecondsWindowSize;
    }
}
