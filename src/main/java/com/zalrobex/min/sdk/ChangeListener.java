/*
 * Adapts KpiUsageSender.addKpiFields to a one-argument Kotlin function that receives a PropertyBag
 * and fills it with KPI fields from the stored source.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ChangeListener implements Function1 {
    public final int mode;
    public final KpiFieldSource target;

    public ChangeListener(KpiUsageSender kpiUsageSender, KpiFieldSource kpiFieldSource, int i) {
        this.mode = i;
        this.target = kpiFieldSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        PropertyBag propertyBag = (PropertyBag) obj;
        // Mode 0 and every other mode make the same call, and the function always returns Unit.
        switch (i) {
            case 0:
                KpiUsageSender.addKpiFields(propertyBag, this.target);
                break;
            default:
                KpiUsageSender.addKpiFields(propertyBag, this.target);
                break;
        }
        return Unit.INSTANCE;
    }
}
