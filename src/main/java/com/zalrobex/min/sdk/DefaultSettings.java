/*
 * Supplies one shared preset, built at class load, with BooleanFlag.disabled as its condition
 * checker, the default scan source and StorageConfig.INSTANCE. The public constructor lets callers
 * build other combinations.
 */
package com.zalrobex.min.sdk;

public final class DefaultSettings extends SdkComponentBase {
    public static final DefaultSettings defaultInstance;

    public DefaultSettings(ConditionChecker conditionChecker, ScanSource scanSource, DeviceInfoSource deviceInfoSource) {
        super(conditionChecker, scanSource, deviceInfoSource);
    }

    static {
        new AnyMode();
        DefaultSettings settingsHolder = new DefaultSettings(BooleanFlag.disabled, ScanSources.DEFAULT, StorageConfig.INSTANCE);
        defaultInstance = settingsHolder;
    }
}
