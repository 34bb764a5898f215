package com.zalrobex.min.sdk;

import cache.SessionCache;
import collections.CollectionUtils2;
import datetime.TimeStamp;
import java.util.List;
import text.SessionCodeFormatter;

/**
 * Forwards every ValidatedList call to the wrapped account. Only toString adds formatting.
 */
public final class AccountWrapper implements ValidatedList {

    private final ValidatedList account;

    public AccountWrapper(DeviceSimStatus account) {
        super();

        this.account = account;
    }

    @Override
    public final String getName() {
        return this.account.getName();
    }

    @Override
    public final List getItems() {
        return account.getItems();
    }

    @Override
    public final boolean isActive() {
        return this.account.isActive();
    }

    @Override
    public final TimeStamp getSubscriptionInfo() {
        return this.account.getSubscriptionInfo();
    }

    @Override
    public final String toString() {
        // Prints the account name, then the items joined inside square brackets.
        StringBuilder builder = new StringBuilder("WeplanAccount: ");
        return SessionCodeFormatter.build(builder.append(this.account.getName()).append(", Sims: ["),
                CollectionUtils2.joinToString$default(this.account.getItems(), null, null, null, new SessionCache(29), 31), ']');
    }
}
