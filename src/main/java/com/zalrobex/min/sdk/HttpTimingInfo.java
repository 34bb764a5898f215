/*
 * Parses an HTTP result object once, in the constructor, and exposes it through MeasurementSource.
 * getSignal returns the status code, getName the status message, getStartTime the time to first
 * byte and getEndTime the response end time.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * HTTP response status and timing read from JSON.
 */
public final class HttpTimingInfo implements MeasurementSource {

    public final int statusCode;
    public final String statusMessage;
    public final long timeToFirstByte;
    public final long responseEndTime;

    /**
     * Reads the values from a json object, using defaults for missing ones.
     *
     * @param jsonObject the json object
     */
    public HttpTimingInfo(JsonObject jsonObject) {
        JsonElement codeElement = jsonObject.get("statusCode");
        // A missing key gives -1. A key that is present but holds JSON null or a non-numeric value
        // is not defaulted, and getAsInt throws.
        statusCode = codeElement != null ? codeElement.getAsInt() : -1;

        JsonElement messageElement = jsonObject.get("statusMessage");
        String message = messageElement != null ? messageElement.getAsString() : null;
        // A missing message becomes an empty string, so getName never returns null.
        statusMessage = message != null ? message : "";

        JsonElement timeToFirstByteElement = jsonObject.get("timeToFirstByte");
        // Both times fall back to 0 when their key is absent, so a stored 0 cannot be told apart
        // from a missing field.
        timeToFirstByte = timeToFirstByteElement != null ? timeToFirstByteElement.getAsLong() : 0L;

        JsonElement responseEndTimeElement = jsonObject.get("responseEndTime");
        responseEndTime = responseEndTimeElement != null ? responseEndTimeElement.getAsLong() : 0L;
    }

    @Override
    public final int getSignal() {
        return statusCode;
    }

    @Override
    public final String getName() {
        return statusMessage;
    }

    @Override
    public final long getStartTime() {
        return timeToFirstByte;
    }

    @Override
    public final long getEndTime() {
        return responseEndTime;
    }
}
