package com.zalrobex.min.sdk;

/**
 * Factory that builds a WCDMA cell record from the stored signal and identity objects kept by
 * SnapshotBase.
 */
public final class WcdmaSnapshotFactory extends SnapshotBase {
    @Override
    public final RadioTechnology getKind() {
        return RadioTechnology.WCDMA;
    }

    @Override
    public final CellRecord buildResult() {
        // store must be a WcdmaSignalStrength, or the cast throws ClassCastException.
        WcdmaSignalStrength signal = (WcdmaSignalStrength) this.store;
        // The level is built from the signal's dBm and its cell id.
        LevelRange level = new LevelRange(signal.getDbm(), signal.getCellId());
        Measurement3 identity = (WcdmaCellIdentity) this.provider;
        // With no identity provider the record is still built, with a null second part.
        RadioTypeInfo lac = identity != null ? new RadioTypeInfo(identity.getCellId()) : null;
        return new WcdmaCellInfo(level, lac);
    }

    public WcdmaSnapshotFactory(FieldMetadata session, Measurement3 provider, ConnectionState store) {
        super(session, provider, store);
    }
}
