/*
 * Event category type whose shared ACTION instance hands EventCategory.Action to the
 * EventCategory3 constructor.
 */
package com.zalrobex.min.sdk;

public final class ActionLogEvent extends EventCategory3 {

    public static final ActionLogEvent ACTION = new ActionLogEvent(EventCategory.Action);

    public ActionLogEvent(EventCategory category) {
        super(category);
    }
}
