/*
 * Supplies fixed MeasurementParams constants as a singleton and uses its own JSON form as its
 * label.
 */
package com.zalrobex.min.sdk;

public final class DisplayConfig implements MeasurementParams {
    public static final DisplayConfig INSTANCE = new DisplayConfig();

    @Override
    public final int getSampleCount() {
        return 1080;
    }

    @Override
    public final int getMinValue() {
        return 30;
    }

    @Override
    public final int getMaxValue() {
        return 1920;
    }

    @Override
    public final int getAverage() {
        return 0;
    }

    @Override
    public final int getStdDev() {
        return 100;
    }

    @Override
    public final String getLabel() {
        MeasurementParams.DEFAULT.getClass();
        // The label is this object's JSON from the lazily created shared Json, so it follows
        // whatever the constant getters return.
        Json json = (Json) LazyHolder4.jsonLazy.getValue();
        return json.toJson(this);
    }
}
