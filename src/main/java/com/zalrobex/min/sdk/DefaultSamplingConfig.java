/*
 * Fixed CellSignal2 singleton with constant BER, priority, ASU and level values.
 */
package com.zalrobex.min.sdk;

public final class DefaultSamplingConfig implements CellSignal2 {
    public static final DefaultSamplingConfig INSTANCE = new DefaultSamplingConfig();

    @Override
    public int getBer() {
        return 60;
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public int getAsu() {
        return 32;
    }

    @Override
    public int getLevel() {
        return 3;
    }

    /**
     * Returns this config serialized by the JsonConverter held in SettingsHolder2.SETTINGS rather
     * than an operator name; CellSignal2.defaults is null-checked first.
     */
    @Override
    public String getOperatorName() {
        CellSignal2.defaults.getClass();
        Object value = SettingsHolder2.SETTINGS.getValue();
        JsonConverter serialization = (JsonConverter) value;
        return serialization.toJson(this);
    }
}
