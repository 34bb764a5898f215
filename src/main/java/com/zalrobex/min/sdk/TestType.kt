/*
 * Lists the test kinds, each pairing a measurement type with a display label and two flags that
 * both default to false. A third positional argument of true marks a test optional.
 * SubscriptionInfo sets only persistent, through a named argument, so it is the single persistent
 * entry and is not optional.
 */
package com.zalrobex.min.sdk

enum class TestType(val type:NamedBase, val label:String, private val optional:Boolean = false, val persistent:Boolean = false) {
    LocationGroup(
        MeasurementType.location, "Location Group"),
    ScanWifi(MeasurementType.scanWifi, "Scan Wifi"),
    /**
     * Unlike the other entries, its type comes from CellDataEvent rather than MeasurementType.
     */
    CellData(
        CellDataEvent.CELL_DATA,
        "Cell Data"
    ),
    GlobalThrouhput(
        MeasurementType.globalThroughput,
        "Global Throughput",
        true
    ),
    Indoor(
        MeasurementType.indoorOutdoor,
        "Indoor Outdoor",
        true
    ),
    LatencyHttp(
        MeasurementType.latencyHttp,
        "Latency Http",
        true
    ),
    LocationCell(
        MeasurementType.locationCell,
        "Location Cell",
        true
    ),
    PhoneCall(MeasurementType.phone, "Phone Call"),
    Ping(MeasurementType.ping, "Ping", true),
    SpeedTest(
        MeasurementType.speedTest,
        "SpeedTest",
        true
    ),
    TraceRoute(
        MeasurementType.traceRoute,
        "TraceRoute",
        true
    ),
    Video(
        MeasurementType.video,
        "Video Analysis",
        true
    ),
    WebAnalysis(
        MeasurementType.web,
        "Web Analysis",
        true
    ),
    Youtube(
        MeasurementType.youtube,
        "Youtube",
        true
    ),

    SubscriptionInfo(MeasurementType.subscriptionInfo, "SubscriptionInfo", persistent = true);

    companion object

}
