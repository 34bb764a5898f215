/*
 * Represents a CDMA cell snapshot: identity, signal strength and coverage go unchanged to
 * SnapshotBase, getKind reports CellType.CDMA, and buildResult returns null.
 */
package com.zalrobex.min.sdk;

public final class CdmaCellConnection extends SnapshotBase {
    public CdmaCellConnection(FieldMetadata cellIdentity, Measurement3 cellSignalStrength, ConnectivityState coverage) {
        super(cellIdentity, cellSignalStrength, coverage);
    }

    @Override
    public final CellRecord buildResult() {
        return null;
    }

    @Override
    public final CellType getKind() {
        return CellType.CDMA;
    }
}
