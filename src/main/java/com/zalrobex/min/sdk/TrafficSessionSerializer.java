/*
 * Turns a SnapshotData into a JSON object describing a traffic session, and wraps incoming JSON in
 * ProfileSnapshot. toJson writes scalar fields directly, converts nested summaries, cells and the
 * byte list through Gson from DataConverter, and skips optional parts that are null or empty. The
 * Type tokens are built once in the static block.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.Collection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class TrafficSessionSerializer implements JsonTypeAdapter {
    /**
     * Reflection types handed to Gson for the cell lists and the byte list; built once at class
     * load.
     */
    public static final Type cellType;
    public static final Type longType;
    public static final Lazy statsSerializer;

    static {
        longType = TypeToken.get(Long.class).getType();
        cellType = TypeToken.get(SnapshotBase.class).getType();
        // Created on the first getValue(), not at class load.
        statsSerializer = kotlin.LazyKt.lazy(new SerializerProvider(18));
    }

    /**
     * Static so callers can use it without an adapter instance; serialize delegates here, and null
     * input returns null.
     */
    public static JsonObject toJson(SnapshotData snapshotData) {
        if (snapshotData != null) {
            JsonObject json = new JsonObject();
            json.addProperty("profileName", snapshotData.getIdentifier());
            ThroughputSummary primaryState = snapshotData.getPrimaryState();
            if (primaryState != null) {
                // Optional nested objects are added only when present, so a null state leaves its
                // key out entirely instead of writing JSON null.
                json.add("statsSession", DataConverter.createGson().m(primaryState, ThroughputSummary.class));
            }
            ThroughputSummary startState = snapshotData.getStartState();
            if (startState != null) {
                json.add("stats", DataConverter.createGson().m(startState, ThroughputSummary.class));
            }
            ThroughputSummary endState = snapshotData.getEndState();
            if (endState != null) {
                json.add("statsTrimmedZeros", DataConverter.createGson().m(endState, ThroughputSummary.class));
            }
            SnapshotProgress location = snapshotData.getLocation();
            if (location != null) {
                // The error entry comes from getLocation() and is converted as SnapshotProgress.
                json.add("error", DataConverter.createGson().m(location, SnapshotProgress.class));
            }
            SnapshotBase secondaryState = snapshotData.getSecondaryState();
            if (secondaryState != null) {
                json.add("primaryCellStart", DataConverter.createGson().m(secondaryState, SnapshotBase.class));
            }
            // The two cell lists are added unconditionally, unlike the single cells around them.
            json.add("secondaryCellListStart", DataConverter.createGson().m(snapshotData.getHistory(), cellType));
            SnapshotBase extraState = snapshotData.getExtraState();
            if (extraState != null) {
                json.add("primaryCellEnd", DataConverter.createGson().m(extraState, SnapshotBase.class));
            }
            json.add("secondaryCellListEnd", DataConverter.createGson().m(snapshotData.getChildren(), cellType));
            // These scalars are always written: dnsLookupTimeMillis from getLastSeen and
            // serverInfo from getLabel.
            json.addProperty("dnsLookupTimeMillis", snapshotData.getLastSeen());
            json.addProperty("serverInfo", snapshotData.getLabel());
            // Byte counters are only written when non-negative.
            long duration = snapshotData.getDuration();
            // A negative value such as -1 leaves bytesGlobal out, while zero is still written.
            if (duration >= 0) {
                json.addProperty("bytesGlobal", duration);
            }
            long timestamp = snapshotData.getTimestamp();
            if (timestamp >= 0) {
                json.addProperty("bytesApp", timestamp);
            }
            // The sampling interval comes from getFirstSeen and is written unconditionally.
            json.addProperty("snapshotSamplingMillis", snapshotData.getFirstSeen());
            Collection<Long> entries = snapshotData.getEntries();
            // An empty collection omits snapshotByteList; entries must not be null, since isEmpty
            // is called on it directly.
            if (!entries.isEmpty()) {
                json.add("snapshotByteList", DataConverter.createGson().m(entries, longType));
            }
            // Zero-run counts come from getLimit for the start and getCount for the end.
            json.addProperty("snapshotZerosStart", snapshotData.getLimit());
            json.addProperty("snapshotZerosEnd", snapshotData.getCount());
            return json;
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object o, Type typeOfSrc, JsonSerializationContext context) {
        return toJson((SnapshotData) o);
    }

    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        if (element != null) {
            // Non-object elements fail the cast; parsing is left to ProfileSnapshot.
            return new ProfileSnapshot((JsonObject) element);
        }
        return null;
    }
}
