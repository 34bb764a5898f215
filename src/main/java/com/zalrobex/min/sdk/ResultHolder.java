/*
 * CellEventsSource view over a snapshot and an EventSnapshot. Samples are always an empty list.
 * Events and start come from the EventSnapshot's neighbouringCellDataList and cellFallback, and
 * end is the given snapshot.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ResultHolder implements CellEventsSource {

    public final SnapshotBase snapshot;
    public final EventSnapshot event;

    /**
     * Neither argument is checked here, so a null event fails only when getEvents or getStart
     * runs.
     */
    public ResultHolder(SnapshotBase snapshotBase, EventSnapshot eventSnapshot) {
        this.snapshot = snapshotBase;
        this.event = eventSnapshot;
    }

    @Override
    public final List getSamples() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final List getEvents() {
        return this.event.neighbouringCellDataList;
    }

    @Override
    public final SnapshotBase getStart() {
        return this.event.cellFallback;
    }

    @Override
    public final SnapshotBase getEnd() {
        return this.snapshot;
    }
}
