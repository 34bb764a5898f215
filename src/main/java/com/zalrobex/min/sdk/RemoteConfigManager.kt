/*
 * Wraps a remote config client. Construction loads bundled XML defaults into the client and
 * submits a minimum fetch interval; fetchConfig starts at most one fetch; updateParameters pushes
 * string and long parameters as signals, then resolves an admin level for a follow-up task.
 * Listeners register per EventKey in keyListeners. dispatchUpdates takes a settings snapshot and
 * the names of changed keys, hands each matching listener its value, resets the Wi-Fi provider
 * cache when the provider timestamp key changed, and then passes the snapshot to every update
 * callback. getSettings returns cached settings, or a default provider while a load is scheduled.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Log
import app.AppRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.tallaren.superapp.R
import configsettings.FetchSettings
import configtasks.ConfigCallable
import core.SessionCache
import core.TaskCalls
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remoteconfig.ConfigSignals
import remoteconfig.FetchSettingsBuilder
import remoteconfig.RemoteConfigClient
import remoteconfig.RemoteConfigComponent
import remoteconfig.SignalsBuilder
import updates.ConfigUpdateHandle
import executor.SdkExecutor

class RemoteConfigManager(context: Context) {
    val remoteConfig: RemoteConfigClient
    val analytics: FirebaseAnalytics
    val listeners = CopyOnWriteArrayList<ScopedCallback>()
    var cachedSettings: SdkDependencies2? = null
    val adminLevelLazy = lazy(SystemServiceProvider(context, 1))
    var lastFetchHandle: ConfigUpdateHandle? = null
    val settingsLazy = lazy(SystemServiceProvider(context, 2))
    val thirdLazy = lazy(SystemServiceProvider(context, 3))
    /**
     * Copy-on-write lists let dispatchUpdates iterate while callbacks are added or removed,
     * without a ConcurrentModificationException.
     */
    val updateCallbacks = CopyOnWriteArrayList<Function1<SdkDependencies2, Unit>>()
    /**
     * Filled in init with one empty list for every EventKey, so a lookup by a non-null key always
     * finds a list.
     */
    val keyListeners: MutableMap<EventKey, MutableList<ScopedCallback>>
    var fetchRequested = false
    /**
     * isFetching stops fetchConfig from starting a second fetch. Nothing shown here resets it.
     */
    var isFetching = false
    init {
        // The client is the instance named "firebase" from the RemoteConfigComponent held in the
        // app registry.
        this.remoteConfig = (AppRegistry.getInstance().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).get("firebase")
        this.analytics = FirebaseAnalytics.getInstance(context)
        val listenerMap = LinkedHashMap<EventKey, MutableList<ScopedCallback>>()
        for (key in EventKey.values()) {
            listenerMap.put(key, ArrayList())
        }
        this.keyListeners = listenerMap

        // Load the in-app defaults from the bundled XML resource
        val defaultsClient: RemoteConfigClient = this.remoteConfig
        val appContext = defaultsClient.context
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = appContext.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                // The parse is a small state machine. START_TAG records the tag name, TEXT inside
                // a key or value tag captures that text, and the END_TAG of an entry commits the
                // pair. For example, an entry whose key text is a and whose value text is b adds a
                // to b in defaults.
                val xml: XmlResourceParser = resources.getXml(R.xml.sdk_remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var entryKey: String? = null
                var entryValue: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry without both a key and a value is skipped with a warning,
                            // not partly stored.
                            if (entryKey != null && entryValue != null) {
                                defaults.put(entryKey, entryValue)
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            // Key and value are reset after every entry so one entry's text cannot
                            // carry into the next.
                            entryKey = null
                            entryValue = null
                        }
                        // Clearing the tag name at every end tag keeps text outside a key or value
                        // element from being assigned to the last open tag.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> entryKey = xml.text
                            "value" -> entryValue = xml.text
                            else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e1: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e1)
        } catch (e1: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e1)
        }
        // Runs after the try, so when parsing fails partway the entries collected so far are still
        // applied. When resources are missing, an empty map is applied.
        defaultsClient.setDefaults(defaults)

        // Fetch at most every 12 hours
        val settingsClient: RemoteConfigClient = this.remoteConfig
        val settingsBuilder = FetchSettingsBuilder()
        // The interval is in seconds: 43200 seconds is 12 hours.
        settingsBuilder.setMinimumFetchInterval(43200L)
        val fetchSettings = FetchSettings(settingsBuilder)
        // The settings are applied through a ConfigCallable submitted on the client's own
        // executor, not on the calling thread.
        TaskCalls.call(settingsClient.executor, ConfigCallable(2, settingsClient, fetchSettings))
    }
    /**
     * Records that a fetch was requested. A new fetch starts only when none is running, through a
     * TransportContextUpdater that carries this manager and minIntervalMillis. Any exception from
     * starting it is caught, and the method returns normally.
     */
    fun fetchConfig(minIntervalMillis: Long) {
        fetchRequested = true
        try {
            if (!isFetching) {
                isFetching = true
                analytics.a().b(TransportContextUpdater(this, minIntervalMillis, 0))
            }
        } catch (e1: Exception) {
        }
    }
    /**
     * Converts the holder's parameters into one SignalsBuilder and submits them to the client. It
     * then runs an SdkTaskRunner over the same signals once an admin level is known.
     */
    fun updateParameters(config: SdkTaskHolder) {
        val signals = SignalsBuilder()
        for (param in config.stringParams) {
            // String parameters go through put, and their values are cast to String.
            signals.put(param.key(), param.value() as String)
        }
        for (param in config.longParams) {
            val name = param.key()
            // Long parameters are stored as decimal text straight into the signal map; for
            // example, a value of 3 is stored as "3".
            val longValue = (param.value() as Number).toLong()
            signals.signals.put(name, longValue.toString())
        }
        val c: RemoteConfigClient = this.remoteConfig
        val e = ConfigSignals(signals)
        TaskCalls.call(c.executor, ConfigCallable(3, c, e))
        // The resolver comes from the lazy holder, so it is built on first use and shared by later
        // calls.
        val addressResolver = this.adminLevelLazy.value as AddressResolver
        val e1 = SdkTaskRunner(3, this, signals)
        // Holding the resolver's lock keeps the read, restore and fetch of latestAdminLevel
        // consistent across concurrent calls.
        synchronized(addressResolver) {
            var adminLevel: AdminLevel? = addressResolver.latestAdminLevel
            if (adminLevel == null) {
                // Without an in-memory level, the persisted string is tried next. An empty string
                // means nothing was stored and yields null.
                val stored = (addressResolver.preferences.store as PreferenceStore).getString("latestAdminLevel", "")
                adminLevel = if (stored.length > 0) {
                    AdminLevelSerializer.parser.value.parse(stored) as AdminLevel?
                } else {
                    null
                }
                if (adminLevel == null) {
                    // With no level in memory or storage, the task is handed to the resolver's
                    // fetch and is not invoked here.
                    addressResolver.fetch(e1)
                } else {
                    // A level restored from storage is cached so the next call skips parsing.
                    addressResolver.latestAdminLevel = adminLevel
                    e1.invoke(adminLevel)
                }
            } else {
                e1.invoke(adminLevel)
            }
        }
    }
    /**
     * Adds the listener to the list for its key only when that list exists and does not already
     * hold it, so each listener appears at most once per key.
     */
    fun registerListener(listener: ScopedCallback) {
        val list = keyListeners.get(listener.key) ?: return
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }
    /**
     * Removes the listener from its key's list if present. A listener that is not registered, or
     * that has no list, is ignored.
     */
    fun unregisterListener(listener: ScopedCallback) {
        val list = keyListeners.get(listener.key) ?: return
        if (list.contains(listener)) {
            list.remove(listener)
        }
    }
    /**
     * Returns cachedSettings when set. Otherwise it schedules an SdkTaskRunner with a fresh
     * SessionCache on SdkExecutor and returns DefaultSdkProvider at once, so callers get defaults
     * until a value is cached; this method never assigns cachedSettings.
     */
    fun getSettings(): SdkTypeRegistry {
        var settings: SdkTypeRegistry? = cachedSettings
        if (settings == null) {
            val s = SessionCache(7)
            executor.SdkExecutor.execute(this, SdkTaskRunner(4, this, s))
            settings = DefaultSdkProvider
        }
        return settings
    }

    companion object {
        /**
         * Runs once per update. Listeners are notified key by key, the Wi-Fi provider is handled
         * next, and every update callback gets the whole snapshot last, even when keysUpdated is
         * empty.
         */
        @JvmStatic
        fun dispatchUpdates(manager: RemoteConfigManager, settings: SdkDependencies2, keysUpdated: Set<String>) {
            // Map the updated remote keys to known keys, falling back to UNKNOWN
            val updatedKeys = keysUpdated.map { name ->
                var match: EventKey? = null
                // Names are compared with each EventKey's key string, and the first match wins.
                for (candidate in EventKey.values()) {
                    if (candidate.key == name) {
                        match = candidate
                        break
                    }
                }
                // Mapping a Set yields a List, so several unrecognised names each produce their
                // own UNKNOWN entry. UNKNOWN listeners are then invoked once per such name.
                match ?: EventKey.UNKNOWN
            }
            for (key in updatedKeys) {
                StringBuilder("RemoteConfig updated: ").append(key.key)
                // Picks the snapshot value for this key. Grouped KPI keys read the gen, sync, end
                // or custom part of their group, and UNKNOWN yields Unit.
                val value: Any? = when (key) {
                    EventKey.OPT_IN -> settings.isOptIn()
                    EventKey.TESTING -> settings.testing()
                    EventKey.REMOTE_ANALYTICS_ENABLED_KEY -> settings.analyticsSettings().isEnabled()
                    EventKey.MEASUREMENT_PROTOCOL_API_SECRET_KEY -> settings.analyticsSettings().apiSecret()
                    EventKey.STREAM_MOBILESDK_APP_ID -> settings.analyticsSettings().streamAppId()
                    EventKey.AUTH_AMAZON_CREDENTIAL -> settings.amazonCredential()
                    EventKey.SDK_STATUS -> settings.status()
                    EventKey.SDK_WIFI_PROVIDER -> settings.wifiProvider()
                    EventKey.SDK_WIFI_PROVIDER_TIMESTAMP -> settings.wifiProvider().info().timestamp
                    EventKey.SDK_MOBILITY_SENSOR -> settings.mobilitySensor()
                    EventKey.SDK_MOBILITY_INTERVAL -> settings.mobilityInterval()
                    EventKey.SDK_PROFILE_LOCATION -> settings.profileLocation()
                    EventKey.SDK_ALARM -> settings.alarm()
                    EventKey.SDK_THROUGHPUT_SAMPLING -> settings.throughputSampling()
                    EventKey.SDK_TEMPORAL_ID -> settings.temporalId()
                    EventKey.SDK_TRIGGER -> settings.trigger()
                    EventKey.SDK_ENTRY -> settings.entry()
                    EventKey.SDK_ADMINISTRATIVE_DIVISIONS -> settings.administrativeDivisions()
                    EventKey.KPI_PING_GEN -> settings.pingKpi().gen
                    EventKey.KPI_PING_SYNC -> settings.pingKpi().sync
                    EventKey.KPI_PING_END -> settings.pingKpi().end
                    EventKey.KPI_PING_CUSTOM -> settings.pingKpi().custom
                    EventKey.KPI_GLOBAL_THROUGHPUT_GEN -> settings.globalThroughputKpi().gen
                    EventKey.KPI_GLOBAL_THROUGHPUT_SYNC -> settings.globalThroughputKpi().sync
                    EventKey.KPI_GLOBAL_THROUGHPUT_END -> settings.globalThroughputKpi().end
                    EventKey.KPI_GLOBAL_THROUGHPUT_CUSTOM -> settings.globalThroughputKpi().custom
                    EventKey.KPI_LOCATION_CELL_GEN -> settings.locationCellKpi().gen
                    EventKey.KPI_LOCATION_CELL_SYNC -> settings.locationCellKpi().sync
                    EventKey.KPI_LOCATION_CELL_END -> settings.locationCellKpi().end
                    EventKey.KPI_LOCATION_CELL_CUSTOM -> settings.locationCellKpi().custom
                    EventKey.KPI_VIDEO_GEN -> settings.videoKpi().gen
                    EventKey.KPI_VIDEO_SYNC -> settings.videoKpi().sync
                    EventKey.KPI_VIDEO_END -> settings.videoKpi().end
                    EventKey.KPI_VIDEO_CUSTOM -> settings.videoKpi().custom
                    EventKey.KPI_WEB_GEN -> settings.webKpi().gen
                    EventKey.KPI_WEB_SYNC -> settings.webKpi().sync
                    EventKey.KPI_WEB_END -> settings.webKpi().end
                    EventKey.KPI_WEB_CUSTOM -> settings.webKpi().custom
                    EventKey.KPI_INDOOR_GEN -> settings.indoorKpi().gen
                    EventKey.KPI_INDOOR_SYNC -> settings.indoorKpi().sync
                    EventKey.KPI_INDOOR_END -> settings.indoorKpi().end
                    EventKey.KPI_INDOOR_CUSTOM -> settings.indoorKpi().custom
                    EventKey.KPI_PHONE_CALL_GEN -> settings.phoneCallKpi().gen
                    EventKey.KPI_PHONE_CALL_SYNC -> settings.phoneCallKpi().sync
                    EventKey.KPI_PHONE_CALL_END -> settings.phoneCallKpi().end
                    EventKey.KPI_PHONE_CALL_CUSTOM -> settings.phoneCallKpi().custom
                    EventKey.KPI_CELL_DATA_GEN -> settings.cellDataKpi().gen
                    EventKey.KPI_CELL_DATA_SYNC -> settings.cellDataKpi().sync
                    EventKey.KPI_CELL_DATA_END -> settings.cellDataKpi().end
                    EventKey.KPI_CELL_DATA_CUSTOM -> settings.cellDataKpi().custom
                    EventKey.KPI_LOCATION_GEN -> settings.locationKpi().gen
                    EventKey.KPI_LOCATION_SYNC -> settings.locationKpi().sync
                    EventKey.KPI_LOCATION_END -> settings.locationKpi().end
                    EventKey.KPI_LOCATION_CUSTOM -> settings.locationKpi().custom
                    EventKey.KPI_WIFI_SCAN_GEN -> settings.wifiScanKpi().gen
                    EventKey.KPI_WIFI_SCAN_SYNC -> settings.wifiScanKpi().sync
                    EventKey.KPI_WIFI_SCAN_END -> settings.wifiScanKpi().end
                    EventKey.KPI_WIFI_SCAN_CUSTOM -> settings.wifiScanKpi().custom
                    EventKey.KPI_SPEEDTEST_GEN -> settings.speedTestKpi().gen
                    EventKey.KPI_SPEEDTEST_SYNC -> settings.speedTestKpi().sync
                    EventKey.KPI_SPEEDTEST_END -> settings.speedTestKpi().end
                    EventKey.KPI_SPEEDTEST_CUSTOM -> settings.speedTestKpi().custom.customConfig()
                    EventKey.KPI_SPEEDTEST_CUSTOM_TEST_SERVER -> settings.speedTestKpi().custom.testServer()
                    EventKey.KPI_SPEEDTEST_CUSTOM_TEST_CONFIG -> settings.speedTestKpi().custom.config
                    EventKey.KPI_TRACEROUTE_GEN -> settings.tracerouteKpi().gen
                    EventKey.KPI_TRACEROUTE_SYNC -> settings.tracerouteKpi().sync
                    EventKey.KPI_TRACEROUTE_END -> settings.tracerouteKpi().end
                    EventKey.KPI_TRACEROUTE_CUSTOM -> settings.tracerouteKpi().custom.customConfig()
                    EventKey.KPI_TRACEROUTE_PARAMS -> settings.tracerouteKpi().custom.params
                    EventKey.KPI_YOUTUBE_GEN -> settings.youtubeKpi().gen
                    EventKey.KPI_YOUTUBE_SYNC -> settings.youtubeKpi().sync
                    EventKey.KPI_YOUTUBE_END -> settings.youtubeKpi().end
                    EventKey.KPI_YOUTUBE_CUSTOM -> settings.youtubeKpi().custom.customConfig()
                    EventKey.KPI_YOUTUBE_PARAMS -> settings.youtubeKpi().custom.params
                    EventKey.KPI_LATENCY_HTTP_GEN -> settings.httpLatencyKpi().gen
                    EventKey.KPI_LATENCY_HTTP_SYNC -> settings.httpLatencyKpi().sync
                    EventKey.KPI_LATENCY_HTTP_END -> settings.httpLatencyKpi().end
                    EventKey.KPI_LATENCY_HTTP_CUSTOM -> settings.httpLatencyKpi().custom.customConfig()
                    EventKey.KPI_LATENCY_HTTP_PARAMS -> settings.httpLatencyKpi().custom.params
                    EventKey.KPI_SUBSCRIPTION_INFO_GEN -> settings.subscriptionInfoKpi().genConfig
                    EventKey.KPI_SUBSCRIPTION_INFO_SYNC -> settings.subscriptionInfoKpi().sync
                    EventKey.KPI_SUBSCRIPTION_INFO_END -> settings.subscriptionInfoKpi().end
                    EventKey.UNKNOWN -> Unit
                }
                // Each listener for the key receives the same value, in registration order. The
                // logger call only runs when at least one listener is present.
                val keyCallbacks = manager.keyListeners.get(key)
                if (keyCallbacks != null) {
                    if (!keyCallbacks.isEmpty()) {
                        SdkLogger.info(null, ListenerMessage(keyCallbacks, 5))
                    }
                    for (listener in keyCallbacks) {
                        listener.callback.invoke(value)
                    }
                }
            }
            // Checks the raw names received, not the mapped keys.
            if (keysUpdated.contains(EventKey.SDK_WIFI_PROVIDER_TIMESTAMP.key)) {
                val provider = manager.settingsLazy.value as WifiProviderCache
                val cache = provider.cache
                // Both cache maps are cleared before the refresh task is scheduled, so lookups
                // made while it runs start from empty.
                cache.entries.clear()
                cache.lookups.clear()
                executor.SdkExecutor.execute(provider, WifiProviderTask(provider, 1))
                for (observer in provider.observers) {
                    observer as WifiProviderObserver
                }
                // The ManagerTask is scheduled only while the snapshot reports the Wi-Fi provider
                // as active.
                if (settings.wifiProvider().isActive()) {
                    executor.SdkExecutor.execute(settings, ManagerTask(manager, 2))
                }
            }
            // Callbacks run after all per-key listeners and the Wi-Fi handling, each receiving the
            // full snapshot.
            for (callback in manager.updateCallbacks) {
                callback.invoke(settings)
            }
        }
    }
}
