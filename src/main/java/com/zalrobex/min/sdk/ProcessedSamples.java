/*
 * Holds a typed batch of samples with their count and pulls each sample's numeric value once into
 * a list of doubles. Metrics and range statistics come from helper objects that receive this
 * instance. It serializes itself to JSON through a shared converter.
 */
package com.zalrobex.min.sdk;


import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProcessedSamples implements SniInfo {
    public final int count;
    public final ArrayList values;
    public final IntegerState type;
    public final ArrayList items;
    public final int size;
    public final ValueRangeSummary lazyStats;
    public final SampleStats lazyItems;

    public ProcessedSamples(int count, IntegerState integerState, ArrayList arrayList) {
        this.type = integerState;
        this.count = count;
        this.items = arrayList;
        // Presized to the input size; values keeps the input order, so values.get(i) belongs to
        // items.get(i).
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object obj : arrayList) {
            arrayList2.add(Double.valueOf(((SampleValue) obj).getValue()));
        }
        this.values = arrayList2;
        this.size = this.items.size();
        // Built last so that values and size are already set when the helpers receive this while
        // construction is still running.
        this.lazyItems = new SampleStats(this);
        this.lazyStats = new ValueRangeSummary(this);
    }

    @Override
    public String toJsonString() {
        return ((JsonConverter) SniInfoSerialization.converter.getValue()).toJson(this);
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public IntegerState getType() {
        return this.type;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public DoubleMetrics getMetrics() {
        return this.lazyItems;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public RangeStats getStats() {
        return this.lazyStats;
    }
}
