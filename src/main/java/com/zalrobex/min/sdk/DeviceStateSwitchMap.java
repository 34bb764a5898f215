/*
 * Builds a table indexed by SnapshotKind ordinal in which UNKNOWN maps to case 1 and every other
 * kind stays 0. Switch statements over SnapshotKind branch on these case numbers.
 */
package com.zalrobex.min.sdk;

public abstract class DeviceStateSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$SnapshotKind;

    static {
        int[] iArr = new int[SnapshotKind.values().length];
        // If UNKNOWN is absent at run time, the error is swallowed and its entry stays 0.
        try {
            iArr[SnapshotKind.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$SnapshotKind = iArr;
    }
}
