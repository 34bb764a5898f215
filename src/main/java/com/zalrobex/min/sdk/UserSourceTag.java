/*
 * Provides a shared USER tag that passes EventCategory.User to SourceTag.
 */
package com.zalrobex.min.sdk;

public final class UserSourceTag extends SourceTag {
    public static final UserSourceTag USER = new UserSourceTag(EventCategory.User);

    public UserSourceTag(EventCategory eventCategory) {
        super(eventCategory);
    }
}
