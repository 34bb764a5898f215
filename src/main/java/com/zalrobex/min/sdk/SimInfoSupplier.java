/*
 * Lazy supplier whose invoke result depends on id, fetched from the repository that
 * TelephonyUtils.getCellRepository returns for owner.context. id 0 yields the wifi repository, 1
 * the SIM status, and any other id the subscription info.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class SimInfoSupplier implements Function0
{
    public final SdkStarter owner;
    // Selects which dependency is supplied
    public final int id;

    public SimInfoSupplier(SdkStarter owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default:
                // The repository is looked up again on each invoke, not held by this object.
                return TelephonyUtils.getCellRepository(owner.context).getSubscriptionInfo();
            case 1:
                return TelephonyUtils.getCellRepository(owner.context).getSimStatus();
            case 0:
                return TelephonyUtils.getCellRepository(owner.context).getWifiRepository();
        }
    }
}
