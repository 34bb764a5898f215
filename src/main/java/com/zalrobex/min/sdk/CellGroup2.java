/*
 * Combines a delegate cell group with its own item list and cell list. Identifier, activity flag
 * and timestamp come from the delegate, while items and cell lookups use the lists given to the
 * constructor. Session queries go to SdkUtils4 with this object, so they see the combined view
 * rather than the delegate alone.
 */
package com.zalrobex.min.sdk;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.datetime.ZonedMoment;

public final class CellGroup2 implements DeviceSimStatus, CellGroup {
    public final CellGroup delegate;
    public final ArrayList items;
    public final List cellList;

    public CellGroup2(CellGroup delegate, ArrayList items, List cellList) {
        this.delegate = delegate;
        this.items = items;
        this.cellList = cellList;
    }

    @Override
    public final String getIdentifier() {
        return this.delegate.getIdentifier();
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final SdkEventListener findCell(int previousCellId) {
        // Scans cellList in order and returns the first entry whose cell id equals the argument.
        // It returns null when nothing matches or the list is empty, and any entry that is not a
        // SdkEventListener makes the cast throw.
        SdkEventListener sdkEventListener = null;
        Iterator it = this.cellList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SdkEventListener) next).getCellId() == previousCellId) {
                sdkEventListener = (SdkEventListener) next;
                break;
            }
        }
        return sdkEventListener;
    }

    @Override
    public final ConnectionProvider2 getActiveSession() {
        return SdkUtils4.getActiveSession(this);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean isValid() {
        CellGroup group = this;
        // Valid only when the identifier is non-empty and items is non-empty; XOR with true
        // negates isEmpty.
        return group.getIdentifier().length() > 0 && (group.getItems().isEmpty() ^ true);
    }

    @Override
    public final ZonedMoment getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public final ConnectionProvider2 getMostRecent() {
        return SdkUtils4.getMostRecent(this);
    }
}
