/*
 * Shared singleton event category bound to EventCategory.Action.
 */
package com.zalrobex.min.sdk;

public final class ActionEvent2
        extends EventCategory3 {

    public static final ActionEvent2 INSTANCE = new ActionEvent2(EventCategory.Action);

    public ActionEvent2(EventCategory eventCategory) {
        super(eventCategory);
    }
}
