package com.zalrobex.min.sdk;

/** What a notification error (ReporterBase) is about; PRIMARY is the SDK's own notification. */
public enum ReportTarget {
    PRIMARY
}
