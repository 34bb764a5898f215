/*
 * Resolves one Wi-Fi related dependency, chosen by the index given at construction. Indexes 0, 1
 * and 3 and the default take repositories from the cell repository for the owner's context. Index
 * 2 fetches the system service.
 */
package com.zalrobex.min.sdk;

import android.net.wifi.WifiManager;
import kotlin.jvm.functions.Function0;

public final class WifiServiceFactory implements Function0 {
    public final int index;
    public final CacheManager owner;

    public WifiServiceFactory(CacheManager cacheManager, int i) {
        this.index = i;
        this.owner = cacheManager;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TelephonyUtils.getCellRepository(this.owner.context).getScanRepository();
            case 1:
                return TelephonyUtils.getCellRepository(this.owner.context).getStateRepository();
            case 2:
                // Using the application context keeps the WifiManager from being tied to a
                // shorter-lived context. The cast fails only if the lookup returns another type,
                // and a null result passes through unchanged.
                Object systemService = this.owner.context.getApplicationContext().getSystemService("wifi");
                return (WifiManager) systemService;
            case 3:
                return TelephonyUtils.getCellRepository(this.owner.context).getUsageRepository();
            default:
                // Any index other than 0 to 3 reaches this branch and resolves the repository's
                // Lazy, which builds the repository on first use.
                return TelephonyUtils.getCellRepository(this.owner.context).connectionRepository.getValue();
        }
    }
}
