/*
 * Holds the min, max, average and mDev of a set of doubles. These come from a sample list, from
 * explicit values, or from a JSON object. The kind field records which constructor ran, numbered 0
 * to 3 in source order. Every getter returns the same field on all branches, so kind does not
 * affect results.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class SampleStats implements DoubleMetrics {
    public final int kind;
    public final double min;
    public final double max;
    public final double avg;
    /**
     * mDev comes from Statistics.standardDeviation in the list constructors and is taken as given
     * in the others.
     */
    public final double mDev;

    public SampleStats(SampleCollector provider) {
        this.kind = 0;
        // min and max are found in two passes over the list. Example: samples 3, 1 and 2 give min
        // 1.0, max 3.0 and avg 2.0.
        ArrayList samples = provider.samples;
        Iterator it = samples.iterator();
        Double minValue = null;
        if (it.hasNext()) {
            double currentMin = ((Number) it.next()).doubleValue();
            while (it.hasNext()) {
                currentMin = Math.min(currentMin, ((Number) it.next()).doubleValue());
            }
            minValue = Double.valueOf(currentMin);
        }
        // A null here means the list was empty, so min becomes 0.0, and the same holds for max
        // below.
        this.min = minValue != null ? minValue.doubleValue() : 0.0d;
        Iterator it2 = samples.iterator();
        Double maxValue = null;
        if (it2.hasNext()) {
            double currentMax = ((Number) it2.next()).doubleValue();
            while (it2.hasNext()) {
                currentMax = Math.max(currentMax, ((Number) it2.next()).doubleValue());
            }
            maxValue = Double.valueOf(currentMax);
        }
        this.max = maxValue != null ? maxValue.doubleValue() : 0.0d;
        // averageOfDouble is Kotlin's average, which returns NaN for an empty list. Empty input
        // therefore gives min and max of 0.0 but an avg of NaN.
        this.avg = CollectionsKt.averageOfDouble(samples);
        this.mDev = Statistics.standardDeviation(samples);
    }

    @Override
    public double getAvg() {
        switch (this.kind) {
            case 0:
                return this.avg;
            case 1:
                return this.avg;
            case 2:
                return this.avg;
            default:
                return this.avg;
        }
    }

    @Override
    public double getMin() {
        switch (this.kind) {
            case 0:
                return this.min;
            case 1:
                return this.min;
            case 2:
                return this.min;
            default:
                return this.min;
        }
    }

    @Override
    public double getMax() {
        switch (this.kind) {
            case 0:
                return this.max;
            case 1:
                return this.max;
            case 2:
                return this.max;
            default:
                return this.max;
        }
    }

    @Override
    public double getMDev() {
        switch (this.kind) {
            case 0:
                return this.mDev;
            case 1:
                return this.mDev;
            case 2:
                return this.mDev;
            default:
                return this.mDev;
        }
    }

    /**
     * Stores the four values as given, with no checks; for example, a min greater than max is kept
     * as is.
     */
    public SampleStats(double min, double max, double avg, double mDev) {
        this.kind = 1;
        this.min = min;
        this.max = max;
        this.avg = avg;
        this.mDev = mDev;
    }

    /**
     * All four keys must be present. json.get returns null for a missing key, and calling
     * getAsDouble on that null throws NullPointerException.
     */
    public SampleStats(JsonObject json) {
        this.kind = 2;
        this.min = json.get("min").getAsDouble();
        this.max = json.get("max").getAsDouble();
        this.avg = json.get("avg").getAsDouble();
        this.mDev = json.get("mDev").getAsDouble();
    }

    /**
     * Runs the same computation as the SampleCollector constructor on ProcessedSamples.values.
     * Empty input gives the same results: 0.0 for min and max and NaN for avg.
     */
    public SampleStats(ProcessedSamples processedSamples) {
        this.kind = 3;
        ArrayList arrayList = processedSamples.values;
        Iterator it = arrayList.iterator();
        Double minValue = null;
        if (it.hasNext()) {
            double currentMin = ((Number) it.next()).doubleValue();
            while (it.hasNext()) {
                currentMin = Math.min(currentMin, ((Number) it.next()).doubleValue());
            }
            minValue = Double.valueOf(currentMin);
        }
        this.min = minValue != null ? minValue.doubleValue() : 0.0d;
        Iterator it2 = arrayList.iterator();
        Double maxValue = null;
        if (it2.hasNext()) {
            double currentMax = ((Number) it2.next()).doubleValue();
            while (it2.hasNext()) {
                currentMax = Math.max(currentMax, ((Number) it2.next()).doubleValue());
            }
            maxValue = Double.valueOf(currentMax);
        }
        this.max = maxValue != null ? maxValue.doubleValue() : 0.0d;
        this.avg = CollectionsKt.averageOfDouble(arrayList);
        this.mDev = Statistics.standardDeviation(arrayList);
    }
}
