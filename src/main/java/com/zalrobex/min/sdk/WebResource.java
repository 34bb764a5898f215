/*
 * Read-only view of a loaded web page: URL, size, timings and their delta, throughput, settings,
 * error details, and describe() for text. Defaults to ReadingSerializerHolder.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface WebResource {
    ReadingSerializerHolder DEFAULT_RESOURCE = ReadingSerializerHolder.INSTANCE;
    public String describe();
    public ErrorResources getErrorResources();
    public ErrorInfo getError();
    public PageTimings getTiming();
    public NavigationTiming getTimingDelta();
    public MeasurementSession getThroughput();
    public UsageTimeSource getSettings();
    public String getUrl();
    public int getWidth();
    public int getHeight();
}
