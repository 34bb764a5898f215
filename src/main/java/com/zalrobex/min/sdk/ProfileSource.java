/*
 * Declares access to a profile's serializer, name, cell signal, timestamp, items, settings, count
 * and text fields, and exposes LazyLookup.INSTANCE as DEFAULT.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ProfileSource {
    LazyLookup DEFAULT = LazyLookup.INSTANCE;

    SnapshotSerializer getSerializer();

    String getName();

    CellSignal getCellSignal();

    long getTimestamp();

    List getItems();

    ProfileSettings getSettings();

    int getCount();

    String getIdentifier();

    String getLabel();

    String getDescription();
}
