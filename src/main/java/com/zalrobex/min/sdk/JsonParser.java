/*
 * Turns a JSON string into a LocationSnapshot through a shared converter that is built lazily. The
 * static block sets up that Lazy and also builds a Gson that has a LocationSnapshot serializer
 * registered.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;

public final class JsonParser {

    public static final JsonParser INSTANCE = new JsonParser();

    public static final Lazy lazyHolder;

    static {
        LazyInitializer initializer = new LazyInitializer(23);
        lazyHolder = kotlin.LazyKt.lazy(initializer);
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(LocationSnapshot.class, new LocationSnapshotSerializer());
        builder.create();
        TypeToken.get(LocationSnapshot.class).getType().getClass();
    }

    /**
     * Null input returns null without touching the converter. Any other string makes the Lazy
     * build the converter on first use, and the parsed result is cast to LocationSnapshot.
     */
    public static LocationSnapshot lazyHolder(String str) {
        if (str == null) {
            return null;
        }
        return (LocationSnapshot) ((JsonConverter) lazyHolder.getValue()).fromJson(str);
    }
}
