/*
 * Chooses which ListeningSource to use, from lazily created components that
 * MobilityComponentFactory builds with kind numbers 0 to 5. Only resolveProvider forces any of
 * them, so no component is built until it is first needed.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;

public final class ProviderFactory2 {
    public final Context context;
    public final DependencyContainer dependencies;
    public final Lazy lazyF;
    public final Lazy lazyG;
    public final Lazy lazyH;
    public final Lazy lazyI;
    public ListeningSource provider;
    /**
     * The lazy with kind 1 is read in resolveProvider as a RemoteConfigManager.
     */
    public final Lazy cellLazy = kotlin.LazyKt.lazy(new MobilityComponentFactory(this, 1));
    public final boolean requiresBackgroundLocation;
    public final Lazy permissionLazy = kotlin.LazyKt.lazy(new MobilityComponentFactory(this, 0));

    public ProviderFactory2(Context context2, DependencyContainer dependencyContainer) {
        this.context = context2;
        this.dependencies = dependencyContainer;
        // True only when OsVersion.isAtLeastQ() holds and the app targets API level 29 or higher.
        this.requiresBackgroundLocation = OsVersion.isAtLeastQ() && context2.getApplicationInfo().targetSdkVersion >= 29;
        this.lazyF = kotlin.LazyKt.lazy(new MobilityComponentFactory(this, 2));
        this.lazyG = kotlin.LazyKt.lazy(new MobilityComponentFactory(this, 3));
        this.lazyH = kotlin.LazyKt.lazy(new MobilityComponentFactory(this, 4));
        this.lazyI = kotlin.LazyKt.lazy(new MobilityComponentFactory(this, 5));
    }

    public final ListeningSource resolveProvider() {
        Lazy configLazy = this.cellLazy;
        // The && chain stops early, so the config lazy is forced only when
        // requiresBackgroundLocation is true. The alternate provider lazyI is used only when
        // location settings are enabled and TelephonyUtils.hasPermission returns false for
        // h9.a_2.e. Every other case gets lazyH.
        if (this.requiresBackgroundLocation && ((RemoteConfigManager) configLazy.getValue()).getSettings().getLocationSettings().isEnabled() && !TelephonyUtils.hasPermission(this.context, h9.a_2.e)) {
            return (ListeningSource) this.lazyI.getValue();
        }
        return (ListeningSource) this.lazyH.getValue();
    }
}
