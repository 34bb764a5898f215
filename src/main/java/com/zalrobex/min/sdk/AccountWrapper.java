/*
 * Wraps another ValidatedList and forwards every interface method to it, so each result is
 * whatever the wrapped account reports at call time. toString prints the account name, then its
 * items joined inside square brackets.
 */
package com.zalrobex.min.sdk;

import cache.SessionCache;
import java.util.List;
import app.datetime.ZonedMoment;

public final class AccountWrapper implements ValidatedList {

    private final ValidatedList account;

    public AccountWrapper(DeviceSimStatus account) {
        super();

        // The DeviceSimStatus argument is kept under the ValidatedList type and is not checked for
        // null, so a null account fails on the first forwarded call.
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
    public final ZonedMoment getSubscriptionInfo() {
        return this.account.getSubscriptionInfo();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WeplanAccount: ");
        return StringUtils.build(builder.append(this.account.getName()).append(", Sims: ["),
                CollectionUtils.joinToString(this.account.getItems(), null, null, null, new SessionCache(29), 31), ']');
    }
}
