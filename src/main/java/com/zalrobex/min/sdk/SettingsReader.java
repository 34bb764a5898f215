/*
 * Reads three integer limits from a JSON object, each through its own lazy FieldReader, so a field
 * is read only the first time its getter runs and is cached after that.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class SettingsReader implements ThrottleInfo {

    public SettingsReader(JsonObject jObj) {
        this.primaryLimit = kotlin.LazyKt.lazy(new FieldReader(jObj, 20));
        this.secondaryLimit = kotlin.LazyKt.lazy(new FieldReader(jObj, 21));
        this.tertiaryLimit = kotlin.LazyKt.lazy(new FieldReader(jObj, 22));
    }

    public final Lazy primaryLimit;
    public final Lazy secondaryLimit;
    public final Lazy tertiaryLimit;

    @Override
    public int getLevel() {
        // getLevel uses the secondary reader (code 21), getCount the primary (code 20) and
        // getLimit the tertiary (code 22); a value that is not a Number throws ClassCastException.
        return ((Number) this.secondaryLimit.getValue()).intValue();
    }

    @Override
    public int getCount() {
        return ((Number) this.primaryLimit.getValue()).intValue();
    }

    @Override
    public int getLimit() {
        return ((Number) this.tertiaryLimit.getValue()).intValue();
    }

    @Override
    public Class getCellSignalClass() {
        // Returns a fixed class taken from CellType.LTE's signal types, whatever the JSON holds.
        return (Class) CellType.LTE.getSignalTypes().b;
    }
}
