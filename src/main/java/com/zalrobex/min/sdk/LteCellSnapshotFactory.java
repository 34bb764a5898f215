/*
 * SnapshotBase variant for LTE that turns its stored identity and optional signal provider into an
 * LteCellProvider.
 */
package com.zalrobex.min.sdk;

public final class LteCellSnapshotFactory
        extends SnapshotBase {

    @Override
    public CellRecord buildResult() {
        // store must be a CellInfoSource and provider a CellInfoSource2, or the casts throw
        // ClassCastException; a null provider yields a null RSRP, RSRQ and SNR triplet.
        NetworkTypeInfo networkInfo = new NetworkTypeInfo(((CellInfoSource) this.store).getIdentity(), ((CellInfoSource) this.store).getSource());
        CellInfoSource2 cellSnapshot = (CellInfoSource2) this.provider;
        return new LteCellProvider(networkInfo, cellSnapshot != null ? new CellInfoTriplet(cellSnapshot.getRsrp(), cellSnapshot.getRsrq(), cellSnapshot.getSnr()) : null);
    }

    @Override
    public CellType getKind() {
        return CellType.LTE;
    }

    public LteCellSnapshotFactory(FieldMetadata measurement, Measurement3 cellInfoSource, ConnectivityState connectivityInfoProvider) {
        super(measurement, cellInfoSource, connectivityInfoProvider);
    }
}
