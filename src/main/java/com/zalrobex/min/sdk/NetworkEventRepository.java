/*
 * Combines the session provider and cell source interfaces into one type without adding members.
 */
package com.zalrobex.min.sdk;

public interface NetworkEventRepository extends SessionProvider, CellSource {
}
