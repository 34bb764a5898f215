/*
 * Provides a single SdkUtils4 instance whose equals treats every UnknownCellSource as equal to it.
 */
package com.zalrobex.min.sdk;

public final class UnknownCellSource extends SdkUtils4 {
    public static final UnknownCellSource INSTANCE;

    static {
        // Reading the companion forces RecordState to initialize first.
        ReservedHolder recordStateCompanion = RecordState.CREATOR;
        INSTANCE = new UnknownCellSource();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnknownCellSource;
    }
}
