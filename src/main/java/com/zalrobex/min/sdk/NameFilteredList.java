/*
 * Wraps another SignalMetrics2 and narrows only its item list. At construction it keeps the source
 * items whose name appears in the given list, in source order. Counts and values are read from the
 * source on every call, while the filtered list is fixed once built.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;

public final class NameFilteredList implements SignalMetrics2 {

    public final SignalMetrics2 source;
    public final ArrayList filteredItems;

    public NameFilteredList(List<String> names, SignalMetrics2 baseList) {
        this.source = baseList;
        Iterable items = baseList.getItems();
        ArrayList arrayList = new ArrayList();
        // Each item is cast to NameValuePair3, so any other element type throws. Duplicates in the
        // source are kept, and an empty names list yields an empty list.
        for (Object obj : items) {
            if (names.contains(((NameValuePair3) obj).getName())) {
                arrayList.add(obj);
            }
        }
        this.filteredItems = arrayList;
    }

    @Override
    public int getFirstCount() {
        return this.source.getFirstCount();
    }

    @Override
    public int getSecondCount() {
        return this.source.getSecondCount();
    }

    @Override
    public Long getOptionalValue() {
        return this.source.getOptionalValue();
    }

    @Override
    public long getFirstValue() {
        return this.source.getFirstValue();
    }

    @Override
    public List getItems() {
        return this.filteredItems;
    }

    @Override
    public long getSecondValue() {
        return this.source.getSecondValue();
    }
}
