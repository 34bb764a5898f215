/*
 * Picks a dispatcher's sync condition by kind: kind 0 uses the fixed DefaultSyncConfig2 instance,
 * and any other kind takes the sync condition of the KPI metric selected for the current KPI
 * settings.
 */
package com.zalrobex.min.sdk;

import scheduling.DispatchContext;

public abstract class ScheduledTask3 extends AbstractDispatcher {
    public final int kind;

    public ScheduledTask3(DispatchContext dispatchContext, PreferenceStore preferenceStore, int n) {
        this.kind = n;
        super(dispatchContext, preferenceStore);
    }

    @Override
    public final ConditionChecker getSchedule() {
        switch (this.kind) {
            case 0: {
                return DefaultSyncConfig2.INSTANCE;
            }
            default: {
                return SdkUtils4.selectKpiMetric(DefaultSdkProvider.INSTANCE, this.getKpiSettings()).getSyncCondition();
            }
        }
    }
}
