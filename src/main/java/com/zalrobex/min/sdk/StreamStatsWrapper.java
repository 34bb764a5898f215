/*
 * Presents a ProfileSnapshot as both an item list and snapshot data. The stream statistics list is
 * parsed once from the JSON object, the description is this object serialized by a shared
 * converter, and every other getter reads one snapshot field directly.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class StreamStatsWrapper implements ItemsProvider, SnapshotData {
    public final ProfileSnapshot settings;
    public final List streamStats;

    public StreamStatsWrapper(ProfileSnapshot profileSnapshot, JsonObject jsonObject) {
        this.settings = profileSnapshot;
        // get returns Java null only when the key is absent; an explicit JSON null yields
        // JsonNull, and getAsJsonArray on that, or on any non-array element, throws
        // IllegalStateException.
        JsonElement streamStatsElement = jsonObject.get("streamStats");
        List list;
        if (streamStatsElement != null) {
            com.google.gson.JsonArray streamStatsArray = streamStatsElement.getAsJsonArray();
            list = (List) StreamStatListJson.parser.fromJson(streamStatsArray, StreamStatListJson.listType);
            // A null parser result also becomes an empty list, so streamStats is never null.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        this.streamStats = list;
    }

    @Override
    public List getChildren() {
        // Getter and field names do not match: children come from secondaryCellListEnd and history
        // from secondaryCellListStart.
        return this.settings.secondaryCellListEnd;
    }

    @Override
    public String getDescription() {
        return StreamStatsSerialization.getConverter().toJson(this);
    }

    @Override
    public List getEntries() {
        return this.settings.snapshotByteList;
    }

    @Override
    public long getFirstSeen() {
        return this.settings.snapshotSamplingMillis;
    }

    @Override
    public List getHistory() {
        return this.settings.secondaryCellListStart;
    }

    @Override
    public String getIdentifier() {
        return this.settings.profileName;
    }

    @Override
    public List getItems() {
        return this.streamStats;
    }

    @Override
    public long getLastSeen() {
        return this.settings.dnsLookupTimeMillis;
    }

    @Override
    public String getLabel() {
        return this.settings.serverInfo;
    }

    @Override
    public SnapshotProgress getLocation() {
        return this.settings.error;
    }

    @Override
    public SnapshotBase getSecondaryState() {
        return this.settings.primaryCellStart;
    }

    @Override
    public long getTimestamp() {
        // getTimestamp returns the app byte field and getDuration the global byte field, exactly
        // as stored in the snapshot.
        return this.settings.bytesApp;
    }

    @Override
    public ThroughputSummary getPrimaryState() {
        return this.settings.statsSession;
    }

    @Override
    public ThroughputSummary getStartState() {
        return this.settings.stats;
    }

    @Override
    public ThroughputSummary getEndState() {
        return this.settings.statsTrimmedZeros;
    }

    @Override
    public long getDuration() {
        return this.settings.bytesGlobal;
    }

    @Override
    public int getCount() {
        // getCount and getLimit read snapshotZerosEnd and snapshotZerosStart respectively.
        return this.settings.snapshotZerosEnd;
    }

    @Override
    public int getLimit() {
        return this.settings.snapshotZerosStart;
    }

    @Override
    public SnapshotBase getExtraState() {
        return this.settings.primaryCellEnd;
    }
}
