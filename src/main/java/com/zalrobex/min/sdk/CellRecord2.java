/*
 * Cell record holding a name and network mode directly and reading the remaining cell values from
 * the wrapped ConnectionInfo4 on each call. Its JSON form comes from the same shared converter
 * that CachedLookup.find parses with.
 */
package com.zalrobex.min.sdk;

public final class CellRecord2 implements NetworkInfo3, ConnectionInfo3 {

    public final String name;
    public final NetworkModeType zone;
    public final ConnectionInfo4 details;

    /**
     * Constructor argument order differs from field order: details first, then name, then mode.
     */
    public CellRecord2(ConnectionInfo4 cellInfo, String str, NetworkModeType networkModeType) {
        this.name = str;
        this.zone = networkModeType;
        this.details = cellInfo;
    }

    public String getCountryCode() {
        return this.details.countryCode;
    }

    public String getMcc() {
        return this.details.mcc;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Always false for this record type, whatever the wrapped details hold.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * Key derivation lives in SdkUtils, which receives this whole record.
     */
    public String getKey() {
        return SdkUtils.buildSimNetworkKey(this);
    }

    public String toJsonString() {
        return ((JsonConverter) CachedLookup.cache.getValue()).toJson(this);
    }

    public String getSubscriberId() {
        return this.details.subscriberId;
    }

    public String getMnc() {
        return this.details.mnc;
    }

    public NetworkModeType getNetworkMode() {
        return this.zone;
    }

    public String getSimName() {
        return this.details.simName;
    }

    public String getOperatorCode() {
        return this.details.operatorCode;
    }

    /**
     * Numeric values are parsed from the details by SdkUtils on every call, not cached.
     */
    public Integer getSimMcc() {
        return SdkUtils.parseSimMcc(this.details);
    }

    public Integer getSimMnc() {
        return SdkUtils.parseSimMnc(this.details);
    }

    public SubscriptionType getSubscriptionType() {
        return this.details.provider;
    }

    public Integer getMccValue() {
        return SdkUtils.parseMcc(this.details);
    }

    public Integer getMncValue() {
        return SdkUtils.parseMnc(this.details);
    }
}
