/*
 * Provides a shared singleton of EventCategory3 bound to the Action event category.
 */
package com.zalrobex.min.sdk;

public final class ActionSource2 extends EventCategory3 {
    public static final ActionSource2 instance = new ActionSource2(EventCategory.Action);

    public ActionSource2(EventCategory category) {
        super(category);
    }
}
