/*
 * Creates ProfiledLocationSettings from call state, coverage state and activity type, and also
 * exposes a SessionConfig.
 */
package com.zalrobex.min.sdk;

public interface SessionFactory extends fa.a_2 {

    SessionConfig getSessionConfig();

    ProfiledLocationSettings createSession(CallState2 phoneState, CoverageState permissionState, ActivityType activityType);
}
