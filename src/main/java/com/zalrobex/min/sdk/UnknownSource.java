/*
 * EventCategory3 subtype with a shared UNKNOWN instance bound to EventCategory.Unknown; the
 * constructor still accepts any category.
 */
package com.zalrobex.min.sdk;

public final class UnknownSource
        extends EventCategory3 {

    public static final UnknownSource UNKNOWN = new UnknownSource(EventCategory.Unknown);

    public UnknownSource(EventCategory categoryCode) {
        super(categoryCode);
    }
}
