/*
 * Provides a shared trigger instance bound to the Action event category.
 */
package com.zalrobex.min.sdk;

public final class ActionEventTrigger extends EventCategory3 {
    public static final ActionEventTrigger instance = new ActionEventTrigger(EventCategory.Action);

    public ActionEventTrigger(EventCategory eventCategory) {
        super(eventCategory);
    }
}
