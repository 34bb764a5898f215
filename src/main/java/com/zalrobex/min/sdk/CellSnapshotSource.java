/*
 * Read-only view of a snapshot source's items, radio type, source, location info and count, with
 * shared DEFAULTS.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CellSnapshotSource extends SdkStatusSource {

    SerializerHolder DEFAULTS = SerializerHolder.instance;

    List getItems();
    ActivityType getRadioType();
    ConnectionInfo7 getSource();
    LocationSnapshot getSourceInfo();
    int getCount();

}
