/*
 * Holds the YouTube KPI configuration and measurement parameters, built either from two
 * remote-config strings or from a JsonObject with kpiSettings and params members. Both
 * constructors follow the same fallback rule: absent input or a null parse result gives
 * DefaultYoutubeKpiConfig.INSTANCE and DisplayConfig.INSTANCE, so neither field is ever null.
 * getDefaultKpi draws one entry at random from the configured KPI list on each call, and
 * toJsonString passes the whole object to NetworkMetricsUtils.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import uh.g_2;

import java.util.List;
import kotlin.Lazy;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class YoutubeKpiSettings implements KpiConfigProvider {
    // Records which constructor built this instance; all branches behave alike.
    public final int kind;
    public final YoutubeKpiConfig kpiSettings;
    public final MeasurementParams params;

    public YoutubeKpiSettings(final g_2 sdkEntitlementRepository) {
        this.kind = 0;
        // The result of g is used without a null check, so it must return a string; an empty
        // string skips parsing and keeps the default.
        String kpiYoutubeCustom = sdkEntitlementRepository.g(RemoteConfigKey.KPI_YOUTUBE_CUSTOM.getKey());
        YoutubeKpiConfig kpiSettings;
        if (kpiYoutubeCustom.length() > 0) {
            // The first use of GsonHolder4.parser creates it, and every later instance reuses the
            // same parser.
            kpiSettings = (YoutubeKpiConfig) ((StringDeserializer) GsonHolder4.parser.getValue()).deserialize(kpiYoutubeCustom);
            if (kpiSettings == null) {
                kpiSettings = DefaultYoutubeKpiConfig.INSTANCE;
            }
        } else {
            kpiSettings = DefaultYoutubeKpiConfig.INSTANCE;
        }
        this.kpiSettings = kpiSettings;

        String kpiYoutubeParams = sdkEntitlementRepository.g(RemoteConfigKey.KPI_YOUTUBE_PARAMS.getKey());
        MeasurementParams params;
        if (kpiYoutubeParams.length() > 0) {
            // Params come from LazyHolder4's parser, a separate holder from the one used for
            // kpiSettings.
            params = (MeasurementParams) ((StringDeserializer) LazyHolder4.parser.getValue()).deserialize(kpiYoutubeParams);
            if (params == null) {
                params = DisplayConfig.INSTANCE;
            }
        } else {
            params = DisplayConfig.INSTANCE;
        }
        this.params = params;
    }

    public YoutubeKpiSettings(final JsonObject json) {
        this.kind = 1;
        JsonElement element = json.get("kpiSettings");
        YoutubeKpiConfig kpiSettings;
        if (element != null) {
            // getAsJsonObject throws IllegalStateException when kpiSettings is present but not an
            // object; the same holds for params below.
            JsonObject settingsJson = element.getAsJsonObject();
            Lazy gson = KpiGson.gson;
            // A fresh Gson from SdkUtils4.createGson().create() is built for each parse.
            kpiSettings = (YoutubeKpiConfig) MessageFormatter.fromJson(SdkUtils4.createGson().create(), YoutubeKpiConfig.class, settingsJson);
            if (kpiSettings == null) {
                kpiSettings = DefaultYoutubeKpiConfig.INSTANCE;
            }
        } else {
            kpiSettings = DefaultYoutubeKpiConfig.INSTANCE;
        }
        this.kpiSettings = kpiSettings;

        JsonElement paramsElement = json.get("params");
        MeasurementParams params;
        if (paramsElement != null) {
            JsonObject paramsJson = paramsElement.getAsJsonObject();
            Lazy gson = KpiGson.gson;
            params = (MeasurementParams) MessageFormatter.fromJson(SdkUtils4.createGson().create(), MeasurementParams.class, paramsJson);
            if (params == null) {
                params = DisplayConfig.INSTANCE;
            }
        } else {
            params = DisplayConfig.INSTANCE;
        }
        this.params = params;
    }

    @Override
    public YoutubeKpiConfig getKpiSettings() {
        switch (kind) {
            case 0:
                return this.kpiSettings;
            default:
                return this.kpiSettings;
        }
    }

    @Override
    public String getDefaultKpi() {
        switch (kind) {
            case 0:
                {
                    List list = this.getKpiSettings().getKpiList();
                    Random comparator = kotlin.random.Random.Default;
                    // randomOrNull returns null for an empty list and otherwise one uniformly
                    // chosen entry. With three KPIs, each has a one-in-three chance, and repeated
                    // calls may return different values.
                    return (String) CollectionsKt.randomOrNull(list, comparator);
                }
            default:
                {
                    List list = this.getKpiSettings().getKpiList();
                    Random comparator = kotlin.random.Random.Default;
                    return (String) CollectionsKt.randomOrNull(list, comparator);
                }
        }
    }

    @Override
    public MeasurementParams getParams() {
        switch (kind) {
            case 0:
                return this.params;
            default:
                return this.params;
        }
    }

    @Override
    public String toJsonString() {
        switch (kind) {
            case 0:
                return NetworkMetricsUtils.toJsonString(this);
            default:
                return NetworkMetricsUtils.toJsonString(this);
        }
    }
}
