/*
 * A Reporter with one shared INSTANCE built on reporting.DefaultReportConfig.INSTANCE; other
 * configs can build separate reporters.
 */
package com.zalrobex.min.sdk;

public final class DefaultReporter extends Reporter {
    public static final DefaultReporter INSTANCE = new DefaultReporter(reporting.DefaultReportConfig.INSTANCE);

    public DefaultReporter(reporting.ReportConfig config) {
        super(config);
    }
}
