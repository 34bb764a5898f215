/*
 * Read-only contract for one snapshot record: identity and label, count and limit, timing values,
 * start, end and extra states, child, history and entry lists, and a location.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SnapshotData {
    String getIdentifier();
    String getLabel();
    int getCount();
    int getLimit();
    long getTimestamp();
    long getFirstSeen();
    long getLastSeen();
    long getDuration();

    ThroughputSummary getPrimaryState();
    SnapshotBase getSecondaryState();

    ThroughputSummary getStartState();
    ThroughputSummary getEndState();

    SnapshotBase getExtraState();

    List getChildren();
    List getHistory();
    List getEntries();

    SnapshotProgress getLocation();
}
