/*
 * Runs a completion action and then clears the manager's syncing flag. It returns Unit.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SyncCallback implements Function2 {
    public final Function0 onComplete;
    public final UsageSyncManager manager;

    public SyncCallback(Function0 onComplete, UsageSyncManager manager) {
        this.onComplete = onComplete;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).getClass();
        // onComplete runs before syncing is reset, so if it throws, syncing stays true.
        this.onComplete.invoke();
        this.manager.syncing = false;
        return Unit.INSTANCE;
    }
}
