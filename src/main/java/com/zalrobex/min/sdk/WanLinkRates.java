/*
 * Reads a WAN access type and the layer-1 upstream and downstream maximum bit rates from JSON;
 * each is null when its key is absent. The IdentifiedSnapshot getters map them this way: getId
 * gives the upstream rate, getValue the access type and getTimestamp the downstream rate.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class WanLinkRates implements IdentifiedSnapshot {
    public final Long downstreamMaxBitRate;
    public final String wanAccessType;
    public final Long upstreamMaxBitRate;

    public WanLinkRates(JsonObject json) {
        json.getClass();
        JsonElement accessTypeElement = json.get("wanAccessType");
        // A present key holding JSON null throws from getAsString; only an absent key yields null.
        this.wanAccessType = accessTypeElement != null ? accessTypeElement.getAsString() : null;
        JsonElement upstreamElement = json.get("layer1UpstreamMaxBitRate");
        // The value is boxed as Long so that a missing key stays null, distinct from a real 0.
        this.upstreamMaxBitRate = upstreamElement != null ? Long.valueOf(upstreamElement.getAsLong()) : null;
        JsonElement downstreamElement = json.get("layer1DownstreamMaxBitRate");
        this.downstreamMaxBitRate = downstreamElement != null ? Long.valueOf(downstreamElement.getAsLong()) : null;
    }

    @Override
    public final Long getId() {
        return this.upstreamMaxBitRate;
    }

    @Override
    public final String getValue() {
        return this.wanAccessType;
    }

    @Override
    public final Long getTimestamp() {
        // Despite the method's name, this returns the downstream maximum bit rate, not a time.
        return this.downstreamMaxBitRate;
    }
}
