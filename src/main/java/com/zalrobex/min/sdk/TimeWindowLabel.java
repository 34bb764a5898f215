/*
 * Pairs a moment with a text label for the TimeRangeProvider interface; both are fixed at
 * construction.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class TimeWindowLabel implements TimeRangeProvider {
    public final ZonedMoment timeRange;
    public final String label;

    public TimeWindowLabel(ZonedMoment timeRange, String label) {
        this.timeRange = timeRange;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public boolean isValid() {
        boolean valid;
        // Validity is decided by SdkUtils.isNotEmpty on this object, not by checks on the fields
        // here.
        if (SdkUtils.isNotEmpty(this)) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    @Override
    public ZonedMoment getTimeRange() {
        return this.timeRange;
    }
}
