/*
 * Probe list settings. The items come from the JSON probeList array, while state, kind, metrics,
 * level and count are forwarded to a CounterSource on each call.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProbeListSettings implements ProbeList {

    public final CounterSource counterSource;

    public final List items;

    public ProbeListSettings(JsonObject json, CounterSource counterSource) {
        this.counterSource = counterSource;
        JsonElement probeList = json.get("probeList");
        List list;
        if (probeList != null) {
            // If probeList is present but not an array, including an explicit JSON null,
            // getAsJsonArray throws IllegalStateException.
            JsonArray array = probeList.getAsJsonArray();
            list = (List) SdkRest.probeGson.a(array, SdkRest.probeListType);
            // When that call returns null, the list falls back to an empty list, so items is never
            // null.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        this.items = list;
    }

    @Override
    public final IntegerState getState() {
        return counterSource.getState();
    }

    @Override
    public final ProbeKind getKind() {
        return counterSource.getKind();
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final DoubleMetrics getMetrics() {
        return counterSource.getMetrics();
    }

    @Override
    public final int getLevel() {
        return counterSource.getLevel();
    }

    @Override
    public final int getCount() {
        return counterSource.getCount();
    }

    /**
     * Returns this object's JSON form, built by ProbeListSerializer's lazy converter, rather than
     * a stored title.
     */
    @Override
    public final String getTitle() {
        return ((JsonConverter) ProbeListSerializer.converter.getValue()).toJson(this);
    }
}
