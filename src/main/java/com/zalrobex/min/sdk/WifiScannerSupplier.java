/*
 * Builds one of three objects from a WifiScanner's context, chosen by the kind number fixed at
 * construction, creating or looking it up anew on each invoke call.
 */
package com.zalrobex.min.sdk;

import android.net.wifi.WifiManager;
import kotlin.jvm.functions.Function0;

public final class WifiScannerSupplier implements Function0 {
    public final int kind;
    public final WifiScanner scanner;

    public WifiScannerSupplier(WifiScanner scanner, int kind) {
        this.kind = kind;
        this.scanner = scanner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TelephonyUtils.getCellRepository(this.scanner.context).getPowerService();
            case 1:
                // Looks up the wifi service through the application context rather than the
                // scanner's context.
                return (WifiManager) this.scanner.context.getApplicationContext().getSystemService("wifi");
            // Any kind other than 0 or 1 returns a new ConnectivityReceiver2.
            default:
                return new ConnectivityReceiver2(this.scanner);
        }
    }
}
