/*
 * Decides whether Wi-Fi is usable by combining three lazily resolved collaborators built by
 * WifiServiceProvider with selectors 0, 1 and 2: a WifiManager, a snapshot holder and a session
 * locator. isAvailable requires a valid snapshot and an enabled radio, then looks up the session
 * for the current connection and fails only when that session exists and reports not connected.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import app.camera.ExecutorProvider;
import kotlin.Lazy;

public final class WifiUsabilityChecker implements BooleanProbe {
    public final Context context;
    public final Lazy wifiManager;
    public final Lazy simInfoProvider;
    public final Lazy wifiRepository;

    public WifiUsabilityChecker(Context context2) {
        // A null context throws here, at construction, rather than on first lazy access.
        context2.getClass();
        this.context = context2;
        WifiServiceProvider wifiServiceProvider = new WifiServiceProvider(this, 0);
        this.wifiManager = kotlin.LazyKt.lazy(wifiServiceProvider);
        WifiServiceProvider wifiServiceProvider2 = new WifiServiceProvider(this, 1);
        this.simInfoProvider = kotlin.LazyKt.lazy(wifiServiceProvider2);
        WifiServiceProvider wifiServiceProvider3 = new WifiServiceProvider(this, 2);
        this.wifiRepository = kotlin.LazyKt.lazy(wifiServiceProvider3);
    }

    @Override
    public final boolean isAvailable() {
        // Wi-Fi state 3 is WifiManager.WIFI_STATE_ENABLED
        if (!((SnapshotHolder) this.simInfoProvider.getValue()).getSnapshot().isValid() || ((WifiManager) this.wifiManager.getValue()).getWifiState() != 3) {
            return false;
        }
        // Missing connection info or an unresolved wifi info skips the session check, so the
        // result is true.
        WifiInfo connectionInfo = ((WifiManager) this.wifiManager.getValue()).getConnectionInfo();
        boolean needVpn = false;
        ExecutorProvider wifiInfo;
        if (connectionInfo != null) {
            wifiInfo = SdkUtils.getWifiConnectionInfo(connectionInfo, this.context);
        } else {
            wifiInfo = null;
        }
        if (wifiInfo != null) {
            NetworkStatusSource wifiSession = ((SessionLocator) this.wifiRepository.getValue()).findSession(wifiInfo);
            if (wifiSession != null) {
                // needVpn becomes true only when a session is found and isConnected2 returns
                // false.
                needVpn = !wifiSession.isConnected2();
            }
        }
        if (!needVpn) {
            return true;
        }
        return false;
    }
}
