package com.zalrobex.min.sdk;

import android.content.Context;

/**
 * Controller enabled per the shared SDK probe, which setProbe can replace; it is never required or
 * pending, and reset does nothing.
 */
public final class DeviceStateProvider implements Controller {
    public final TemporalIdManager repository;
    public BooleanProbe sdkProvider;

    /**
     * Both the temporal id repository and the probe are taken from lazy values here, so the first
     * construction may cause them to be created.
     */
    public DeviceStateProvider(Context context) {
        TemporalIdManager value = (TemporalIdManager) TelephonyUtils.getCellRepository(context).temporalIdLazy.getValue();
        this.repository = value;
        this.sdkProvider = (BooleanProbe) SdkUtils.getSharedManager(context).probeLazy.getValue();
    }

    @Override  // com.zalrobex.min.sdk.Controller
    public final boolean isEnabled() {
        return getProbe().isEnabled();
    }

    @Override  // com.zalrobex.min.sdk.Controller
    public final BooleanProbe getProbe() {
        return this.sdkProvider;
    }

    @Override  // com.zalrobex.min.sdk.Controller
    public final void reset() {
    }

    @Override  // com.zalrobex.min.sdk.Controller
    public final void setProbe(BooleanProbe probe) {
        this.sdkProvider = probe;
    }

    @Override  // com.zalrobex.min.sdk.Controller
    public final boolean isRequired() {
        return false;
    }

    @Override  // com.zalrobex.min.sdk.Controller
    public final boolean isPending() {
        return false;
    }

    @Override  // com.zalrobex.min.sdk.Controller
    public final void update(functions.Supplier callback) {
        // The work runs asynchronously and receives this controller together with the caller's
        // callback.
        tasks.AsyncTasks.runAsync(this, new ActionDispatcher(13, this, callback));
    }
}
