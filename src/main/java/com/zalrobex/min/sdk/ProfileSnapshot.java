/*
 * Builds an immutable throughput profile record from a JsonObject and exposes it through the
 * ZipSerializer getters. The constructor reads each key separately, parses nested summaries, cells
 * and lists with the network Gson, and fills defaults when a key is absent: "Unknown" for the
 * name, "" for serverInfo, -1 for numeric fields and empty lists for lists. The sampling interval
 * and byte list fall back to copies nested inside the "stats" object, and the two zero counts are
 * computed through ZeroRunCounter only when the JSON does not carry them. Several getters return
 * fields whose names differ from the getter, so the mapping below is the contract.
 */
package com.zalrobex.min.sdk;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class ProfileSnapshot implements ZipSerializer {
    public final long bytesApp;
    public final long bytesGlobal;
    public final long dnsLookupTimeMillis;
    public final SnapshotBase primaryCellStart;
    public final SnapshotBase primaryCellEnd;
    public final String profileName;
    public final List secondaryCellListStart;
    public final List secondaryCellListEnd;
    public final String serverInfo;
    public final List snapshotByteList;
    public final long snapshotSamplingMillis;
    public final int snapshotZerosEnd;
    public final int snapshotZerosStart;
    public final ThroughputSummary stats;
    public final ThroughputSummary statsSession;
    public final ThroughputSummary statsTrimmedZeros;
    public final SnapshotProgress error;

    public ProfileSnapshot(JsonObject jsonObject) {
        // getClass throws NullPointerException on a null jsonObject before any field is read.
        jsonObject.getClass();

        JsonElement jsonElement = jsonObject.get("profileName");
        String name;
        // The name becomes "Unknown" when the key is absent or getAsString returns null.
        if (jsonElement == null || (name = jsonElement.getAsString()) == null) {
            name = "Unknown";
        }
        this.profileName = name;

        JsonElement x = jsonObject.get("statsSession");
        // The three summaries and error are null when their key is absent; a present key must hold
        // a JSON object, since getAsJsonObject throws otherwise.
        this.statsSession = x != null ? (ThroughputSummary) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), ThroughputSummary.class, x.getAsJsonObject()) : null;

        JsonElement x2 = jsonObject.get("stats");
        this.stats = x2 != null ? (ThroughputSummary) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), ThroughputSummary.class, x2.getAsJsonObject()) : null;

        JsonElement x3 = jsonObject.get("statsTrimmedZeros");
        this.statsTrimmedZeros = x3 != null ? (ThroughputSummary) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), ThroughputSummary.class, x3.getAsJsonObject()) : null;

        JsonElement x4 = jsonObject.get("error");
        this.error = x4 != null ? (SnapshotProgress) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), SnapshotProgress.class, x4.getAsJsonObject()) : null;

        JsonElement x5 = jsonObject.get("primaryCellStart");
        // Unlike the summaries, an absent cell key is not short-circuited: null is handed to
        // MessageFormatter.fromJson, whose result decides the field.
        this.primaryCellStart = (SnapshotBase) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), SnapshotBase.class, x5 != null ? x5.getAsJsonObject() : null);

        JsonElement x6 = jsonObject.get("secondaryCellListStart");
        // Cell lists are parsed with the Type token TrafficSessionSerializer.cellType; an absent
        // key or a null parse result becomes an empty list, so the field is never null.
        List cellListStart = x6 != null ? (List) JsonSerializerFactory.getNetworkGson().fromJson(x6.getAsJsonArray(), TrafficSessionSerializer.cellType) : null;
        this.secondaryCellListStart = cellListStart != null ? cellListStart : CollectionsKt.emptyList();

        JsonElement x7 = jsonObject.get("primaryCellEnd");
        this.primaryCellEnd = (SnapshotBase) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), SnapshotBase.class, x7 != null ? x7.getAsJsonObject() : null);

        JsonElement x8 = jsonObject.get("secondaryCellListEnd");
        List cellListEnd = x8 != null ? (List) JsonSerializerFactory.getNetworkGson().fromJson(x8.getAsJsonArray(), TrafficSessionSerializer.cellType) : null;
        this.secondaryCellListEnd = cellListEnd != null ? cellListEnd : CollectionsKt.emptyList();

        JsonElement x9 = jsonObject.get("dnsLookupTimeMillis");
        // -1 marks an absent numeric key, keeping it apart from a real 0; bytesGlobal and bytesApp
        // follow the same rule.
        this.dnsLookupTimeMillis = x9 != null ? x9.getAsLong() : -1L;
        JsonElement x10 = jsonObject.get("serverInfo");
        String server = x10 != null ? x10.getAsString() : null;
        this.serverInfo = server == null ? "" : server;
        JsonElement x11 = jsonObject.get("bytesGlobal");
        this.bytesGlobal = x11 != null ? x11.getAsLong() : -1L;
        JsonElement x12 = jsonObject.get("bytesApp");
        this.bytesApp = x12 != null ? x12.getAsLong() : -1L;

        // Sampling interval may be stored at the top level or inside "stats"
        JsonElement x13 = jsonObject.get("snapshotSamplingMillis");
        // Resolution order: the top-level key wins, then the key inside the raw "stats" element
        // x2, then -1; for example {"stats":{"snapshotSamplingMillis":500}} gives 500. x2 is the
        // raw JSON, not the parsed stats field.
        long samplingMillis = -1L;
        if (x13 != null) {
            samplingMillis = x13.getAsLong();
        } else {
            JsonElement nestedSampling = x2 != null ? x2.getAsJsonObject().get("snapshotSamplingMillis") : null;
            if (nestedSampling != null) {
                samplingMillis = nestedSampling.getAsLong();
            }
        }
        this.snapshotSamplingMillis = samplingMillis;

        // Byte list may be stored at the top level or inside "stats"
        JsonArray byteArray = jsonObject.getAsJsonArray("snapshotByteList");
        // getAsJsonArray returns null when the key is absent, which leads to the nested lookup; a
        // present top-level array, even an empty one, yields a non-null list and so skips the
        // nested copy.
        List list = byteArray != null ? (List) JsonSerializerFactory.getNetworkGson().fromJson(byteArray, TrafficSessionSerializer.longType) : null;
        if (list == null) {
            List nestedList = null;
            if (x2 != null) {
                JsonArray nestedArray = x2.getAsJsonObject().getAsJsonArray("snapshotByteList");
                if (nestedArray != null) {
                    nestedList = (List) JsonSerializerFactory.getNetworkGson().fromJson(nestedArray, TrafficSessionSerializer.longType);
                }
            }
            // With neither copy present the list is empty, never null.
            list = nestedList != null ? nestedList : CollectionsKt.emptyList();
        }
        this.snapshotByteList = list;

        // Both counters receive this before the constructor ends and run only at the two
        // assignments below, after every other field has been set; these lines must stay after
        // those assignments for the counters to see them filled.
        ZeroRunCounter startCounter = new ZeroRunCounter(this, 0);
        Lazy lazyValue = kotlin.LazyKt.lazy(startCounter);
        ZeroRunCounter endCounter = new ZeroRunCounter(this, 1);
        Lazy lazyValue2 = kotlin.LazyKt.lazy(endCounter);
        JsonElement x16 = jsonObject.get("snapshotZerosStart");
        // A present key wins and its Lazy is never evaluated; only a missing key triggers the
        // computation, at most once per counter.
        this.snapshotZerosStart = x16 != null ? x16.getAsInt() : ((Number) lazyValue.getValue()).intValue();
        JsonElement x17 = jsonObject.get("snapshotZerosEnd");
        this.snapshotZerosEnd = x17 != null ? x17.getAsInt() : ((Number) lazyValue2.getValue()).intValue();
    }

    @Override
    public final String getLabel() {
        return this.serverInfo;
    }

    @Override
    public final int getCount() {
        // getCount returns the end zero count, not a size.
        return this.snapshotZerosEnd;
    }

    @Override
    public final String getIdentifier() {
        return this.profileName;
    }

    @Override
    public final List getEntries() {
        return this.snapshotByteList;
    }

    @Override
    public final long getDuration() {
        // getDuration returns the global byte count, -1 when absent.
        return this.bytesGlobal;
    }

    @Override
    public final long getFirstSeen() {
        // getFirstSeen returns the sampling interval in milliseconds, -1 when absent at both
        // levels.
        return this.snapshotSamplingMillis;
    }

    @Override
    public final SnapshotProgress getLocation() {
        // getLocation returns the parsed error progress, or null.
        return this.error;
    }

    @Override
    public final long getLastSeen() {
        // getLastSeen returns the DNS lookup time, -1 when absent.
        return this.dnsLookupTimeMillis;
    }

    @Override
    public final int getLimit() {
        // getLimit returns the start zero count.
        return this.snapshotZerosStart;
    }

    @Override
    public final long getTimestamp() {
        // getTimestamp returns the app byte count, -1 when absent.
        return this.bytesApp;
    }

    @Override
    public final ThroughputSummary getPrimaryState() {
        // getPrimaryState returns statsSession, while getStartState and getEndState return stats
        // and statsTrimmedZeros.
        return this.statsSession;
    }

    @Override
    public final List getItems() {
        return this.secondaryCellListEnd;
    }

    @Override
    public final ThroughputSummary getStartState() {
        return this.stats;
    }

    @Override
    public final ThroughputSummary getEndState() {
        return this.statsTrimmedZeros;
    }

    @Override
    public final SnapshotBase getSecondaryState() {
        // getSecondaryState and getExtraState return the start and end primary cells; getHistory
        // and getItems return the start and end secondary cell lists.
        return this.primaryCellStart;
    }

    @Override
    public final SnapshotBase getExtraState() {
        return this.primaryCellEnd;
    }

    @Override
    public final List getHistory() {
        return this.secondaryCellListStart;
    }
}
