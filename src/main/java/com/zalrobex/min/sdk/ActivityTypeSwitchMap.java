/*
 * Builds a table from each ActivityType constant's ordinal to a fixed case number from 1 to 9, for
 * switch statements on that enum. Constants not listed keep slot value 0. Each assignment catches
 * NoSuchFieldError, so a constant absent at run time leaves its slot at 0 instead of failing class
 * initialization.
 */
package com.zalrobex.min.sdk;

public abstract class ActivityTypeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ActivityType;

    static {
        // The array is sized from the enum as it exists at run time, so every ordinal has a slot.
        int[] iArr = new int[ActivityType.values().length];
        try {
            iArr[ActivityType.STILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.IN_VEHICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.WALKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.UNINITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.ON_BICYCLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.ON_FOOT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.RUNNING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityType.TILTING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$ActivityType = iArr;
    }
}
