/*
 * WCDMA item whose position is read lazily from the JSON object given at construction. Its class
 * type is the second of the WCDMA signal classes.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class WcdmaCellConfig implements PositionedItem {
    public final Lazy cellInfo;

    public WcdmaCellConfig(final JsonObject json) {
        JsonFieldReader fieldReader = new JsonFieldReader(json, 2);
        this.cellInfo = kotlin.LazyKt.lazy(fieldReader);
    }

    @Override
    public Class getClassType() {
        return (Class) CellTechnology.WCDMA.signalClasses().second;
    }

    @Override
    public int getPosition() {
        // The JSON is read on the first call only, and later calls reuse that value. The lazy
        // result must be a Number, or the cast throws.
        return ((Number) this.cellInfo.getValue()).intValue();
    }
}
