/*
 * Reads GSM signal values from a JSON object. The source type is resolved once in the constructor.
 * Each numeric value is wrapped in a Lazy, so it is extracted only on first use and then cached.
 * The getters unwrap these values as Numbers, so a bad value shows up when a getter is called, not
 * at construction.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class SignalStrengthData implements SignalLevels {

    public final SignalSourceType source;
    public final Lazy rssi;
    public final Lazy arfcn;
    public final Lazy cid;
    public final Lazy lac;
    public final Lazy bitErrorRate;

    public SignalStrengthData(JsonObject jsonObject) {
        super();

        JsonElement sourceValue = jsonObject.get("source");
        SignalSourceType sourceType;
        // A missing source key and a code that fromCode cannot map both fall back to Unknown; a
        // source that is present but not numeric can throw from getAsInt.
        if (sourceValue != null) {
            sourceType = SignalSourceTypeLookup.fromCode(sourceValue.getAsInt());
            if (sourceType == null) {
                sourceType = SignalSourceType.Unknown;
            }
        } else {
            sourceType = SignalSourceType.Unknown;
        }
        source = sourceType;

        // The integer passed to each lambda selects which extraction it performs on the shared
        // JSON object.
        rssi = kotlin.LazyKt.lazy(new JsonValueLambda(jsonObject, 26));
        arfcn = kotlin.LazyKt.lazy(new JsonValueLambda(jsonObject, 27));
        cid = kotlin.LazyKt.lazy(new JsonValueLambda(jsonObject, 28));
        lac = kotlin.LazyKt.lazy(new JsonValueLambda(jsonObject, 29));
        bitErrorRate = kotlin.LazyKt.lazy(new SignalValueLambda(jsonObject, 0));
        kotlin.LazyKt.lazy(new SignalValueLambda(jsonObject, 1));
    }

    @Override
    public CellType getType() {
        return CellType.GSM;
    }

    /**
     * Each getter reads one lazy: getAsu reads rssi, getLevel reads arfcn, getDbm reads cid,
     * getTimingAdvance reads bitErrorRate, and both getCellId and getRssi read lac.
     */
    @Override
    public int getAsu() {
        return ((Number) rssi.getValue()).intValue();
    }

    @Override
    public int getDbm() {
        return ((Number) cid.getValue()).intValue();
    }

    @Override
    public int getLevel() {
        return ((Number) arfcn.getValue()).intValue();
    }

    @Override
    public int getTimingAdvance() {
        return ((Number) bitErrorRate.getValue()).intValue();
    }

    @Override
    public int getRssi() {
        return getCellId();
    }

    @Override
    public Class getTargetClass() {
        // Returns field b of whatever GSM's getClasses returns, cast to Class.
        return (Class) getType().getClasses().b;
    }

    @Override
    public int getCellId() {
        return ((Number) lac.getValue()).intValue();
    }

    @Override
    public SignalSourceType getSignalInfo() {
        return source;
    }
}
