/*
 * Defines an EventCategory3 subclass and one shared instance, Action, built from
 * EventCategory.Action.
 */
package com.zalrobex.min.sdk;

public final class ActionOrigin2 extends EventCategory3 {
    public static final ActionOrigin2 Action = new ActionOrigin2(EventCategory.Action);

    public ActionOrigin2(final EventCategory category) {
        super(category);
    }
}
