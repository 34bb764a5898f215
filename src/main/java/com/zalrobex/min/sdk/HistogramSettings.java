/*
 * Reads the saveBytesHistogram flag from a JSON object and reports it as readiness.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HistogramSettings implements Readiness {

    public final boolean saveBytesHistogram;

    public HistogramSettings(JsonObject json) {
        JsonElement element = json.get("saveBytesHistogram");
        // A missing key gives false. An explicit JSON null counts as present and reaches
        // getAsBoolean, which throws for it.
        saveBytesHistogram = element != null ? element.getAsBoolean() : false;
    }

    @Override
    public final boolean isReady() {
        return saveBytesHistogram;
    }
}
