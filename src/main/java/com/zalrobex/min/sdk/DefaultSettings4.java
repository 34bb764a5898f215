/*
 * SettingsDefaults singleton whose getters all return constants, under the profile name
 * sdkDefault.
 */
package com.zalrobex.min.sdk;

public final class DefaultSettings4 implements SettingsDefaults {

    public static final DefaultSettings4 INSTANCE = new DefaultSettings4();

    @Override
    public float getLowRatio() {
        // The low ratio 0.6 sits below the 0.9 from getHighRatio.
        return 0.6f;
    }

    @Override
    public int getMinDuration() {
        return 10;
    }

    @Override
    public int getMaxParallel() {
        return 8;
    }

    @Override
    public int getLimit() {
        return 100;
    }

    @Override
    public DataUnit getDataUnit() {
        return DataUnit.MB;
    }

    @Override
    public int getMaxCount() {
        return 8;
    }

    @Override
    public int getMaxDuration() {
        return 10;
    }

    @Override
    public long getLongInterval() {
        // The long interval 1000 exceeds getInterval's 300 and getShortInterval's 200; this class
        // states no unit for them.
        return 1000L;
    }

    @Override
    public float getHighRatio() {
        return 0.9f;
    }

    @Override
    public int getMinCount() {
        // Counts run from 3 to 8 and parallelism from 4 to 8.
        return 3;
    }

    @Override
    public SamplingConfig getSamplingConfig() {
        return SamplingDefaults.standard;
    }

    @Override
    public double getTolerance() {
        return 0.1d;
    }

    @Override
    public int getMaxUnits() {
        // Derived from getDataUnit, so with MB this is MB's multiplier times 100; changing the
        // unit changes this result too.
        return getDataUnit().getMultiplier() * 100;
    }

    @Override
    public long getShortInterval() {
        return 200;
    }

    @Override
    public boolean isForced() {
        return false;
    }

    @Override
    public long getInterval() {
        return 300;
    }

    @Override
    public int getMinParallel() {
        return 4;
    }

    @Override
    public String getProfileName() {
        return "sdkDefault";
    }


}
