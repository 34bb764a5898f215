package com.zalrobex.min.sdk;

import android.content.Context;

public final class ProviderFactory2 {
    public final Context context;
    public final DependencyContainer dependencies;
    public final un.q_2 lazyF;
    public final un.q_2 lazyG;
    public final un.q_2 lazyH;
    public final un.q_2 lazyI;
    public ListeningSource provider;
    public final un.q_2 cellLazy = new un.q_2(new MobilityComponentFactory(this, 1));
    public final boolean requiresBackgroundLocation;
    public final un.q_2 permissionLazy = new un.q_2(new MobilityComponentFactory(this, 0));

    public ProviderFactory2(Context context2, DependencyContainer dependencyContainer) {
        this.context = context2;
        this.dependencies = dependencyContainer;
        // True only when k9.a_2.c() holds and the app targets API level 29 or higher.
        this.requiresBackgroundLocation = k9.a_2.c() && context2.getApplicationInfo().targetSdkVersion >= 29;
        this.lazyF = new un.q_2(new MobilityComponentFactory(this, 2));
        this.lazyG = new un.q_2(new MobilityComponentFactory(this, 3));
        this.lazyH = new un.q_2(new MobilityComponentFactory(this, 4));
        this.lazyI = new un.q_2(new MobilityComponentFactory(this, 5));
    }

    public final ListeningSource resolveProvider() {
        un.q_2 configLazy = this.cellLazy;
        // lazyI is used only when background location is required, location settings are enabled
        // and the h9.a_2.e permission is missing; otherwise lazyH. The config lookup runs only
        // when the first condition holds.
        if (this.requiresBackgroundLocation && ((RemoteConfigManager) configLazy.getValue()).getSettings().getLocationSettings().isEnabled() && !TelephonyUtils.hasPermission(this.context, h9.a_2.e)) {
            return (ListeningSource) this.lazyI.getValue();
        }
        return (ListeningSource) this.lazyH.getValue();
    }
}
