/*
 * Defines an EventCategory3 subclass and one shared instance, User, built from EventCategory.User.
 */
package com.zalrobex.min.sdk;

public final class UserOrigin2 extends EventCategory3 {
    public static final UserOrigin2 User = new UserOrigin2(EventCategory.User);

    public UserOrigin2(final EventCategory category) {
        super(category);
    }
}
