/*
 * Function0 that builds one mobility component of its ProviderFactory2 owner, chosen by index.
 * Index 0 makes the TransferTask for SDK_MOBILITY_INTERVAL, 1 returns the repository's config
 * manager after registering the owner's permission TransferTask on it, 2 to 5 build the sensor
 * collector, trigger manager, status provider and listener lifecycle, and 6 and every other index
 * return log text naming the provider's class.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class MobilityComponentFactory implements Function0 {
    public final int index;
    public final ProviderFactory2 owner;

    public MobilityComponentFactory(ProviderFactory2 providerFactory2, int i2) {
        this.index = i2;
        this.owner = providerFactory2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ProviderFactory2 providerFactory2 = this.owner;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(providerFactory2, 19);
                return new TransferTask(EventKey.SDK_MOBILITY_INTERVAL, callbackDispatcher);
            case 1:
                ProviderFactory2 managerOwner = this.owner;
                RemoteConfigManager configManager = TelephonyUtils.getCellRepository(managerOwner.context).getConfigManager();
                // Reading permissionLazy here builds that TransferTask if it does not exist yet.
                configManager.registerListener((TransferTask) managerOwner.permissionLazy.getValue());
                return configManager;
            case 2:
                return new SensorCollector3(this.owner.context);
            case 3:
                ProviderFactory2 triggerOwner = this.owner;
                return new MobilityTriggerManager(triggerOwner.config, TelephonyUtils.getCellRepository(triggerOwner.context));
            case 4:
                return new ContextStatusProvider(this.owner.context, 1);
            case 5:
                return new ListenerLifecycle((MobilityTriggerManager) this.owner.triggerManagerLazy.getValue());
            case 6:
                StringBuilder sb = new StringBuilder("Init mobility event detector: ");
                ListeningSource listeningSource = this.owner.provider;
                // With no provider, append receives a null String and writes the text null.
                return sb.append(listeningSource != null ? listeningSource.getClass().getSimpleName() : null).toString();
            default:
                StringBuilder currentBuilder = new StringBuilder("Current mobility event detector: ");
                ListeningSource currentSource = this.owner.provider;
                return currentBuilder.append(currentSource != null ? currentSource.getClass().getSimpleName() : null).toString();
        }
    }
}
