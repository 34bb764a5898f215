/*
 * Builds two lookup tables in the static initializer that translate NotificationState and
 * NotificationKind ordinals into fixed case numbers, so switch code does not depend on the order
 * in which constants are declared. Each assignment catches NoSuchFieldError, so a constant missing
 * at run time leaves its slot at 0 instead of failing class initialization.
 */
package app.init;

import app.mode.NotificationKind;
import app.notification.NotificationState;

public abstract class SwitchMapHolder {
    /**
     * Maps each constant's ordinal to its 1-based case position, so NotificationState.Start maps to
     * 2. Constants not listed keep 0.
     */
    public static final int[] $SwitchMap$app$notification$NotificationType;
    /**
     * Kind table: Start 1, None 2, Background 3, Coverage 4, Throughput 5; any other constant
     * keeps 0.
     */
    public static final int[] $SwitchMap$app$mode$NotificationKind;

    static {
        // Sized by values().length so that every ordinal present at run time has a slot.
        int[] typeOrdinals = new int[NotificationState.values().length];
        try {
            typeOrdinals[NotificationState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.Start.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.CustomForeground.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.Custom.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.Background.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.CoverageDefault.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.CoverageInfo.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.CoverageAdvanced.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.CoverageCustom.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[NotificationState.Throughput.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all of its slots are filled.
        $SwitchMap$app$notification$NotificationType = typeOrdinals;
        int[] kindOrdinals = new int[NotificationKind.values().length];
        try {
            kindOrdinals[NotificationKind.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[NotificationKind.None.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[NotificationKind.Background.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[NotificationKind.Coverage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[NotificationKind.Throughput.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mode$NotificationKind = kindOrdinals;
    }
}
