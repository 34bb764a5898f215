/*
 * Wraps an optional value as an exit event of one of two kinds. Kind 0 treats the wrapped value as
 * a cell snapshot, and any other kind treats it as a signal metric reported as a geofence exit.
 * The event is never active and always enabled.
 */
package com.zalrobex.min.sdk;

public final class ExitEvent implements OptionalValue {
    public final int kind;
    public final OptionalValue source;

    public ExitEvent(OptionalValue source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean isActive() {
        // Both branches return false, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isEnabled() {
        switch (this.kind) {
            case 0:
            default:
                return true;
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if source holds the other type, so kind must
                // match the wrapped value.
                return (CellSnapshot) this.source.getValue();
            default:
                return (SignalMetric) this.source.getValue();
        }
    }

    @Override
    public String toString() {
        OptionalValue exitSource;
        switch (this.kind) {
            case 0:
                return "CELL EXIT -> " + ((CellSnapshot) this.source.getValue()).getCellId();
            default:
                exitSource = this.source;
                // Calls getValue three times, once per figure, and appends one fixed character
                // after the priority.
                return "GEOFENCE EXIT -> (lat = " + ((SignalMetric) exitSource.getValue()).getAverage() + ", long = " + ((SignalMetric) exitSource.getValue()).getDeviation() + ") " + ((SignalMetric) exitSource.getValue()).getPriority() + (char) 109;
        }
    }
}
