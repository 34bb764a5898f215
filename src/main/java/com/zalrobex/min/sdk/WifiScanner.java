/*
 * Source of Wi-Fi scan results. onFirstListener registers a receiver for the system scan-results
 * broadcast, and onLastListener unregisters that same lazily created receiver. getData reads the
 * current results using the remote config's cached-refresh setting and wraps them in a
 * NamedItemCollection; refresh asks WifiManager for a new scan. The repository, the WifiManager
 * and the receiver are each built on first use by WifiScannerInitializer.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class WifiScanner extends ListeningSource {
    public final Context context;

    public final Lazy sdkRepository;
    public final Lazy wifiManager;

    public boolean scanStarted;

    public final Lazy scanReceiver;

    public WifiScanner(Context context) {
        super();
        this.context = context;
        WifiScannerInitializer repositoryInitializer = new WifiScannerInitializer(this, 0);
        this.sdkRepository = kotlin.LazyKt.lazy(repositoryInitializer);
        WifiScannerInitializer wifiManagerInitializer = new WifiScannerInitializer(this, 1);
        this.wifiManager = kotlin.LazyKt.lazy(wifiManagerInitializer);
        // Starts true. refresh replaces it with each startScan result, while a denied permission
        // or an exception leaves the previous value.
        this.scanStarted = true;
        WifiScannerInitializer receiverInitializer = new WifiScannerInitializer(this, 2);
        this.scanReceiver = kotlin.LazyKt.lazy(receiverInitializer);
    }

    @Override
    public final Object getData() {
        boolean useCachedRefresh = ((SessionLocator) sdkRepository.getValue()).remoteConfig.getSettings().getWifiSettings().getUseCachedRefresh();
        return new NamedItemCollection(getScanResults(useCachedRefresh));
    }

    @Override
    public final void onFirstListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
        ReceiverUtils.registerReceiverCompat(this.context, (ConnectivityReceiver2) scanReceiver.getValue(), intentFilter);
    }

    @Override
    public final void onLastListener() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so this
        // must follow onFirstListener.
        this.context.unregisterReceiver((ConnectivityReceiver2) this.scanReceiver.getValue());
    }

    public final List getScanResults(boolean useCachedRefresh) {
        Context context = this.context;
        Context permissionContext = ReceiverUtils.getPermissions(context).context;
        // Results are read only when ACCESS_WIFI_STATE (checked on the permissions context) and
        // ACCESS_FINE_LOCATION (checked on this context) are both granted; 0 is
        // PERMISSION_GRANTED. Otherwise, or when the manager returns null, an empty list comes
        // back.
        if (permissionContext.checkPermission("android.permission.ACCESS_WIFI_STATE", android.os.Process.myPid(),
                android.os.Process.myUid()) == 0 && context.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
            List<ScanResult> scanResults2 = ((WifiManager) this.wifiManager.getValue()).getScanResults();
            if (scanResults2 != null) {
                ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scanResults2, 10));
                for (ScanResult it2 : scanResults2) {
                    // Each result is wrapped with the same cached-refresh flag; a null entry would
                    // throw NullPointerException.
                    results.add(new WifiScanData(Objects.requireNonNull(it2), useCachedRefresh));
                }
                return results;
            }
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public final void refresh() {
        // Any exception from the permission lookup or from startScan is swallowed.
        try {
            Context permissionContext = ReceiverUtils.getPermissions(this.context).context;
            if (permissionContext.checkPermission("android.permission.CHANGE_WIFI_STATE", android.os.Process.myPid(),
                    android.os.Process.myUid()) == 0) {
                this.scanStarted = ((WifiManager) this.wifiManager.getValue()).startScan();
            }
        } catch (Exception e) {
        }
    }
}
