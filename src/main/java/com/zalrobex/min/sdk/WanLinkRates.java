package com.zalrobex.min.sdk;

/**
 * Each field is null when its JSON key is absent. Both bit rates are read as longs.
 */
public final class WanLinkRates implements IdentifiedSnapshot {
    public final Long downstreamMaxBitRate;
    public final String wanAccessType;
    public final Long upstreamMaxBitRate;

    public WanLinkRates(com.google.gson.k_2 json) {
        json.getClass();
        com.google.gson.h_2 accessTypeElement = json.x("wanAccessType");
        this.wanAccessType = accessTypeElement != null ? accessTypeElement.j() : null;
        com.google.gson.h_2 upstreamElement = json.x("layer1UpstreamMaxBitRate");
        this.upstreamMaxBitRate = upstreamElement != null ? Long.valueOf(upstreamElement.i()) : null;
        com.google.gson.h_2 downstreamElement = json.x("layer1DownstreamMaxBitRate");
        this.downstreamMaxBitRate = downstreamElement != null ? Long.valueOf(downstreamElement.i()) : null;
    }

    /**
     * getId returns the upstream rate, getValue the access type, and getTimestamp the downstream
     * rate.
     */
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
        return this.downstreamMaxBitRate;
    }
}
