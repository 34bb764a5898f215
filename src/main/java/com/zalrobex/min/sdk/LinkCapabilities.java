/*
 * Builds link capabilities from a JSON object: downstream and upstream bandwidths, each 0 when
 * absent, and a list of NetworkCapability constants decoded from the integer codes in
 * capabilityList. getMaxCount returns the downstream value and getMinCount the upstream one.
 * accepts hands the check to SdkUtils4.matchesBandwidth along with this instance.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class LinkCapabilities implements ItemLimits {
    public final int downstreamBandwidth;
    public final Object capabilities;
    public final int upstreamBandwidth;

    public LinkCapabilities(JsonObject json) {
        json.getClass();
        JsonElement downstreamElement = json.get("linkDownstreamBandwidth");
        // Only a missing key falls back to 0; a key that is present but not numeric, including
        // JSON null, makes getAsInt throw.
        this.downstreamBandwidth = downstreamElement != null ? downstreamElement.getAsInt() : 0;
        JsonElement upstreamElement = json.get("linkUpstreamBandwidth");
        this.upstreamBandwidth = upstreamElement != null ? upstreamElement.getAsInt() : 0;
        Object value;
        if (json.has("capabilityList")) {
            Object gson = BandwidthJsonAdapter.gsonProvider.getValue();
            gson.getClass();
            // The array is decoded through the shared Gson instance as
            // BandwidthJsonAdapter.integerType; each element is then read through Number.intValue.
            Object parsed = ((Gson) gson).fromJson(json.getAsJsonArray("capabilityList"), BandwidthJsonAdapter.integerType);
            parsed.getClass();
            Iterable iterable = (List) parsed;
            // The capacity hint is the list size, or 10 if the result is not a Collection. The
            // output keeps the input order and keeps duplicates.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            value = arrayList;
            for (Number number : (Iterable<Number>) iterable) {
                int code = number.intValue();
                NetworkCapability.COMPANION.getClass();
                NetworkCapability[] capabilityValues = NetworkCapability.values();
                int length = capabilityValues.length;
                int index = 0;
                NetworkCapability networkCapability;
                while (true) {
                    if (index >= length) {
                        networkCapability = null;
                        break;
                    }
                    networkCapability = capabilityValues[index];
                    if (networkCapability.getCode() == code) {
                        break;
                    }
                    index++;
                }
                // A code with no matching constant becomes UNKNOWN rather than being dropped, so
                // the output has one entry per input code. For example, two copies of a known code
                // followed by an unmatched code give that constant twice, then UNKNOWN.
                if (networkCapability == null) {
                    networkCapability = NetworkCapability.UNKNOWN;
                }
                arrayList.add(networkCapability);
            }
        } else {
            // A missing capabilityList key gives an empty list, never null, so getEntries needs no
            // null check.
            value = CollectionsKt.emptyList();
        }
        this.capabilities = value;
    }

    @Override
    public final List getEntries() {
        return (List) this.capabilities;
    }

    @Override
    public final int getMaxCount() {
        return this.downstreamBandwidth;
    }

    @Override
    public final boolean accepts(NetworkCapabilitiesWrapper networkCapabilitiesWrapper) {
        return SdkUtils4.matchesBandwidth(this, networkCapabilitiesWrapper);
    }

    @Override
    public final int getMinCount() {
        return this.upstreamBandwidth;
    }
}
