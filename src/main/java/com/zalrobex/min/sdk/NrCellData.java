/*
 * Describes an NR cell on top of SnapshotBase: buildResult pairs the store's cell identifier and
 * physical cell id with optional RSRP, RSRQ and SINR read from the provider, and returns null on
 * systems older than Android Q.
 */
package com.zalrobex.min.sdk;


public final class NrCellData extends SnapshotBase {
    @Override
    public final CellType getKind() {
        return CellType.NR;
    }

    @Override
    public final CellRecord buildResult() {
        if (!OsVersion.isAtLeastQ()) {
            return null;
        }
        SdkQueryResult nrNeighbourInfo = (SdkQueryResult) this.store;
        ClassBinding timingAdvance = new ClassBinding(nrNeighbourInfo.getCellIdentifier(), nrNeighbourInfo.getPhysicalCellId());
        LteCell lteNeighbourCellInfo = (LteCell) this.provider;
        // Without a signal provider the result still carries the identity, just with a null signal
        // part.
        NrCellIdentity cellIdentity = lteNeighbourCellInfo != null ? new NrCellIdentity(lteNeighbourCellInfo.getRsrp(), lteNeighbourCellInfo.getRsrq(), lteNeighbourCellInfo.getSinr()) : null;
        return new NrCellInfo2(timingAdvance, cellIdentity);
    }

    public NrCellData(CellIdentitySource eventStore, CellSignalSource signalProvider, CellLocationSource locationProvider) {
        super(eventStore, signalProvider, locationProvider);
    }
}
