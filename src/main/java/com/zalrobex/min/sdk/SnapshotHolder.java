/*
 * Builds a CellGroup2 from the current phone state, one session per radio in the SimSyncChecker's
 * repository and the named subscriptions, then caches it. getSnapshot builds it on first use.
 * While the provider has no phone state, getSnapshot returns EmptyCellData3.INSTANCE without
 * caching it, so a later call retries.
 */
package com.zalrobex.min.sdk;

import sdkprovider.SdkDataProvider;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SnapshotHolder {
    public final SimSyncChecker source;
    public final SdkDataProvider provider;
    public CellGroup2 cachedSnapshot;

    public SnapshotHolder(SimSyncChecker cellInfoPolling, SdkDataProvider phoneStateSdkProvider) {
        this.source = cellInfoPolling;
        this.provider = phoneStateSdkProvider;
    }

    public final CellGroup2 buildSnapshot(SdkPhoneState phoneState) {
        SimSyncChecker multiSimDiag = this.source;
        ArrayList radioStates;
        // Iterating under the SimSyncChecker's monitor excludes other code that locks that object;
        // the subscription names are read after the lock is released.
        synchronized (multiSimDiag) {
            Iterable technologies = multiSimDiag.repository.getAll();
            radioStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(technologies, 10));
            for (RadioCapabilities tech : (Iterable<RadioCapabilities>) technologies) {
                radioStates.add(multiSimDiag.getOrCreateSession(tech));
            }
        }
        List subNames = this.source.getNamedSubscriptions();
        return new CellGroup2(phoneState, radioStates, subNames);
    }

    /**
     * Synchronized on this holder, so concurrent first calls build the snapshot only once; nothing
     * here clears the cache.
     */
    public final synchronized CellDataSnapshot getSnapshot() {
        CellDataSnapshot snapshot = this.cachedSnapshot;
        if (snapshot == null) {
            SdkPhoneState phoneState = (SdkPhoneState) this.provider.get();
            if (phoneState != null) {
                CellGroup2 built = buildSnapshot(phoneState);
                snapshot = built;
                this.cachedSnapshot = built;
            } else {
                snapshot = null;
            }
            if (snapshot == null) {
                snapshot = EmptyCellData3.INSTANCE;
            }
        }
        return snapshot;
    }
}
