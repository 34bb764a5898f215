/*
 * Shared singleton that reports an unknown connectivity state: no preference, an Unknown policy,
 * and a new zero-millis timestamp on each call. isEnabled returns true because the policy it
 * compares is always Unknown.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class UnknownCellInfo implements ConnectivityState {
    public static final UnknownCellInfo INSTANCE = new UnknownCellInfo();

    @Override
    public Boolean getPreferred() {
        return null;
    }

    @Override
    public ConnectivityPolicy getPolicy() {
        return ConnectivityPolicy.Unknown;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return new ZonedMoment(Long.valueOf(0L), null, 2);
    }

    @Override
    public boolean isEnabled() {
        return getPolicy() == ConnectivityPolicy.Unknown;
    }
}
