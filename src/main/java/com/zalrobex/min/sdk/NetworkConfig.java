/*
 * Reads two integers lazily from a Gson object and exposes them as the slot index and the
 * subscription id. The target class is always the one LTE reports.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class NetworkConfig implements SlotInfoSource {
    public final Lazy minCellsLazy;
    public final Lazy maxCellsLazy;

    public NetworkConfig(JsonObject gson) {
        // Each value is read on the first getter call, then cast to Number and truncated to int.
        this.minCellsLazy = kotlin.LazyKt.lazy(new FieldReader(gson, 17));
        this.maxCellsLazy = kotlin.LazyKt.lazy(new FieldReader(gson, 18));
    }

    @Override
    public int getSlotIndex() {
        return ((Number) this.minCellsLazy.getValue()).intValue();
    }

    @Override
    public Class getTargetClass() {
        return (Class) NetworkTechnology.LTE.getClassInfo().targetClass;
    }

    @Override
    public int getSubscriptionId() {
        return ((Number) this.maxCellsLazy.getValue()).intValue();
    }
}
