package com.zalrobex.min.sdk;

public final class UserKey extends EventCategory3 {
    /**
     * Shared key for the User event category.
     */
    public static final UserKey INSTANCE = new UserKey(EventCategory.User);

    public UserKey(EventCategory category) {
        super(category);
    }
}
