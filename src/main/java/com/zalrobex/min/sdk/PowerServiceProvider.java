/*
 * Function0 supplier that returns the system PowerManager when kind is 0 and the BatteryManager
 * for any other kind, both looked up from the owner's context.
 */
package com.zalrobex.min.sdk;

import android.os.BatteryManager;
import android.os.PowerManager;
import kotlin.jvm.functions.Function0;

public final class PowerServiceProvider implements Function0 {
    public final int kind;
    public final PowerStatusSource owner;

    public PowerServiceProvider(PowerStatusSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (PowerManager) owner.context.getSystemService("power");

            default:
                return (BatteryManager) owner.context.getSystemService("batterymanager");
        }
    }
}
