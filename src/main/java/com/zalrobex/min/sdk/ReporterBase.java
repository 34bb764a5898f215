package com.zalrobex.min.sdk;

/** SDK error: the notification the SDK needs is not available (SdkErrorCode.Notification). */
public abstract class ReporterBase extends SdkException {
    public final ReportTarget target;

    public ReporterBase(ReportTarget target) {
        super("Notification not available");
        this.target = target;
    }
}
