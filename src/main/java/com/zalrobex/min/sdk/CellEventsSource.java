/*
 * Exposes lists of events and samples together with start and end snapshots.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CellEventsSource {
    List getEvents();

    SnapshotBase getStart();

    List getSamples();

    SnapshotBase getEnd();
}
