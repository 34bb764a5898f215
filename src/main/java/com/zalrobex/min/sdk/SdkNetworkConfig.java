/*
 * Reads two integers from a JsonObject through FieldReader suppliers, each read on first access
 * and then cached, and reports GSM's first signal class as its target.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class SdkNetworkConfig implements CellConnection {
    public final Lazy maxValue;
    public final Lazy minValue;

    public SdkNetworkConfig(JsonObject json) {
        super();
        json.getClass();
        FieldReader maxSupplier = new FieldReader(json, 14);
        this.maxValue = kotlin.LazyKt.lazy(maxSupplier);
        FieldReader minSupplier = new FieldReader(json, 15);
        this.minValue = kotlin.LazyKt.lazy(minSupplier);
    }

    @Override
    public Class getTargetClass() {
        return (Class) RadioTechnology.GSM.getSignalClasses().a;
    }

    /**
     * getLevel returns the maxValue field and getMaxLevel returns the minValue field; a value that
     * is not a Number makes the cast throw.
     */
    @Override
    public int getLevel() {
        return ((Number) this.maxValue.getValue()).intValue();
    }

    @Override
    public int getMaxLevel() {
        return ((Number) this.minValue.getValue()).intValue();
    }
}
