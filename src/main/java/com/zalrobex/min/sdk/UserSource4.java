/*
 * Singleton EventCategory3 bound to EventCategory.User, like UserFallbackSource.
 */
package com.zalrobex.min.sdk;

public final class UserSource4 extends EventCategory3 {
    public static final UserSource4 INSTANCE = new UserSource4(EventCategory.User);

    public UserSource4(EventCategory eventCategory) {
        super(eventCategory);
    }


}
