/*
 * Lookup tables for four enums. Each table is indexed by a constant's ordinal() and holds a fixed
 * case number from 1 upward, so branching on that number does not depend on the enum's declaration
 * order. The tables are filled once in the static initializer. Each write catches
 * NoSuchFieldError, so a constant absent at run time leaves its slot at 0, which no numbered case
 * uses. The fields are final but the arrays stay writable, so changing an entry would change the
 * result for every reader.
 */
package com.zalrobex.min.sdk;

public abstract class EnumSwitchMaps4 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$LocationPriority;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$UserActivityType;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$PhoneCallState;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ServiceCoverage;

    static {
        // Sized from values(), so every ordinal has a slot; constants not listed here keep 0.
        int[] priorities = new int[LocationPriority.values().length];
        try {
            // Swallowing NoSuchFieldError keeps class initialization from failing when the enum
            // lacks this constant. The same guard wraps every entry below.
            priorities[LocationPriority.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorities[LocationPriority.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorities[LocationPriority.BALANCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorities[LocationPriority.HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorities[LocationPriority.INTENSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$LocationPriority = priorities;
        // UserActivityType gets numbers 1 to 9 in the order written, so UNINITIALIZED is 8 and
        // UNKNOWN is 9.
        int[] activities = new int[UserActivityType.values().length];
        try {
            activities[UserActivityType.IN_VEHICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.ON_BICYCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.ON_FOOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.RUNNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.STILL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.TILTING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.WALKING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.UNINITIALIZED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            activities[UserActivityType.UNKNOWN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$UserActivityType = activities;
        // PhoneCallState follows the same scheme with four numbered states.
        int[] callStates = new int[PhoneCallState.values().length];
        try {
            callStates[PhoneCallState.Ringing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStates[PhoneCallState.Offhook.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStates[PhoneCallState.Idle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            callStates[PhoneCallState.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$PhoneCallState = callStates;
        // ServiceCoverage numbers its six levels 1 to 6, with COVERAGE_ON as 4.
        int[] coverages = new int[ServiceCoverage.values().length];
        try {
            coverages[ServiceCoverage.COVERAGE_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverages[ServiceCoverage.COVERAGE_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverages[ServiceCoverage.COVERAGE_LIMITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverages[ServiceCoverage.COVERAGE_ON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverages[ServiceCoverage.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverages[ServiceCoverage.COVERAGE_UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Assigned last, so the field only ever refers to a fully filled table.
        $SwitchMap$com$zalrobex$min$sdk$ServiceCoverage = coverages;
    }
}
