/*
 * Binds EventCategory.User into an EventCategory3 subclass exposed as one shared instance.
 */
package com.zalrobex.min.sdk;

public final class UserCategory extends EventCategory3 {
    public static final UserCategory instance = new UserCategory(EventCategory.User);

    public UserCategory(EventCategory category) {
        super(category);
    }
}
