/*
 * An EventConditionController for MeasurementType.latencyHttp that reacts to active
 * SettingsProvider events while the SDK reference is running. It reads SdkSettings from a lazily
 * resolved RemoteConfigManager, clears the cache, and then either enqueues the work through an
 * ActionDispatcher or runs it at once when paused. Both lazies resolve their service from the
 * component provider on first use.
 */
package com.zalrobex.min.sdk;

import app.receiver.ActionLambda;
import kotlin.Lazy;

public final class SdkAutoTrigger extends EventConditionController {

    /**
     * When true, onEvent runs the action directly instead of enqueueing it. Nothing in this class
     * sets it.
     */
    public boolean paused;
    public final ConnectionProvider2 sdkRef;
    public final Lazy remoteConfigLazy;
    public final Lazy providerLazy;

    public SdkAutoTrigger(ConnectionProvider2 sdkRef, CellInfoCollector cellInfoCollector, SdkComponentProvider componentProvider, DependencyContainer dependencyContainer)
    {
        super(MeasurementType.latencyHttp, sdkRef, componentProvider, dependencyContainer, cellInfoCollector);
        this.sdkRef = sdkRef;

        // Selectors 0x8 and 0x9 choose which service each ServiceProvider3 resolves. Neither is
        // resolved until getValue() is called.
        Lazy v = kotlin.LazyKt.lazy(new ServiceProvider3(componentProvider, 0x8));

        this.remoteConfigLazy = v;

        v = kotlin.LazyKt.lazy(new ServiceProvider3(componentProvider, 0x9));

        this.providerLazy = v;

    }

    @Override
    public final void onEvent (Object obj)
    {
        boolean activated = false;
        // Events arriving while sdkRef is not running are dropped, and the remote config is not
        // touched.
        if(!sdkRef.isRunning())
        {
            return;
        }

        if(obj instanceof SettingsProvider)
        {
            SettingsProvider settingsProvider = (SettingsProvider)obj;
            // Events of any other type, or inactive settings, are ignored.
            if(settingsProvider.isActive())
            {
                SyncTrigger syncTrigger = SyncTrigger.SdkAuto;
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager)remoteConfigLazy.getValue();
                // Reads the current settings value at event time, so every event uses the latest
                // entry.
                SdkSettings sdkSettings = (SdkSettings) remoteConfigManager.getSettings().getSettingsEntry().value;

                ActionLambda action = new ActionLambda(
                        this, sdkSettings, syncTrigger, 0x10);

                // The cache is cleared before the action is queued or run, in both branches.
                clearCache();
                // Not paused: the action is wrapped with code 12 and the SdkAuto trigger, and
                // handed to enqueue.
                if(!paused)
                {
                    ActionDispatcher sdkAutoAction = new ActionDispatcher(
                            12,
                            action,
                            syncTrigger
                    );
                    enqueue(sdkAutoAction);
                }
                else
                {
                    // Paused: the action runs synchronously with false.
                    action.invoke(Boolean.valueOf(activated));
                }
            }
        }
    }
}
