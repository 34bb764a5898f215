/*
 * Reports the device's power-save mode as a ToggleState, reading it from a PowerManager that a
 * PowerServiceProvider supplies lazily.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.os.PowerManager;

import kotlin.Lazy;

public final class PowerSaveMonitor {

    public final Lazy powerManager;
    public final Context context;

    public PowerSaveMonitor(Context context) {
        context.getClass();
        this.context = context;
        this.powerManager = kotlin.LazyKt.lazy(new PowerServiceProvider(this, 0));
        // the second lazy value is created but not kept
        kotlin.LazyKt.lazy(new PowerServiceProvider(this, 1));
    }

    public final ToggleState getPowerSaveMode() {
        Placeholder4 placeholder = ToggleState.Companion;
        // The first call builds the PowerManager through the lazy; later calls reuse it but read
        // isPowerSaveMode() afresh each time. True maps to Enabled and false to Disabled.
        Boolean powerSaveMode = ((PowerManager) this.powerManager.getValue()).isPowerSaveMode();
        placeholder.getClass();
        if (powerSaveMode.equals(Boolean.TRUE)) {
            return ToggleState.Enabled;
        }
        if (powerSaveMode.equals(Boolean.FALSE)) {
            return ToggleState.Disabled;
        }
        Logger2.unexpectedBranch();
        return null;
    }
}
