/*
 * Groups the SDK's fifteen data providers behind Lazy holders. Most are built by a
 * SystemServiceProvider given the context and an integer code. sessionProvider and
 * orientationProvider use LazyFactory2 and locationProvider uses DeferredLogMessage, all three
 * given this instance; deviceProvider uses SupplierFactory, which is given no context.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import unnamed.SupplierFactory;
import kotlin.Lazy;

/**
 * Every provider is wrapped in a Lazy. The constructor builds only the holders and their
 * factories, so no provider object is produced here.
 */
public final class SdkDependencies {
    public final Lazy batteryProvider;
    public final Lazy cellIdentityProvider;
    public final Lazy cellSignalProvider;
    public final Lazy cpuProvider;
    public final Lazy deviceProvider;
    public final Lazy idleProvider;
    public final Lazy locationProvider;
    public final Lazy memoryProvider;
    public final Lazy neighborCellProvider;
    public final Lazy networkStatsProvider;
    public final Lazy orientationProvider;
    public final Lazy sessionProvider;
    public final Lazy simProvider;
    public final Lazy storageProvider;
    public final Lazy wifiScanProvider;

    /**
     * kotlin.LazyKt.lazy without a mode is synchronized, so each factory runs once on success,
     * even when a provider is first read from several threads at the same time.
     */
    public SdkDependencies(Context context) {
        this.cellIdentityProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 5));
        this.cellSignalProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 15));
        this.neighborCellProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 16));
        this.networkStatsProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 6));
        this.wifiScanProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 7));
        this.batteryProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 8));
        // This instance is handed to LazyFactory2 here, and to DeferredLogMessage below, before
        // every field is assigned. Because lazy calls the factory only on first access, none of
        // these holders may be read until the constructor has returned.
        this.sessionProvider = kotlin.LazyKt.lazy(new LazyFactory2(this, 0));
        this.simProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 9));
        // created but never stored
        kotlin.LazyKt.lazy(new SystemServiceProvider(context, 10));
        this.deviceProvider = kotlin.LazyKt.lazy(new SupplierFactory(16));
        this.orientationProvider = kotlin.LazyKt.lazy(new LazyFactory2(this, 1));
        // The argument order differs from the other factories here: the integer 3 comes first,
        // then the context and this instance.
        this.locationProvider = kotlin.LazyKt.lazy(new DeferredLogMessage(3, context, this));
        this.storageProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 11));
        this.cpuProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 12));
        this.memoryProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 13));
        this.idleProvider = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 14));
    }
}
