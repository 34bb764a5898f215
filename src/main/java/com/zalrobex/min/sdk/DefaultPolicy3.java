package com.zalrobex.min.sdk;


public final class DefaultPolicy3 extends PolicyBase {

    /**
     * Shared instance built with PolicyMode.DEFAULT. It adds no behaviour over PolicyBase.
     */
    public static final DefaultPolicy3 DEFAULT_INSTANCE = new DefaultPolicy3(PolicyMode.DEFAULT);

    public DefaultPolicy3(PolicyMode policyMode) {
        super(policyMode);
    }
}
