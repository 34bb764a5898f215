package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class ScoreSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object o, final Type typeOfSrc, final FlagProvider context) {
        // A null score serializes to null. userScore comes from getLevel and maxScore from
        // getQuality.
        final NetworkIdentity2 score = (NetworkIdentity2)o;
        JsonElement json;
        if (score != null) {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userScore", score.getLevel());
            jsonObject.addProperty("maxScore", score.getQuality());
            json = jsonObject;
        }
        else {
            json = null;
        }
        return json;
    }
    
    @Override
    public final Object deserialize(JsonElement json, final Type typeOfT, final FlagProvider context) {
        if (json != null) {
            // Null JSON gives null. Non-object JSON fails this cast.
            return new UserScore((JsonObject)json);
        }
        return null;
    }
}
