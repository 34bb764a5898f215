/*
 * Supplies DeviceModeMonitor dependencies on demand: kind 0 returns the monitor context's audio
 * system service cast to AudioManager, and any other kind builds a new RingerModeReceiver for the
 * monitor.
 */
package com.zalrobex.min.sdk;

import android.media.AudioManager;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider4 implements Function0 {
    public final int kind;
    public final DeviceModeMonitor context;

    public ServiceProvider4(DeviceModeMonitor deviceModeMonitor, int kind) {
        this.kind = kind;
        this.context = deviceModeMonitor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object systemService = this.context.context.getSystemService("audio");
                return (AudioManager) systemService;
            default:
                return new RingerModeReceiver(this.context);
        }
    }
}
