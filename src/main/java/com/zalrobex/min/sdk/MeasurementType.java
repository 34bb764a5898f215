/*
 * Fixed set of named measurement kinds, held as static instances: web, HTTP latency, ping,
 * traceroute, YouTube, video, global throughput, speed test, location, cell location, subscription
 * info, phone, indoor/outdoor and Wi-Fi scan. All fourteen pass their display name and the same
 * value 0 to NamedType, so within this class only the name tells them apart. Compare instances by
 * reference or by name as NamedType allows.
 */
package com.zalrobex.min.sdk;

public final class MeasurementType extends NamedType {
    public static final MeasurementType web = new MeasurementType("Web", 0);
    public static final MeasurementType latencyHttp = new MeasurementType("LatencyHttp", 0);
    public static final MeasurementType ping = new MeasurementType("Ping", 0);
    public static final MeasurementType traceRoute = new MeasurementType("TraceRoute", 0);
    public static final MeasurementType youtube = new MeasurementType("Youtube", 0);
    public static final MeasurementType video = new MeasurementType("Video", 0);
    public static final MeasurementType globalThroughput = new MeasurementType("GlobalThroughput", 0);
    public static final MeasurementType speedTest = new MeasurementType("SpeedTest", 0);
    public static final MeasurementType location = new MeasurementType("Location", 0);
    public static final MeasurementType locationCell = new MeasurementType("LocationCell", 0);
    public static final MeasurementType subscriptionInfo = new MeasurementType("SubscriptionInfo", 0);
    public static final MeasurementType phone = new MeasurementType("Phone", 0);
    public static final MeasurementType indoorOutdoor = new MeasurementType("IndoorOutdoor", 0);
    public static final MeasurementType scanWifi = new MeasurementType("ScanWifi", 0);

    /**
     * The constructor is public, so other code can create kinds beyond the static ones.
     */
    public MeasurementType(String str, int i) {
        super(str, i);
    }
}
