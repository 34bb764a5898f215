/*
 * Provides one shared UNKNOWN snapshot built from the unknown cell and cell info singletons with
 * no measurement. It reports kind UNKNOWN and builds no result.
 */
package com.zalrobex.min.sdk;

public final class UnknownSimInfo extends SnapshotBase {

    public static final UnknownSimInfo UNKNOWN = new UnknownSimInfo(
            UnknownCell.INSTANCE,
            null,
            UnknownCellInfo.INSTANCE
    );

    @Override
    public CellType getKind() {
        return CellType.UNKNOWN;
    }

    public UnknownSimInfo(FieldMetadata fieldMetadata, Measurement3 measurement3, ConnectivityState connectivityState) {
        super(fieldMetadata, measurement3, connectivityState);
    }

    @Override
    public CellRecord buildResult() {
        // Callers get null here instead of a CellRecord and must check for it.
        return null;
    }
}
