package com.zalrobex.min.sdk;

import collections.EmptyList;
import com.google.gson.h_2;
import com.google.gson.k_2;

import java.util.List;

public final class TraceHop implements TraceHopInfo {
    public final int hopNumber;
    public final List probes;

    /**
     * hopNumber is -1 when the key is absent. probes is the shared empty list when the key is
     * absent or the parse returns null.
     */
    public TraceHop(k_2 json) {
        // Throws NullPointerException on a null json.
        json.getClass();
        h_2 hopElement = json.x("hopNumber");
        this.hopNumber = hopElement != null ? hopElement.f() : -1;
        h_2 probesElement = json.x("probes");
        List list;
        if (probesElement != null) {
            list = (List) TracerouteJsonAdapter.gson.a(probesElement.g(), TracerouteJsonAdapter.probeListType);
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        this.probes = list;
    }

    @Override
    public String getLabel() {
        // The label is built from this hop by SdkUtils.formatHop.
        return SdkUtils.formatHop(this);
    }

    @Override
    public List getItems() {
        return this.probes;
    }

    @Override
    public int getCount() {
        return this.hopNumber;
    }
}
