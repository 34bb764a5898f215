/*
 * Singleton NetworkIdentity with constant host and path strings; getSource returns this object
 * serialized to JSON by the companion's shared converter.
 */
package com.zalrobex.min.sdk;

public final class CdnSpeedTestConfig implements NetworkIdentity {

    public static final CdnSpeedTestConfig INSTANCE = new CdnSpeedTestConfig();

    @Override
    public String getHost() {
        return "https://cdn-speedtest.example/";
    }

    @Override
    public String getCountryCode() {
        return "test/download/56B.bin";
    }

    @Override
    public String getSource() {
        return ((JsonConverter) NetworkIdentityCompanion.serializer.getValue()).toJson(this);
    }
}
