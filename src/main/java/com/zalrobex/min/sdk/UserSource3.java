/*
 * Singleton EventCategory3 bound to the User category, built once statically and exposed as
 * INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class UserSource3 extends EventCategory3 {
    public static final UserSource3 INSTANCE;

    static {
        UserSource3 source = new UserSource3(EventCategory.User);
        INSTANCE = source;
    }

    public UserSource3(EventCategory category) {
        super(category);
    }
}
