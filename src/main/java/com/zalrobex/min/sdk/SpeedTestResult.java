package com.zalrobex.min.sdk;


import java.util.List;
import app.datetime.ZonedMoment;

/**
 * Read-only view of one speed test run; start and end come as ZonedMoment, duration in milliseconds.
 */
public interface SpeedTestResult extends SdkStatusSource {

    int getCellCount();

    ZonedMoment getStartDate();

    ActivityType getNetwork();

    ZonedMoment getEndDate();

    float getDownloadSpeed();

    float getUploadSpeed();

    LocationSnapshot getThroughput();

    int getRetryCount();

    long getDurationMillis();

    List getSamples();

    ZonedMoment getTimestamp();
}
