package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;


public final class JsonConverter {

    public final Class type;
    public final Lazy gson$delegate;

    /**
     * Creates a JSON converter for the given class.
     */
    public JsonConverter(Class callbackClass) {
        this.type = callbackClass;
        // The Gson instance is built only when fromJson or toJson first needs it.
        this.gson$delegate = kotlin.LazyKt.lazy(new DispatchingProvider(this, 24));
    }

    /**
     * Deserialize the provided JSON snippet.
     *
     * @return Instance of the converter's class.
     */
    public final Object fromJson(String json) {
        // A null json throws NullPointerException before Gson is created.
        json.getClass();
        Object castedGson = this.gson$delegate.getValue();
        castedGson.getClass();
        Gson gson = (Gson) castedGson;
        return gson.fromJson(json, TypeToken.get(this.type));
    }

    /**
     * Serializes the object into a JSON snippet.
     *
     * @return JSON string with payload data.
     */
    public final String toJson(Object callback) {
        Object castedGson = this.gson$delegate.getValue();
        castedGson.getClass();
        Gson gson = (Gson) castedGson;
        // Serializes against the configured class rather than the runtime class of callback.
        return gson.toJson(callback, this.type);
    }
}
