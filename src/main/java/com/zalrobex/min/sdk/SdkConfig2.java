/*
 * Contract for SDK configuration. It declares getters for policies, types, contexts, the sample
 * rate, a bandwidth list and two boolean switches, plus a shared DEFAULT.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SdkConfig2 {

    NetworkInfo4 getSyncPolicy();

    String getCellJson();

    boolean isEnabled();

    RoamingType getRoamingType();

    int getSampleRate();

    ReportContext getSchedule();

    ReportContext getLimits();

    ReportContext getDefaultContext();

    NetworkInfo4 getNetworkPolicy();

    NetworkTypeInfo2 getRetryTypeInfo();

    RoamingType getUploadRoamingType();

    List getBandwidthList();

    RestrictionState getRestrictionState();

    NetworkInfo4 getUploadPolicy();

    DuplexMode getDuplexMode();

    FrequencyBand getRetryPolicy();

    NetworkFlags getNetworkFlags();

    boolean isEnabledFlag();

    NetworkTypeInfo2 getNetworkTypeInfo();

    /**
     * Interface fields are implicitly static and final, so DEFAULT is bound once to
     * ReflectionCache.instance when the interface is initialized.
     */
    public static final ReflectionCache DEFAULT = ReflectionCache.instance;
}
