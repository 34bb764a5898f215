/*
 * Builds, once when the class loads, a table from each MobilityStatus ordinal to a small switch
 * index. The indices are Still 1, Walking 2, Unknown 3, StillOrMaybeInVehicle 4 and InVehicleOrNot
 * 5.
 */
package com.zalrobex.min.sdk;

public abstract class ActivityTransitionMapping {
    // Switch indices for MobilityStatus constants, keyed by ordinal.
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$MobilityStatus;

    static {
        // The array is sized to the enum so every ordinal has a slot; any slot left unset stays 0,
        // which matches none of the indices 1 to 5.
        int[] indices = new int[MobilityStatus.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only that slot at 0 and the later slots still fill.
        try {
            indices[MobilityStatus.Still.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[MobilityStatus.Walking.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[MobilityStatus.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[MobilityStatus.StillOrMaybeInVehicle.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[MobilityStatus.InVehicleOrNot.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$MobilityStatus = indices;
    }
}
