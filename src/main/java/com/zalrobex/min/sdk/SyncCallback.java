package com.zalrobex.min.sdk;

public final class SyncCallback implements jo.p_2 {
    public final jo.a_2 onComplete;
    public final UsageSyncManager manager;

    public SyncCallback(jo.a_2 onComplete, UsageSyncManager manager) {
        this.onComplete = onComplete;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).getClass();
        this.onComplete.invoke();
        this.manager.syncing = false;
        return un.u_2.a;
    }
}
