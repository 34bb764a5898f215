/*
 * Serves as one Function0 type for four lookups based on a WifiDataProvider's context, chosen by
 * the kind given at construction. Kind 0 returns the WifiManager, 1 the cell repository's
 * repository, 2 its network repository, and any other value the shared store's preferences.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.wifi.WifiManager;
import kotlin.jvm.functions.Function0;

public final class LazyServiceProvider implements Function0 {

    public final int kind;
    public final WifiDataProvider owner;

    public LazyServiceProvider(WifiDataProvider owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object systemService = owner.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Makes a missing Wi-Fi service fail here with NullPointerException rather than in
                // the caller.
                systemService.getClass();
                return (WifiManager) systemService;
            case 1:
                return TelephonyUtils.getCellRepository(owner.context).getRepository();
            case 2:
                return (NetworkRepository) TelephonyUtils.getCellRepository(owner.context).networkRepository.getValue();
            default:
                return SdkUtils4.getSharedStore(owner.context).getPreferences();
        }
    }
}
