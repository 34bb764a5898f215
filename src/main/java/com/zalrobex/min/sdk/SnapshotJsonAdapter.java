/*
 * Gson adapter. serialize turns a WebSnapshot into JSON through WebPageJsonAdapter.toJson and adds
 * its bitmap as Base64 PNG text under Snapshot. deserialize does not read that image back: it
 * builds a WebResourceData from the JSON object and wraps both in an AppIconItem.
 */
package com.zalrobex.min.sdk;

import android.graphics.Bitmap;
import android.util.Base64;

import com.zalrobex.min.sdk.serialization.SerializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SnapshotJsonAdapter implements JsonTypeAdapter {
    public static final WebPageJsonAdapter helper = new WebPageJsonAdapter();

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        WebSnapshot webSnapshot = (WebSnapshot) obj;
        JsonObject json = WebPageJsonAdapter.toJson(webSnapshot);
        // The null check comes after toJson, so a null snapshot yields whatever toJson returns for
        // null, with no image added.
        if (webSnapshot != null) {
            Bitmap bitmap = webSnapshot.getSnapshot();
            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                json.addProperty("Snapshot", Base64.encodeToString(byteArray, 0));
            }
        }
        return json;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        WebResourceData resourceData = null;
        // A null element returns null. A non-object element fails the cast with
        // ClassCastException.
        if (element != null) {
            resourceData = new WebResourceData((JsonObject) element);
        }
        if (resourceData != null) {
            return new AppIconItem(resourceData, (JsonObject) element);
        }
        return null;
    }
}
