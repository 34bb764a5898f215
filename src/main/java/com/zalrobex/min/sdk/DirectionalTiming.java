/*
 * Reads a direction and an elapsed time from a JSON object and exposes them as the WindowProvider
 * policy and duration.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DirectionalTiming implements WindowProvider {
    public final CameraFacing direction;
    public final long elapsedTime;

    public DirectionalTiming(JsonObject json) {
        Object obj;
        JsonElement directionElement = json.get("dir");
        if (directionElement != null) {
            // Looks for the CameraFacing whose getId() equals the code, and the first match wins.
            // If no constant's id equals the code, the result is Unknown, the same as when the
            // "dir" key is missing.
            int code = directionElement.getAsInt();
            obj = null;
            for (CameraFacing candidate : CameraFacing.values()) {
                if (candidate.getId() == code) {
                    obj = candidate;
                    break;
                }
            }
            if (obj == null) {
                obj = CameraFacing.Unknown;
            }
            if (obj == null) {
                obj = CameraFacing.Unknown;
            }
        } else {
            obj = CameraFacing.Unknown;
        }
        this.direction = (CameraFacing) obj;
        JsonElement elapsedElement = json.get("elapsedTime");
        // A missing "elapsedTime" key gives a duration of 0.
        this.elapsedTime = elapsedElement != null ? elapsedElement.getAsLong() : 0L;
    }

    @Override
    public long getDurationMillis() {
        return this.elapsedTime;
    }

    @Override
    public CameraFacing getPolicy() {
        return this.direction;
    }
}
