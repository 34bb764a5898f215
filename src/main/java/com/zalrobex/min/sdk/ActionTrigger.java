package com.zalrobex.min.sdk;

public final class ActionTrigger extends EventCategory3 {

    /**
     * Shared instance for the Action event category.
     */
    public static final ActionTrigger ACTION = new ActionTrigger((EventCategory)EventCategory.Action);

    public ActionTrigger(EventCategory eventCategory) {
        super(eventCategory);
    }
}
