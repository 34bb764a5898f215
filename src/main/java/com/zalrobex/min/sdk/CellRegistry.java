/*
 * Tracks whether the reported cells include one of a configured set of cell IDs, and publishes
 * entry and exit values through the inherited reference. When the first listener arrives,
 * onFirstListener reloads the configured entries from remote settings and rebuilds the ID list. It
 * then subscribes to the cell monitor and to config changes, and onLastListener removes both
 * subscriptions. onCellsChanged compares each reported cell list with those IDs and with the
 * current value.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class CellRegistry extends ListeningSource implements PausableWorker {
    /**
     * IDs taken from the entries in cellIds. onCellsChanged matches against this list, so it is
     * rebuilt whenever cellIds is refilled.
     */
    public ArrayList cellIdList;
    public final CellMonitorBase cellProvider;
    public final ArrayList cellIds = new ArrayList();
    public final Lazy lazyCellSource;
    public final ConfiguredTask sdkEntryTrigger;
    public final Lazy lazyCellState;
    /**
     * The previous cell list given to onCellsChanged, kept so that an identical report can be
     * skipped.
     */
    public ArrayList pendingCells;

    public CellRegistry(Context ctx) {
        ArrayList arrayList = this.cellIds;
        // cellIds is still empty at this point, so cellIdList starts empty and nothing matches
        // until onFirstListener fills it.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Long.valueOf(((CellEntry) it.next()).getCellId()));
        }
        this.cellIdList = arrayList2;
        this.lazyCellSource = kotlin.LazyKt.lazy(new SystemServiceProvider(ctx, 4));
        this.sdkEntryTrigger = new ConfiguredTask(EventKey.SDK_ENTRY, new CallbackDispatcher(this, 3));
        this.pendingCells = new ArrayList();
        this.cellProvider = SharedStores.getSharedStore(ctx).getCellMonitor();
        this.lazyCellState = kotlin.LazyKt.lazy(new ProviderFunction(this, 8));
    }

    @Override // PausableWorker
    public final boolean isPaused() {
        OptionalValue optionalValue = (OptionalValue) getData();
        // False when no value has been published yet.
        return optionalValue != null && optionalValue.isActive();
    }

    @Override // ListeningSource
    public final void onFirstListener() {
        // Clearing first stops repeated first-listener cycles from piling up duplicate entries.
        this.cellIds.clear();
        this.cellIds.addAll(((RemoteConfigManager) this.lazyCellSource.getValue()).getSettings().getCellConfig().getCellIds());
        ArrayList arrayList = this.cellIds;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Long.valueOf(((CellEntry) it.next()).getCellId()));
        }
        this.cellIdList = arrayList2;
        // The subscriptions are made after the ID list is rebuilt, so a callback fired during
        // subscription already sees the current IDs.
        this.cellProvider.addListener((NamedCallback) this.lazyCellState.getValue());
        ((RemoteConfigManager) this.lazyCellSource.getValue()).registerListener(this.sdkEntryTrigger);
    }

    @Override // ListeningSource
    public final void onLastListener() {
        this.cellProvider.removeListener((NamedCallback) this.lazyCellState.getValue());
        ((RemoteConfigManager) this.lazyCellSource.getValue()).unregisterListener(this.sdkEntryTrigger);
    }

    public final void onCellsChanged(ArrayList cells) {
        // The report is skipped only when both the size and the element set match. [1,2] after
        // [2,1] is skipped, and so is [1,1,2] after [1,2,2], but [1,2,2] after [1,2] is processed.
        if (this.pendingCells.size() == cells.size() && CollectionsKt.toSet(this.pendingCells).equals(CollectionsKt.toSet(cells))) {
            return;
        }
        Iterator it = cells.iterator();
        boolean found = false;
        while (it.hasNext()) {
            long cellId = ((Number) it.next()).longValue();
            // Only the first configured ID in the list is acted on; later matches are passed over
            // once found is set.
            if (!found && this.cellIdList.contains(Long.valueOf(cellId))) {
                found = true;
                SdkTaskHolder reference = this.reference;
                OptionalValue optionalValue = reference == null ? null : (OptionalValue) reference.primary;
                // A repeated entry for the cell that is already current is ignored
                if (optionalValue == null || optionalValue.isEnabled() || ((CellEntry) optionalValue.getValue()).getCellId() != cellId) {
                    setReference(new RegionEntry(cellId));
                }
            }
        }
        // When no configured cell is present, an active value is replaced by an exit event that
        // wraps it. A missing or inactive value is left as it is.
        if (!found) {
            SdkTaskHolder reference2 = this.reference;
            OptionalValue optionalValue2 = reference2 == null ? null : (OptionalValue) reference2.primary;
            if (optionalValue2 != null && optionalValue2.isActive()) {
                setReference(new ExitEvent(optionalValue2, 0));
            }
        }
        // A copy is kept, so later changes to the caller's list do not affect the next comparison.
        this.pendingCells = new ArrayList(cells);
    }
}
