/*
 * Controller whose enabled flag is delegated to a replaceable BooleanProbe, and whose update
 * submits an ActionDispatcher carrying the callback to SdkExecutor. The constructor takes the
 * repository and the initial probe from shared lazy values. reset does nothing, and isRequired and
 * isPending are always false.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import executor.SdkExecutor;

public final class DeviceStateProvider implements Controller {
    public final TemporalIdManager repository;
    public BooleanProbe sdkProvider;

    public DeviceStateProvider(Context context) {
        // getValue forces both shared lazy values to be created during construction.
        TemporalIdManager value = (TemporalIdManager) TelephonyUtils.getCellRepository(context).temporalIdLazy.getValue();
        this.repository = value;
        this.sdkProvider = (BooleanProbe) SdkUtils.getSharedManager(context).probeLazy.getValue();
    }

    @Override  // Controller
    public final boolean isEnabled() {
        // Goes through getProbe, so a probe installed with setProbe takes effect at once.
        return getProbe().isEnabled();
    }

    @Override  // Controller
    public final BooleanProbe getProbe() {
        return this.sdkProvider;
    }

    @Override  // Controller
    public final void reset() {
    }

    @Override  // Controller
    public final void setProbe(BooleanProbe probe) {
        this.sdkProvider = probe;
    }

    @Override  // Controller
    public final boolean isRequired() {
        return false;
    }

    @Override  // Controller
    public final boolean isPending() {
        return false;
    }

    @Override  // Controller
    public final void update(Function0 callback) {
        // The callback is not run here; it travels inside ActionDispatcher mode 13, which runs on
        // the executor.
        executor.SdkExecutor.execute(this, new ActionDispatcher(13, this, callback));
    }
}
