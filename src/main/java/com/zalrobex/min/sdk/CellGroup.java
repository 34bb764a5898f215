/*
 * Holds an integer id and a mutable list of items as a network scan result; the id doubles as the
 * count, and the label comes from SdkUtils.formatHop.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;

public final class CellGroup implements NetworkScanResult {

    public final int id;
    public final ArrayList items;

    public CellGroup(int i) {
        this.id = i;
        this.items = new ArrayList();
    }

    @Override
    public String getLabel() {
        return SdkUtils.formatHop(this);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return id;
    }
}
