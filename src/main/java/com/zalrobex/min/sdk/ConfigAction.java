/*
 * Function1 that writes its stored boolean into the argument. Index 0 stores it as the OptIn
 * property string "true" or "false" on a UserProperties; any other index sets the Enabled flag on
 * a PropertyBag. It then returns Unit.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ConfigAction implements Function1 {
    public final int caseIndex;
    public final boolean enabled;

    public ConfigAction(int i, boolean z) {
        this.caseIndex = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        boolean z = this.enabled;
        switch (i) {
            case 0:
                ((UserProperties) obj).putProperty(SdkInfoField.OptIn, String.valueOf(z));
                break;
            default:
                ((PropertyBag) obj).putBoolean(MetricKey.Enabled, z);
                break;
        }
        return Unit.INSTANCE;
    }
}
