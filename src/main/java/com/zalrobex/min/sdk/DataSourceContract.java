/*
 * Joins LocationSource2 and ConnectionSession into one type without members of its own.
 */
package com.zalrobex.min.sdk;

public interface DataSourceContract extends LocationSource2, ConnectionSession {
}
