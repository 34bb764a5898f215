/*
 * Immutable result record for one provider run, exposed through ProviderInfo4. The constructor
 * only stores its arguments, and each getter returns one field unchanged. toJson serializes the
 * whole object with the serializer from ProviderInfoJson.getSerializer(). No value is checked or
 * derived here, so consistency between the start, end and duration fields rests with the caller.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public final class TrafficResult implements ProviderInfo4 {

    public final String providerId;

    public final AggregatedSamples primarySamples;

    public final AggregatedSamples secondarySamples;

    public final AggregatedSamples tertiarySamples;

    public final SnapshotProgress snapshotProgress;

    /**
     * Stored and returned as the same List reference that was passed in. A caller that changes the
     * list afterwards changes what getItems returns.
     */
    public final List items;

    public final SnapshotBase snapshot;

    public final List extraItems;

    public final SnapshotBase fallbackSnapshot;

    public final List history;

    /**
     * startMillis, endMillis and durationMillis are stored independently. durationMillis is not
     * computed from or checked against endMillis - startMillis.
     */
    public final long startMillis;

    public final String name;

    public final long endMillis;

    public final long durationMillis;

    public final long timestampMillis;

    /**
     * Typed as Object but always set from the List parameter, so the cast in getEntries holds for
     * any instance built by this constructor.
     */
    public final Object entries;

    public final int errorCount;

    public final int retryCount;

    public TrafficResult(String providerId, AggregatedSamples primarySamples, AggregatedSamples secondarySamples,
            AggregatedSamples tertiarySamples, SnapshotProgress snapshotProgress, List items, SnapshotBase snapshot,
            List extraItems, SnapshotBase fallbackSnapshot, List history, long startMillis, String name,
            long endMillis, long durationMillis, long timestampMillis, List entries, int errorCount, int retryCount) {
        this.providerId = providerId;
        this.primarySamples = primarySamples;
        this.secondarySamples = secondarySamples;
        this.tertiarySamples = tertiarySamples;
        this.snapshotProgress = snapshotProgress;
        this.items = items;
        this.snapshot = snapshot;
        this.extraItems = extraItems;
        this.fallbackSnapshot = fallbackSnapshot;
        this.history = history;
        this.startMillis = startMillis;
        this.name = name;
        this.endMillis = endMillis;
        this.durationMillis = durationMillis;
        this.timestampMillis = timestampMillis;
        this.entries = entries;
        this.errorCount = errorCount;
        this.retryCount = retryCount;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List getEntries() {
        return (List) this.entries;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public String toJson() {
        // Reads the Companion field and calls getClass on it, which throws NullPointerException if
        // that field is null.
        ProviderInfo4.Companion.getClass();
        // Serializes this whole object, including every field above, with the shared
        // ProviderInfoJson serializer.
        return ProviderInfoJson.getSerializer().toJson(this);
    }

    @Override
    public long getTimestampMillis() {
        return this.timestampMillis;
    }

    @Override
    public String getProviderId() {
        return this.providerId;
    }

    @Override
    public SnapshotProgress getProgress() {
        return this.snapshotProgress;
    }

    @Override
    public int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public int getErrorCount() {
        return this.errorCount;
    }

    @Override
    public long getEndMillis() {
        return this.endMillis;
    }

    @Override
    public ThroughputSummary getPrimary() {
        // AggregatedSamples is returned as a ThroughputSummary, so it must be usable as that type
        // for this to compile.
        return this.primarySamples;
    }

    @Override
    public SnapshotBase getSnapshot() {
        return this.snapshot;
    }

    @Override
    public long getStartMillis() {
        return this.startMillis;
    }

    @Override
    public List getHistory() {
        return this.history;
    }

    @Override
    public ThroughputSummary getSecondary() {
        return this.secondarySamples;
    }

    @Override
    public SnapshotBase getFallbackSnapshot() {
        return this.fallbackSnapshot;
    }

    @Override
    public List getExtraItems() {
        return this.extraItems;
    }

    @Override
    public long getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public ThroughputSummary getTertiary() {
        return this.tertiarySamples;
    }
}
