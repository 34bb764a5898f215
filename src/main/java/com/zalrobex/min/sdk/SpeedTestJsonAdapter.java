/*
 * Gson adapter that writes a StreamSelection as a flat JSON object of seven server and path
 * fields, and reads a JSON object back as a SpeedTestConfig2. Both directions turn null into null,
 * and the type and context arguments are not used.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SpeedTestJsonAdapter implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        JsonElement element;
        // Unchecked cast: any non-null value other than a StreamSelection throws
        // ClassCastException.
        StreamSelection streamSelection = (StreamSelection) obj;
        if (streamSelection != null) {
            JsonObject jsonObject = new JsonObject();
            // Keys appear in insertion order, and a null getter result is written as JSON null
            // rather than left out.
            jsonObject.addProperty("pingIcmpDestination", streamSelection.getPingIcmpDestination());
            jsonObject.addProperty("pingHttpServer", streamSelection.getPingHttpServer());
            jsonObject.addProperty("pingHttpPath", streamSelection.getPingHttpPath());
            jsonObject.addProperty("downloadServer", streamSelection.getDownloadServer());
            jsonObject.addProperty("downloadUrl", streamSelection.getDownloadUrl());
            jsonObject.addProperty("uploadProvider", streamSelection.getUploadProvider());
            jsonObject.addProperty("uploadRegion", streamSelection.getUploadRegion());
            element = jsonObject;
        } else {
            element = null;
        }
        return element;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        JsonObject jsonObject;
        Object obj;
        if (element != null) {
            // Only a JsonObject is accepted; an array, primitive or JsonNull element makes this
            // cast throw ClassCastException.
            jsonObject = (JsonObject) element;
        } else {
            jsonObject = null;
        }
        if (jsonObject != null) {
            obj = new SpeedTestConfig2(jsonObject);
        } else {
            obj = null;
        }
        return obj;
    }
}
