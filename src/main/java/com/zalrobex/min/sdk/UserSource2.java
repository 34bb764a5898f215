/*
 * EventCategory3 subtype with a shared USER instance bound to EventCategory.User.
 */
package com.zalrobex.min.sdk;

public final class UserSource2
        extends EventCategory3 {

    public static final UserSource2 USER = new UserSource2(EventCategory.User);

    public UserSource2(EventCategory categoryCode) {
        super(categoryCode);
    }
}
