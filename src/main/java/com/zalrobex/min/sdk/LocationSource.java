/*
 * Provides a shared event source tagged with the Location category.
 */
package com.zalrobex.min.sdk;

public final class LocationSource extends EventCategory3 {
    public static final LocationSource location = new LocationSource(EventCategory.Location);

    public LocationSource(EventCategory dataUri) {
        super(dataUri);
    }
}
