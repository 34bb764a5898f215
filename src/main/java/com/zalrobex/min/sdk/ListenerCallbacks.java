/*
 * Declares callbacks for values, category start and stop, and a SnapshotWriter.
 */
package com.zalrobex.min.sdk;

public interface ListenerCallbacks {

    void onValue(Object value);

    void onCategoryStart(EventCategory category);

    void onCategoryStop(EventCategory category);

    void onWriter(SnapshotWriter writer);
}
