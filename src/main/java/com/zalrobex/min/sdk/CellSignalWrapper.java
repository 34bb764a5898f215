/*
 * Adapts CellMetrics to MetricSummary by forwarding each getter to a single CellMetrics value.
 */
package com.zalrobex.min.sdk;

public final class CellSignalWrapper implements MetricSummary {

    public final CellMetrics cellMetrics;

    public CellSignalWrapper(CellMetrics cellMetrics) {
        this.cellMetrics = cellMetrics;
    }

    @Override
    public double getAverageValue() {
        return cellMetrics.getSignalValue();
    }

    @Override
    public int getRank() {
        // Rank is the LAC value and the sample count is the cell id, both read from cellMetrics
        // without conversion.
        return cellMetrics.getLacValue();
    }

    @Override
    public int getSampleCount() {
        return cellMetrics.getCellId();
    }
}
