/*
 * Subclass of EventCategory3 whose shared INSTANCE wraps EventCategory.Action; the public
 * constructor still allows further instances.
 */
package com.zalrobex.min.sdk;

public final class ActionCategory extends EventCategory3 {

    public static final ActionCategory INSTANCE = new ActionCategory(EventCategory.Action);

    public ActionCategory(EventCategory category) {
        super(category);
    }

}
