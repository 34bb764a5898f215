/*
 * Wraps the Measurement parsed from the result member of a JSON response. isValid is true exactly
 * when that parse produced a value, and getKey delegates to NetworkMetricsUtils with this
 * response.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ResultResponse implements StatusReport {
    public final Measurement result;

    public ResultResponse(JsonObject json) {
        // A missing result member leaves the measurement null. A present value that is not an
        // object makes getAsJsonObject throw.
        JsonElement resultElement = json.get("result");
        Measurement parsed = null;
        if (resultElement != null) {
            JsonObject resultJson = resultElement.getAsJsonObject();
            parsed = (Measurement) MessageFormatter.fromJson(TracerouteJsonAdapter.gson, Measurement.class, resultJson);
        }

        this.result = parsed;
    }

    @Override
    public String getKey() {
        return NetworkMetricsUtils.describeResult(this);
    }

    @Override
    public boolean isValid() {
        boolean valid;
        if (this.getResult() != null) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    @Override
    public Measurement getResult() {
        return this.result;
    }
}
