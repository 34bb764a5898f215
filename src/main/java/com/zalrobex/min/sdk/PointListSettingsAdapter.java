/*
 * Gson adapter for a test point list. Deserializing wraps a JSON object in PointListSettings, and
 * a null element gives null. Serializing writes the provider's test points under "testPointList"
 * using a lazily created Gson and the NetworkIdentity type token.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class PointListSettingsAdapter implements JsonTypeAdapter {
    public static final Lazy gsonLazy;
    public static final Type pointType;

    static {
        SerializerSupplier supplier = new SerializerSupplier(7);
        // The Gson instance is built on first use, not when the class loads.
        gsonLazy = kotlin.LazyKt.lazy(supplier);
        Type type = TypeToken.get(NetworkIdentity.class).getType();
        pointType = type;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            return new PointListSettings((JsonObject) element);
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object value, Type type, JsonSerializationContext flagProvider) {
        ListProvider listProvider = (ListProvider) value;
        // A null provider yields a null element instead of an empty object.
        if (listProvider == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.add("testPointList", ((Gson) gsonLazy.getValue()).toJsonTree(listProvider.getTestPoints(), pointType));
        return json;
    }
}
