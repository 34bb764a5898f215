/*
 * Ties EventCategory3 to EventCategory.Action and exposes one shared instance as action.
 */
package com.zalrobex.min.sdk;

public final class ActionRule extends EventCategory3 {

    public static final ActionRule action = new ActionRule(EventCategory.Action);

    public ActionRule(EventCategory eventCategory) {
        super(eventCategory);
    }
}
