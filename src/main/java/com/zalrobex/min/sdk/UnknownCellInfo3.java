/*
 * Singleton NetworkInfo3 that reports no known network. The name, operator, country and subscriber
 * getters return empty strings, network and subscription types are Unknown, and isEnabled is true.
 * Key, MCC, MNC and SIM MCC/MNC are not fixed but computed by SdkUtils helpers from this instance,
 * and toJsonString uses the shared NetworkInfoSerializers converter.
 */
package com.zalrobex.min.sdk;

public final class UnknownCellInfo3 implements NetworkInfo3 {

    public static final UnknownCellInfo3 INSTANCE = new UnknownCellInfo3();

    /**
     * The converter is created on first use and reused afterwards.
     */
    @Override
    public String toJsonString() {
        return ((JsonConverter) NetworkInfoSerializers.lazySerializer.getValue()).toJson(this);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getKey() {
        return SdkUtils.buildSimNetworkKey(this);
    }

    @Override
    public Integer getMcc() {
        return SdkUtils.parseMcc(this);
    }

    @Override
    public Integer getMnc() {
        return SdkUtils.parseMnc(this);
    }

    @Override
    public String getOperatorName() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public Integer getSimMcc() {
        return SdkUtils.parseSimMcc(this);
    }

    @Override
    public Integer getSimMnc() {
        return SdkUtils.parseSimMnc(this);
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getNetworkOperator() {
        return "";
    }

    @Override
    public String getSimOperator() {
        return "";
    }

    @Override
    public String getSubscriberId() {
        return "";
    }

    @Override
    public NetworkModeType getNetworkType() {
        return NetworkModeType.Unknown;
    }

    @Override
    public SubscriptionType getSubscriptionType() {
        return SubscriptionType.Unknown;
    }

    /**
     * isEnabled is true even though the name and type getters report nothing known.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }
}
