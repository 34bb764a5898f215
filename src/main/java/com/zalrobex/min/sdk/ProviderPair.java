/*
 * Supplies two ReportContext instances: a primary one and a secondary one.
 */
package com.zalrobex.min.sdk;

public interface ProviderPair {
    ReportContext primaryProvider();

    ReportContext secondaryProvider();
}
