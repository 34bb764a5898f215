package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Gson adapter for SnapshotData. The JSON keys do not follow the getter names (getLocation is
 * written as "error", getDuration as "bytesGlobal"), so keep each key/getter pairing as it is.
 */
public final class TrafficSessionSerializer implements JsonTypeAdapter {
    public static final Type cellType;
    public static final Type longType;
    public static final un.q_2 statsSerializer;

    static {
        longType = li.a_2.a(Long.class).b;
        cellType = li.a_2.a(SnapshotBase.class).b;
        statsSerializer = new un.q_2(new SerializerProvider(18));
    }

    /**
     * Returns null for null input. Optional sub-objects are left out when null, but both cell
     * lists and the plain numeric fields are always written.
     */
    public static com.google.gson.k_2 toJson(SnapshotData snapshotData) {
        if (snapshotData != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.w("profileName", snapshotData.getIdentifier());
            ThroughputSummary primaryState = snapshotData.getPrimaryState();
            if (primaryState != null) {
                json.k("statsSession", DataConverter.createGson().m(primaryState, ThroughputSummary.class));
            }
            ThroughputSummary startState = snapshotData.getStartState();
            if (startState != null) {
                json.k("stats", DataConverter.createGson().m(startState, ThroughputSummary.class));
            }
            ThroughputSummary endState = snapshotData.getEndState();
            if (endState != null) {
                json.k("statsTrimmedZeros", DataConverter.createGson().m(endState, ThroughputSummary.class));
            }
            SnapshotProgress location = snapshotData.getLocation();
            if (location != null) {
                json.k("error", DataConverter.createGson().m(location, SnapshotProgress.class));
            }
            SnapshotBase secondaryState = snapshotData.getSecondaryState();
            if (secondaryState != null) {
                json.k("primaryCellStart", DataConverter.createGson().m(secondaryState, SnapshotBase.class));
            }
            // Written on every call, unlike the single primary-cell entries around it, which are
            // skipped when null.
            json.k("secondaryCellListStart", DataConverter.createGson().m(snapshotData.getHistory(), cellType));
            SnapshotBase extraState = snapshotData.getExtraState();
            if (extraState != null) {
                json.k("primaryCellEnd", DataConverter.createGson().m(extraState, SnapshotBase.class));
            }
            json.k("secondaryCellListEnd", DataConverter.createGson().m(snapshotData.getChildren(), cellType));
            json.r("dnsLookupTimeMillis", snapshotData.getLastSeen());
            json.w("serverInfo", snapshotData.getLabel());
            // Byte counters are only written when non-negative.
            long duration = snapshotData.getDuration();
            if (duration >= 0) {
                json.r("bytesGlobal", duration);
            }
            long timestamp = snapshotData.getTimestamp();
            if (timestamp >= 0) {
                json.r("bytesApp", timestamp);
            }
            json.r("snapshotSamplingMillis", snapshotData.getFirstSeen());
            Collection<Long> entries = snapshotData.getEntries();
            // getEntries() must not return null, because isEmpty() is called on it. An empty
            // collection leaves "snapshotByteList" out entirely.
            if (!entries.isEmpty()) {
                json.k("snapshotByteList", DataConverter.createGson().m(entries, longType));
            }
            json.r("snapshotZerosStart", snapshotData.getLimit());
            json.r("snapshotZerosEnd", snapshotData.getCount());
            return json;
        }
        return null;
    }

    @Override
    public final com.google.gson.h_2 serialize(Object o, Type typeOfSrc, ef.c0_2 context) {
        return toJson((SnapshotData) o);
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type typeOfT, ef.c0_2 context) {
        // Null yields null. Any other element is cast straight to k_2, so an element of another
        // kind throws ClassCastException.
        if (element != null) {
            return new ProfileSnapshot((com.google.gson.k_2) element);
        }
        return null;
    }
}
