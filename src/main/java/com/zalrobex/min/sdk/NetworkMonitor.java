/*
 * Listening source that watches one of four device signals chosen by mode: the usage-stats app-op,
 * the current Wi-Fi session, the connection type, or screen on/off. The four generic fields change
 * meaning per mode, and the constructor, onFirstListener, onLastListener and getData each switch
 * on mode and cast those fields to match. Watching starts in onFirstListener, which registers a
 * listener or broadcast receiver, and onLastListener removes that same object. getData reads the
 * current value on demand, independent of registration.
 */
package com.zalrobex.min.sdk;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

import receivers.ConnectivityReceiver;
import wifi.WifiData;
import kotlin.Lazy;

public final class NetworkMonitor extends ListeningSource {
    /**
     * Holds a Lazy in every mode: the package name in mode 0, the WifiManager in mode 1, the
     * connection type provider in mode 2, and the screen config holder in mode 3.
     */
    public final Lazy primary;
    /**
     * Mode 0 keeps the permission-check function, mode 1 the Context, mode 2 the
     * ConnectivityReceiver, and mode 3 the last screen state, starting at UNKNOWN.
     */
    public Object receiver;
    // 0: usage-stats permission, 1: wifi, 2: connectivity, 3: screen state
    public final int mode;
    /**
     * Mode 0 keeps a lazy AppOpsManager, mode 1 a lazy SessionListener, mode 2 the Context, and
     * mode 3 a lazy ScreenStateReceiver.
     */
    public final Object secondary;
    /**
     * Mode 0 keeps a lazy op-change listener, mode 1 a lazy SessionLocator, mode 2 the connection
     * type starting at UNKNOWN, and mode 3 the Context.
     */
    public Object tertiary;

