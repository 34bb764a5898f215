/*
 * Lazy initializer for a DeviceIdleMonitor. Kind 0 fetches the platform PowerManager from the
 * owner's context and throws NullPointerException when the service is unavailable. Any other kind
 * builds a MonitorCallback for the owner with argument 5.
 */
package com.zalrobex.min.sdk;

import android.os.PowerManager;
import kotlin.jvm.functions.Function0;

public final class PowerManagerProvider implements Function0 {

    public final int kind;
    public final DeviceIdleMonitor owner;

    public PowerManagerProvider(DeviceIdleMonitor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                Object x = owner.context.getSystemService("power");
                if (x == null) {
                    throw new NullPointerException();
                }
                yield (PowerManager)x;
            }
            default -> {
                yield new callbacks.MonitorCallback(owner, 5);
            }
        };
    }
}
