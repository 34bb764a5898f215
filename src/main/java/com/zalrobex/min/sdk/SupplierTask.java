/*
 * Deferred call whose result depends on the type code given at construction. Code 0 returns
 * WifiConnectionInfo.overlay for the stored value, and every other code returns
 * WifiConnectionInfo.isTv for it.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class SupplierTask implements Function0 {
    public final int type;
    public final WifiConnectionInfo value;

    public SupplierTask(WifiConnectionInfo wifiConnectionInfo, int i) {
        this.type = i;
        this.value = wifiConnectionInfo;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        WifiConnectionInfo wifiConnectionInfo = this.value;
        switch (i) {
            case 0:
                return WifiConnectionInfo.overlay(wifiConnectionInfo);
            default:
                return WifiConnectionInfo.isTv(wifiConnectionInfo);
        }
    }
}
