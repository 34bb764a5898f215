package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.Collection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

/**
 * Writes a cell group with "primaryCell" always present and the other three keys only when they
 * have content. Reads it back as a NetworkSnapshot2.
 */
public final class CellGroupAdapter implements JsonTypeAdapter {

    /**
     * Element type used for both the "secondaryCells" and "neighbourCells" lists.
     */
    public static final Type cellType = TypeToken.get(SnapshotBase.class).getType();

    public static final Lazy cellSerializer =
            kotlin.LazyKt.lazy(CellGroupAdapter$cellSerializer$1.INSTANCE);

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        CellEventsSource value = (CellEventsSource) src;
        if (value == null) {
            return null;
        }

        JsonObject json = new JsonObject();
        Type type = cellType;

        // "primaryCell" comes from getEnd() and is written on every call.
        json.add("primaryCell", SerializerFactory.getSerializer().toJsonTree(value.getEnd(), SnapshotBase.class));

        SnapshotBase start = value.getStart();
        // "fallbackCell" comes from getStart() and is left out when that is null.
        if (start != null) {
            json.add("fallbackCell", SerializerFactory.getSerializer().toJsonTree(start, SnapshotBase.class));
        }

        Collection cellEvents = value.getEvents();
        // Empty collections are left out rather than written as empty lists.
        if (!cellEvents.isEmpty()) {
            json.add("secondaryCells", SerializerFactory.getSerializer().toJsonTree(cellEvents, type));
        }

        Collection neighbours = value.getSamples();
        if (!neighbours.isEmpty()) {
            json.add("neighbourCells", SerializerFactory.getSerializer().toJsonTree(neighbours, type));
        }

        return json;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null) {
            return null;
        }

        // Any element that is not a k_2 fails here with ClassCastException.
        return new NetworkSnapshot2((JsonObject) json);
    }
}
