/*
 * Declares read-only usage counters on top of DelayConfig: long durations for app foreground time,
 * data-activity states and light or deep idle states, plus int counts of launches and element ids.
 */
package com.zalrobex.min.sdk;

public interface AppUsageStats extends DelayConfig {
    long getAppForegroundDuration();

    int getAppLaunches();

    long getDataActivityDormantDuration();

    long getDataActivityInDuration();

    long getDataActivityInOutDuration();

    long getDataActivityNoneDuration();

    long getDataActivityOutDuration();

    long getDuration();

    int getElementIdCount();

    long getIdleStateDeepDuration();

    long getIdleStateLightDuration();
}
