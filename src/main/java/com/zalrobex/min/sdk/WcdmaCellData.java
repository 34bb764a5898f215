/*
 * WCDMA measurement with two modes chosen by the constructor. Mode 0 rebuilds its values from a
 * JSON object through lazy SignalParamSupplier lookups. Mode 1 wraps a live
 * CellSignalStrengthWcdma and derives values through WcdmaFieldSupplier lazies. Each getter
 * switches on mode. getType, getSignalInfo and getTargetClass give the same answer in both modes.
 */
package com.zalrobex.min.sdk;

import android.telephony.CellSignalStrengthWcdma;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class WcdmaCellData
        implements Measurement3 {
    /**
     * 0 for the JSON constructor and 1 for the platform constructor. Each switch treats any value
     * other than 0 as the platform case, except toString, which matches 1 exactly.
     */
    public final int mode;
    public final SignalSourceType source;
    public final Lazy dbm;
    public final Lazy asuLevel;
    public final Lazy cellIdentity;
    public final Lazy signalLevel;
    public final Lazy lac;
    public final Object cellSignal;

    public WcdmaCellData(final JsonObject jsonObject) {
        super();
        this.mode = 0;
        // Lazy values are computed on their first getValue, not during construction.
        this.dbm = kotlin.LazyKt.lazy(new SignalParamSupplier(jsonObject, 17));
        this.asuLevel = kotlin.LazyKt.lazy(new SignalParamSupplier(jsonObject, 18));
        kotlin.LazyKt.lazy(new SignalParamSupplier(jsonObject, 19));
        this.cellIdentity = kotlin.LazyKt.lazy(new SignalParamSupplier(jsonObject, 20));
        this.signalLevel = kotlin.LazyKt.lazy(new SignalParamSupplier(jsonObject, 21));
        this.lac = kotlin.LazyKt.lazy(new SignalParamSupplier(jsonObject, 22));
        // In mode 0, cellSignal holds a Lazy, not a CellSignalStrengthWcdma, so the casts in
        // the mode 1 branches are valid only in mode 1.
        this.cellSignal = kotlin.LazyKt.lazy(new SignalParamSupplier(jsonObject, 23));
        final JsonElement sourceJson = jsonObject.get("source");
        SignalSourceType source;
        // A missing source, or one that SignalSourceMapper maps to null, becomes Unknown.
        if (sourceJson != null) {
            source = SignalSourceMapper.fromValue(sourceJson.getAsInt());
            if (source == null) {
                source = SignalSourceType.Unknown;
            }
        } else {
            source = SignalSourceType.Unknown;
        }
        this.source = source;
    }

    public WcdmaCellData(final CellSignalStrengthWcdma data, final SignalSourceType source) {
        super();
        this.mode = 1;
        this.cellSignal = data;
        this.source = source;
        this.dbm = kotlin.LazyKt.lazy(new WcdmaFieldSupplier(this, 0));
        this.asuLevel = kotlin.LazyKt.lazy(new WcdmaFieldSupplier(this, 1));
        this.cellIdentity = kotlin.LazyKt.lazy(new WcdmaFieldSupplier(this, 2));
        this.signalLevel = kotlin.LazyKt.lazy(new WcdmaFieldSupplier(this, 3));
        this.lac = kotlin.LazyKt.lazy(new WcdmaFieldSupplier(this, 4));
    }

    @Override
    public final CellType getType() {
        switch (this.mode) {
            default:
                return CellType.WCDMA;
        }
    }

    @Override
    public final int getCellId() {
        switch (this.mode) {
            case 0:
                // Mode 0 returns the dbm lazy, which must yield a Number. Mode 1 reads getDbm()
                // straight from the platform object and doesn't touch the dbm lazy.
                return ((Number) this.dbm.getValue()).intValue();
            default:
                return ((CellSignalStrengthWcdma)this.cellSignal).getDbm();
        }
    }

    public final int getCellId2() {
        switch (this.mode) {
            case 0:
                return ((Number) this.lac.getValue()).intValue();
            default:
                return ((Number) this.signalLevel.getValue()).intValue();
        }
    }

    @Override
    public final int getRank() {
        switch (this.mode) {
            case 0:
                // Mode 0 unboxes the asuLevel lazy as a Number. Mode 1 calls getAsuLevel() on the
                // wrapped platform object.
                return ((Number) this.asuLevel.getValue()).intValue();
            default:
                return ((CellSignalStrengthWcdma)this.cellSignal).getAsuLevel();
        }
    }

    @Override
    public final SignalSourceType getSignalInfo() {
        switch (this.mode) {
            default:
                return this.source;
        }
    }

    @Override
    public final Class getTargetClass() {
        switch (this.mode) {
            default:
                // Takes the second component of the pair from getClasses(). Since getType always
                // returns WCDMA, this is the same for every instance.
                return (Class) getType().getClasses().second;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            default:
                // Mode 0 falls back to Object.toString, while mode 1 returns the platform object's
                // own text.
                return super.toString();
            case 1:
                final String string = ((CellSignalStrengthWcdma) this.cellSignal).toString();
                return string;
        }
    }
}
