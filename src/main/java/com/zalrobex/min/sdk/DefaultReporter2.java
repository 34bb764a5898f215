package com.zalrobex.min.sdk;


public final class DefaultReporter2 extends ReporterBase {
    /**
     * Shared instance bound to ReportTarget.PRIMARY. Another target needs its own instance.
     */
    public static final DefaultReporter2 INSTANCE = new DefaultReporter2(ReportTarget.PRIMARY);

    public DefaultReporter2(ReportTarget target) {
        super(target);
    }
}
