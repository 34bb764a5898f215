package com.zalrobex.min.sdk;

import reporting.ReportTarget;
import reporting.ReportTargets;

public final class DefaultReporter2 extends ReporterBase {
    /**
     * Shared instance bound to ReportTargets.PRIMARY. Another target needs its own instance.
     */
    public static final DefaultReporter2 INSTANCE = new DefaultReporter2(ReportTargets.PRIMARY);

    public DefaultReporter2(ReportTarget target) {
        super(target);
    }
}
