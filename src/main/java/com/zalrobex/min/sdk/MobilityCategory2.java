/*
 * Subclass of EventCategory3 whose shared INSTANCE wraps EventCategory.Mobility; the public
 * constructor still allows further instances.
 */
package com.zalrobex.min.sdk;

public final class MobilityCategory2 extends EventCategory3 {

    public static final MobilityCategory2 INSTANCE = new MobilityCategory2(EventCategory.Mobility);

    public MobilityCategory2(EventCategory category) {
        super(category);
    }

}
