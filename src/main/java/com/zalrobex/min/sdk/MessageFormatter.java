package com.zalrobex.min.sdk;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * The SDK's JSON and message helpers that its classes share: builders, adapter registration,
 * parsing a JSON element into a class, reading optional longs, and the short message joins.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static GsonBuilder newBuilder() {
        return new GsonBuilder();
    }

    /** Logs the message with the class, then registers the adapter for the target class. */
    public static void register(Class cls, String message, GsonBuilder builder, Class target, Object adapter) {
        Log.d("MessageFormatter", message + cls);
        builder.registerTypeAdapter(target, adapter);
    }

    public static Object fromJson(Gson gson, Class cls, JsonElement json) {
        return gson.fromJson(json, cls);
    }

    /** Null when the key is absent or JSON null. */
    public static Long readLong(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : Long.valueOf(element.getAsLong());
    }

    /** The error that the first element stands for: the element itself when it is one. */
    public static RuntimeException nextAsError(Iterator iterator) {
        Object first = iterator.next();
        return first instanceof RuntimeException ? (RuntimeException) first : new IllegalStateException(String.valueOf(first));
    }

    public static String format(String prefix, Object first, Object second, String separator) {
        return prefix + first + separator + second;
    }

    public static String format(long value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
