/*
 * Shared singleton subclass of EventCategory3 fixed to EventCategory.User.
 */
package com.zalrobex.min.sdk;

public final class UserTrigger2 extends EventCategory3 {

    public static final UserTrigger2 INSTANCE = new UserTrigger2(EventCategory.User);

    public UserTrigger2(EventCategory category) {
        super(category);
    }
}
