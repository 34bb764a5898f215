/*
 * Controller for usage sync that will not start a new sync while one is in progress: isSatisfied
 * needs syncing to be false and the current policy, initially the shared SyncEligibility, to
 * agree. sync marks syncing, resets the trigger to Manual and registers an ActionLambda on the
 * lazily created RefreshSource, handing it the callback and the trigger that was in effect before
 * the reset. The three Lazy fields are built from ProviderFactory with this manager and selectors
 * 0, 1 and 2, so nothing behind them is created until first read.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import app.receiver.ActionLambda;
import callbacks.Callback;
import kotlin.Lazy;

public final class UsageSyncManager implements Controller {
    /**
     * Set by sync; while true, isSatisfied returns false regardless of the policy.
     */
    public boolean syncing;
    public final Context context;
    public final ServiceMarker syncSettings;
    public final KpiUsageDataSource usageDataSource;
    public final KpiUsageSender kpiUsageSender;
    public final Lazy refreshSourceLazy;
    public final Lazy configLazy;
    public final Lazy remoteConfigLazy;
    /**
     * Public and mutable, so callers can set it before sync; sync reads it once, passes that value
     * on and resets the field to Manual.
     */
    public ScanTrigger trigger;
    public final SyncEligibility syncEligibility;
    public BooleanProbe policy;

    public UsageSyncManager(Context context) {
        this.context = context;
        syncSettings = SdkUtils4.getSharedStore(context).getSyncSettings();
        this.usageDataSource = SdkExtensions.getCellRepository(context).getUsageDataSource();
        kpiUsageSender = (KpiUsageSender) SdkExtensions.getWifiMonitor(context).kpiSenderLazy.getValue();
        ProviderFactory refreshSourceProvider = new ProviderFactory(this, 0);
        refreshSourceLazy = kotlin.LazyKt.lazy(refreshSourceProvider);
        ProviderFactory configProvider = new ProviderFactory(this, 1);
        configLazy = kotlin.LazyKt.lazy(configProvider);
        ProviderFactory remoteConfigProvider = new ProviderFactory(this, 2);
        remoteConfigLazy = kotlin.LazyKt.lazy(remoteConfigProvider);
        trigger = ScanTrigger.Manual;
        syncEligibility = (SyncEligibility) SdkUtils.getSharedManager(context).syncEligibility.getValue();
        // syncEligibility keeps the original probe even after setPolicy replaces policy.
        policy = syncEligibility;
    }

    @Override
    public final boolean isSatisfied() {
        return !syncing && policy.isSatisfied();
    }

    @Override
    public final BooleanProbe getPolicy() {
        return policy;
    }

    @Override
    public final void setPolicy(BooleanProbe policy) {
        this.policy = policy;
    }

    @Override
    public final boolean isForced() {
        return false;
    }

    @Override
    public final boolean isDelayed() {
        return false;
    }

    @Override
    public final void sync(Callback onSync) {
        ScanTrigger previousTrigger = this.trigger;
        this.trigger = ScanTrigger.Manual;
        syncing = true;
        SdkExtensions.addRefreshListener((RefreshSource) refreshSourceLazy.getValue(), new ActionLambda(this, onSync, previousTrigger, 7));
    }

    @Override
    public final void release() {
    }
}
