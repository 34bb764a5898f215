/*
 * Combines three source interfaces and narrows getEventsSource to a CellEventsSource.
 */
package com.zalrobex.min.sdk;

public interface ConnectionSource3 extends AppUsageStats, Sourced, MediaStatusSource {
    @Override
    CellEventsSource getEventsSource();
}
