/*
 * Empty CellEventsSource: its events and samples are always empty lists, its start snapshot is
 * null and its end snapshot is the UNKNOWN SIM info constant.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyCollectorConfig implements CellEventsSource {
    public static final EmptyCollectorConfig INSTANCE = new EmptyCollectorConfig();

    @Override // CellEventsSource
    public final List getEvents() {
        return CollectionsKt.emptyList();
    }

    @Override // CellEventsSource
    public final List getSamples() {
        return CollectionsKt.emptyList();
    }

    @Override // CellEventsSource
    public final SnapshotBase getStart() {
        // Callers must handle null here, unlike getEnd, which never returns null.
        return null;
    }

    @Override // CellEventsSource
    public final SnapshotBase getEnd() {
        return UnknownSimInfo.UNKNOWN;
    }
}
