/*
 * Represents an LTE cell read from a JSON object. The source is resolved once in the constructor.
 * Every numeric field is read lazily through a JsonFieldSupplier kept in a Kotlin Lazy. The JSON
 * is therefore consulted only when a getter is first called, and that value is cached for later
 * calls.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LteCellSnapshot implements CellInfoSource2 {
    public final Lazy bandwidthProvider;
    public final Lazy earfcnProvider;
    public final Lazy mccProvider;
    public final Lazy mncProvider;
    public final Lazy pciProvider;
    public final Lazy signalProvider;
    public final SignalSourceType source;
    public final Lazy snrProvider;
    public final Lazy rsrqProvider;
    public final Lazy tacProvider;
    public final Lazy ciProvider;

    public LteCellSnapshot(JsonObject json) {
        Object obj;
        JsonElement sourceElement = json.get("source");
        if (sourceElement != null) {
            int code = sourceElement.getAsInt();
            // A null result from ConnectionTypeLookup.fromCode and a missing "source" key both
            // fall back to SignalSourceType.Unknown.
            obj = ConnectionTypeLookup.fromCode(code);
            if (obj == null) {
                obj = SignalSourceType.Unknown;
            }
        } else {
            obj = SignalSourceType.Unknown;
        }
        this.source = (SignalSourceType) obj;
        // Each supplier keeps a reference to json. Changes made to that object before a getter's
        // first call are seen; changes made after it are not.
        this.bandwidthProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 2));
        this.pciProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 5));
        this.tacProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 6));
        this.earfcnProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 7));
        this.signalProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 8));
        this.mncProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 9));
        this.snrProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 10));
        this.mccProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 11));
        this.rsrqProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 12));
        kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 3));
        this.ciProvider = kotlin.LazyKt.lazy(new JsonFieldSupplier(json, 4));
    }

    @Override
    public Class getTargetClass() {
        // getType() always returns CellType.LTE, so this is the second class of the LTE class
        // pair.
        return (Class) getType().getClassPair().second;
    }

    @Override
    public int getBandwidth() {
        // Each getter casts the supplied value to Number and narrows it with intValue(). A
        // supplier must yield a numeric value, or the call throws ClassCastException.
        return ((Number) this.bandwidthProvider.getValue()).intValue();
    }

    @Override
    public int getCellId() {
        // getCellId reads through mccProvider, and getRank below reads through rsrqProvider.
        return ((Number) this.mccProvider.getValue()).intValue();
    }

    @Override
    public int getCi() {
        return ((Number) this.ciProvider.getValue()).intValue();
    }

    @Override
    public int getEarfcn() {
        return ((Number) this.earfcnProvider.getValue()).intValue();
    }

    @Override
    public int getMnc() {
        return ((Number) this.mncProvider.getValue()).intValue();
    }

    @Override
    public int getPci() {
        return ((Number) this.pciProvider.getValue()).intValue();
    }

    @Override
    public int getRank() {
        return ((Number) this.rsrqProvider.getValue()).intValue();
    }

    @Override
    public SignalSourceType getSource() {
        return this.source;
    }

    @Override
    public int getSignalLevel() {
        return ((Number) this.signalProvider.getValue()).intValue();
    }

    @Override
    public int getSnr() {
        return ((Number) this.snrProvider.getValue()).intValue();
    }

    @Override
    public int getTac() {
        return ((Number) this.tacProvider.getValue()).intValue();
    }

    @Override
    public CellType getType() {
        return CellType.LTE;
    }
}
