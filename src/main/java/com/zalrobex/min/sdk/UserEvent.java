package com.zalrobex.min.sdk;

/**
 * Event category type whose shared USER instance hands EventCategory.User to the EventCategory3
 * constructor.
 */
public final class UserEvent extends EventCategory3 {
    public final static UserEvent USER = new UserEvent(EventCategory.User);

    public UserEvent(EventCategory category) {
        super(category);
    }
}
