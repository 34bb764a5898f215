/*
 * Filters a source's items once at construction and passes all other getters through.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Filtered view of a source, keeping only items whose names are in the allowed list.
 */
public final class NameFilteredSource implements ItemSource {

    public final ItemSource source;
    public final ArrayList<NameValuePair3> filteredItems;

    /**
     * Keeps source order and duplicates: allowed ["rx"] over items rx, tx, rx yields rx, rx. An
     * empty allowed list yields no items.
     */
    public NameFilteredSource(List<String> allowedNames, ItemSource snapshotSource) {
        this.source = snapshotSource;

        ArrayList<NameValuePair3> results = new ArrayList<>();
        Iterable allItems = snapshotSource.getItems();
        for (Object item : allItems) {
            String name = ((NameValuePair3) item).getName();
            // Matching uses the list's contains, so it is exact and case-sensitive for strings.
            if (allowedNames.contains(name)) {
                results.add((NameValuePair3) item);
            }
        }
        this.filteredItems = results;
    }

    /**
     * Counts, totals and timings describe the wrapped source, not the filtered items, and are read
     * live on each call.
     */
    @Override public int getCount() { return source.getCount(); }
    @Override public int getTotal() { return source.getTotal(); }
    @Override public long getStartTime() { return source.getStartTime(); }
    @Override public long getEndTime() { return source.getEndTime(); }
    @Override public double getAverage() { return source.getAverage(); }
    @Override public long getDuration() { return source.getDuration(); }
    @Override public long getTimestamp() { return source.getTimestamp(); }
    /**
     * Returns the list built once in the constructor; later changes in the source do not reach it.
     */
    @Override public List<NameValuePair3> getItems() { return filteredItems; }
    @Override public long getSize() { return source.getSize(); }
    @Override public long getBytes() { return source.getBytes(); }
    @Override public double getRate() { return source.getRate(); }
    @Override public int getLevel() { return source.getLevel(); }
    @Override public long getMinimum() { return source.getMinimum(); }
    @Override public long getMaximum() { return source.getMaximum(); }
    @Override public long getElapsed() { return source.getElapsed(); }
}
