/*
 * Lookup tables mapping enum ordinals to small case numbers. LocationGroup maps to 1 in the
 * DataGroupType table, and RefreshKpiSettings, LogEvents and RefreshEvent map to 1, 2 and 3 in the
 * SdkAction table; every other constant maps to 0.
 */
package com.zalrobex.min.sdk;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$DataGroupType;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$SdkAction;

    static {
        int[] groupTypes = new int[DataGroupType.values().length];
        // NoSuchFieldError is swallowed, so a constant absent from the enum at run time just
        // leaves its slot at 0 instead of failing class initialization.
        try {
            groupTypes[DataGroupType.LocationGroup.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$DataGroupType = groupTypes;
        int[] actions = new int[SdkAction.values().length];
        try {
            actions[SdkAction.RefreshKpiSettings.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[SdkAction.LogEvents.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[SdkAction.RefreshEvent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$SdkAction = actions;
    }
}
