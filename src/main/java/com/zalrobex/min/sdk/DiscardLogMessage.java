/*
 * Builds, on each invoke, the log text explaining why a ConnectionInfoWrapper discarded a sample,
 * prefixed by the subscription tag in brackets. Kind 0 reports a missing cellInfo with the current
 * signal strength and latest carrier id; every other kind reports the ban-time setting.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class DiscardLogMessage
        implements Function0 {

    public final int kind;

    public final ConnectionInfoWrapper owner;

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder;
        switch (this.kind) {
            case 0:
                stringBuilder = new StringBuilder("[");
                stringBuilder.append(this.owner.settings.subscription.getTag());
                stringBuilder.append("] Discarded by missing cellInfo -> currentCellSignal: ");
                SnapshotBase currentSnapshot = this.owner.getCurrentSnapshot();
                SnapshotBase latestSnapshot = this.owner.latestSnapshot;
                // A null snapshot, provider or store appends the literal text null instead of
                // throwing, e.g. "[tag] Discarded by missing cellInfo -> currentCellSignal: null,
                // latestCarrier: null".
                return stringBuilder
                        .append(currentSnapshot != null && currentSnapshot.provider != null ? currentSnapshot.provider.getStrength() : null)
                        .append(", latestCarrier: ")
                        .append(latestSnapshot != null && latestSnapshot.store != null ? latestSnapshot.store.getId() : null)
                        .toString();
            default:
                String sb = "[" + this.owner.settings.subscription.getTag() + "] Discarded by settings (Ban Time)";
                return sb;
        }
    }

    public DiscardLogMessage(ConnectionInfoWrapper owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
