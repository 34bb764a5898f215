/*
 * Region trigger holding either a cell id wrapped in CellRegion or a SignalMetric. The chosen
 * constructor sets kind, and each method switches on it.
 */
package com.zalrobex.min.sdk;

public final class RegionEntry implements RegionTrigger {

    // 0: cell entry, 1: geofence entry
    public final int kind;

    public final Object value;

    public RegionEntry(long cellId) {
        kind = 0;
        value = new CellRegion(cellId);
    }

    @Override
    public final boolean isActive() {
        // Both kinds report active.
        switch (kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final boolean isEnabled() {
        // Neither kind reports enabled.
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Object getValue() {
        // The cast matches the constructor: value is a CellRegion for kind 0 and a SignalMetric
        // for kind 1.
        switch (kind) {
            case 0:
                return (CellRegion) value;
            default:
                return (SignalMetric) value;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // For cell id 12345, the label is "CELL ENTRY -> 12345".
                return "CELL ENTRY -> " + ((CellRegion) this.value).cellId;
            default:
                {
                    SignalMetric metric = (SignalMetric) this.value;
                    // The label prints getAverage as lat, getDeviation as long and getPriority
                    // followed by "m". For values 1.5, 2.5 and 50, it reads "GEOFENCE ENTRY ->
                    // (lat = 1.5, long = 2.5) 50m".
                    return "GEOFENCE ENTRY -> (lat = " + metric.getAverage() + ", long = " + metric.getDeviation() + ") " + metric.getPriority() + "m";
                }
        }
    }

    public RegionEntry(SignalMetric signalMetric) {
        kind = 1;
        this.value = signalMetric;
    }
}
