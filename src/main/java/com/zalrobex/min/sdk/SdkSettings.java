/*
 * Interface for SDK settings: a duration, attempt and test counts, and the data, call, speed and
 * sample sub-settings.
 */
package com.zalrobex.min.sdk;

public interface SdkSettings {

    long getDurationMillis();

    int getMaxAttempts();

    CaptureAllowance getDataSettings();

    CallSettings getCallSettings();

    NotificationStream getSpeedSettings();

    SampleSettings getSampleSettings();

    int getTestCount();
}
