/*
 * EventCategory3 subtype whose shared actionInstance is bound to the Action event category.
 */
package com.zalrobex.min.sdk;

public final class ActionResponse extends EventCategory3 {
    public static final ActionResponse actionInstance = new ActionResponse(EventCategory.Action);

    public ActionResponse(EventCategory eventCategory) {
        super(eventCategory);
    }
}
