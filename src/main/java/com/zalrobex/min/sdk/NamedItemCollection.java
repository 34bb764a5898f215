/*
 * Wraps a list of sources and looks one up by exact bssid match.
 */
package com.zalrobex.min.sdk;

import java.util.Iterator;
import java.util.List;

public final class NamedItemCollection implements SourceProvider {
    public final Object items;

    public NamedItemCollection(List list) {
        this.items = list;
    }

    @Override
    public List getSources() {
        return (List) this.items;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public TimedDataInfo findSource(String str) {
        // Scans in list order and returns the first element whose bssid equals str, or null when
        // none matches. Each element is cast to WifiScanData, so any other element type throws
        // ClassCastException.
        Iterator iterator = ((Iterable) this.items).iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((WifiScanData) next).bssid.equals(str)) {
                    return (TimedDataInfo) next;
                }
            } else {
                return null;
            }
        }
    }
}
