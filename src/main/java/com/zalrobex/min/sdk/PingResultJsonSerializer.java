/*
 * Converts PingResult to and from a Gson JsonObject. serialize writes the transmitted and received
 * counts, the loss percentage and the time in milliseconds as four properties. deserialize hands
 * the object to the PingResult constructor. Both methods throw NullPointerException on null input
 * through getClass, and deserialize fails with ClassCastException when the element is not a
 * JsonObject.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.analytics.FlagProvider;

public final class PingResultJsonSerializer implements JsonTypeAdapter {

    @Override public final JsonElement serialize (Object pingResult, Type p2, FlagProvider context) {

        PingResult test = (PingResult)pingResult;
        test.getClass();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("transmitted", test.transmitted);
        jsonObject.addProperty("received", test.received);
        jsonObject.addProperty("loss", test.lossPercent);
        jsonObject.addProperty("time", test.timeMillis);

        return jsonObject;
    }

    @Override public final Object deserialize (JsonElement json, Type context, FlagProvider jsonDeserializationContext) {
        json.getClass();

        PingResult speedTest = new PingResult ((JsonObject)json);

        return speedTest;
    }

}
