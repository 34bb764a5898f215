/*
 * Forwards most CellInfoSource queries unchanged to a base source. Only the item list differs: it
 * is filtered and sorted by SdkUtils4.filterAndSortRecent using the interval settings. The wrapper
 * reads source info through its own getSourceInfo and does not pass attached sources on to the
 * base.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import app.datetime.ZonedMoment;

public final class CellInfoWrapper implements CellInfoSource {

    public final CellInfoSource base;

    /**
     * Computed once in the constructor and never recomputed, so getItems returns the same list
     * object on every call.
     */
    public final List items;

    public CellInfoWrapper(CellInfoSource base, IntervalSettings intervalSettings) {
        this.base = base;
        this.items = SdkUtils4.filterAndSortRecent(base.getItems(), intervalSettings);
    }

    @Override
    public final String getName() {
        return this.base.getName();
    }

    @Override
    public final int getIndex() {
        return this.base.getIndex();
    }

    @Override
    public final ActivityType getRadioType() {
        return this.base.getRadioType();
    }

    @Override
    public final int getCount() {
        return this.base.getCount();
    }

    @Override
    public final int getId() {
        return this.base.getId();
    }

    @Override
    public final LocationSnapshot getSourceInfo() {
        return this.base.getSourceInfo();
    }

    @Override
    public final boolean isSourceValid() {
        // Derived from the delegated source info rather than asked of the base, so a null
        // LocationSnapshot gives false instead of throwing.
        LocationSnapshot sourceInfo = getSourceInfo();
        return sourceInfo != null ? sourceInfo.isValid() : false;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final ConnectionInfo7 getSource() {
        return this.base.getSource();
    }

    /**
     * Does nothing, so attaching a source through the wrapper leaves the base source untouched.
     */
    @Override
    public final void attachSource(CellSource source) {
    }

    @Override
    public final ZonedMoment getTimestamp() {
        return this.base.getTimestamp();
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.base.getSnapshot();
    }

    @Override
    public final int getPriority() {
        return this.base.getPriority();
    }
}
