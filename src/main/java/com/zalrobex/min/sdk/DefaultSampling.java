/*
 * Singleton SamplingSettings whose every getter returns a constant; it reports itself inactive,
 * and its ratio is the only non-integer value.
 */
package com.zalrobex.min.sdk;

public final class DefaultSampling implements SamplingSettings {
    public static final DefaultSampling INSTANCE = new DefaultSampling();

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public double getRatio() {
        return 5.8d;
    }

    @Override
    public int getMinCount() {
        return 3;
    }

    @Override
    public int getMaxCount() {
        // The maximum count of 15 exceeds the minimum of 3, and neither getter depends on the
        // other or on any state.
        return 15;
    }

    @Override
    public int getStep() {
        return 4;
    }

    @Override
    public int getLimit() {
        return 50;
    }

    @Override
    public int getWindowSize() {
        return 6;
    }

    @Override
    public int getPeriod() {
        return 7;
    }

    @Override
    public int getInterval() {
        return 1;
    }
}
