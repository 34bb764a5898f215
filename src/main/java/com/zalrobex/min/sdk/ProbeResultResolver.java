/*
 * Pairs a snapshot with a location; resolveTarget builds a wrapper from the snapshot's field
 * store, provider and policy through SdkUtils4.createWrapper, and gives null when the snapshot has
 * no store.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;

public final class ProbeResultResolver implements SdkConstants3 {
    public final LocationSnapshot location;
    public final SnapshotBase snapshot;

    public ProbeResultResolver(SnapshotBase snapshotBase, LocationSnapshot locationSnapshot) {
        // A null snapshot is rejected here; the location is stored without a check.
        snapshotBase.getClass();
        this.snapshot = snapshotBase;
        this.location = locationSnapshot;
    }

    public final SnapshotBase resolveTarget() {
        SnapshotBase snapshot = this.snapshot;
        FieldMetadata store = snapshot.store;
        if (store != null) {
            Gson gson = SnapshotBase.gson;
            return SdkUtils4.createWrapper(store, snapshot.provider, snapshot.getPolicy());
        }
        return null;
    }
}
