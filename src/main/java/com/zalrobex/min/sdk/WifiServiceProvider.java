/*
 * Lazy supplier whose invoke result is chosen by id. id 0 asks the application context for the
 * "wifi" system service and casts it to WifiManager. id 1 returns the wifi repository, and any
 * other id returns the SIM info provider, both from the repository found for owner.context.
 */
package com.zalrobex.min.sdk;

import android.net.wifi.WifiManager;
import kotlin.jvm.functions.Function0;

public final class WifiServiceProvider implements Function0
{
    public final WifiUsabilityChecker owner;
    // Selects which dependency is supplied
    public final int id;

    public WifiServiceProvider(WifiUsabilityChecker owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default:
                return TelephonyUtils.getCellRepository(owner.context).getSimInfoProvider();
            case 1:
                return TelephonyUtils.getCellRepository(owner.context).getWifiRepository();
            case 0:
                // The application context is used, so the service is not obtained through whatever
                // shorter-lived context owner may hold.
                Object object = owner.context.getApplicationContext().getSystemService("wifi");
                return (WifiManager) object;
        }
    }
}
