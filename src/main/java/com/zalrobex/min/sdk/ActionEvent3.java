/*
 * Event category subclass with one shared ACTION instance bound to EventCategory.Action.
 */
package com.zalrobex.min.sdk;

public final class ActionEvent3 extends EventCategory3 {

    public static final ActionEvent3 ACTION = new ActionEvent3(EventCategory.Action);

    public ActionEvent3(EventCategory category) {
        super(category);
    }
}
