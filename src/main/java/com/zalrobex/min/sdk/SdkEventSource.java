/*
 * Combines TimeMetrics and GeoPoint into one type and adds no members.
 */
package com.zalrobex.min.sdk;

public interface SdkEventSource extends TimeMetrics, GeoPoint {
}
