/*
 * Reads a WAN link description from a string map: the access type, plus the upstream and
 * downstream layer-1 maximum bit rates as Longs. A rate is null when its key is missing or
 * StringUtils.toLongOrNull returns null.
 */
package com.zalrobex.min.sdk;


import java.util.Map;

public final class WanConnectionInfo implements IdentifiedSnapshot {
    public final String wanAccessType;
    public final Long upstreamMaxBitRate;
    public final Long downstreamMaxBitRate;

    public WanConnectionInfo(Map<String, String> map) {
        this.wanAccessType = map.get("NewWANAccessType");
        Long l = null;
        String str2 = map.get("NewLayer1UpstreamMaxBitRate");
        this.upstreamMaxBitRate = str2 != null ? StringUtils.toLongOrNull(str2) : null;
        String str3 = map.get("NewLayer1DownstreamMaxBitRate");
        if (str3 != null) {
            l = StringUtils.toLongOrNull(str3);
        }
        this.downstreamMaxBitRate = l;
    }

    /**
     * The getters map onto the fields as they stand: getDuration returns the downstream rate,
     * getTimestamp the upstream rate, and getLabel the access type.
     */
    @Override
    public Long getDuration() {
        return this.downstreamMaxBitRate;
    }

    @Override
    public Long getTimestamp() {
        return this.upstreamMaxBitRate;
    }

    @Override
    public String getLabel() {
        return this.wanAccessType;
    }
}
