/*
 * Abstract base that holds one EventCategory, fixed at construction; ActionCategory and
 * MobilityCategory2 extend it.
 */
package com.zalrobex.min.sdk;

public abstract class EventCategory3 {

    public final EventCategory category;

    public EventCategory3(EventCategory category) {
        this.category = category;
    }

}
