/*
 * Computes the minimum, maximum and average of a list of numbers once, at construction, and serves
 * them through ValueSummary. The two constructors differ only in where the list comes from and in
 * the variant they record, and the getters return the same stored fields for either variant. The
 * list is wrapped in a Lazy but forced at once, so the source is read a single time and reused for
 * all three statistics.
 */
package com.zalrobex.min.sdk;

import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class ValueRangeSummary implements ValueSummary {
    /**
     * 0 for the SampleProvider source, 1 for the ProcessedSamples source.
     */
    public final int variant;
    public final double average;
    public final Lazy lazyValues;
    public final double max;
    public final double min;

    public ValueRangeSummary(SampleProvider provider) {
        this.variant = 0;
        Lazy lazyValue = kotlin.LazyKt.lazy(new ProviderFunction(provider, 4));
        this.lazyValues = lazyValue;
        Iterator it = ((List) lazyValue.getValue()).iterator();
        Double dValueOf = null;
        if (!it.hasNext()) {
            dValueOf = null;
        } else {
            // The loop is seeded with the first element, so [3.0, -1.5, 7.0] gives a min of -1.5
            // and a max of 7.0. A NaN element makes the result NaN, because Math.min and Math.max
            // propagate it.
            double minimum = ((Number) it.next()).doubleValue();
            while (it.hasNext()) {
                minimum = Math.min(minimum, ((Number) it.next()).doubleValue());
            }
            dValueOf = minimum;
        }
        // An empty list stores 0.0 rather than an infinity, and max gets the same fallback.
        this.min = dValueOf != null ? dValueOf.doubleValue() : 0.0d;
        Iterator it2 = ((List) this.lazyValues.getValue()).iterator();
        Double dValueOf2 = null;
        if (it2.hasNext()) {
            double maximum = ((Number) it2.next()).doubleValue();
            while (it2.hasNext()) {
                maximum = Math.max(maximum, ((Number) it2.next()).doubleValue());
            }
            dValueOf2 = maximum;
        }
        this.max = dValueOf2 != null ? dValueOf2.doubleValue() : 0.0d;
        // averageOfDouble returns NaN for an empty list, so an empty source gives min 0.0, max 0.0
        // and average NaN. [3.0, -1.5, 7.0] averages to 8.5 / 3, about 2.833.
        this.average = CollectionsKt.averageOfDouble((List) this.lazyValues.getValue());
    }

    public ValueRangeSummary(ProcessedSamples process) {
        this.variant = 1;
        // Same computation as the other constructor, over the ProcessedSamples list.
        Lazy lazyValue = kotlin.LazyKt.lazy(new DeferredLogSupplier(process, 12));
        this.lazyValues = lazyValue;
        Iterator it = ((List) lazyValue.getValue()).iterator();
        Double dValueOf = null;
        if (!it.hasNext()) {
            dValueOf = null;
        } else {
            double minimum = ((Number) it.next()).doubleValue();
            while (it.hasNext()) {
                minimum = Math.min(minimum, ((Number) it.next()).doubleValue());
            }
            dValueOf = minimum;
        }
        this.min = dValueOf != null ? dValueOf.doubleValue() : 0.0d;
        Iterator it2 = ((List) this.lazyValues.getValue()).iterator();
        Double dValueOf2 = null;
        if (it2.hasNext()) {
            double maximum = ((Number) it2.next()).doubleValue();
            while (it2.hasNext()) {
                maximum = Math.max(maximum, ((Number) it2.next()).doubleValue());
            }
            dValueOf2 = maximum;
        }
        this.max = dValueOf2 != null ? dValueOf2.doubleValue() : 0.0d;
        this.average = CollectionsKt.averageOfDouble((List) this.lazyValues.getValue());
    }

    @Override // ValueSummary
    public final double getAverage() {
        switch (this.variant) {
            case 0:
                return this.average;
            default:
                return this.average;
        }
    }

    @Override // ValueSummary
    public final double getMax() {
        switch (this.variant) {
            case 0:
                return this.max;
            default:
                return this.max;
        }
    }

    @Override // ValueSummary
    public final double getMin() {
        switch (this.variant) {
            case 0:
                return this.min;
            default:
                return this.min;
        }
    }
}
