/*
 * Parses media test settings from JSON: five per-network lists of media URIs, a list of battery
 * states, a delay in minutes and two switches, each with a default when its key is absent. The
 * object does not change after construction, and the getters return the parsed fields.
 * toJsonString turns it back into JSON through a shared lazy codec.
 */
package com.zalrobex.min.sdk;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TestSettings implements MediaTestSettings {
    public final List batteryStatusList;
    public final List mediaUriList2G;
    public final List mediaUriList3G;
    public final List mediaUriList5G;
    public final List mediaUriList4G;
    public final List mediaUriListWifi;
    public final int delayTimeMinutes;
    public final boolean finishOnBufferLoad;
    public final boolean autoTest;

    public TestSettings(JsonObject json) {
        // getAsJsonArray casts its result. A key holding a non-array value, JSON null included,
        // therefore throws ClassCastException instead of falling back to the default.
        JsonArray array2G = json.getAsJsonArray("mediaUriList2G");
        // One empty list is shared as the fallback for every media list that is missing or parses
        // to null.
        List emptyList = CollectionsKt.emptyList();
        List list2G;
        if (array2G != null) {
            // Parsed with the media URI list type held by MediaConfigSerializer; a null result
            // also falls back to the empty list.
            list2G = (List) GsonProvider.getGson().fromJson(array2G, MediaConfigSerializer.mediaUriListType);
            if (list2G == null) {
                list2G = emptyList;
            }
        } else {
            list2G = emptyList;
        }
        this.mediaUriList2G = list2G;
        JsonArray array3G = json.getAsJsonArray("mediaUriList3G");
        List list3G;
        if (array3G != null) {
            list3G = (List) GsonProvider.getGson().fromJson(array3G, MediaConfigSerializer.mediaUriListType);
            if (list3G == null) {
                list3G = emptyList;
            }
        } else {
            list3G = emptyList;
        }
        this.mediaUriList3G = list3G;
        JsonArray array4G = json.getAsJsonArray("mediaUriList4G");
        List list4G;
        if (array4G != null) {
            list4G = (List) GsonProvider.getGson().fromJson(array4G, MediaConfigSerializer.mediaUriListType);
            if (list4G == null) {
                list4G = emptyList;
            }
        } else {
            list4G = emptyList;
        }
        this.mediaUriList4G = list4G;
        JsonArray array5G = json.getAsJsonArray("mediaUriList5G");
        List list5G;
        if (array5G != null) {
            list5G = (List) GsonProvider.getGson().fromJson(array5G, MediaConfigSerializer.mediaUriListType);
            if (list5G == null) {
                list5G = emptyList;
            }
        } else {
            list5G = emptyList;
        }
        this.mediaUriList5G = list5G;
        // The Wi-Fi branch reuses the emptyList variable as its result. The field is set before
        // that variable is overwritten for the battery list, so the Wi-Fi list is not affected.
        JsonArray arrayWifi = json.getAsJsonArray("mediaUriListWifi");
        if (arrayWifi != null) {
            List listWifi = (List) GsonProvider.getGson().fromJson(arrayWifi, MediaConfigSerializer.mediaUriListType);
            if (listWifi != null) {
                emptyList = listWifi;
            }
        }
        this.mediaUriListWifi = emptyList;
        JsonArray batteryArray = json.getAsJsonArray("batteryStatusList");
        if (batteryArray != null) {
            // Parsed as integers, then each number is mapped to a BatteryStatus through
            // BatteryStatusLookup.fromValue, keeping order and duplicates.
            Object parsed = GsonProvider.getGson().fromJson(batteryArray, MediaConfigSerializer.integerType);
            Iterable iterable = (Iterable) parsed;
            // collectionSizeOrDefault presizes the list to the parsed size when the result is a
            // collection, and to 10 otherwise.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(BatteryStatusLookup.fromValue(((Number) it.next()).intValue()));
            }
            emptyList = (List) arrayList;
        } else {
            // Without the key the list is CHARGING and FULL. An empty array present in the JSON
            // gives an empty list instead.
            emptyList = CollectionsKt.listOf(new BatteryStatus[]{BatteryStatus.CHARGING, BatteryStatus.FULL});
        }
        this.batteryStatusList = emptyList;
        JsonElement delayElement = json.get("delayTimeMinutes");
        // The default of 1440 minutes is 24 hours. For example, {"mediaUriList4G": [...],
        // "delayTimeMinutes": 60} gives empty 2G, 3G, 5G and Wi-Fi lists, the CHARGING and FULL
        // battery list, a delay of 60, and both switches true.
        this.delayTimeMinutes = delayElement != null ? delayElement.getAsInt() : 1440;
        JsonElement finishElement = json.get("finishOnBufferLoad");
        // A key that is present but holds JSON null throws from getAsBoolean instead of taking the
        // default.
        this.finishOnBufferLoad = finishElement != null ? finishElement.getAsBoolean() : true;
        JsonElement autoTestElement = json.get("autoTest");
        this.autoTest = autoTestElement != null ? autoTestElement.getAsBoolean() : true;
    }

    @Override
    public boolean isAutoTest() {
        return this.autoTest;
    }

    @Override
    public List getMediaUriList2G() {
        return this.mediaUriList2G;
    }

    @Override
    public List getMediaUriList3G() {
        return this.mediaUriList3G;
    }

    @Override
    public List getMediaUriList4G() {
        return this.mediaUriList4G;
    }

    @Override
    public List getMediaUriList5G() {
        return this.mediaUriList5G;
    }

    @Override
    public List getMediaUriListWifi() {
        return this.mediaUriListWifi;
    }

    @Override
    public List getBatteryStatusList() {
        return this.batteryStatusList;
    }

    @Override
    public int getDelayTimeMinutes() {
        return this.delayTimeMinutes;
    }

    @Override
    public boolean isFinishOnBufferLoad() {
        return this.finishOnBufferLoad;
    }

    @Override
    public String toJsonString() {
        // The codec is created on the first use of the lazy CODEC and reused after that.
        return ((JsonCodec) MediaTestSettingsCodec.CODEC.getValue()).toJson(this);
    }
}
