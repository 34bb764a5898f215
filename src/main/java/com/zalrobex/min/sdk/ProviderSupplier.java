/*
 * Builds one settings or KPI object from a SettingsRepository on each invoke, selected by the
 * fixed index given at construction. Most indices delegate to an SdkUtils builder, and several
 * share one, such as 3 and 16 for phone calls. The other cases read a stored JSON string under an
 * EventKey and parse it with a lazily built converter. They fall back to a fixed default when the
 * string is empty or parsing yields null. Index 28 also reads a stored timestamp across legacy and
 * current preference layers before parsing.
 */
package com.zalrobex.min.sdk;

import org.json.JSONException;
import prefs.LayeredPreferences;
import prefs.PreferenceSnapshot;
import prefs.PreferenceSource;
import settings.SettingsRepository;
import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;

public final class ProviderSupplier implements Function0 {
   public final int index;
   public final SettingsRepository context;

   public ProviderSupplier(SettingsRepository context, int index) {
      this.index = index;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      SettingsRepository context = this.context;
      // Nothing is cached here, so each invoke builds a fresh result from the repository.
      switch(this.index) {
      case 0:
         return SdkUtils.buildVideoKpi(context);
      case 1:
         return SdkUtils.buildWebKpi(context);
      case 2:
         return SdkUtils.buildIndoorKpi(context);
      case 3:
         return SdkUtils.buildPhoneCallKpi(context);
      case 4:
         return SdkUtils.buildCellDataKpi(context);
      case 5:
         return SdkUtils.buildNetworkKpi(context);
      case 6:
         return SdkUtils.buildWifiScanKpi(context);
      case 7:
         return SdkUtils.buildPingKpi(context);
      case 8:
         return SdkUtils.buildSpeedtestKpi(context);
      case 9:
         return SdkUtils.buildTracerouteKpi(context);
      case 10:
         return SdkUtils.buildYoutubeKpi(context);
      case 11:
         return SdkUtils.buildLatencyHttpKpi(context);
      case 12:
         return SdkUtils.buildDeviceKpi(context);
      case 13:
         return SdkUtils.buildGlobalThroughputKpi(context);
      case 14:
         return SdkUtils.buildLocationCellKpi(context);
      case 15:
         return new AnalyticsConfig(context);
      case 16:
         return SdkUtils.buildPhoneCallKpi(context);
      case 17: {
         // The stored credential JSON is parsed only when non-empty. An empty string or a null
         // parse result falls back to DefaultRegionProvider.INSTANCE, and the chosen provider is
         // always wrapped in a SimInfoRouter together with the repository.
         String json = context.getString(EventKey.AUTH_AMAZON_CREDENTIAL.getKey());
         ProviderInfo3 providerInfo;
         if (json.length() > 0) {
            ProviderInfo3.CONVERTER.getClass();
            providerInfo = (ProviderInfo3)((JsonConverter)ConfigHolder6.cache.getValue()).fromJson(json);
            if (providerInfo == null) {
               providerInfo = DefaultRegionProvider.INSTANCE;
            }
         } else {
            providerInfo = DefaultRegionProvider.INSTANCE;
         }

         return new SimInfoRouter(providerInfo, context);
      }
      case 18:
         return SdkUtils.buildCellDataKpi(context);
      case 19:
         return SdkUtils.buildNetworkKpi(context);
      case 20:
         return SdkUtils.buildWifiScanKpi(context);
      case 21:
         return SdkUtils.buildSpeedtestKpi(context);
      case 22:
         return SdkUtils.buildTracerouteKpi(context);
      case 23:
         return SdkUtils.buildYoutubeKpi(context);
      case 24:
         return SdkUtils.buildLatencyHttpKpi(context);
      case 25:
         return SdkUtils.buildDeviceKpi(context);
      case 26: {
         // Stored trigger JSON replaces AlwaysEnabledPolicy3.INSTANCE only when it is non-empty
         // and parses to non-null; case 27 and the default case follow the same rule with their
         // own keys and fallbacks.
         String key = EventKey.SDK_TRIGGER.getKey();
         String json = context.getString(key);
         ConnectionFlags flags;
         if (json.length() > 0) {
            ConnectionFlags.CONVERTER.getClass();
            flags = (ConnectionFlags)((JsonConverter)ConnectionFlagsParser.converter.getValue()).fromJson(json);
            if (flags != null) {
               return flags;
            }
         }

         flags = AlwaysEnabledPolicy3.INSTANCE;
         return flags;
      }
      case 27: {
         String key = EventKey.SDK_STATE.getKey();
         String json = context.getString(key);
         ConfigState state;
         if (json.length() > 0) {
            ConfigState.CONVERTER.getClass();
            state = (ConfigState)((JsonConverter)ConfigStateParser.converter.getValue()).fromJson(json);
            if (state != null) {
               return state;
            }
         }

         state = DefaultConfigState.INSTANCE;
         return state;
      }
      case 28: {
         String key = EventKey.SDK_WIFI_PROVIDER_TIMESTAMP.getKey();
         // The timestamp is looked up first in the legacy layer, where getLong throws
         // JSONException for a missing or non-numeric key, and that is treated as no value.
         LayeredPreferences preferences = context.preferences;
         PreferenceSource legacy = preferences.legacy;
         PreferenceSnapshot snapshot = legacy.getSnapshot();
         Long storedValue;
         if (snapshot != null) {
            try {
               storedValue = snapshot.json.getLong(key);
            } catch (JSONException e) {
               storedValue = null;
            }
         } else {
            storedValue = null;
         }

         long timestamp;
         if (storedValue != null) {
            // A legacy hit calls preferences.migrate for this key with a freshly fetched legacy
            // snapshot before the value is used; for example, a stored 5000 is migrated and then
            // used as 5000.
            preferences.migrate(key, legacy.getSnapshot());
            timestamp = storedValue;
         } else {
            // Falls back to the current store when the legacy one has no value
            PreferenceSnapshot currentSnapshot = preferences.current.getSnapshot();
            Long currentValue;
            if (currentSnapshot != null) {
               try {
                  currentValue = currentSnapshot.json.getLong(key);
               } catch (JSONException e) {
                  currentValue = null;
               }
            } else {
               currentValue = null;
            }

            if (currentValue != null) {
               timestamp = currentValue;
            } else {
               // When neither layer holds the key, the miss is reported and the timestamp becomes
               // 0.
               LayeredPreferences.reportMissing(key, "Long");
               timestamp = 0L;
            }
         }

         String json = context.getString(EventKey.SDK_WIFI_PROVIDER.getKey());
         int length = json.length();
         // Empty provider JSON returns EmptyConfig2.instance unwrapped. Non-empty JSON is parsed,
         // a null parse falls back to EmptyConfig2.instance, and either result is wrapped in a
         // DelegatingDataSnapshot with the timestamp's moment.
         NetworkScanSettings scanSettings = EmptyConfig2.instance;
         if (length > 0) {
            Long timestampValue = timestamp;
            ZonedMoment since = new ZonedMoment(timestampValue, null, 2);
            NetworkScanSettings.CONVERTER.getClass();
            NetworkScanSettings parsed = (NetworkScanSettings)((JsonConverter)GsonHolder5.gsonLazy.getValue()).fromJson(json);
            if (parsed != null) {
               scanSettings = parsed;
            }

            scanSettings = new DelegatingDataSnapshot(since, scanSettings);
         }

         return scanSettings;
      }
      // Index 29 and any value not matched above read the mobility sensor JSON and fall back to
      // AccelerationSettings.INSTANCE.
      default: {
         String key = EventKey.SDK_MOBILITY_SENSOR.getKey();
         String json = context.getString(key);
         SampleSettings sampleSettings;
         if (json.length() > 0) {
            SampleSettings.DEFAULT.getClass();
            sampleSettings = (SampleSettings)((JsonConverter)ServiceHolder.lazyService.getValue()).fromJson(json);
            if (sampleSettings != null) {
               return sampleSettings;
            }
         }

         sampleSettings = AccelerationSettings.INSTANCE;
         return sampleSettings;
      }
      }
   }
}
