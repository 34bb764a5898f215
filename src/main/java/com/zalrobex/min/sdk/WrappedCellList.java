/*
 * CellList decorator that wraps each delegate item in a ForwardingSource once, in the constructor,
 * and always returns that fixed list. Size and capacity are still read from the delegate on every
 * call.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WrappedCellList implements CellList {

    public final CellList delegate;
    public final ArrayList items;

    public WrappedCellList(CellList delegate) {
        this.delegate = delegate;
        Iterable source = this.delegate.getItems();

        // The list is presized to the source's size when the source is a collection and to 10
        // otherwise. Items the delegate gains later never appear in items, so getSize may then
        // differ from the list length.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (CellEntry item : (Iterable<CellEntry>) source) {
            arrayList.add(new ForwardingSource(item));
        }

        this.items = arrayList;
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final int getCapacity() {
        return this.delegate.getCapacity();
    }
}
