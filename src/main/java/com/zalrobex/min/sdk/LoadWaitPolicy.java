/*
 * Reads two wait durations in milliseconds from a JSON object and exposes them as start and end
 * times. A missing loadWaitMillis key defaults to 10000, and a missing maxWaitMillis key defaults
 * to 30000.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LoadWaitPolicy implements UsageTimeSource {
    public final long loadWaitMillis;
    public final long maxWaitMillis;

    public LoadWaitPolicy(JsonObject jsonObject) {
        JsonElement jsonElement = jsonObject.get("loadWaitMillis");
        this.loadWaitMillis = jsonElement != null ? jsonElement.getAsLong() : 10000;
        JsonElement jsonElement2 = jsonObject.get("maxWaitMillis");
        this.maxWaitMillis = jsonElement2 != null ? jsonElement2.getAsLong() : 30000;
    }

    @Override
    public final long getEndTime() {
        return this.maxWaitMillis;
    }

    @Override
    public final String getPackageName() {
        // Returns this policy serialized as JSON by the shared protocol converter.
        return ((JsonConverter) ProtocolSerializerHolder.serializer.getValue()).toJson(this);
    }

    @Override
    public final long getStartTime() {
        return this.loadWaitMillis;
    }
}
