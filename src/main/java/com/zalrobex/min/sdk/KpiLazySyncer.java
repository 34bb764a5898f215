package com.zalrobex.min.sdk;

import android.content.Context;

import callbacks.Callback;
import lazy.LazyValue;
import tasks.TaskScheduler;

public final class KpiLazySyncer implements Controller {
    public final LazyValue repositoryLazy;
    public final LazyValue settingsLazy;
    public final LazyValue senderLazy;
    public BooleanProbe policy;

    /**
     * Only the policy is resolved here. Repository, settings and sender are wrapped in LazyValue
     * and created on first read.
     */
    public KpiLazySyncer(Context context) {
        SystemServiceProvider repositoryProvider = new SystemServiceProvider(context, 25);
        repositoryLazy = new LazyValue(repositoryProvider);
        SystemServiceProvider settingsProvider = new SystemServiceProvider(context, 26);
        settingsLazy = new LazyValue(settingsProvider);
        SystemServiceProvider senderProvider = new SystemServiceProvider(context, 27);
        this.senderLazy = new LazyValue(senderProvider);
        policy = (LazySyncPolicy) SdkUtils.getSharedManager(context).lazySyncPolicy.getValue();
    }

    @Override
    public final boolean isSatisfied() {
        return getPolicy().isSatisfied();
    }

    @Override
    public final BooleanProbe getPolicy() {
        return this.policy;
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
        TaskScheduler.schedule(this, new SyncAction(11, this, onSync));
    }

    @Override
    public final void release() {
    }
}
