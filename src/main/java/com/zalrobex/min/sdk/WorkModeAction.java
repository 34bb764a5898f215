/*
 * A Function1 that records the settings' work-mode label under an SdkWorkMode key, into one of two
 * target types chosen by kind.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkModeAction implements Function1 {
    public final int kind;
    public final ProcessImportance2 settings;

    public WorkModeAction(ProcessImportance2 settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a PropertyBag. Any other kind expects UserProperties. A wrong type throws
        // ClassCastException, and null throws NullPointerException.
        switch (this.kind) {
            case 0:
                PropertyBag bag = (PropertyBag) obj;
                bag.getClass();
                bag.putString(MetricKey.SdkWorkMode, this.settings.getLabel());
                break;
            default:
                UserProperties properties = (UserProperties) obj;
                properties.getClass();
                properties.putProperty(SdkInfoField.SdkWorkMode, this.settings.getLabel());
                break;
        }
        return Unit.INSTANCE;
    }
}
