/*
 * A stateless policy with one shared INSTANCE that enables real account info, allows temporal ids
 * and reports one valid day.
 */
package com.zalrobex.min.sdk;

public final class AlwaysEnabledPolicy4 implements AccountPolicy {
    public static final AlwaysEnabledPolicy4 INSTANCE = new AlwaysEnabledPolicy4();

    @Override
    public final boolean isRealAccountInfoEnabled() {
        return true;
    }

    @Override
    public final boolean canUseTemporalId() {
        return true;
    }

    @Override
    public final int getValidDays() {
        return 1;
    }
}
