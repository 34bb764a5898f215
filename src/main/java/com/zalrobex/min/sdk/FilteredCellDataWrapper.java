/*
 * Presents a CellSnapshotSource whose cell list is replaced by a filtered, sorted list. That list
 * is computed once from the delegate's items using a merge interval, and every other query is
 * forwarded to the delegate.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;


public final class FilteredCellDataWrapper
        implements CellSnapshotSource {
    public final CellSnapshotSource delegate;

    public final List<CellState> filteredItems;

    public FilteredCellDataWrapper(CellSnapshotSource delegate, IntervalSettings mergeCellsWithin) {
        super();
        this.delegate = delegate;

        // Computed only here. Later getItems calls return this same list and never re-read the
        // delegate.
        this.filteredItems = SdkUtils4.filterAndSortRecent(delegate.getItems(), mergeCellsWithin);
    }


    @Override
    public ActivityType getRadioType() {
        return delegate.getRadioType();
    }

    @Override
    public int getCount() {
        // Taken from the delegate, not from filteredItems, so it need not equal getItems().size().
        return delegate.getCount();
    }

    @Override
    public LocationSnapshot getSourceInfo() {
        return delegate.getSourceInfo();
    }

    @Override
    public List<CellState> getItems() {
        return filteredItems;
    }

    @Override
    public ConnectionInfo7 getSource() {
        return delegate.getSource();
    }

    @Override
    public NetworkInfo3 getSnapshot() {
        return delegate.getSnapshot();
    }

    @Override
    public ZonedMoment getSampler() {
        return delegate.getSampler();
    }

    @Override
    public boolean isEnabled() {
        LocationSnapshot sourceInfo = delegate.getSourceInfo();
        // A missing source location counts as disabled. Otherwise the answer is that location's
        // validity.
        return sourceInfo != null ? sourceInfo.isValid() : false;
    }
}
