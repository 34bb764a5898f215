package com.zalrobex.min.sdk;

/**
 * Shared instance with category EventCategory.Entry.
 */
public final class EntryAction extends EventCategory3 {
    public static final EntryAction entryAction = new EntryAction(EventCategory.Entry);

    public EntryAction(final EventCategory priority) {
        super(priority);
    }
}
