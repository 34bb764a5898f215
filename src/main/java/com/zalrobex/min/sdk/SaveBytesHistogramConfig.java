/*
 * Readiness flag taken from the "saveBytesHistogram" JSON key.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

public final class SaveBytesHistogramConfig implements Readiness {
    public final boolean saveBytesHistogram;

    public SaveBytesHistogramConfig(JsonObject json) {
        // The key is required. If it is absent, json.get returns null and the constructor throws.
        this.saveBytesHistogram = json.get("saveBytesHistogram").getAsBoolean();
    }

    @Override
    public boolean isReady() {
        return this.saveBytesHistogram;
    }
}
