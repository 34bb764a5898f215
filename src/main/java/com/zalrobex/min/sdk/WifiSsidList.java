/*
 * Holds a list of Wi-Fi SSIDs, compares lists as sets and prints them one per line.
 */
package com.zalrobex.min.sdk;

import app.camera.ValueMapper;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class WifiSsidList extends SdkUtils4 {

    public final ArrayList wifiSsids;

    public WifiSsidList(ArrayList arrayList) {
        super();
        this.wifiSsids = arrayList;
        ReservedHolder reservedHolder = RecordState.CREATOR;
    }

    public final boolean equals(Object o) {
        // Order and duplicates are ignored: ["a","b","a"] equals ["b","a"].
        return (o instanceof WifiSsidList) && CollectionsKt.toSet(this.wifiSsids).equals(CollectionsKt.toSet(((WifiSsidList) o).wifiSsids));
    }

    public final String toString() {
        // Prints the class name, " -> " and a line break, then each SSID on its own line after
        // ValueMapper(27) maps it.
        StringBuilder mapper = new StringBuilder(WifiSsidList.class.getSimpleName()).append(" -> \n").append(CollectionUtils.joinToString(this.wifiSsids, "\n", null, null, new ValueMapper(27), 30));
        return mapper.toString();
    }
}
