/*
 * Singleton EventCategory3 bound to EventCategory.Location; the public constructor still allows
 * further instances.
 */
package com.zalrobex.min.sdk;

public final class LocationSource3 extends EventCategory3 {

    public static final LocationSource3 INSTANCE = new LocationSource3(EventCategory.Location);

    public LocationSource3(EventCategory eventCategory) {
        super(eventCategory);
    }

}
