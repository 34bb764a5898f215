package com.zalrobex.min.sdk;

public final class AlwaysEnabledPolicy2 implements ServiceConfig {

    public static final AlwaysEnabledPolicy2 INSTANCE = new AlwaysEnabledPolicy2();

    /**
     * Always active. Both limits are the shared EmptyDeviceStats instance.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public SignalMetrics3 getPrimaryLimit() {
        return (SignalMetrics3)EmptyDeviceStats.instance;
    }

    @Override
    public SignalMetrics3 getSecondaryLimit() {
        return (SignalMetrics3)EmptyDeviceStats.instance;
    }
}
