/*
 * Shared singleton subclass of EventCategory3 fixed to EventCategory.Action.
 */
package com.zalrobex.min.sdk;

public final class ActionTrigger3 extends EventCategory3 {

    public static final ActionTrigger3 INSTANCE = new ActionTrigger3(EventCategory.Action);

    public ActionTrigger3(EventCategory category) {
        super(category);
    }
}
