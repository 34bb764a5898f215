package com.zalrobex.min.sdk;

/**
 * Every property is read from the one JSON object through its own JsonFieldReader.
 */
public final class SdkConfigRecord implements NetworkInfo3 {

    public final un.q_2 subscriptionType;
    public final un.q_2 networkName;
    public final un.q_2 carrierId;
    public final un.q_2 operatorName;
    public final un.q_2 deviceId;
    public final un.q_2 countryCode;
    public final un.q_2 simCountry;
    public final un.q_2 localeTag;
    public final un.q_2 networkType;

    @Override
    public boolean isEnabled() {
        // Always false, whatever the JSON contains.
        return false;
    }

    @Override
    public String getDeviceId() {
        Object value = this.deviceId.getValue();
        // fails fast when the value is missing
        value.getClass();
        return (String)value;
    }

    @Override
    public String getSimCountry() {
        return (String)this.simCountry.getValue();
    }

    @Override
    public String getName() {
        // The name returned is the localeTag value.
        return (String)this.localeTag.getValue();
    }

    @Override
    public String getKey() {
        // The key is built from this record's own getters, so it changes when they do.
        return SdkUtils.buildSimNetworkKey((NetworkInfo3)this);
    }

    @Override
    public String getIdentifier() {
        // Returns this record converted to JSON by the shared converter.
        return ((JsonConverter) NetworkInfo3Companion.serializer.getValue()).toJson(this);
    }

    @Override
    public String getNetworkName() {
        Object value = this.networkName.getValue();
        // fails fast when the value is missing
        value.getClass();
        return (String)value;
    }

    @Override
    public String getCountryCode() {
        Object value = this.countryCode.getValue();
        // fails fast when the value is missing
        value.getClass();
        return (String)value;
    }

    @Override
    public NetworkModeType getNetworkType() {
        // networkType, subscriptionType and operatorName are returned unchecked and may be null.
        return (NetworkModeType)this.networkType.getValue();
    }

    @Override
    public String getOperatorName() {
        return (String)this.operatorName.getValue();
    }

    @Override
    public String getCarrierId() {
        Object value = this.carrierId.getValue();
        // fails fast when the value is missing
        value.getClass();
        return (String)value;
    }

    @Override
    public Integer getSimMcc() {
        // The SIM and network MCC and MNC are derived by SdkUtils from this record, not stored.
        return SdkUtils.parseSimMcc((NetworkInfo3)this);
    }

    @Override
    public Integer getSimMnc() {
        return SdkUtils.parseSimMnc((NetworkInfo3)this);
    }

    @Override
    public SubscriptionType getSubscriptionType() {
        return (SubscriptionType)this.subscriptionType.getValue();
    }

    @Override
    public Integer getMcc() {
        return SdkUtils.parseMcc((NetworkInfo3)this);
    }

    @Override
    public Integer getMnc() {
        return SdkUtils.parseMnc((NetworkInfo3)this);
    }

    /**
     * The JSON object is shared by all nine readers, so it must not be changed after construction.
     */
    public SdkConfigRecord(com.google.gson.k_2 json) {
        this.subscriptionType = new un.q_2(new JsonFieldReader(json, 15));
        this.networkName = new un.q_2(new JsonFieldReader(json, 16));
        this.carrierId = new un.q_2(new JsonFieldReader(json, 17));
        this.operatorName = new un.q_2(new JsonFieldReader(json, 18));
        this.deviceId = new un.q_2(new JsonFieldReader(json, 19));
        this.countryCode = new un.q_2(new JsonFieldReader(json, 20));
        this.simCountry = new un.q_2(new JsonFieldReader(json, 21));
        this.localeTag = new un.q_2(new JsonFieldReader(json, 22));
        this.networkType = new un.q_2(new JsonFieldReader(json, 23));
    }
}
