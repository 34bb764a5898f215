/*
 * Converts a ThroughputSource to JSON holding its count, timestamp and connection type codes, and
 * turns a JsonObject back into a SampleConfig. The static block sets the Integer type first and
 * then the lazily created Gson that serializes the code list.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class SampleSerializer implements JsonTypeAdapter {
    public static final Type integerType;
    public static final Lazy cache;

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        ThroughputSource throughputSource = (ThroughputSource) src;
        // A null input gives a null result rather than an empty object.
        if (throughputSource == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sampleCounter", throughputSource.getCount());
        jsonObject.addProperty("sampleMillis", throughputSource.getTimestamp());
        Gson gson = (Gson) cache.getValue();
        Iterable items = throughputSource.getItems();
        // The list is pre-sized to the items' size, or 10 when the size is unknown; each
        // ConnectionType becomes its integer code, so types with codes 1 and 3 give [1,3].
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ConnectionType connectionType : (Iterable<ConnectionType>) items) {
            arrayList.add(Integer.valueOf(connectionType.getCode()));
        }
        jsonObject.add("connectionTypeList", gson.toJsonTree(arrayList, integerType));
        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        SampleConfig sampleConfig = null;
        // Deserialization accepts null and returns null, but a non-object element throws
        // ClassCastException.
        JsonObject jsonObject = json != null ? ((JsonObject) json) : null;
        if (jsonObject != null) {
            sampleConfig = new SampleConfig(jsonObject);
        }
        return sampleConfig;
    }

    static {
        Type type = TypeToken.get(Integer.class).getType();
        type.getClass();
        integerType = type;
        cache = kotlin.LazyKt.lazy(new unnamed.IndexedSupplier(4));
    }
}
