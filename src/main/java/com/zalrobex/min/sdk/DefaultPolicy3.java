package com.zalrobex.min.sdk;

import policy.DefaultMode;
import policy.PolicyMode;

public final class DefaultPolicy3 extends PolicyBase {

    /**
     * Shared instance built with DefaultMode. It adds no behaviour over PolicyBase.
     */
    public static final DefaultPolicy3 DEFAULT_INSTANCE = new DefaultPolicy3(DefaultMode.INSTANCE);

    public DefaultPolicy3(PolicyMode policyMode) {
        super(policyMode);
    }
}
