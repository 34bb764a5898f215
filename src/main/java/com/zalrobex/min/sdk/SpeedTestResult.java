package com.zalrobex.min.sdk;

import app.datetime.TimeStamp;

import java.util.List;

/**
 * Read-only view of one speed test run; start and end come as TimeStamp, duration in milliseconds.
 */
public interface SpeedTestResult extends SdkStatusSource {

    int getCellCount();

    TimeStamp getStartDate();

    ActivityType getNetwork();

    TimeStamp getEndDate();

    float getDownloadSpeed();

    float getUploadSpeed();

    LocationSnapshot getThroughput();

    int getRetryCount();

    long getDurationMillis();

    List getSamples();

    TimeStamp getTimestamp();
}
