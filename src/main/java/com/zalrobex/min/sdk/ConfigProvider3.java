/*
 * Declares a read-only source of per-area configuration objects, with one getter for each
 * collected area such as location, speed, ping or temporal ids, plus a name, general settings and
 * an overall enabled flag.
 */
package com.zalrobex.min.sdk;

public interface ConfigProvider3 {
    AppInfoConfig getAppInfo();

    AudioInfoConfig getAudioInfo();

    BatteryInfoConfig getBatteryInfo();

    CallInfoConfig getCallInfo();

    CarrierInfoConfig getCarrierInfo();

    CellInfoConfig getCellInfo();

    CoverageConfig getCoverage();

    DataSourceConfig getDataSource();

    DataUsageConfig getDataUsage();

    DeviceInfoConfig getDeviceInfo();

    DeviceSettingsConfig getDeviceSettings();

    EventInfoConfig getEventInfo();

    LocationConfig getLocation();

    MobilityInfoConfig getMobilityInfo();

    String getName();

    NetworkInfoConfig getNetworkInfo();

    NetworkStateConfig getNetworkState();

    PingInfoConfig getPingInfo();

    QuotaConfig getQuota();

    RadioInfoConfig getRadioInfo();

    ScreenInfoConfig getScreenInfo();

    SessionInfoConfig getSessionInfo();

    GeneralSettings getSettings();

    SimInfoConfig getSimInfo();

    SpeedInfoConfig getSpeedInfo();

    TelephonyConfig getTelephony();

    TemporalIdConfig getTemporalIdConfig();

    /**
     * Unlike the other getters, the test server depends on a source passed in by the caller.
     */
    TestServer getTestServer(NamedBase source);

    TrafficInfoConfig getTrafficInfo();

    WebInfoConfig getWebInfo();

    /**
     * Overall switch for this configuration as a whole.
     */
    boolean isEnabled();
}
