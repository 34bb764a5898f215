/*
 * Summary statistics over lists of any Number type, each value read as a double. Mean and standard
 * deviation make one pass over the list as given. Median and percentile work on a sorted copy, so
 * the caller's list is never reordered.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Summary statistics over the numbers that the SDK's tests collect (latencies, byte counts,
 * jitter). An empty list gives 0.
 */
public final class Statistics {
    private Statistics() {
    }

    /**
     * Copies into a new list of doubles before sorting, so mixed Number types compare as doubles
     * and the caller's list stays unchanged.
     */
    private static List<Double> sorted(List<? extends Number> values) {
        List<Double> list = new ArrayList<>(values.size());
        for (Number value : values) {
            list.add(value.doubleValue());
        }
        Collections.sort(list);
        return list;
    }

    public static double mean(List<? extends Number> values) {
        if (values.isEmpty()) {
            return 0.0;
        }
        double sum = 0.0;
        for (Number value : values) {
            sum += value.doubleValue();
        }
        return sum / values.size();
    }

    public static double median(List<? extends Number> values) {
        return percentile(values, 50.0);
    }

    /** Linear interpolation between the two nearest ranks of the sorted values. */
    public static double percentile(List<? extends Number> values, double percent) {
        if (values.isEmpty()) {
            return 0.0;
        }
        List<Double> list = sorted(values);
        // Maps percent onto a fractional index, e.g. values 10, 20, 30, 40 at 50 percent give rank
        // 0.5 × 3 = 1.5. Indexes stay in range only for percent from 0 to 100.
        double rank = percent / 100.0 * (list.size() - 1);
        int low = (int) Math.floor(rank);
        int high = (int) Math.ceil(rank);
        // With rank 1.5, low is 1 and high is 2, giving 20 + 0.5 × (30 − 20) = 25. A whole-number
        // rank makes low equal high and returns that value exactly.
        return list.get(low) + (rank - low) * (list.get(high) - list.get(low));
    }

    /** Population standard deviation. */
    public static double standardDeviation(List<? extends Number> values) {
        if (values.isEmpty()) {
            return 0.0;
        }
        double mean = mean(values);
        double sum = 0.0;
        for (Number value : values) {
            double delta = value.doubleValue() - mean;
            sum += delta * delta;
        }
        // Divides by n rather than n − 1; a single value gives 0.
        return Math.sqrt(sum / values.size());
    }
}
