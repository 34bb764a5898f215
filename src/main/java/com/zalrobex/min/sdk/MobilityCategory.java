/*
 * Binds EventCategory.Mobility into an EventCategory3 subclass exposed as a shared instance.
 */
package com.zalrobex.min.sdk;

public final class MobilityCategory extends EventCategory3 {
    public static final MobilityCategory instance = new MobilityCategory(EventCategory.Mobility);

    public MobilityCategory(EventCategory category) {
        super(category);
    }
}
