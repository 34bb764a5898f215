/*
 * Shared EventCategory3 for EventCategory.User, exposed through INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class UserTrigger extends EventCategory3 {
    public static final UserTrigger INSTANCE = new UserTrigger(EventCategory.User);

    public UserTrigger(EventCategory eventCategory) {
        super(eventCategory);
    }
}
