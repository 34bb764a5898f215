/*
 * Holds a traceroute-style result of a destination name, a destination IP and a list of hops,
 * built either from a JSON object or from plain values. Its ConfigurationSource getters expose
 * these fields, getUrl returns the object's own JSON text, and getSettings wraps it in a new
 * ResultSummary.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class ResultPayload implements ConfigurationSource {
    // 0 when parsed from JSON, 1 when built from values
    public final int mode;

    public final String destinationIp;

    public final String destinationName;

    public final List hops;

    /**
     * Absent keys never leave a field null: a missing name or IP becomes "" and missing hops
     * become an empty list, so callers can use every getter without null checks.
     */
    public ResultPayload(JsonObject jsonObject) {
        this.mode = 0;
        JsonElement nameJson = jsonObject.get("destinationName");
        String name = nameJson != null ? nameJson.getAsString() : null;
        this.destinationName = name == null ? "" : name;
        JsonElement ipJson = jsonObject.get("destinationIp");
        String ip = ipJson != null ? ipJson.getAsString() : null;
        this.destinationIp = ip == null ? "" : ip;
        JsonElement hopsJson = jsonObject.get("hops");
        // Hops are decoded with the shared Gson instance and hop list type from
        // TracerouteJsonAdapter; the element must be a JSON array for getAsJsonArray to succeed.
        List list = hopsJson != null ? (List) TracerouteJsonAdapter.gson.fromJson(hopsJson.getAsJsonArray(), TracerouteJsonAdapter.hopListType) : null;
        this.hops = list == null ? CollectionsKt.emptyList() : list;

    }

    @Override
    public String getName() {
        switch (this.mode) {
            case 0:
                return this.destinationName;
            default:
                return this.destinationName;
        }
    }

    @Override
    public String getVersion() {
        switch (this.mode) {
            case 0:
                return this.destinationIp;
            default:
                return this.destinationIp;
        }
    }

    @Override
    public List getItems() {
        switch (this.mode) {
            case 0:
                return this.hops;
            default:
                return this.hops;
        }
    }

    /**
     * Returns the JSON serialization of this object from the shared lazily created converter, not
     * a stored URL; both mode branches are identical, so either construction path gives the same
     * result.
     */
    @Override
    public String getUrl() {
        switch (this.mode) {
            case 0:
                ConfigurationSource.DEFAULT.getClass();
                return ((JsonConverter) ConfigurationSourceJson.converter.getValue()).toJson(this);
            default:
                ConfigurationSource.DEFAULT.getClass();
                return ((JsonConverter) ConfigurationSourceJson.converter.getValue()).toJson(this);
        }
    }

    @Override
    public ResultSummary getSettings() {
        switch (this.mode) {
            case 0:
                return new ResultSummary(this);
            default:
                return new ResultSummary(this);
        }
    }

    /**
     * Stores the arguments unchanged, in the order name, hops, IP, with no defaulting, so nulls
     * passed here reach the getters as null.
     */
    public ResultPayload(String str, List list, String str2) {
        this.mode = 1;
        this.destinationName = str;
        this.destinationIp = str2;
        this.hops = list;
    }
}
