/*
 * Holds one shared MOBILITY instance, an EventCategory3 for EventCategory.Mobility, created at
 * class load.
 */
package com.zalrobex.min.sdk;

public final class MobilityKpiProvider extends EventCategory3 {
    public static final MobilityKpiProvider MOBILITY;

    static {
        MOBILITY = new MobilityKpiProvider(EventCategory.Mobility);
    }

    public MobilityKpiProvider(EventCategory category) {
        super(category);
    }
}
