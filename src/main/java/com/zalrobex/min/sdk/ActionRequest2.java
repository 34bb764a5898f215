/*
 * EventCategory3 subtype with a shared instance created for the Action event category.
 */
package com.zalrobex.min.sdk;

public final class ActionRequest2 extends EventCategory3 {
    public static final ActionRequest2 actionInstance = new ActionRequest2(EventCategory.Action);

    public ActionRequest2(EventCategory eventCategory) {
        super(eventCategory);
    }
}
