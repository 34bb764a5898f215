package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Writes a cell group with "primaryCell" always present and the other three keys only when they
 * have content. Reads it back as a NetworkSnapshot2.
 */
public final class CellGroupAdapter implements JsonTypeAdapter {

    /**
     * Element type used for both the "secondaryCells" and "neighbourCells" lists.
     */
    public static final Type cellType = li.a_2.a(SnapshotBase.class)
            .b;

    public static final un.q_2 cellSerializer =
            new un.q_2(CellGroupAdapter$cellSerializer$1.INSTANCE);

    @Override
    public final com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {
        CellEventsSource value = (CellEventsSource) src;
        if (value == null) {
            return null;
        }

        com.google.gson.k_2 json = new com.google.gson.k_2();
        Type type = cellType;

        // "primaryCell" comes from getEnd() and is written on every call.
        json.k("primaryCell", SerializerFactory.getSerializer().m(value.getEnd(), SnapshotBase.class));

        SnapshotBase start = value.getStart();
        // "fallbackCell" comes from getStart() and is left out when that is null.
        if (start != null) {
            json.k("fallbackCell", SerializerFactory.getSerializer().m(start, SnapshotBase.class));
        }

        Collection cellEvents = value.getEvents();
        // Empty collections are left out rather than written as empty lists.
        if (!cellEvents.isEmpty()) {
            json.k("secondaryCells", SerializerFactory.getSerializer().m(cellEvents, type));
        }

        Collection neighbours = value.getSamples();
        if (!neighbours.isEmpty()) {
            json.k("neighbourCells", SerializerFactory.getSerializer().m(neighbours, type));
        }

        return json;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        if (json == null) {
            return null;
        }

        // Any element that is not a k_2 fails here with ClassCastException.
        return new NetworkSnapshot2((com.google.gson.k_2) json);
    }
}
