package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class WaitTimeAdapter implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {

        // A null source gives an empty object, not null.
        UsageTimeSource value = (UsageTimeSource)src;
        JsonObject json = new JsonObject();
        if(value != null) {
            // The start time is written as "loadWaitMillis" and the end time as "maxWaitMillis".
            json.addProperty("loadWaitMillis", value.getStartTime());
            json.addProperty("maxWaitMillis", value.getEndTime());
        }

        return json;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // A null element gives null. Anything else must be a k_2.
        if(json == null) {
            return null;
        } else {
            return new LoadWaitPolicy((JsonObject) json);
        }
    }
}
