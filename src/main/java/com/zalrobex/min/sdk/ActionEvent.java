/*
 * Event category type whose shared ACTION instance hands EventCategory.Action to the
 * EventCategory3 constructor.
 */
package com.zalrobex.min.sdk;

public final class ActionEvent extends EventCategory3 {

    public static final ActionEvent ACTION = new ActionEvent(EventCategory.Action);

    public ActionEvent(EventCategory category) {
        super(category);
    }
}
