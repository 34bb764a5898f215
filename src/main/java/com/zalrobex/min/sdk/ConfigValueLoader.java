/*
 * Produces one configuration object, chosen by kind, by reading a ConfigStore each time invoke is
 * called. Kinds 0 to 6 read a JSON string under an EventKey name and parse it with a JsonConverter
 * taken from a Lazy holder. Those kinds fall back to a fixed default when the string is empty or
 * parsing yields null. Kinds 7 to 11, and every other value, pass the store to a SdkUtils builder
 * instead. Nothing is read at construction, so each invoke reads the store again.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.config.ConfigStore;
import kotlin.jvm.functions.Function0;

public final class ConfigValueLoader implements Function0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 11 reaches the default branch.
     */
    public final int kind;
    public final ConfigStore configStore;

    public ConfigValueLoader(ConfigStore configStore, int kind) {
        this.kind = kind;
        this.configStore = configStore;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The result starts as the default, so an empty or unparsable stored value still
                // yields the default.
                MobilityConfig mobilityConfig = MobilityConfigDefaults.DEFAULT;
                String mobilityJson = this.configStore.read(EventKey.SDK_MOBILITY_INTERVAL.getKeyName());
                // An empty string means nothing usable is stored under this key. read must return
                // a non-null string, because length is called on it directly.
                if (mobilityJson.length() > 0) {
                    MobilityConfig.Companion.getClass();
                    // The converter comes from a Kotlin Lazy, so it is built on first use and
                    // reused after that.
                    MobilityConfig parsed = (MobilityConfig) ((JsonConverter) MobilityConfigHolder.lazyValue.getValue()).fromJson(mobilityJson);
                    // A null parse keeps the default instead of returning null.
                    if (parsed != null) {
                        mobilityConfig = parsed;
                    }
                }

                return mobilityConfig;
            }
            case 1: {
                // Kinds 1 to 6 repeat the kind 0 pattern, and each has its own key, converter
                // holder and default.
                ProfileLocationConfig profileLocationConfig = DefaultSchedulerConfig.INSTANCE;
                String profileLocationJson = this.configStore.read(EventKey.SDK_PROFILE_LOCATION.getKeyName());
                if (profileLocationJson.length() > 0) {
                    ProfileLocationConfig.Companion.getClass();
                    ProfileLocationConfig parsed = (ProfileLocationConfig) ((JsonConverter) ProfileSource2.profileProvider.getValue()).fromJson(profileLocationJson);
                    if (parsed != null) {
                        profileLocationConfig = parsed;
                    }
                }

                return profileLocationConfig;
            }
            case 2: {
                TimerConfig timerConfig = DefaultSyncSettings.INSTANCE;
                String alarmJson = this.configStore.read(EventKey.SDK_ALARM.getKeyName());
                if (alarmJson.length() > 0) {
                    TimerConfig.defaultSettings.getClass();
                    TimerConfig parsed = (TimerConfig) ((JsonConverter) SettingsRegistry.lazyValue.getValue()).fromJson(alarmJson);
                    if (parsed != null) {
                        timerConfig = parsed;
                    }
                }

                return timerConfig;
            }
            case 3: {
                ThroughputSource throughputSource = DefaultNetworkSettings.INSTANCE;
                String throughputJson = this.configStore.read(EventKey.SDK_THROUGHPUT_SAMPLING.getKeyName());
                if (throughputJson.length() > 0) {
                    ThroughputSource.DEFAULT.getClass();
                    ThroughputSource parsed = (ThroughputSource) ((JsonConverter) ServiceRegistry.lazyValue.getValue()).fromJson(throughputJson);
                    if (parsed != null) {
                        throughputSource = parsed;
                    }
                }

                return throughputSource;
            }
            case 4: {
                AccountPolicy accountPolicy = AlwaysEnabledPolicy4.INSTANCE;
                // A stored JSON value under this key replaces AlwaysEnabledPolicy4.INSTANCE only
                // when it parses to a non-null policy.
                String temporalIdJson = this.configStore.read(EventKey.SDK_TEMPORAL_ID.getKeyName());
                if (temporalIdJson.length() > 0) {
                    AccountPolicy.DEFAULT.getClass();
                    AccountPolicy parsed = (AccountPolicy) ((JsonConverter) DeviceInfoHolder.lazyValue.getValue()).fromJson(temporalIdJson);
                    if (parsed != null) {
                        accountPolicy = parsed;
                    }
                }

                return accountPolicy;
            }
            case 5: {
                EventSource eventSource = DefaultRetryConfig.INSTANCE;
                String entryJson = this.configStore.read(EventKey.SDK_ENTRY.getKeyName());
                if (entryJson.length() > 0) {
                    EventSource.defaultValue.getClass();
                    EventSource parsed = (EventSource) ((JsonConverter) JsonConverterHolder.converter.getValue()).fromJson(entryJson);
                    if (parsed != null) {
                        eventSource = parsed;
                    }
                }

                return eventSource;
            }
            case 6: {
                Sized divisions = DefaultRetentionPolicy.INSTANCE;
                // The administrative-divisions value keeps DefaultRetentionPolicy.INSTANCE unless
                // a non-empty stored string parses to a Sized value.
                String divisionsJson = this.configStore.read(EventKey.SDK_ADMINISTRATIVE_DIVISIONS.getKeyName());
                if (divisionsJson.length() > 0) {
                    Sized.DEFAULT.getClass();
                    Sized parsed = (Sized) ((JsonConverter) SerializerHolder2.lazyValue.getValue()).fromJson(divisionsJson);
                    if (parsed != null) {
                        divisions = parsed;
                    }
                }

                return divisions;
            }
            case 7: {
                // Kinds 7 to 11 leave all reading and defaulting to SdkUtils builders, which
                // receive the store itself.
                return SdkUtils.buildPingKpi(this.configStore);
            }
            case 8: {
                return SdkUtils.buildGlobalThroughputKpi(this.configStore);
            }
            case 9: {
                return SdkUtils.buildLocationCellKpi(this.configStore);
            }
            case 10: {
                return SdkUtils.buildVideoKpi(this.configStore);
            }
            case 11: {
                return SdkUtils.buildWebKpi(this.configStore);
            }
            // Any kind other than 0 to 11, including negative values, builds the indoor KPI.
            default: {
                return SdkUtils.buildIndoorKpi(this.configStore);
            }
        }
    }
}
