/*
 * A Gson adapter that writes a Readiness as a one-key object holding its isReady flag, and reads
 * such objects back as SaveBytesHistogramConfig.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HistogramSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        Readiness readiness = (Readiness) obj;
        if (readiness == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("saveBytesHistogram", readiness.isReady());
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            return new SaveBytesHistogramConfig((JsonObject) element);
        }
        return null;
    }
}
