package com.zalrobex.min.sdk;

import android.content.Context;

import com.zalrobex.min.sdk.geo.LocationWrapper;
import com.zalrobex.min.sdk.lazy.LazyValue;
import com.zalrobex.min.sdk.location.LocationSource;

public final class LazyComponentHolder {
    public final LazyValue cellProvider;
    public final LazyValue connectivityProvider;
    public boolean initialized;
    public final LazyValue locationProvider;
    public final LazyValue telephonyProvider;
    public final LazyValue wifiProvider;

    /**
     * Only the LazyValue wrappers are built here. None of the locators or the supplier is invoked
     * in the constructor.
     */
    public LazyComponentHolder(Context context) {
        SystemServiceLocator telephonyLocator = new SystemServiceLocator(context, 7);
        this.telephonyProvider = new LazyValue(telephonyLocator);
        SystemServiceLocator connectivityLocator = new SystemServiceLocator(context, 8);
        this.connectivityProvider = new LazyValue(connectivityLocator);
        SystemServiceLocator wifiLocator = new SystemServiceLocator(context, 9);
        this.wifiProvider = new LazyValue(wifiLocator);
        SystemServiceLocator cellLocator = new SystemServiceLocator(context, 10);
        this.cellProvider = new LazyValue(cellLocator);
        DeferredLogSupplier locationSupplier = new DeferredLogSupplier(this, 22);
        this.locationProvider = new LazyValue(locationSupplier);
    }

    /**
     * True only when a snapshot location exists and its reported accuracy is strictly greater than
     * the configured threshold. A missing location or an equal value gives false. Reading the
     * threshold resolves telephonyProvider.
     */
    public static final boolean isAccurate(LazyComponentHolder holder, SettingsProvider settings) {
        LocationSource location = settings.getSnapshot();
        boolean accurate = false;
        if (location != null && ((LocationWrapper) location).location.getAccuracy() > ((Config) ((RemoteConfigManager) holder.telephonyProvider.getValue()).getSettings().getConfigHolder().config).getAccuracyThreshold()) {
            accurate = true;
        }

        return accurate;
    }

    public final SessionFactory getConnectivity() {
        return (SessionFactory) this.connectivityProvider.getValue();
    }
}
