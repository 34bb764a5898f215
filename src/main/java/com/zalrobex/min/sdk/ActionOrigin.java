/*
 * Provides one shared origin that tags events with EventCategory.Action, passing that category to
 * the EventCategory3 constructor.
 */
package com.zalrobex.min.sdk;

public final class ActionOrigin extends EventCategory3 {

    public static final ActionOrigin INSTANCE = new ActionOrigin(EventCategory.Action);

    public ActionOrigin(EventCategory category) {
        super(category);
    }
}
