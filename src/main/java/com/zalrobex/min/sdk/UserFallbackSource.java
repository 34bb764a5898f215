/*
 * Singleton EventCategory3 for EventCategory.User. UserSource4 binds the same category, so the two
 * differ only by class.
 */
package com.zalrobex.min.sdk;

public final class UserFallbackSource extends EventCategory3 {
    public static final UserFallbackSource INSTANCE = new UserFallbackSource(EventCategory.User);

    public UserFallbackSource(final EventCategory eventCategory) {
        super(eventCategory);
    }

}