    public NetworkMonitor(Context context, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            // Mode 1 keeps the context for building WifiData later; the manager, listener and
            // locator are created only on first use.
            case 1:
                this.receiver = context;
                WifiComponentProvider wifiManagerProvider = new WifiComponentProvider(this, 0);
                this.primary = kotlin.LazyKt.lazy(wifiManagerProvider);
                WifiComponentProvider listenerProvider = new WifiComponentProvider(this, 1);
                this.secondary = kotlin.LazyKt.lazy(listenerProvider);
                WifiComponentProvider locatorProvider = new WifiComponentProvider(this, 2);
                this.tertiary = kotlin.LazyKt.lazy(locatorProvider);
                return;
            case 2:
                this.secondary = context;
                // The receiver is created here but registered only when the first listener
                // arrives.
                DispatchingProvider connectionTypeProvider = new DispatchingProvider(this, 20);
                this.primary = kotlin.LazyKt.lazy(connectionTypeProvider);
                this.tertiary = ConnectionType.UNKNOWN;
                ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this, 2);
                this.receiver = connectivityReceiver;
                return;
            case 3:
                // The screen state stays UNKNOWN until onFirstListener reads the real value.
                this.tertiary = context;
                ConnectionSourceHolder screenConfigProvider = new ConnectionSourceHolder(this, 0);
                this.primary = kotlin.LazyKt.lazy(screenConfigProvider);
                this.receiver = OnOffState.UNKNOWN;
                ConnectionSourceHolder screenReceiverProvider = new ConnectionSourceHolder(this, 1);
                this.secondary = kotlin.LazyKt.lazy(screenReceiverProvider);
                return;
            default:
                // Mode 0 and any value not 1 to 3 land here. The permission check is stored
                // directly, not lazily, and getData calls it.
                SystemServiceProvider packageNameProvider = new SystemServiceProvider(context, 18);
                this.primary = kotlin.LazyKt.lazy(packageNameProvider);
                SystemServiceProvider appOpsProvider = new SystemServiceProvider(context, 19);
                this.secondary = kotlin.LazyKt.lazy(appOpsProvider);
                ProviderFunction opListenerProvider = new ProviderFunction(this, 9);
                this.tertiary = kotlin.LazyKt.lazy(opListenerProvider);
                SystemServiceProvider permissionCheck = new SystemServiceProvider(context, 20);
                this.receiver = permissionCheck;
                return;
        }
    }

    @Override
    public final void onFirstListener() {
        switch (this.mode) {
            // The same op-listener instance from the Lazy is passed later to stopWatchingMode, so
            // both calls refer to one object.
            case 0:
                ((AppOpsManager) ((Lazy) this.secondary).getValue()).startWatchingMode("android:get_usage_stats", (String) this.primary.getValue(), (AppOpsManager.OnOpChangedListener) ((Lazy) this.tertiary).getValue());
                return;
            case 1:
                SessionLocator locator = (SessionLocator) ((Lazy) this.tertiary).getValue();
                SessionListener listener = (SessionListener) ((Lazy) this.secondary).getValue();
                ArrayList pendingListeners = locator.pendingListeners;
                // The contains check keeps one listener from being added twice if this runs again.
                if (!pendingListeners.contains(listener)) {
                    pendingListeners.add(listener);
                }
                return;
            case 2:
                // The stored connection type is reset to UNKNOWN each time watching starts.
                this.tertiary = ConnectionType.UNKNOWN;
                IntentFilter intentFilter2 = new IntentFilter();
                // Both connectivity and Wi-Fi state broadcasts go to the same receiver.
                intentFilter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter2.addAction("android.net.wifi.STATE_CHANGE");
                Context connectivityContext = (Context) this.secondary;
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.receiver;
                ReceiverUtils.registerReceiverCompat(connectivityContext, connectivityReceiver, intentFilter2);
                return;
            default:
                // The current screen state is read before the receiver is registered, then passed
                // to onStateChanged, so a value is pushed without waiting for the next broadcast.
                this.receiver = ((ConfigHolder10) this.primary.getValue()).config.getScreenState();
                IntentFilter onOffIntentFilter = new IntentFilter();
                onOffIntentFilter.addAction("android.intent.action.SCREEN_ON");
                onOffIntentFilter.addAction("android.intent.action.SCREEN_OFF");
                Context screenContext = (Context) this.tertiary;
                ScreenStateReceiver screenReceiver = (ScreenStateReceiver) ((Lazy) this.secondary).getValue();
                ReceiverUtils.registerReceiverCompat(screenContext, screenReceiver, onOffIntentFilter);
                onStateChanged((OnOffState) this.receiver);
                return;
        }
    }

    @Override
    public final void onLastListener() {
        switch (this.mode) {
            // stopWatchingMode gets the listener from the same Lazy that startWatchingMode used.
            case 0:
                ((AppOpsManager) ((Lazy) this.secondary).getValue()).stopWatchingMode((AppOpsManager.OnOpChangedListener) ((Lazy) this.tertiary).getValue());
                return;
            case 1:
                SessionLocator locator = (SessionLocator) ((Lazy) this.tertiary).getValue();
                SessionListener listener = (SessionListener) ((Lazy) this.secondary).getValue();
                ArrayList pendingListeners = locator.pendingListeners;
                // Removing only when present keeps a repeated stop harmless.
                if (pendingListeners.contains(listener)) {
                    pendingListeners.remove(listener);
                }
                return;
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so this needs the matching start to have run first.
            case 2:
                ((Context) this.secondary).unregisterReceiver((ConnectivityReceiver) this.receiver);
                return;
            // The receiver comes from the same Lazy that was registered, so the same instance is
            // unregistered.
            default:
                ((Context) this.tertiary).unregisterReceiver((ScreenStateReceiver) ((Lazy) this.secondary).getValue());
                return;
        }
    }

    @Override
    public final Object getData() {
        switch (this.mode) {
            case 0:
                // The permission check returns a Boolean, which is unboxed into a CollectionUtils.
                return new CollectionUtils(1, ((Boolean) ((SystemServiceProvider) this.receiver).invoke()).booleanValue());
            case 1:
                WifiInfo currentWifiInfo;
                // Result is null when Wi-Fi is not enabled, when there is no connection info, when
                // no WifiData is built, or when no session matches it.
                WifiData wifiData = null;
                // 3 is WifiManager.WIFI_STATE_ENABLED
                if (((WifiManager) this.primary.getValue()).getWifiState() == 3) {
                    currentWifiInfo = ((WifiManager) this.primary.getValue()).getConnectionInfo();
                    if (currentWifiInfo != null) {
                        wifiData = SdkUtils.getWifiConnectionInfo(currentWifiInfo, (Context) this.receiver);
                    }
                }
                NetworkStatusSource networkStatusSource = null;
                if (wifiData != null) {
                    SessionLocator sessionLocator = (SessionLocator) ((Lazy) this.tertiary).getValue();
                    networkStatusSource = sessionLocator.findSession(wifiData);
                }
                WifiInfoAdapter wifiInfoAdapter = null;
                if (networkStatusSource != null) {
                    wifiInfoAdapter = new WifiInfoAdapter(networkStatusSource, wifiData, 1);
                }
                return wifiInfoAdapter;
            case 2:
                // Asks the provider each time rather than returning the stored tertiary value.
                return ((ConnectionTypeProvider) this.primary.getValue()).getConnectionType();
            default:
                // Reads the screen state fresh rather than the value cached in receiver.
                return ((ConfigHolder10) this.primary.getValue()).config.getScreenState();
        }
    }
}
