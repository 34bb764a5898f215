/*
 * Controller whose enabled flag comes from a replaceable BooleanProbe, initially an
 * AdminLevelSyncPolicy for the context. Its update submits an SdkTaskRunner over the telephony
 * repository to SdkExecutor, together with a DispatchFunction bound to this provider. reset does
 * nothing, and isRequired and isPending are always false.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import executor.SdkExecutor;

public final class PhoneStateProvider implements Controller {
    public BooleanProbe connectivity;
    public final TelephonyRepository telephony;

    public PhoneStateProvider(Context context) {
        this.connectivity = new AdminLevelSyncPolicy(context);
        // Forces the shared telephony lazy value to be created during construction.
        this.telephony = (TelephonyRepository) TelephonyUtils.getCellRepository(context).telephonyLazy.getValue();
    }

    @Override  // Controller
    public final boolean isEnabled() {
        // Reads through getProbe, so a probe set with setProbe replaces the AdminLevelSyncPolicy
        // for all later checks.
        return getProbe().isEnabled();
    }

    @Override  // Controller
    public final BooleanProbe getProbe() {
        return this.connectivity;
    }

    @Override  // Controller
    public final void reset() {
    }

    @Override  // Controller
    public final void setProbe(BooleanProbe probe) {
        this.connectivity = probe;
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
        DispatchFunction dispatch = new DispatchFunction(this, 2);
        // The repository must also be an AddressResolver, or this cast throws ClassCastException
        // when update runs; the resolver serves as both the task's owner and its target.
        AddressResolver resolver = (AddressResolver) this.telephony;
        executor.SdkExecutor.execute(resolver, new SdkTaskRunner(18, resolver, dispatch));
    }
}
