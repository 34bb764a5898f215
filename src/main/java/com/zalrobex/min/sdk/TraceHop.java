/*
 * Builds one traceroute hop from JSON. The hop number defaults to -1 when absent. The probe list
 * is parsed with TracerouteJsonAdapter's Gson and probe list type.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class TraceHop implements TraceHopInfo {
    public final int hopNumber;
    public final List probes;

    public TraceHop(JsonObject json) {
        json.getClass();
        JsonElement hopElement = json.get("hopNumber");
        this.hopNumber = hopElement != null ? hopElement.getAsInt() : -1;
        JsonElement probesElement = json.get("probes");
        List list;
        // A missing probes key or a null Gson result both become an empty list, so probes is never
        // null. A probes value that is not an array throws from getAsJsonArray.
        if (probesElement != null) {
            list = (List) TracerouteJsonAdapter.gson.fromJson(probesElement.getAsJsonArray(), TracerouteJsonAdapter.probeListType);
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        this.probes = list;
    }

    @Override
    public String getLabel() {
        // The label is formatted by SdkUtils.formatHop from this hop.
        return SdkUtils.formatHop(this);
    }

    @Override
    public List getItems() {
        return this.probes;
    }

    @Override
    public int getCount() {
        // Reports the hop number, -1 when the key was absent.
        return this.hopNumber;
    }
}
