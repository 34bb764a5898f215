/*
 * Holds in INSTANCE an EventCategory3 for EventCategory.Action, built the same way as the one in
 * ActionTrigger2.
 */
package com.zalrobex.min.sdk;

public final class ActionTriggerAlt extends EventCategory3 {
    public static final ActionTriggerAlt INSTANCE = new ActionTriggerAlt(EventCategory.Action);

    public ActionTriggerAlt(EventCategory eventCategory) {
        super(eventCategory);
    }
}
