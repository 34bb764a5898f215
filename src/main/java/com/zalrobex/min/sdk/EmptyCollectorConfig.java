package com.zalrobex.min.sdk;

import collections.EmptyList;
import java.util.List;

/**
 * Source with no events or samples. The start is null but the end is UnknownSimInfo.UNKNOWN, so
 * callers must handle a null start.
 */
public final class EmptyCollectorConfig implements CellEventsSource {
    public static final EmptyCollectorConfig INSTANCE = new EmptyCollectorConfig();

    @Override // com.zalrobex.min.sdk.CellEventsSource
    public final List getEvents() {
        return EmptyList.INSTANCE;
    }

    @Override // com.zalrobex.min.sdk.CellEventsSource
    public final List getSamples() {
        return EmptyList.INSTANCE;
    }

    @Override // com.zalrobex.min.sdk.CellEventsSource
    public final SnapshotBase getStart() {
        return null;
    }

    @Override // com.zalrobex.min.sdk.CellEventsSource
    public final SnapshotBase getEnd() {
        return UnknownSimInfo.UNKNOWN;
    }
}
