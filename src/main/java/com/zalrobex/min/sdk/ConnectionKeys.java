package com.zalrobex.min.sdk;

/**
 * Set of string accessors, plus describe, which builds a string from a connection and a report
 * context.
 */
public interface ConnectionKeys {
    String getDetail();

    String getLabel();

    String getSummary();

    String getTag();

    String describe(ConnectionType conn, ReportContext context);

    String getAlias();

    String getKey();
}
