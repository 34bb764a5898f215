/*
 * Adapts a LocationSettingsMonitor to a one-argument Kotlin function whose action is chosen by
 * kind: kind 0 refreshes on a RefreshEvent, and any other kind reapplies freshly resolved settings
 * on a SettingsEvent. Either path returns Unit.
 */
package com.zalrobex.min.sdk;

import events.SettingsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshFunction implements Function1 {
    public final int kind;
    public final LocationSettingsMonitor owner;

    public RefreshFunction(LocationSettingsMonitor locationSettingsMonitor, int n) {
        this.kind = n;
        this.owner = locationSettingsMonitor;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                RefreshEvent refreshEvent = (RefreshEvent) object;
                refreshEvent.getClass();
                this.owner.refresh();
                break;
            }
            default: {
                SettingsEvent settingsEvent = (SettingsEvent) object;
                settingsEvent.getClass();
                LocationSettingsMonitor locationSettingsMonitor = this.owner;
                // Mask 15 sets the four low bits, so all four resolveState arguments take their
                // defaults before the result is applied with true.
                locationSettingsMonitor.applySettings(LocationSettingsMonitor.resolveState$default(locationSettingsMonitor, null, null, null, null, 15), true);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
