package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

// Pairs a cell identity with its connection data and the moment it was created.
public final class CellSnapshot7 implements ConfigProvider2 {

    public final FieldMetadata cellIdentity;
    public final ConnectionProvider2 signal;
    public final ZonedMoment stateFlow;

    /**
     * Creates a snapshot bound to the provided cell identity.
     */
    public CellSnapshot7(FieldMetadata config, ConnectionProvider2 sessionConfig) {
        // The moment is taken at construction, so getThroughputStatus gives the snapshot's
        // creation time. Neither argument is checked for null here.
        ZonedMoment stateFlow = new ZonedMoment(true);
        this.cellIdentity = config;
        this.signal = sessionConfig;
        this.stateFlow = stateFlow;
    }

    /**
     * Cell identity of this snapshot.
     */
    @Override
    public final FieldMetadata getConfig() {
        return this.cellIdentity;
    }

    /**
     * Connection data of this snapshot.
     */
    @Override
    public final ConnectionProvider2 getSessionConfig() {
        return this.signal;
    }

    /**
     * Provides a human readable description of the cell identity and its connection data.
     *
     * @return Cell identity description including the Rlp value.
     */
    @Override
    public final String toString() {
        String identityString;
        FieldMetadata identity = this.cellIdentity;
        String type = String.valueOf(identity.getType());
        String key = identity.getKey();
        ConnectionProvider2 identityTime = this.signal;
        // Output looks like "Cell Identity [NR] key" followed by a line " - Rlp: value (source)".
        // A null signal throws here, while a null type prints as "null".
        identityString = "Cell Identity [" + type + "] " + key
                + "\n - Rlp: " + identityTime.getRlp() + " (" + identityTime.getRlpSource() + ")";

        return identityString;
    }

    /**
     * Time at which this snapshot was created.
     */
    @Override
    public final ZonedMoment getThroughputStatus() {
        return this.stateFlow;
    }
}
