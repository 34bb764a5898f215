package com.zalrobex.min.sdk;

public final class SdkNetworkConfig implements CellConnection {
    public final un.q_2 maxValue;
    public final un.q_2 minValue;

    public SdkNetworkConfig(com.google.gson.k_2 json) {
        super();
        // A null json throws NullPointerException here, before either field is built.
        json.getClass();
        FieldReader maxSupplier = new FieldReader(json, 14);
        this.maxValue = new un.q_2(maxSupplier);
        FieldReader minSupplier = new FieldReader(json, 15);
        this.minValue = new un.q_2(minSupplier);
    }

    @Override
    public Class getTargetClass() {
        return (Class) RadioTechnology.GSM.getSignalClasses().a;
    }

    @Override
    public int getLevel() {
        // The stored value must be a Number, or the cast fails.
        return ((Number) this.maxValue.getValue()).intValue();
    }

    @Override
    public int getMaxLevel() {
        return ((Number) this.minValue.getValue()).intValue();
    }
}
