/*
 * Shared EventCategory3 for EventCategory.Action, held in INSTANCE; the public constructor accepts
 * any other category.
 */
package com.zalrobex.min.sdk;

public final class ActionTrigger2 extends EventCategory3 {
    public static final ActionTrigger2 INSTANCE = new ActionTrigger2(EventCategory.Action);

    public ActionTrigger2(EventCategory eventCategory) {
        super(eventCategory);
    }
}
