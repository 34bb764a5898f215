/*
 * Provides a constant ConnectionState4 through the single INSTANCE: no cells, signal level 60,
 * roaming true but neither connected nor active, and the shared DefaultIntervalPolicy for all five
 * info slots.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DefaultSettings2 implements ConnectionState4 {
    public static final DefaultSettings2 INSTANCE = new DefaultSettings2();

    @Override
    public List getCells() {
        // Kotlin's emptyList is read-only, so callers must not try to add cells to the returned
        // list.
        return CollectionsKt.emptyList();
    }

    @Override
    public UsageTimeSource getPrimaryInfo() {
        return DefaultIntervalPolicy.INSTANCE;
    }

    @Override
    public UsageTimeSource getQuaternaryInfo() {
        return DefaultIntervalPolicy.INSTANCE;
    }

    @Override
    public UsageTimeSource getQuinaryInfo() {
        return DefaultIntervalPolicy.INSTANCE;
    }

    @Override
    public UsageTimeSource getSecondaryInfo() {
        return DefaultIntervalPolicy.INSTANCE;
    }

    @Override
    public int getSignalLevel() {
        return 60;
    }

    @Override
    public UsageTimeSource getTertiaryInfo() {
        return DefaultIntervalPolicy.INSTANCE;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isRoaming() {
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getLabel() {
        // The label is this object's JSON, produced by the serializer held lazily in
        // ConnectionState4Companion; the first call creates that serializer.
        return ((ObjectSerializer) ConnectionState4Companion.serializer.getValue()).toJson(this);
    }
}
