/*
 * Immutable wrapper for one availability flag. toString prints, for example, "Location Available:
 * true".
 */
package com.zalrobex.min.sdk;

public final class LocationAvailability2 {

    public final boolean available;

    public LocationAvailability2(boolean available) {
        this.available = available;
    }

    @Override
    public String toString() {
        return "Location Available: " + available;
    }
}
