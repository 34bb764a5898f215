/*
 * Holds a list of network items built in one of two ways. The map constructor copies a
 * LinkedHashMap's values and sets variant 0. The JSON constructor parses the "activeList" array
 * and sets variant 1. The variant affects only toString: variant 0 gives an empty string and
 * variant 1 gives Object's default text. isActive is false either way, getKey delegates to
 * KeyUtils, and getLabel serializes the whole object through the shared converter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class ActiveNetworkInfo implements NetworkInfo2 {
    public final int variant;
    public final List items;

    public ActiveNetworkInfo(LinkedHashMap map) {
        this.variant = 0;
        // The values are copied into a new list in the map's iteration order, which for a
        // LinkedHashMap is insertion order.
        this.items = CollectionsKt.toList(map.values());
    }

    @Override
    public final List getItems() {
        switch (this.variant) {
            case 0:
                return this.items;
            default:
                return this.items;
        }
    }

    @Override
    public final boolean isActive() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final String getKey() {
        switch (this.variant) {
            case 0:
                return KeyUtils.getKey(this);
            default:
                return KeyUtils.getKey(this);
        }
    }

    @Override
    public final String getLabel() {
        switch (this.variant) {
            case 0:
                // The label is the serialized form of this whole object, produced by the lazily
                // created converter in NetworkInfoSerializers.
                return ((JsonConverter) NetworkInfoSerializers.converter.getValue()).toJson(this);
            default:
                return ((JsonConverter) NetworkInfoSerializers.converter.getValue()).toJson(this);
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                return "";
            default:
                return super.toString();
        }
    }

    public ActiveNetworkInfo(JsonObject json) {
        this.variant = 1;
        JsonElement activeList = json.get("activeList");
        List list;
        // A missing key gives an empty list, and so does a null parser result, so this constructor
        // never leaves items null. A present value that is not an array, including JSON null,
        // makes getAsJsonArray throw.
        if (activeList != null) {
            JsonArray array = activeList.getAsJsonArray();
            list = (List) ActiveListParser.converter.fromJson(array, ActiveListParser.listType);
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        this.items = list;
    }
}
