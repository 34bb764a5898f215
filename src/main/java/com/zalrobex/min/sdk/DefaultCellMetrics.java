/*
 * Singleton CellMetrics returning fixed threshold, weight and window values; its JSON form comes
 * from the lazily created serializer held by CellMetricsCompanion, fetched on each call.
 */
package com.zalrobex.min.sdk;

public final class DefaultCellMetrics implements CellMetrics {
    public static final DefaultCellMetrics INSTANCE = new DefaultCellMetrics();

    @Override
    public int getThreshold() {
        return 56;
    }

    @Override
    public double getWeight() {
        return 0.4d;
    }

    @Override
    public int getWindow() {
        return 10;
    }

    @Override
    public String toJsonString() {
        return ((JsonConverter) CellMetricsCompanion.serializer.getValue()).toJson(this);
    }
}
