/*
 * Fixed SessionEvents singleton returning constant values; getRsrq is the only value derived from
 * another getter.
 */
package com.zalrobex.min.sdk;

public final class DefaultSdkSettings implements SessionEvents {
    public static final DefaultSdkSettings INSTANCE = new DefaultSdkSettings();

    /**
     * Latitude 0.1 and timestamp 300 are fixed numbers, not read from a sensor or a clock.
     */
    @Override
    public double getLatitude() {
        return 0.1d;
    }

    @Override
    public long getTimestamp() {
        return 300L;
    }

    /**
     * Network type comes from SamplingConfigs.DEFAULT.
     */
    @Override
    public SamplingConfig getNetworkType() {
        return SamplingConfigs.DEFAULT;
    }

    @Override
    public DataUnit getCellIdentity() {
        return DataUnit.MB;
    }

    @Override
    public String getOperatorName() {
        return "sdkDefault";
    }

    @Override
    public int getArfcn() {
        return 4;
    }

    @Override
    public int getBand() {
        return 8;
    }

    @Override
    public float getSignalQuality() {
        return 0.6f;
    }

    @Override
    public float getSignalLevel() {
        return 0.9f;
    }

    @Override
    public long getLac() {
        return 1000L;
    }

    @Override
    public long getCellId() {
        return 200L;
    }

    @Override
    public int getMnc() {
        return 15;
    }

    @Override
    public int getMcc() {
        return 3;
    }

    @Override
    public boolean isRegistered() {
        return true;
    }

    @Override
    public int getPsc() {
        return 50;
    }

    @Override
    public int getRsrp() {
        return 10;
    }

    /**
     * Scales 50 by the multiplier of the DataUnit that getCellIdentity returns (MB here), so
     * changing getCellIdentity changes this value too.
     */
    @Override
    public int getRsrq() {
        return getCellIdentity().getMultiplier() * 50;
    }

    @Override
    public int getRssi() {
        return 10;
    }
}
