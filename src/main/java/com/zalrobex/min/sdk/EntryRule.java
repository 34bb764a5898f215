/*
 * Ties EventCategory3 to EventCategory.Entry and exposes one shared instance as entry.
 */
package com.zalrobex.min.sdk;

public final class EntryRule extends EventCategory3 {

    public static final EntryRule entry = new EntryRule(EventCategory.Entry);

    public EntryRule(EventCategory eventCategory) {
        super(eventCategory);
    }
}
