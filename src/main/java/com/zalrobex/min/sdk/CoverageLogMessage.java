/*
 * Function0 that builds a log line from its four captured values only when invoke runs, for
 * example "TotalWidth: 100, percentage: 0.5, width: 50, coverage: ..." with coverage printed by
 * its own toString.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class CoverageLogMessage implements Function0 {
    public final int totalWidth;
    public final int width;
    public final ReportContext coverage;
    public final double percentage;

    /**
     * The parameter order differs from the field order: percentage comes second and width third.
     */
    public CoverageLogMessage(int totalWidth, double percentage, int width, ReportContext coverage) {
        this.totalWidth = totalWidth;
        this.percentage = percentage;
        this.width = width;
        this.coverage = coverage;
    }

    @Override
    public final Object invoke() {
        return "TotalWidth: " + this.totalWidth + ", percentage: " + this.percentage + ", width: " + this.width + ", coverage: " + this.coverage;
    }
}
