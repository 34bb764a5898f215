/*
 * Provides one shared origin that tags events with EventCategory.User.
 */
package com.zalrobex.min.sdk;

public final class UserOrigin extends EventCategory3 {

    public static final UserOrigin INSTANCE = new UserOrigin(EventCategory.User);

    public UserOrigin(EventCategory category) {
        super(category);
    }
}
