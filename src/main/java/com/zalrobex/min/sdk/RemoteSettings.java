/*
 * Wraps one remote JSON object as an SdkConfig2. The constructor pairs twelve fields with
 * JsonFieldReader instances, each given a different selector from 3 to 14. Only the bandwidth list
 * is parsed at once. Most getters cast a lazily read value. The three policy getters and
 * getCellJson pass this whole object to SdkConfigDefaults.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Settings read from a remote JSON object. Most values sit in Lazy fields that each getter
 * casts, so a wrong type surfaces as ClassCastException at the getter.
 */
public final class RemoteSettings implements SdkConfig2 {
    /**
     * Each Lazy computes its value on the first getValue call and returns the cached result
     * afterwards. Kotlin's lazy with no mode given is synchronized, so concurrent first reads
     * compute the value once.
     */
    public final Lazy endpointConfig;
    public final Lazy sampleRate;
    public final Lazy sdkRules;
    public final Lazy retryRules;
    /**
     * This list is parsed eagerly, unlike the lazy fields, so bad bandwidth data fails at
     * construction rather than at the getter.
     */
    public final List bandwidthList;
    public final Lazy enabledFlag;
    public final Lazy schedule;
    public final Lazy limits;
    public final Lazy uploadRules;
    public final Lazy reportRules;
    public final Lazy networkRules;
    public final Lazy syncRules;
    public final Lazy dataRules;

    @Override
    public NetworkInfo4 getSyncPolicy() {
        // Policy resolution happens in SdkConfigDefaults, which is handed this object.
        return SdkConfigDefaults.resolveSimCell(this);
    }

    @Override
    public String getCellJson() {
        return SdkConfigDefaults.serializeCell(this);
    }

    @Override
    public boolean isEnabled() {
        // Always false, whatever the JSON holds; the JSON-backed switch is isEnabledFlag.
        return false;
    }

    @Override
    public RoamingType getRoamingType() {
        return (RoamingType) reportRules.getValue();
    }

    @Override
    public int getSampleRate() {
        // Any Number is accepted, and intValue truncates, so a stored 2.9 yields 2.
        return ((Number) sampleRate.getValue()).intValue();
    }

    @Override
    public ReportContext getSchedule() {
        return (ReportContext) schedule.getValue();
    }

    @Override
    public ReportContext getLimits() {
        return (ReportContext) limits.getValue();
    }

    @Override
    public ReportContext getDefaultContext() {
        // Returns the same value as getLimits, from the same Lazy.
        return getLimits();
    }

    @Override
    public NetworkInfo4 getNetworkPolicy() {
        return SdkConfigDefaults.resolveDataCell(this);
    }

    @Override
    public NetworkTypeInfo2 getRetryTypeInfo() {
        return (NetworkTypeInfo2) retryRules.getValue();
    }

    @Override
    public RoamingType getUploadRoamingType() {
        return (RoamingType) uploadRules.getValue();
    }

    @Override
    public List getBandwidthList() {
        return bandwidthList;
    }

    @Override
    public RestrictionState getRestrictionState() {
        return (RestrictionState) networkRules.getValue();
    }

    @Override
    public NetworkInfo4 getUploadPolicy() {
        return SdkConfigDefaults.resolveCellWithFallback(this);
    }

    @Override
    public DuplexMode getDuplexMode() {
        return (DuplexMode) endpointConfig.getValue();
    }

    @Override
    public FrequencyBand getRetryPolicy() {
        return (FrequencyBand) syncRules.getValue();
    }

    @Override
    public NetworkFlags getNetworkFlags() {
        return (NetworkFlags) dataRules.getValue();
    }

    @Override
    public boolean isEnabledFlag() {
        // Unboxing a null value here throws NullPointerException.
        return (boolean) enabledFlag.getValue();
    }

    @Override
    public NetworkTypeInfo2 getNetworkTypeInfo() {
        return (NetworkTypeInfo2) sdkRules.getValue();
    }

    public RemoteSettings(JsonObject json) {
        // Null check, so a null JSON object fails in the constructor instead of at the first
        // getter.
        json.getClass();
        // The selector number decides which JSON value each field reads. Swapping two numbers
        // feeds another value to a getter, which then surfaces as a ClassCastException or an
        // unexpected value.
        this.endpointConfig = kotlin.LazyKt.lazy(new JsonFieldReader(json, 6));
        this.sampleRate = kotlin.LazyKt.lazy(new JsonFieldReader(json, 9));
        this.sdkRules = kotlin.LazyKt.lazy(new JsonFieldReader(json, 10));
        this.retryRules = kotlin.LazyKt.lazy(new JsonFieldReader(json, 11));
        List bandwidthList;
        // A missing key yields an empty list rather than null; for example, {} gives [].
        if (json.has("bandwidth_list")) {
            // Parses the array with the shared network-info Gson and
            // NetworkInfoAdapter.integerType. If the key holds a value that is not an array,
            // getAsJsonArray throws ClassCastException here.
            Object value = SdkCallbacks.getNetworkInfoGson().fromJson(json.getAsJsonArray("bandwidth_list"), NetworkInfoAdapter.integerType);
            // A null parse result throws NullPointerException here instead of being stored.
            value.getClass();
            bandwidthList = (List) value;
        } else {
            bandwidthList = CollectionsKt.emptyList();
        }
        this.bandwidthList = bandwidthList;
        this.enabledFlag = kotlin.LazyKt.lazy(new JsonFieldReader(json, 12));
        this.schedule = kotlin.LazyKt.lazy(new JsonFieldReader(json, 13));
        this.limits = kotlin.LazyKt.lazy(new JsonFieldReader(json, 14));
        this.uploadRules = kotlin.LazyKt.lazy(new JsonFieldReader(json, 3));
        this.reportRules = kotlin.LazyKt.lazy(new JsonFieldReader(json, 4));
        this.networkRules = kotlin.LazyKt.lazy(new JsonFieldReader(json, 5));
        this.syncRules = kotlin.LazyKt.lazy(new JsonFieldReader(json, 7));
        this.dataRules = kotlin.LazyKt.lazy(new JsonFieldReader(json, 8));
    }
}
