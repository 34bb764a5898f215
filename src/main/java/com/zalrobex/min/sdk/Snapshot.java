/*
 * Combines SpeedTestResult and ConnectionSession and adds an integer id.
 */
package com.zalrobex.min.sdk;

public interface Snapshot extends SpeedTestResult, ConnectionSession {
    int getId();
}
