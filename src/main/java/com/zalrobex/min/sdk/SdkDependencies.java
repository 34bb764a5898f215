package com.zalrobex.min.sdk;

import android.content.Context;
import lazy.LazyHolder;
import unnamed.SupplierFactory;

/**
 * Every provider is wrapped in a LazyHolder. The constructor builds only the holders and their
 * factories, so no provider object is produced here.
 */
public final class SdkDependencies {
    public final LazyHolder batteryProvider;
    public final LazyHolder cellIdentityProvider;
    public final LazyHolder cellSignalProvider;
    public final LazyHolder cpuProvider;
    public final LazyHolder deviceProvider;
    public final LazyHolder idleProvider;
    public final LazyHolder locationProvider;
    public final LazyHolder memoryProvider;
    public final LazyHolder neighborCellProvider;
    public final LazyHolder networkStatsProvider;
    public final LazyHolder orientationProvider;
    public final LazyHolder sessionProvider;
    public final LazyHolder simProvider;
    public final LazyHolder storageProvider;
    public final LazyHolder wifiScanProvider;

    public SdkDependencies(Context context) {
        this.cellIdentityProvider = new LazyHolder(new SystemServiceProvider(context, 5));
        this.cellSignalProvider = new LazyHolder(new SystemServiceProvider(context, 15));
        this.neighborCellProvider = new LazyHolder(new SystemServiceProvider(context, 16));
        this.networkStatsProvider = new LazyHolder(new SystemServiceProvider(context, 6));
        this.wifiScanProvider = new LazyHolder(new SystemServiceProvider(context, 7));
        this.batteryProvider = new LazyHolder(new SystemServiceProvider(context, 8));
        // The factory receives this before the constructor finishes. Fields assigned after this
        // line are still null until the constructor returns, so the factory must not read them
        // while it is being built.
        this.sessionProvider = new LazyHolder(new LazyFactory2(this, 0));
        this.simProvider = new LazyHolder(new SystemServiceProvider(context, 9));
        // created but never stored
        new LazyHolder(new SystemServiceProvider(context, 10));
        this.deviceProvider = new LazyHolder(new SupplierFactory(16));
        this.orientationProvider = new LazyHolder(new LazyFactory2(this, 1));
        // The factory here also receives the half-built instance. Only fields assigned above this
        // line hold values at this point.
        this.locationProvider = new LazyHolder(new DeferredLogMessage(3, context, this));
        this.storageProvider = new LazyHolder(new SystemServiceProvider(context, 11));
        this.cpuProvider = new LazyHolder(new SystemServiceProvider(context, 12));
        this.memoryProvider = new LazyHolder(new SystemServiceProvider(context, 13));
        this.idleProvider = new LazyHolder(new SystemServiceProvider(context, 14));
    }
}
