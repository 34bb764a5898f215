/*
 * Wraps a JsonObject describing one cell measurement and exposes it through the LteCell getters.
 * The source and the neighbour report list are parsed at construction. Most numeric fields are
 * held as Lazy values built by SignalParamSupplier2 with a field index, so each is read from the
 * JSON only when its getter first runs. Getters unbox the lazy result as a Number to int.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class LteCellSignal implements LteCell {
    public final SignalSourceType source;
    public final Lazy cellIdentityLazy;
    public final Lazy earfcnLazy;
    public final Lazy tacLazy;
    public final Lazy rsrpLazy;
    public final List csiCqiReport;
    public final Lazy rsrqLazy;
    public final Lazy rssiLazy;
    public final Lazy signalNoiseRationLazy;
    public final Lazy channelQualityIndexLazy;
    public final Lazy timingAdvanceLazy;
    public final Integer timingAdvanceMicros;

    public LteCellSignal(JsonObject json) {
        SignalSourceType signalSourceType;
        JsonElement sourceElement = json.get("source");
        // An absent source key and an unmapped code both resolve to SignalSourceType.Unknown, so
        // source is never null.
        if (sourceElement != null) {
            SignalSourceType fromCode = ConnectionTypeLookup.fromCode(sourceElement.getAsInt());
            if (fromCode == null) {
                fromCode = SignalSourceType.Unknown;
            }
            signalSourceType = fromCode;
        } else {
            signalSourceType = SignalSourceType.Unknown;
        }
        this.source = signalSourceType;
        // Each of these lazies runs its supplier on the first getValue call, so a getter that is
        // never called never reads its field.
        this.cellIdentityLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 1));
        this.earfcnLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 2));
        this.tacLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 3));
        this.rsrpLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 4));
        JsonElement csiElement = json.get("csiCqiReport");
        // Starts from an empty list and replaces it only when the key is present and
        // CsiCqiReportSerializer's Gson yields a non-null list, so getNeighbours never returns
        // null.
        List emptyList = CollectionsKt.emptyList();
        if (csiElement != null) {
            // getAsJsonArray throws if the element is present but is not an array, which fails the
            // whole constructor.
            List list = (List) CsiCqiReportSerializer.gson.fromJson(csiElement.getAsJsonArray(), CsiCqiReportSerializer.listType);
            if (list != null) {
                emptyList = list;
            }
        }
        this.csiCqiReport = emptyList;
        this.rsrqLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 5));
        this.rssiLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 6));
        this.signalNoiseRationLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 7));
        this.channelQualityIndexLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 8));
        this.timingAdvanceLazy = kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 9));
        // Created but never stored.
        kotlin.LazyKt.lazy(new SignalParamSupplier2(json, 10));
        JsonElement timingElement = json.get("timingAdvanceMicros");
        // Unlike the lazy fields, this value is parsed eagerly and stays null when the key is
        // absent, so its getter can return null.
        this.timingAdvanceMicros = timingElement != null ? Integer.valueOf(timingElement.getAsInt()) : null;
    }

    @Override
    public final Integer getCi() {
        return this.timingAdvanceMicros;
    }

    @Override
    public final SignalSourceType getSource() {
        return this.source;
    }

    @Override
    public final int getEarfcn() {
        // The cast to Number and the intValue call throw if the supplier produced a non-number or
        // null. The lazy value is computed once and reused on later calls.
        return ((Number) this.earfcnLazy.getValue()).intValue();
    }

    @Override
    public final int getCellIdentity() {
        return ((Number) this.cellIdentityLazy.getValue()).intValue();
    }

    @Override
    public final Class getDataClass() {
        return (Class) getType().getSignalClasses().second;
    }

    @Override
    public final int getChannelQualityIndex() {
        return ((Number) this.channelQualityIndexLazy.getValue()).intValue();
    }

    @Override
    public final CellType getType() {
        return CellType.NR;
    }

    @Override
    public final int getMin() {
        return ((Number) this.signalNoiseRationLazy.getValue()).intValue();
    }

    @Override
    public final int getMax() {
        return ((Number) this.rsrqLazy.getValue()).intValue();
    }

    @Override
    public final List getNeighbours() {
        return this.csiCqiReport;
    }

    @Override
    public final int getAverage() {
        return ((Number) this.rssiLazy.getValue()).intValue();
    }

    @Override
    public final int getTimingAdvance() {
        return ((Number) this.timingAdvanceLazy.getValue()).intValue();
    }

    @Override
    public final int getRsrp() {
        return ((Number) this.rsrpLazy.getValue()).intValue();
    }

    @Override
    public final int getTac() {
        return ((Number) this.tacLazy.getValue()).intValue();
    }
}
