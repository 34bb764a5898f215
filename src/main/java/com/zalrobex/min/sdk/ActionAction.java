package com.zalrobex.min.sdk;

/**
 * Shared instance with category EventCategory.Action.
 */
public final class ActionAction extends EventCategory3 {
    public static final ActionAction actionAction = new ActionAction(EventCategory.Action);

    public ActionAction(final EventCategory priority) {
        super(priority);
    }
}
