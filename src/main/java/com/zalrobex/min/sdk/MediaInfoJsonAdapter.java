/*
 * Converts media stream properties to and from JSON with Gson. Serialization writes a
 * VideoFrameInfo's URI, width, height and pixel aspect ratio as four properties, and
 * deserialization wraps the JSON object in a MediaInfo. A null input gives null in both
 * directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class MediaInfoJsonAdapter implements JsonTypeAdapter {

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        // The cast throws ClassCastException when the value is not a VideoFrameInfo.
        VideoFrameInfo videoFrameInfo = (VideoFrameInfo) obj;
        if (videoFrameInfo != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mediaUri", videoFrameInfo.getMediaUri());
            jsonObject.addProperty("width", Integer.valueOf(videoFrameInfo.getWidth()));
            jsonObject.addProperty("height", Integer.valueOf(videoFrameInfo.getHeight()));
            jsonObject.addProperty("pixelWidthHeightRatio", videoFrameInfo.getPixelWidthHeightRatio());
            return jsonObject;
        }
        return null;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement != null) {
            // The element must be a JsonObject; a JSON array or primitive fails this cast.
            return new MediaInfo((JsonObject) jsonElement);
        }
        return null;
    }
}
