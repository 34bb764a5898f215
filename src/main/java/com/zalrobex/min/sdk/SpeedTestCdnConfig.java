/*
 * Fixed speed-test settings served from one shared instance; getConfigJson turns this instance
 * into JSON through the shared converter.
 */
package com.zalrobex.min.sdk;

public final class SpeedTestCdnConfig implements SpeedTestSettings {

    public static final SpeedTestCdnConfig INSTANCE = new SpeedTestCdnConfig();

    @Override
    public String getServerIp() {
        return "1.1.1.1";
    }

    @Override
    public String getProvider() {
        return "aws";
    }

    @Override
    public String getRegion() {
        return "eu-central-1";
    }

    @Override
    public String getDownloadPath() {
        // Returns the same path as getTestFilePath, just as getUploadUrl returns the same value as
        // getBaseUrl.
        return "test/download/100MB.bin";
    }

    @Override
    public String getUploadUrl() {
        return "https://cdn-speedtest.example/";
    }

    @Override
    public String getTestFilePath() {
        return "test/download/100MB.bin";
    }

    @Override
    public String getBaseUrl() {
        return "https://cdn-speedtest.example/";
    }

    @Override
    public String getConfigJson() {
        // getClass on SpeedTestSettings.DEFAULT throws NullPointerException when that field is
        // null, before any conversion happens.
        SpeedTestSettings.DEFAULT.getClass();
        // The converter is built lazily on the first getValue and then shared by every user of
        // CONVERTER.
        return ((JsonConverter) SpeedTestJson.CONVERTER.getValue()).toJson(this);
    }
}
