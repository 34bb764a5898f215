/*
 * Immutable holder for a scan request. The constructor stores each argument in a final field,
 * substituting defaults for tags and filter when their bits are set in defaultsMask, and each
 * getter returns its field unchanged. toJsonString serializes the whole object with the converter
 * from ItemsJsonFactory. Lists are stored as passed, not copied, so later changes by the caller
 * show through the getters.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ScanRequest implements ItemsProvider {

    public final int type;
    public final List channels;
    public final ThroughputSummary end;
    public final List excludes;
    public final SnapshotBase last;
    public final long endMillis;
    public final ThroughputSummary start;
    /**
     * Declared as Object but only ever set from the List payload argument, so the cast in
     * getPayload cannot fail.
     */
    public final Object payload;
    public final long retryDelay;
    public final String key;
    public final SnapshotBase first;
    public final long startMillis;
    /**
     * startMillis, endMillis and durationMillis are stored independently. Nothing checks that the
     * duration equals end minus start or that end follows start.
     */
    public final long durationMillis;
    public final ThroughputSummary midpoint;
    public final int priority;
    public final String name;
    public final SnapshotProgress filter;
    public final List tags;


    /**
     * Bit 32 replaces tags with CollectionsKt.emptyList(), and bit 16 forces the filter to null. Other bits are
     * ignored. With mask 48 both take their defaults.
     */
    public ScanRequest(
            String key,
            ThroughputSummary start,
            ThroughputSummary end,
            ThroughputSummary midpoint,
            SnapshotProgress filter,
            ArrayList tags,
            SnapshotBase first,
            List channels,
            SnapshotBase last,
            List excludes,
            long durationMillis, String name,
            long startMillis, long endMillis, long retryDelay,
            List payload, int type, int priority,
            int defaultsMask) {

        // Bits in defaultsMask select the default value for the matching argument.
        List tagList = (defaultsMask & 32) != 0 ? CollectionsKt.emptyList() : tags;
        // key and name must be non-null, or they throw NullPointerException. No other argument is
        // checked, so lists, snapshots and summaries may be null.
        key.getClass();
        name.getClass();
        // Mask 16 alone keeps the caller's tags and drops the filter. Mask 32 alone empties the
        // tags and keeps the filter, and mask 33 behaves like 32.
        SnapshotProgress filterValue = (defaultsMask & 16) != 0 ? null : filter;
        this.key = key;
        this.start = start;
        this.end = end;
        this.midpoint = midpoint;
        this.filter = filterValue;
        // The default is Kotlin's shared read-only empty list, so adding to what getTags returns
        // throws UnsupportedOperationException.
        this.tags = tagList;
        this.first = first;
        this.channels = channels;
        this.last = last;
        this.excludes = excludes;
        this.durationMillis = durationMillis;
        this.name = name;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.retryDelay = retryDelay;
        this.payload = payload;
        this.type = type;
        this.priority = priority;
    }

    @Override
    public final long getEndMillis() {
        return this.endMillis;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final ThroughputInfo getStart() {
        return this.start;
    }

    @Override
    public final ThroughputInfo getEnd() {
        return this.end;
    }

    @Override
    public final ThroughputInfo getMidpoint() {
        return this.midpoint;
    }

    @Override
    public final SnapshotProgress getFilter() {
        return this.filter;
    }

    @Override
    public final SnapshotBase getLast() {
        return this.last;
    }

    @Override
    public final List getChannels() {
        return this.channels;
    }

    @Override
    public final long getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public final List getExcludes() {
        return this.excludes;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getStartMillis() {
        return this.startMillis;
    }

    @Override
    public final long getRetryDelay() {
        return this.retryDelay;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final List getTags() {
        return this.tags;
    }

    @Override
    public final List getPayload() {
        return (List) this.payload;
    }

    @Override
    public final SnapshotBase getFirst() {
        return this.first;
    }

    @Override
    public final String toJsonString() {
        ItemsProvider.defaults.getClass();
        return ItemsJsonFactory.getConverter().toJson(this);
    }

}
