package com.zalrobex.min.sdk;

/**
 * Reads both values from the parsed JSON once, on first access, then caches them.
 */
public final class NetworkConfig implements SlotInfoSource {
    public final lazy.LazyHolder minCellsLazy;
    public final lazy.LazyHolder maxCellsLazy;

    public NetworkConfig(com.google.gson.k_2 gson) {
        this.minCellsLazy = new lazy.LazyHolder(new FieldReader(gson, 17));
        this.maxCellsLazy = new lazy.LazyHolder(new FieldReader(gson, 18));
    }

    @Override
    public int getSlotIndex() {
        // The value is unboxed through Number, so any numeric JSON type works. The target class is
        // always the LTE class.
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
