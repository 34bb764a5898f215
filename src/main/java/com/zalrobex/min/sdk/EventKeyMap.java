/*
 * Builds a table, once during class initialization, that maps each EventKey ordinal to a case
 * number from 1 to 83, so switch statements can branch on a dense int instead of the enum. Any
 * ordinal not assigned below stays 0, outside that range. Entries follow one fixed order: the
 * top-level keys, then the SDK settings, then the KPI families, with UNKNOWN last.
 */
package com.zalrobex.min.sdk;

// Ordinal lookup table used by switch statements over EventKey.
public abstract class EventKeyMap {
    /**
     * Indexed by EventKey.ordinal(), and the stored number is what switch labels compare against.
     * For example, if KPI_VIDEO_GEN had ordinal 30, entry 30 would hold 31.
     */
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$EventKey;

    static {
        // Sized from the runtime enum, so an EventKey with more constants than are listed here
        // still indexes within bounds, and the extra entries stay 0.
        int[] mapping = new int[EventKey.values().length];
        // Each assignment has its own try, so a constant missing from the runtime EventKey throws
        // NoSuchFieldError for that entry only. The remaining entries are still filled, and class
        // initialization still completes.
        try {
            mapping[EventKey.OPT_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.TESTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 3 to 6 cover the four keys between TESTING and SDK_CONFIG.
            mapping[EventKey.REMOTE_ANALYTICS_ENABLED_KEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.MEASUREMENT_PROTOCOL_API_SECRET_KEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.STREAM_MOBILESDK_APP_ID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.AUTH_AMAZON_CREDENTIAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 7 to 18 cover every SDK_ key. Inserting a key anywhere in this sequence shifts
            // every later case number, so any switch that relies on these numbers has to change
            // together with the table.
            mapping[EventKey.SDK_CONFIG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_WIFI_PROVIDER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_WIFI_PROVIDER_TIMESTAMP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_MOBILITY_SENSOR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_MOBILITY_INTERVAL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_PROFILE_LOCATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_ALARM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_THROUGHPUT_SAMPLING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_TEMPORAL_ID.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_TRIGGER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_ENTRY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.SDK_ADMINISTRATIVE_DIVISIONS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // KPI families start here. Each of the first ten takes four consecutive numbers in
            // GEN, SYNC, END, CUSTOM order; ping takes 19 to 22, so in any of these families the
            // CUSTOM number is the GEN number plus 3.
            mapping[EventKey.KPI_PING_GEN.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_PING_SYNC.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_PING_END.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_PING_CUSTOM.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // Global throughput follows ping directly, taking 23 to 26.
            mapping[EventKey.KPI_GLOBAL_THROUGHPUT_GEN.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_GLOBAL_THROUGHPUT_SYNC.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_GLOBAL_THROUGHPUT_END.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_GLOBAL_THROUGHPUT_CUSTOM.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // Cell location takes 27 to 30.
            mapping[EventKey.KPI_LOCATION_CELL_GEN.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LOCATION_CELL_SYNC.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LOCATION_CELL_END.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LOCATION_CELL_CUSTOM.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // Video takes 31 to 34, and web continues at 35.
            mapping[EventKey.KPI_VIDEO_GEN.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_VIDEO_SYNC.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_VIDEO_END.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_VIDEO_CUSTOM.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_WEB_GEN.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_WEB_SYNC.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_WEB_END.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_WEB_CUSTOM.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            // Indoor takes 39 to 42.
            mapping[EventKey.KPI_INDOOR_GEN.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_INDOOR_SYNC.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_INDOOR_END.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_INDOOR_CUSTOM.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            // For the ten four-number families, counting from 0, the GEN number is 19 + 4k. Phone
            // call is family k = 6, so its GEN is 19 + 24 = 43.
            mapping[EventKey.KPI_PHONE_CALL_GEN.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_PHONE_CALL_SYNC.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_PHONE_CALL_END.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_PHONE_CALL_CUSTOM.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            // Cell data takes 47 to 50, and location follows at 51 to 54.
            mapping[EventKey.KPI_CELL_DATA_GEN.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_CELL_DATA_SYNC.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_CELL_DATA_END.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_CELL_DATA_CUSTOM.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LOCATION_GEN.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LOCATION_SYNC.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LOCATION_END.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LOCATION_CUSTOM.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            // Wi-Fi scan, 55 to 58, is the last plain four-number family; every family after it
            // has a different number of entries.
            mapping[EventKey.KPI_WIFI_SCAN_GEN.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_WIFI_SCAN_SYNC.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_WIFI_SCAN_END.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_WIFI_SCAN_CUSTOM.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_SPEEDTEST_GEN.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_SPEEDTEST_SYNC.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_SPEEDTEST_END.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_SPEEDTEST_CUSTOM.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        // Speedtest adds two extra keys after CUSTOM, which makes it a six-number family running
        // from 59 to 64.
        try {
            mapping[EventKey.KPI_SPEEDTEST_CUSTOM_TEST_SERVER.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_SPEEDTEST_CUSTOM_TEST_CONFIG.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_TRACEROUTE_GEN.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_TRACEROUTE_SYNC.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_TRACEROUTE_END.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_TRACEROUTE_CUSTOM.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        // Traceroute ends with PARAMS at 69, a fifth entry after its four standard ones. YouTube
        // (70 to 74) and HTTP latency (75 to 79) have the same five-entry shape.
        try {
            mapping[EventKey.KPI_TRACEROUTE_PARAMS.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_YOUTUBE_GEN.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_YOUTUBE_SYNC.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_YOUTUBE_END.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_YOUTUBE_CUSTOM.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_YOUTUBE_PARAMS.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LATENCY_HTTP_GEN.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LATENCY_HTTP_SYNC.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LATENCY_HTTP_END.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LATENCY_HTTP_CUSTOM.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_LATENCY_HTTP_PARAMS.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        // Subscription info has only GEN, SYNC and END, at 80 to 82, with no CUSTOM entry.
        try {
            mapping[EventKey.KPI_SUBSCRIPTION_INFO_GEN.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_SUBSCRIPTION_INFO_SYNC.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventKey.KPI_SUBSCRIPTION_INFO_END.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN takes the highest number, 83, directly after the last KPI entry.
            mapping[EventKey.UNKNOWN.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry has been written. Static initialization finishes before
        // any other thread can read the field, so no reader sees a partly filled table.
        $SwitchMap$com$zalrobex$min$sdk$EventKey = mapping;
    }
}
