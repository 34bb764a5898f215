/*
 * Converts NetworkIdentity2 scores to JSON and back. Serializing writes userScore from getLevel
 * and maxScore from getQuality. Deserializing passes the whole object to the UserScore
 * constructor.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ScoreSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object o, final Type typeOfSrc, final JsonSerializationContext context) {
        // The unchecked cast throws ClassCastException for any other type; null passes and gives a
        // null tree.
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
    public final Object deserialize(JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        if (json != null) {
            // JsonNull, arrays and primitives are non-null references and fail this cast.
            return new UserScore((JsonObject)json);
        }
        return null;
    }
}
