package com.zalrobex.min.sdk;

/**
 * Shared instance with category EventCategory.Action, the same as ActionAction.
 */
public final class ActionRequest extends EventCategory3 {
    public static final ActionRequest actionRequest = new ActionRequest(EventCategory.Action);

    public ActionRequest(final EventCategory priority) {
        super(priority);
    }
}
