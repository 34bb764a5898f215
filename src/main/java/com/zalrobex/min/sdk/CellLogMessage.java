/*
 * Builds a log line about a cell event only when invoke() is called. Variant 0 gives identity then
 * kind, and any other variant gives kind then identity in a calls-oriented wording.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class CellLogMessage implements Function0 {

    public final SnapshotBase cellEvent;
    public final int variant;
    public CellLogMessage(SnapshotBase snapshotBase, int variant) {
        this.variant = variant;
        this.cellEvent = snapshotBase;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "Adding cell " + this.cellEvent.store.getIdentity() + " -> " + this.cellEvent.getKind();
            default:
                return "Adding cell to calls-> Type: " + this.cellEvent.getKind() + ", id: " + this.cellEvent.store.getIdentity();
        }
    }
}
