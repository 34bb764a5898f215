/*
 * Wi-Fi scan controller that keeps scan settings locally and hands subscription work to the SDK
 * executor together with the remote config manager. It joins the config manager's listener list
 * when the first listener arrives and leaves when the last one goes. It uses one dispatcher made
 * in the constructor, so add and remove target the same object. It always reports not running and
 * not supported, and enabled only when its current settings are available.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import executor.SdkExecutor;

public final class ScanListenerHolder extends ListeningSource implements Controller {
    public final RemoteConfigManager sdkClient;
    public final CallbackDispatcher listener;
    public WifiScanSettings settings;

    public ScanListenerHolder(Context context) {
        super();
        this.sdkClient = TelephonyUtils.getCellRepository(context).getConfigManager();
        // The initial settings come from the shared manager's wifiScanSettings; setSettings
        // replaces them later.
        this.settings = (WifiScanSettingsEntry) SdkUtils.getSharedManager(context).wifiScanSettings.getValue();
        this.listener = new CallbackDispatcher(this, 4);
    }

    @Override
    public final void subscribe(Function0 supplier) {
        RemoteConfigManager remoteConfigManager = this.sdkClient;
        ActionAdapter actionAdapter = new ActionAdapter(this, supplier, 0);
        // The supplier is wrapped in an ActionAdapter bound to this holder and run as a task
        // through SdkExecutor.execute.
        SdkTaskRunner task = new SdkTaskRunner(4, remoteConfigManager, actionAdapter);
        executor.SdkExecutor.execute(remoteConfigManager, task);
    }

    @Override
    public final void onFirstListener() {
        CopyOnWriteArrayList listeners = this.sdkClient.listeners;
        // The contains check prevents duplicate registration. CopyOnWriteArrayList lets add and
        // remove run while other threads iterate the list.
        if (!listeners.contains(this.listener)) {
            listeners.add(this.listener);
        }
    }

    @Override
    public final void onLastListener() {
        CopyOnWriteArrayList listeners = this.sdkClient.listeners;
        if (listeners.contains(this.listener)) {
            listeners.remove(this.listener);
        }
    }

    /**
     * reset leaves settings and listener registration unchanged.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final WifiScanSettings getSettings() {
        return this.settings;
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        // Follows whatever settings setSettings last stored.
        return getSettings().isAvailable();
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void setSettings(WifiScanSettings newSettings) {
        this.settings = newSettings;
    }
}
