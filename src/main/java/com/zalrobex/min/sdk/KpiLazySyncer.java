/*
 * Controller whose eligibility comes from the shared manager's lazy-sync policy and whose sync
 * hands a SyncAction to TaskScheduler instead of doing work inline. It never reports forced or
 * delayed, and release does nothing. The three Lazy fields each wrap a SystemServiceProvider built
 * from the context with its own selector number.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import callbacks.Callback;
import tasks.TaskScheduler;
import kotlin.Lazy;

public final class KpiLazySyncer implements Controller {
    public final Lazy repositoryLazy;
    public final Lazy settingsLazy;
    public final Lazy senderLazy;
    public BooleanProbe policy;

    /**
     * Only the policy is resolved here. Repository, settings and sender are wrapped in Lazy
     * and created on first read.
     */
    public KpiLazySyncer(Context context) {
        // Each provider gets a different selector number, so swapping the numbers would swap what
        // the three Lazy fields yield.
        SystemServiceProvider repositoryProvider = new SystemServiceProvider(context, 25);
        repositoryLazy = kotlin.LazyKt.lazy(repositoryProvider);
        SystemServiceProvider settingsProvider = new SystemServiceProvider(context, 26);
        settingsLazy = kotlin.LazyKt.lazy(settingsProvider);
        SystemServiceProvider senderProvider = new SystemServiceProvider(context, 27);
        this.senderLazy = kotlin.LazyKt.lazy(senderProvider);
        // The value is cast to LazySyncPolicy, so any other type held by the shared manager fails
        // here with ClassCastException; setPolicy can later replace it with any BooleanProbe, and
        // isSatisfied always asks the current one.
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
        // onSync travels inside the SyncAction, so when it runs depends on that action and the
        // scheduler, not on this method.
        TaskScheduler.schedule(this, new SyncAction(11, this, onSync));
    }

    @Override
    public final void release() {
    }
}
