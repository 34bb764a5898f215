package com.zalrobex.min.sdk;

public final class GsmCell extends SnapshotBase {

    public GsmCell(FieldMetadata store, Measurement3 provider, ConnectivityState policy) {
        super(store, provider, policy);
    }

    @Override
    public CellTechnology getKind() {
        return CellTechnology.GSM;
    }

    @Override
    public CellRecord buildResult() {
        // store is always cast to SignalInfo. provider may be null, and then the cell type is
        // null.
        SignalInfo signal = (SignalInfo) this.store;
        GsmLocation location = new GsmLocation(signal.getRssi(), signal.getLac());
        SignalLevels levels = (SignalLevels) this.provider;
        GsmCellType cellType = levels != null ? new GsmCellType(levels.getRssi()) : null;
        return new GsmNetworkInfo(location, cellType);
    }
}
