/*
 * Holds lazily created components for a Context. Four come from SystemServiceLocator kinds 7 to
 * 10, and one comes from a DeferredLogSupplier bound to this holder. Each is created on its first
 * getValue and then reused. isAccurate reads configuration through the telephony provider, so
 * calling it forces that provider into existence.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.zalrobex.min.sdk.geo.LocationWrapper;
import com.zalrobex.min.sdk.location.LocationSource;
import kotlin.Lazy;

public final class LazyComponentHolder {
    public final Lazy cellProvider;
    public final Lazy connectivityProvider;
    public boolean initialized;
    public final Lazy locationProvider;
    public final Lazy telephonyProvider;
    public final Lazy wifiProvider;

    /**
     * Only the Lazy wrappers are built here. None of the locators or the supplier is invoked
     * in the constructor.
     */
    public LazyComponentHolder(Context context) {
        SystemServiceLocator telephonyLocator = new SystemServiceLocator(context, 7);
        this.telephonyProvider = kotlin.LazyKt.lazy(telephonyLocator);
        SystemServiceLocator connectivityLocator = new SystemServiceLocator(context, 8);
        this.connectivityProvider = kotlin.LazyKt.lazy(connectivityLocator);
        SystemServiceLocator wifiLocator = new SystemServiceLocator(context, 9);
        this.wifiProvider = kotlin.LazyKt.lazy(wifiLocator);
        SystemServiceLocator cellLocator = new SystemServiceLocator(context, 10);
        this.cellProvider = kotlin.LazyKt.lazy(cellLocator);
        // The supplier receives this holder, so on first use it can reach the other providers,
        // which are assigned before it.
        DeferredLogSupplier locationSupplier = new DeferredLogSupplier(this, 22);
        this.locationProvider = kotlin.LazyKt.lazy(locationSupplier);
    }

    public static final boolean isAccurate(LazyComponentHolder holder, SettingsProvider settings) {
        LocationSource location = settings.getSnapshot();
        boolean accurate = false;
        // True only when a snapshot exists and its accuracy value is strictly above the configured
        // threshold. With a threshold of 30, an accuracy of 50 gives true and 30 gives false.
        if (location != null && ((LocationWrapper) location).location.getAccuracy() > ((Config) ((RemoteConfigManager) holder.telephonyProvider.getValue()).getSettings().getConfigHolder().config).getAccuracyThreshold()) {
            accurate = true;
        }

        return accurate;
    }

    public final SessionFactory getConnectivity() {
        // Forces the connectivity provider on the first call and casts its value to
        // SessionFactory.
        return (SessionFactory) this.connectivityProvider.getValue();
    }
}
