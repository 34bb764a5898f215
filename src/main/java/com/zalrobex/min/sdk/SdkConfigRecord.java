package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

/**
 * Every property is read from the one JSON object through its own JsonFieldReader.
 */
public final class SdkConfigRecord implements NetworkInfo3 {

    public final Lazy subscriptionType;
    public final Lazy networkName;
    public final Lazy carrierId;
    public final Lazy operatorName;
    public final Lazy deviceId;
    public final Lazy countryCode;
    public final Lazy simCountry;
    public final Lazy localeTag;
    public final Lazy networkType;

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
    public SdkConfigRecord(JsonObject json) {
        this.subscriptionType = kotlin.LazyKt.lazy(new JsonFieldReader(json, 15));
        this.networkName = kotlin.LazyKt.lazy(new JsonFieldReader(json, 16));
        this.carrierId = kotlin.LazyKt.lazy(new JsonFieldReader(json, 17));
        this.operatorName = kotlin.LazyKt.lazy(new JsonFieldReader(json, 18));
        this.deviceId = kotlin.LazyKt.lazy(new JsonFieldReader(json, 19));
        this.countryCode = kotlin.LazyKt.lazy(new JsonFieldReader(json, 20));
        this.simCountry = kotlin.LazyKt.lazy(new JsonFieldReader(json, 21));
        this.localeTag = kotlin.LazyKt.lazy(new JsonFieldReader(json, 22));
        this.networkType = kotlin.LazyKt.lazy(new JsonFieldReader(json, 23));
    }
}
