/*
 * Serializes a SessionContext as the base snapshot JSON from SnapshotSerializer3 plus volte,
 * voWifi and the neighbouring cell list, and deserializes the same shape into a ServiceState2
 * built with a BaseCellInfo parsed from that object. The base serializer and the Gson used for
 * cells are static, so all instances share them.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import unnamed.LazyInitializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CellInfoAdapter implements JsonTypeAdapter {
    public static final SnapshotSerializer3 baseSerializer = new SnapshotSerializer3(-1);
    public static final Lazy gsonLazy;
    public final boolean includeVolte;
    public final boolean includeVoWifi;
    public final boolean includeNeighbouringCells;

    static {
        // The cell-list Gson is built on first use, by LazyInitializer index 8.
        LazyInitializer initializer = new LazyInitializer(8);
        gsonLazy = kotlin.LazyKt.lazy(initializer);
    }

    /**
     * All three flags are set to true whatever mode is passed.
     */
    public CellInfoAdapter(int mode) {
        this.includeVolte = true;
        this.includeVoWifi = true;
        this.includeNeighbouringCells = true;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        SessionContext sessionContext = (SessionContext) obj;
        if (sessionContext == null) {
            return null;
        }
        JsonObject json = baseSerializer.toJson(sessionContext);
        if (this.includeVolte) {
            json.addProperty("volte", sessionContext.isActive());
        }
        if (this.includeVoWifi) {
            json.addProperty("voWifi", sessionContext.isPaused());
        }
        if (this.includeNeighbouringCells) {
            // The list is written with CellRecord.recordType, so its elements follow the Gson's
            // handling for that type.
            json.add("neighbouringCells", ((Gson) gsonLazy.getValue()).toJsonTree(sessionContext.getItems(), CellRecord.recordType));
        }
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element == null) {
            return null;
        }
        // Both objects read the same JsonObject; a non-object element fails the cast.
        BaseCellInfo baseCellInfo = new BaseCellInfo((JsonObject) element);
        return new ServiceState2((JsonObject) element, baseCellInfo);
    }

    public CellInfoAdapter() {
        this(0);
    }
}
