/*
 * Gathers helpers for the SDK, plus a few shared instances that are created on first use. The
 * largest group turns string entries from a KpiConfigSource into typed KPI settings. Each
 * build*Kpi method reads its generation, sync and end settings through the shared read*Config
 * helpers, then adds a custom config for its type. An empty entry, or one that deserializes to
 * null, falls back to a Default* object. Other helpers build comparable string keys from
 * connection and SIM state, pick a representative cell from a list, map Wi-Fi frequencies to
 * channels and bands, parse operator codes, convert throughput and error codes, and read an HTTP
 * status line and headers from a raw stream.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Message
import android.os.Messenger
import android.text.format.Formatter
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity
import com.zalrobex.sdk.core.repository.sqlite.user.model.SdkSimEntity
import com.zalrobex.sdk.core.repository.sqlite.user.model.TemporalIdEntity
import com.j256.ormlite.logger.Level
import com.j256.ormlite.logger.Logger
import config.KpiConfigSource
import http.HttpResponse
import network.IpInfo
import permission.LocationPermission
import settings.SettingsHolder
import tracking.EventTracker
import wifi.WifiConnectionInfo
import java.io.InputStream
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.math.max

object SdkUtils {
    @JvmField
    var sdkContext: SdkContext? = null

    @JvmField
    var settingsHolder: SettingsHolder? = null

    @JvmField
    var eventTracker: EventTracker? = null

    @JvmField
    var workScheduler: WorkScheduler? = null

    @JvmField
    var deviceInfoProvider: DeviceInfoProvider? = null

    @JvmField
    val userEntities: Array<Class<*>> = arrayOf(
        AccountInfoEntity::class.java,
        SdkSimEntity::class.java,
        TemporalIdEntity::class.java
    )

    /**
     * Returns the single UserDatabaseHelper stored in UserDatabaseHelper.instance, creating it on
     * the first call. The file migration and the logger change run only on that creating call.
     * Later calls return the cached helper without touching the disk.
     */
    fun getUserDatabase(context: Context): UserDatabaseHelper {
        var userDatabase = UserDatabaseHelper.instance
        if (userDatabase == null) {
            // Move the legacy database file to its current name
            val databasePath = context.getDatabasePath("weplan_user.db")
            // The migration runs only when the legacy file still exists. Once renamed, that file
            // is gone, so later creations skip this block.
            if (databasePath.exists()) {
                val newDatabasePath = context.getDatabasePath("weplan_sdk_user.db")
                // Any file already under the target name is deleted first. Otherwise renameTo may
                // fail and leave the legacy file in place. A failed delete is ignored, and the
                // rename is still attempted.
                if (newDatabasePath.exists()) {
                    try {
                        newDatabasePath.delete()
                    } catch (e: Exception) {
                    }
                }
                // The boolean result of renameTo is not checked. If the rename fails, the helper
                // below opens whatever file is present under the current name.
                databasePath.renameTo(context.getDatabasePath("weplan_sdk_user.db"))
            }
            try {
                // Turns off ORMLite's global logging before the first helper is built, so that
                // helper's setup is not logged. Any failure here is swallowed and never stops the
                // database from being created.
                Logger.setGlobalLogLevel(Level.OFF)
            } catch (e: Exception) {
            }
            // The new helper is stored in the holder before it is returned. The next call then
            // hits the cached path above.
            userDatabase = UserDatabaseHelper(context)
            UserDatabaseHelper.instance = userDatabase
        }
        return userDatabase
    }

    /**
     * Reports whether connectionType appears among the config's connection types, ignoring any
     * entry whose isDisabled() is true. An empty list, or a list whose only matches are disabled,
     * gives false.
     */
    @JvmStatic
    fun containsActive(values: ConnectionTypeConfig, connectionType: ConnectionType): Boolean {
        return values.getConnectionTypes().filter { !it.isDisabled() }.any { it == connectionType }
    }

    @JvmStatic
    fun getSharedManager(context: Context): SharedManager {
        // Same lazy pattern as getUserDatabase: the holder's instance is reused when set.
        // Otherwise a new SharedManager is built from this context and stored before it is
        // returned.
        val sharedManager = SharedManagerHolder.instance
        if (sharedManager != null) {
            return sharedManager
        }
        return SharedManager(context).also { SharedManagerHolder.instance = it }
    }

    /**
     * Averages the dBm values of every cell that has a signal. Cells whose signal or dBm is null
     * are skipped.
     */
    @JvmStatic
    fun averageSignal(connection: ConnectionSnapshot): Double {
        // abs(x) * -1 forces each reading to be negative, so +85 and -85 both count as -85. For
        // example, readings -80 and 90 average to (-80 + -90) / 2 = -85. With no readings left,
        // Kotlin's average() of an empty list returns NaN.
        return connection
            .getCells()
            .mapNotNull { it.signal?.getDbm() }.map { Math.abs(it) * -1 }
            .average()
    }

    /**
     * Reads one end config entry by key. It is the end-config member of the read*Config family
     * that every build*Kpi method uses.
     */
    fun readEndConfig(currentConfig: KpiConfigSource, configKey: String): EndConfig {
        val endConfigStr = currentConfig.getString(configKey)
        // An empty string means the entry is absent, and DefaultEndConfig is used. A non-empty
        // string whose deserialization yields null also falls back to the default. The cast to
        // EndConfig? lets the elvis operator catch that null.
        return if (endConfigStr.isNotEmpty()) {
            EndConfig.serializer.deserialize(endConfigStr) as EndConfig? ?: DefaultEndConfig
        } else {
            DefaultEndConfig
        }
    }

    /**
     * Builds a WifiConnectionInfo from the platform WifiInfo. The IP and the Wi-Fi flag come from
     * ConnectivityManager's active network, not from WifiInfo alone.
     */
    @JvmStatic
    fun getWifiConnectionInfo(wifiInfo: WifiInfo, context: Context): WifiConnectionInfo {
        // When WifiInfo reports no BSSID, a fixed placeholder string takes its place, so the
        // result always holds a non-null value.
        val bssid: String = wifiInfo.bssid ?: "02:00:00:00:00:00"

        // Android wraps UTF-8 SSIDs in double quotes. Both quotes are stripped, so "\"home\""
        // becomes "home". A null SSID becomes the literal "<unknown ssid>".
        val ssid: String = wifiInfo.ssid?.removePrefix("\"")?.removeSuffix("\"") ?: "<unknown ssid>"

        val ip = wifiInfo.ipAddress

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Starts from WifiInfo's packed integer address, formatted as dotted text. This value is
        // kept only if the link-properties lookup below finds no address.
        var deviceIp: String = Formatter.formatIpAddress(ip)

        // The Wi-Fi flag describes the active default network. When capabilities are available, it
        // is true only if that network has the Wi-Fi transport.
        var isWifi = false
        // Filter for a default network, if available.
        val currentNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(currentNetwork)

        if (capabilities != null) {
            isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else if (ip > 0) {
            // Fallback used only when the active network has no readable capabilities. Any
            // positive packed address from WifiInfo then counts as Wi-Fi.
            isWifi = true
        }

        // If the active network has link addresses, the first site-local one is preferred,
        // otherwise the first of any kind. Its host address overwrites deviceIp. An empty address
        // list leaves the WifiInfo address unchanged.
        val currentLinkProperties = connectivityManager.getLinkProperties(currentNetwork)
        currentLinkProperties?.linkAddresses?.let { linkAddresses ->
            val wifiIp =
                linkAddresses.firstOrNull { it.address.isSiteLocalAddress } ?: linkAddresses.firstOrNull()
            wifiIp?.address?.hostAddress?.let { deviceIp = it }
        }

        return WifiConnectionInfo(bssid, ssid, IpInfo(deviceIp, isWifi))
    }

    /**
     * Template for the build*Kpi methods: each reads gen, sync and end configs under its own
     * KpiConfigKey entries, then a custom config, and passes all four with a KPI type to the
     * settings constructor. Here the gen part uses readCellConfig, so it is a CellGenConfig rather
     * than a GenConfig.
     */
    @JvmStatic
    fun buildCellDataKpi(currentConfig: KpiConfigSource): CellDataKpiSettings {
        val dataCellGenConfig = readCellConfig(currentConfig, KpiConfigKey.KPI_CELL_DATA_GEN.getKey())
        val dataCellSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_CELL_DATA_SYNC.getKey())
        val dataCellEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_CELL_DATA_END.getKey())
        val cellDataConfigStr = currentConfig.getString(KpiConfigKey.KPI_CELL_DATA_CUSTOM.getKey())
        // The custom entry follows the same rule as the read*Config helpers: an empty string or a
        // null result from deserialization both yield DefaultCellDataConfig.
        val cellDataConfig = if (cellDataConfigStr.isNotEmpty()) {
            CellDataConfig.serializer.deserialize(cellDataConfigStr) as CellDataConfig? ?: DefaultCellDataConfig
        } else DefaultCellDataConfig

        return CellDataKpiSettings(
            CellKpiType.CELL_DATA,
            dataCellGenConfig,
            dataCellSyncConfig,
            dataCellEndConfig,
            cellDataConfig
        )
    }

    /**
     * Uses the generic readGenConfig for generation. Its custom part falls back to
     * DefaultGlobalThroughputConfig when the entry is empty or deserializes to null.
     */
    @JvmStatic
    fun buildGlobalThroughputKpi(currentConfig: KpiConfigSource): GlobalThroughputKpiSettings {
        val globalThrGenConfig = readGenConfig(currentConfig, KpiConfigKey.KPI_GLOBAL_THROUGHPUT_GEN.getKey())
        val globalThrSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_GLOBAL_THROUGHPUT_SYNC.getKey())
        val globalThrEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_GLOBAL_THROUGHPUT_END.getKey())
        val globalThrConfigStr = currentConfig.getString(KpiConfigKey.KPI_GLOBAL_THROUGHPUT_CUSTOM.getKey())
        val globalThrConfig = if (globalThrConfigStr.isNotEmpty()) {
            GlobalThroughputConfig.serializer.deserialize(globalThrConfigStr) as GlobalThroughputConfig?
                ?: DefaultGlobalThroughputConfig
        } else DefaultGlobalThroughputConfig

        return GlobalThroughputKpiSettings(
            KpiType.GLOBAL_THROUGHPUT,
            globalThrGenConfig,
            globalThrSyncConfig,
            globalThrEndConfig,
            globalThrConfig
        )
    }

    @JvmStatic
    fun buildIndoorKpi(currentConfig: KpiConfigSource): IndoorKpiSettings {
        val indoorGenConfig = readGenConfig(currentConfig, KpiConfigKey.KPI_INDOOR_GEN.getKey())
        val indoorSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_INDOOR_SYNC.getKey())
        val indoorEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_INDOOR_END.getKey())
        val indoorConfigStr = currentConfig.getString(KpiConfigKey.KPI_INDOOR_CUSTOM.getKey())
        val indoorConfig = if (indoorConfigStr.isNotEmpty()) {
            IndoorConfig.serializer.deserialize(indoorConfigStr) as IndoorConfig? ?: DefaultIndoorConfig
        } else DefaultIndoorConfig

        return IndoorKpiSettings(
            KpiType.INDOOR,
            indoorGenConfig,
            indoorSyncConfig,
            indoorEndConfig,
            indoorConfig
        )
    }

    /**
     * Generation comes from readNetworkConfig. No custom string is read here:
     * RemoteLatencyHttpConfig is built around the whole config source, so it can look up its own
     * values.
     */
    @JvmStatic
    fun buildLatencyHttpKpi(currentConfig: KpiConfigSource): LatencyHttpKpiSettings {
        val latencyHttpGenConfig = readNetworkConfig(currentConfig, KpiConfigKey.KPI_LATENCY_HTTP_GEN.getKey())
        val latencyHttpSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_LATENCY_HTTP_SYNC.getKey())
        val latencyHttpEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_LATENCY_HTTP_END.getKey())
        val latencyHttpConfig = RemoteLatencyHttpConfig(currentConfig)

        return LatencyHttpKpiSettings(
            KpiType.LATENCY_HTTP,
            latencyHttpGenConfig,
            latencyHttpSyncConfig,
            latencyHttpEndConfig,
            latencyHttpConfig
        )
    }

    /**
     * Generation comes from readCellConfig, as in buildCellDataKpi. When the custom entry is
     * empty, DefaultLocationCellConfig is used.
     */
    @JvmStatic
    fun buildLocationCellKpi(currentConfig: KpiConfigSource): LocationCellKpiSettings {
        val locationCellGenConfig = readCellConfig(currentConfig, KpiConfigKey.KPI_LOCATION_CELL_GEN.getKey())
        val locationCellSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_LOCATION_CELL_SYNC.getKey())
        val locationCellEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_LOCATION_CELL_END.getKey())
        val locationCellConfigStr = currentConfig.getString(KpiConfigKey.KPI_LOCATION_CELL_CUSTOM.getKey())
        val locationCellEventConfig = if (locationCellConfigStr.isNotEmpty()) {
            LocationCellConfig.serializer.deserialize(locationCellConfigStr) as LocationCellConfig
        } else DefaultLocationCellConfig
        return LocationCellKpiSettings(
            KpiType.LOCATION_CELL,
            locationCellGenConfig,
            locationCellSyncConfig,
            locationCellEndConfig,
            locationCellEventConfig
        )
    }

    /**
     * Same shape as the other builders, with readGenConfig for generation and
     * DefaultLocationConfig as the fallback for the custom part.
     */
    fun buildLocationKpi(currentConfig: KpiConfigSource): LocationKpiSettings {
        val locationGenConfig = readGenConfig(currentConfig, KpiConfigKey.KPI_LOCATION_GEN.getKey())
        val locationSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_LOCATION_SYNC.getKey())
        val locationEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_LOCATION_END.getKey())
        val locationConfigStr = currentConfig.getString(KpiConfigKey.KPI_LOCATION_CUSTOM.getKey())
        val locationEventConfig = if (locationConfigStr.isNotEmpty()) {
            LocationConfig.serializer.deserialize(locationConfigStr) as LocationConfig? ?: DefaultLocationConfig
        } else DefaultLocationConfig
        return LocationKpiSettings(
            KpiType.LOCATION,
            locationGenConfig,
            locationSyncConfig,
            locationEndConfig,
            locationEventConfig
        )
    }

    @JvmStatic
    fun buildPhoneCallKpi(currentConfig: KpiConfigSource): PhoneCallKpiSettings {
        val phoneCallGenConfig = readGenConfig(currentConfig, KpiConfigKey.KPI_PHONE_CALL_GEN.getKey())
        val phoneCallSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_PHONE_CALL_SYNC.getKey())
        val phoneCallEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_PHONE_CALL_END.getKey())
        val phoneCallConfigStr = currentConfig.getString(KpiConfigKey.KPI_PHONE_CALL_CUSTOM.getKey())
        val phoneCallConfig = if (phoneCallConfigStr.isNotEmpty()) {
            PhoneCallConfig.serializer.deserialize(phoneCallConfigStr) as PhoneCallConfig? ?: DefaultPhoneCallConfig
        } else DefaultPhoneCallConfig
        return PhoneCallKpiSettings(
            KpiType.PHONE_CALL,
            phoneCallGenConfig,
            phoneCallSyncConfig,
            phoneCallEndConfig,
            phoneCallConfig
        )
    }

    /**
     * Generation uses readNetworkConfig. The custom ping entry falls back to DefaultPingConfig
     * when it is empty or deserializes to null.
     */
    @JvmStatic
    fun buildPingKpi(currentConfig: KpiConfigSource): PingKpiSettings {
        val pingGenConfig = readNetworkConfig(currentConfig, KpiConfigKey.KPI_PING_GEN.getKey())
        val pingSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_PING_SYNC.getKey())
        val pingEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_PING_END.getKey())
        val pingConfigStr = currentConfig.getString(KpiConfigKey.KPI_PING_CUSTOM.getKey())
        val pingConfig = if (pingConfigStr.isNotEmpty()) {
            PingConfig.serializer.deserialize(pingConfigStr) as PingConfig? ?: DefaultPingConfig
        } else DefaultPingConfig
        return PingKpiSettings(
            KpiType.PING,
            pingGenConfig,
            pingSyncConfig,
            pingEndConfig,
            pingConfig
        )
    }

    @JvmStatic
    fun buildWifiScanKpi(currentConfig: KpiConfigSource): WifiScanKpiSettings {
        val wifiScanGenConfig = readGenConfig(currentConfig, KpiConfigKey.KPI_WIFI_SCAN_GEN.getKey())
        val wifiScanSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_WIFI_SCAN_SYNC.getKey())
        val wifiScanEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_WIFI_SCAN_END.getKey())
        val wifiScanConfigStr = currentConfig.getString(KpiConfigKey.KPI_WIFI_SCAN_CUSTOM.getKey())
        val wifiScanConfig = if (wifiScanConfigStr.isNotEmpty()) {
            WifiScanConfig.serializer.deserialize(wifiScanConfigStr) as WifiScanConfig? ?: DefaultWifiScanConfig
        } else DefaultWifiScanConfig
        return WifiScanKpiSettings(
            KpiType.WIFI_SCAN,
            wifiScanGenConfig,
            wifiScanSyncConfig,
            wifiScanEndConfig,
            wifiScanConfig
        )
    }

    /**
     * Unlike the other builders, this one reads gen and sync through subscription-specific
     * serializers and defaults rather than readGenConfig and readSyncConfig. It also passes Unit
     * as the custom part.
     */
    fun buildSubscriptionInfoKpi(currentConfig: KpiConfigSource): SubscriptionInfoKpiSettings {
        val subscriptionInfoGenConfigStr =
            currentConfig.getString(KpiConfigKey.KPI_SUBSCRIPTION_INFO_GEN.getKey())
        val subscriptionInfoGenConfig = if (subscriptionInfoGenConfigStr.isNotEmpty()) {
            SubscriptionInfoGenConfig.serializer.deserialize(subscriptionInfoGenConfigStr) as SubscriptionInfoGenConfig?
                ?: DefaultSubscriptionInfoGenConfig
        } else DefaultSubscriptionInfoGenConfig
        val subscriptionInfoSyncConfigStr =
            currentConfig.getString(KpiConfigKey.KPI_SUBSCRIPTION_INFO_SYNC.getKey())
        val subscriptionInfoSyncConfig = if (subscriptionInfoSyncConfigStr.isNotEmpty()) {
            SubscriptionInfoSyncConfig.serializer.deserialize(subscriptionInfoSyncConfigStr) as SubscriptionInfoSyncConfig?
                ?: DefaultSubscriptionInfoSyncConfig
        } else DefaultSubscriptionInfoSyncConfig
        val subscriptionInfoEndConfig =
            readEndConfig(currentConfig, KpiConfigKey.KPI_SUBSCRIPTION_INFO_END.getKey())
        return SubscriptionInfoKpiSettings(
            KpiType.SUBSCRIPTION_INFO,
            subscriptionInfoGenConfig,
            subscriptionInfoSyncConfig,
            subscriptionInfoEndConfig,
            Unit
        )
    }

    /**
     * Turns a sorted list of limits into contiguous IntRanges. For [0, 10, 20], index 0 gives
     * 0..9, and index 1, the last pair, gives 10..20. Every range except the last ends one below
     * the next limit, while the last range includes the final limit.
     */
    @JvmStatic
    fun buildRangeList(ranges: List<Int>): RangeList {
        val defaultGroups = mutableListOf<IntRange>()

        // Build consecutive ranges between the given limits
        for (index in 0 until ranges.size - 1) {
            val before = ranges[index]
            // index == size - 2 marks the last pair. Only there is the upper limit kept inclusive
            // instead of reduced by one.
            val after = if (index == ranges.size - 2) {
                ranges[index + 1]
            } else {
                ranges[index + 1] - 1
            }
            defaultGroups.add(IntRange(before, after))
        }

        // A single limit produces no pairs, so it instead splits the whole Int range in two. For
        // [5] this gives Int.MIN_VALUE..4 and 5..Int.MAX_VALUE. An empty list skips both branches
        // and returns an empty RangeList.
        if (defaultGroups.isEmpty() && ranges.size == 1) {
            val range = ranges.firstOrNull()

            range?.let {
                // These guards stop it - 1 from wrapping around. For [Int.MIN_VALUE], only the
                // upper group Int.MIN_VALUE..Int.MAX_VALUE is added.
                if (it > Int.MIN_VALUE) {
                    val lessGroup = IntRange(Int.MIN_VALUE, it - 1)
                    defaultGroups.add(lessGroup)
                }

                if (it < Int.MAX_VALUE) {
                    val greaterGroup = IntRange(it, Int.MAX_VALUE)
                    defaultGroups.add(greaterGroup)
                }
            }
        }

        return RangeList(defaultGroups)
    }

    /**
     * Flattens a ConnectionInfo into one underscore-separated string. A change in any field listed
     * below produces a different key. Every segment, including the last, ends with "_".
     */
    @JvmStatic
    fun buildConnectionKey(connectionInfo: ConnectionInfo): String {
        var connectionKey = ""
        connectionKey += "${connectionInfo.getConnection().getValue()}_${connectionInfo.getNetwork()}_"
        connectionKey += "${connectionInfo.getCoverage()}_"
        connectionKey += "${connectionInfo.getCellSnapshot().getPrimaryCell().getType().getValue()}_"
        connectionKey += "${connectionInfo.getCellSnapshot().getPrimaryCell().identity.getCellId()}_"
        connectionKey += "${connectionInfo.getCellSnapshot().getNeighbourCells().isEmpty()}_"
        // A missing secondary cell snapshot is written as "X" for the type, "x" for the cell id
        // and false for the neighbour check. The key keeps the same number of segments whether or
        // not a secondary cell exists.
        connectionKey += "${connectionInfo.getSecondaryCellSnapshot()?.getPrimaryCell()?.getType()?.getValue() ?: "X"}_"
        connectionKey += "${connectionInfo.getSecondaryCellSnapshot()?.getPrimaryCell()?.identity?.getCellId() ?: "x"}_"
        connectionKey += "${connectionInfo.getSecondaryCellSnapshot()?.getNeighbourCells()?.isEmpty() ?: false}_"
        connectionKey += "${connectionInfo.getLimits().first}_${connectionInfo.getLimits().second}_"
        connectionKey += "${connectionInfo.getServiceState().getDataNrState().getValue()}_"
        connectionKey += "${connectionInfo.getServiceState().getDataRegistration().getRegistrationState()}_"
        connectionKey += "${connectionInfo.getServiceState().getNrState().getValue()}_"
        connectionKey += "${connectionInfo.getServiceState().getVoiceRegistration().getRegistrationState()}_"
        connectionKey += "${connectionInfo.getServiceState().getDuplexMode().getCode()}_"
        connectionKey += "${connectionInfo.getServiceState().getChannelInfo().getCode()}_"
        connectionKey += "${connectionInfo.getServiceState().isCarrierAggregationEnabled()}_"
        connectionKey += "${connectionInfo.getServiceState().isRoaming()}_"
        connectionKey += "${connectionInfo.getServiceState().getDataCoverage().getCode()}_"
        connectionKey += "${connectionInfo.getServiceState().getVoiceCoverage().getCode()}_"
        connectionKey += "${connectionInfo.getCallStatus()}_"
        connectionKey += "${connectionInfo.getWifiSnapshot()?.getBssid() ?: "X"}_"
        connectionKey += "${connectionInfo.getSignalRange()?.first ?: "x"}_"
        connectionKey += "${connectionInfo.getSignalRange()?.last ?: "x"}_"
        connectionKey += "${connectionInfo.getScreenState().getCode()}_"
        connectionKey += "${connectionInfo.getMobilityStatus().getCode()}_"
        connectionKey += "${connectionInfo.getDataSaverStatus()}_"
        // The cell environment adds only its type when unavailable or empty. For cell ids, it adds
        // the type plus the encoded ids. For a cell list, the cells are sorted with CellComparator
        // before formatting, so the same cells in a different order give the same key.
        connectionKey += "${
            when (val cellEnvironment = connectionInfo.getCellEnvironment()) {
                is UnavailableCellEnvironment -> "${cellEnvironment.type}"
                EmptyCellEnvironment -> "${cellEnvironment.type}"
                is CellIdEnvironment -> "${cellEnvironment.type}_${CellEnvironment.encodeCellIds(cellEnvironment.cellIds)}"
                is CellListEnvironment -> "${cellEnvironment.type}_${
                    cellEnvironment.cells
                        .sortedWith(CellComparator())
                        .joinToString(transform = { cell -> cellEnvironment.formatCell(cell) })
                }"
            }
        }_"
        connectionKey += "${connectionInfo.getProcessStatus().getCode()}_"
        connectionKey += "${connectionInfo.getSimConnectionStatus().getKey()}_"
        return connectionKey
    }

    /**
     * Builds a key from SIM state, SIM and network MCC/MNC/country, and network coverage, in that
     * order. Unlike buildConnectionKey, the last segment has no trailing underscore.
     */
    @JvmStatic
    fun buildSimNetworkKey(simNetworkInfo: SimNetworkInfo): String {
        var simNetworkKey = ""
        simNetworkKey += "${simNetworkInfo.getSimState().getCode()}_"
        simNetworkKey += "${simNetworkInfo.getSimMcc()}_"
        simNetworkKey += "${simNetworkInfo.getSimMnc()}_"
        simNetworkKey += "${simNetworkInfo.getSimCountryIso()}_"
        simNetworkKey += "${simNetworkInfo.getNetworkMcc()}_"
        simNetworkKey += "${simNetworkInfo.getNetworkMnc()}_"
        simNetworkKey += "${simNetworkInfo.getNetworkCountryIso()}_"
        simNetworkKey += simNetworkInfo.getNetworkCoverage().getCode()
        return simNetworkKey
    }

    /**
     * Gives a header line " - Hop N" followed by each reply's toString() on its own line. A hop
     * with no replies ends right after the header's line feed.
     */
    @JvmStatic
    fun formatHop(hop: TracerouteHop): String {
        return " - Hop ${hop.getHopNumber()}\n${hop.getReplies().joinToString("\n") { it.toString() }}"
    }

    @JvmStatic
    fun sendMessage(messenger: Messenger, message: Message) {
        // Any failure while sending, for example a RemoteException from a dead target, is
        // swallowed. The message is then dropped without notice to the caller.
        try {
            messenger.send(message)
        } catch (e: Exception) {
        }
    }

    /**
     * Combines the voice registration's network type with the general NR state.
     */
    @JvmStatic
    fun resolveSimCell(networkInfo: ServiceStateInfo): NetworkType {
        return NetworkType.fromValues(
            networkInfo.getVoiceRegistration().getNetworkType().getValue(),
            networkInfo.getNrState().getValue()
        )
    }

    /**
     * Combines the data registration's network type with the data-specific NR state, while
     * resolveSimCell uses the voice side.
     */
    @JvmStatic
    fun resolveDataCell(networkInfo: ServiceStateInfo): NetworkType {
        return NetworkType.fromValues(
            networkInfo.getDataRegistration().getNetworkType().getValue(),
            networkInfo.getDataNrState().getValue()
        )
    }

    /**
     * Joins two parenthesised groups into one human-readable line. The SIM group holds country
     * ISO, MCC, operator name and carrier id. The network group holds country ISO, MCC, operator
     * name and carrier name.
     */
    @JvmStatic
    fun describeSimNetwork(networkInfo: SimNetworkInfo): String {
        val eventInfo =
            "Sim (${networkInfo.getSimCountryIso()}, ${networkInfo.getSimMcc()}, ${networkInfo.getSimOperatorName()}, ${networkInfo.getSimCarrierId()})"
        val linkInfo =
            "Network (${networkInfo.getNetworkCountryIso()}, ${networkInfo.getNetworkMcc()}, ${networkInfo.getNetworkOperatorName()}, ${networkInfo.getNetworkCarrierName()})"
        return "$eventInfo, $linkInfo"
    }

    /**
     * Tries five filters in order of preference and returns the first cell that passes the
     * earliest one. Within a tier, list order decides. An empty list, or one where no cell is
     * registered, serving or valid, returns null.
     */
    fun selectBestCell(cells: List<Cell<*, *>>): Cell<*, *>? {
        // Choose Registered and Serving with a valid identity
        var bestMeasuredMatch = cells.firstOrNull {
            // The == true comparison treats a null registration flag as not registered, so such
            // cells can only match the serving-only and identity-only tiers.
            it.getStatus().isRegistered() == true && it.getStatus().getConnectionStatus().isServing() && it.identity.isValid()
        }

        // Choose any Registered and Serving
        if (bestMeasuredMatch == null) {
            bestMeasuredMatch = cells.firstOrNull {
                it.getStatus().isRegistered() == true && it.getStatus().getConnectionStatus().isServing()
            }
        }

        // Choose Registered with a valid identity
        if (bestMeasuredMatch == null) {
            bestMeasuredMatch = cells.firstOrNull {
                it.getStatus().isRegistered() == true && it.identity.isValid()
            }
        }

        // Choose Serving
        if (bestMeasuredMatch == null) {
            bestMeasuredMatch = cells.firstOrNull {
                it.getStatus().getConnectionStatus().isServing()
            }
        }

        // Choose any cell with a valid identity as last resort
        if (bestMeasuredMatch == null) {
            // Last tier: a cell that is neither registered nor serving is still chosen if its
            // identity is valid.
            bestMeasuredMatch = cells.firstOrNull {
                it.identity.isValid()
            }
        }

        return bestMeasuredMatch
    }

    /**
     * Picks an NR cell from a mixed list. Only NrCell entries whose NR-ARFCN is below
     * Int.MAX_VALUE and whose PCI lies in 0..1007 are considered.
     */
    @JvmStatic
    fun selectBestCellInfo(cells: ArrayList<*>): NrCell? {
        return try {
            val validCells = cells
                .filterIsInstance<NrCell>()
                .filter {
                    ((it.identity as NrCellIdentity).getNrArfcn() < Int.MAX_VALUE &&
                            (it.identity as NrCellIdentity).getPci() in 0..1007)
                }

            // Prefers the first valid cell whose SS-RSRP lies in -139..-45. If no cell qualifies,
            // it returns the first valid cell, regardless of signal.
            validCells.firstOrNull {
                val signal = it.signal as NrCellSignal?
                signal != null && signal.getSsRsrp() in -139..-45
            } ?: validCells.firstOrNull()
        } catch (e: Exception) {
            // Any exception thrown while filtering, including a failed cast of identity or signal,
            // makes the whole lookup return null instead of throwing.
            null
        }
    }

    @JvmStatic
    fun resolveCellWithFallback(networkInfo: ServiceStateInfo): NetworkType {
        val primaryType = networkInfo.getDataRegistration().getNetworkType()
        // Only the UNKNOWN network type triggers the fallback to the voice registration's type. In
        // either case the general NR state is used, not the data NR state.
        val resolvedType = if (primaryType == NetworkType.NETWORK_TYPE_UNKNOWN) {
            networkInfo.getVoiceRegistration().getNetworkType()
        } else primaryType
        return NetworkType.fromValues(
            resolvedType.getValue(),
            networkInfo.getNrState().getValue()
        )
    }

    /**
     * Rejects four fixed cell id values: 2147483647 (Int.MAX_VALUE widened to Long),
     * Long.MAX_VALUE, 0 and one further fixed value. Any other id, negative ones included, passes.
     */
    fun isValidCellId(identity: CellIdentity): Boolean {
        return identity.getCellId() != 2147483647L && identity.getCellId() != Long.MAX_VALUE &&
                identity.getCellId() != 0L && identity.getCellId() != 268435455L
    }

    fun hasValidLocationOrCell(snapshot: LocationCellSnapshot): Boolean {
        val location = snapshot.getLocation()
        // A valid location is enough to return true. Only when the location is missing or invalid
        // does the primary cell's identity decide. A missing primary cell counts as invalid.
        if (location == null || !location.isValid()) {
            val isCellValid = snapshot.getPrimaryCell()?.identity?.isValid() ?: false
            if (!isCellValid) {
                return false
            }
        }
        return true
    }

    /**
     * Delegates to the serializer held on ServiceStateInfo, so the output format is whatever that
     * serializer produces.
     */
    fun serviceStateToJson(serviceState: ServiceStateInfo): String {
        return ServiceStateInfo.serializer.serialize(serviceState)
    }

    /**
     * Takes the first three characters of the network operator code as the MCC. For "310260" this
     * gives 310. A code of three characters or fewer gives null. Non-digit characters make
     * Integer.valueOf throw NumberFormatException.
     */
    @JvmStatic
    fun parseMcc(operatorInfo: OperatorInfo): Int? {
        val mcc = operatorInfo.getNetworkOperator()
        return if (mcc.length <= 3) {
            null
        } else {
            Integer.valueOf(mcc.substring(0, 3))
        }
    }

    /**
     * Everything after the first three characters is the MNC. For "21407", "07" parses to 7, so
     * leading zeros are lost. The length check matches parseMcc.
     */
    @JvmStatic
    fun parseMnc(operatorInfo: OperatorInfo): Int? {
        val mnc = operatorInfo.getNetworkOperator()
        return if (mnc.length <= 3) {
            null
        } else {
            Integer.valueOf(mnc.substring(3))
        }
    }

    /**
     * Same parsing as parseMcc, applied to the SIM operator code instead of the network one.
     */
    @JvmStatic
    fun parseSimMcc(operatorInfo: OperatorInfo): Int? {
        val mcc = operatorInfo.getSimOperator()
        return if (mcc.length <= 3) {
            null
        } else {
            Integer.valueOf(mcc.substring(0, 3))
        }
    }

    /**
     * Same parsing as parseMnc, applied to the SIM operator code.
     */
    @JvmStatic
    fun parseSimMnc(operatorInfo: OperatorInfo): Int? {
        val mnc = operatorInfo.getSimOperator()
        return if (mnc.length <= 3) {
            null
        } else {
            Integer.valueOf(mnc.substring(3))
        }
    }

    /**
     * Shared by the network-test builders (latency, ping, speedtest, traceroute, video, YouTube,
     * web). An empty entry, or one that deserializes to null, yields DefaultNetworkGenConfig.
     */
    fun readNetworkConfig(currentConfig: KpiConfigSource, configKey: String): NetworkGenConfig {
        val networkConfigStr = currentConfig.getString(configKey)
        return if (networkConfigStr.isNotEmpty()) {
            NetworkGenConfig.serializer.deserialize(networkConfigStr) as NetworkGenConfig? ?: DefaultNetworkGenConfig
        } else DefaultNetworkGenConfig
    }

    /**
     * Used by every build*Kpi method except buildSubscriptionInfoKpi. It applies the same
     * empty-or-null fallback, to DefaultSyncConfig.
     */
    fun readSyncConfig(currentConfig: KpiConfigSource, configKey: String): SyncConfig {
        val syncConfigStr = currentConfig.getString(configKey)
        return if (syncConfigStr.isNotEmpty()) {
            SyncConfig.serializer.deserialize(syncConfigStr) as SyncConfig? ?: DefaultSyncConfig
        } else DefaultSyncConfig
    }

    /**
     * Generic generation config for the builders that use neither cell nor network settings. The
     * fallback is DefaultGenConfig.
     */
    fun readGenConfig(currentConfig: KpiConfigSource, configKey: String): GenConfig {
        val genConfigStr = currentConfig.getString(configKey)
        return if (genConfigStr.isNotEmpty()) {
            GenConfig.serializer.deserialize(genConfigStr) as GenConfig? ?: DefaultGenConfig
        } else DefaultGenConfig
    }

    /**
     * Used for the cell-based builders, cell data and location cell. The fallback is
     * DefaultCellGenConfig.
     */
    fun readCellConfig(currentConfig: KpiConfigSource, configKey: String): CellGenConfig {
        val cellGenConfigStr = currentConfig.getString(configKey)
        return if (cellGenConfigStr.isNotEmpty()) {
            CellGenConfig.serializer.deserialize(cellGenConfigStr) as CellGenConfig? ?: DefaultCellGenConfig
        } else DefaultCellGenConfig
    }

    /**
     * Serializes with the Gson instance held on NetworkMetrics, passing the class explicitly so
     * the declared type drives serialization.
     */
    @JvmStatic
    fun toJson(networkMetrics: NetworkMetrics): String {
        return NetworkMetrics.gson.toJson(networkMetrics, NetworkMetrics::class.java)
    }

    /**
     * Same averaging as averageSignal, but only over cells of the given type. If no cell of that
     * type has a dBm reading, the result is NaN.
     */
    @JvmStatic
    fun averageSignalByType(connection: ConnectionSnapshot, type: CellType): Double {
        return connection
            .getCells()
            .filter { it.getType() == type }
            .mapNotNull { it.signal?.getDbm() }.map { Math.abs(it) * -1 }
            .average()
    }

    /**
     * Returns the channel for a frequency in MHz, or -1 when the frequency is outside all three
     * band ranges.
     */
    @JvmStatic
    fun getWifiChannel(networkInfo: WifiFrequencyInfo): Int {
        val frequency = networkInfo.getFrequency()

        return when {
            // Exact center frequencies hit this lookup first. 2484 maps to 14, even though the
            // linear formula below would give 15.
            frequency == 2412 -> 1
            frequency == 2417 -> 2
            frequency == 2422 -> 3
            frequency == 2427 -> 4
            frequency == 2432 -> 5
            frequency == 2437 -> 6
            frequency == 2442 -> 7
            frequency == 2447 -> 8
            frequency == 2452 -> 9
            frequency == 2457 -> 10
            frequency == 2462 -> 11
            frequency == 2467 -> 12
            frequency == 2472 -> 13
            frequency == 2484 -> 14
            // Catches in-band frequencies that are not exact centers. (f - 2412) / 5 is truncated,
            // then 1 is added. 2414 gives 0 + 1 = 1, and 2480 gives 13 + 1 = 14. The result is
            // capped at 14.
            frequency in 2412..2484 -> { // 2.4Ghz Band
                val channels = ((frequency - 2412.0) / 5.0).toInt() + 1
                kotlin.math.min(14, channels)
            }
            // Linear mapping from 5170 MHz, which gives channel 34. For example, 5180 gives (10 /
            // 5) + 34 = 36, and 5825 gives 131 + 34 = 165.
            frequency in 5170..5825 -> { // 5Ghz Band
                val channels = ((frequency - 5170.0) / 5.0).toInt() + 34
                channels
            }
            // Counts from 5950 MHz with no offset. For example, 5955 gives 1 and 6115 gives 33.
            frequency in 5925..7125 -> { // 6Ghz Band
                val channels = ((frequency - 5950.0) / 5.0).toInt()
                channels
            }
            else -> -1
        }
    }

    /**
     * The band ranges match getWifiChannel for 5 and 6 GHz. The 2.4 GHz range here, 2401..2495, is
     * wider than the 2412..2484 range used for channels.
     */
    @JvmStatic
    fun getWifiBand(networkInfo: WifiFrequencyInfo): WifiBand {
        val frequency = networkInfo.getFrequency()
        return when (frequency) {
            in 2401..2495 -> WifiBand.Band2dot4Ghz
            in 5170..5825 -> WifiBand.Band5Ghz
            in 5925..7125 -> WifiBand.Band6Ghz
            else -> WifiBand.Unknown
        }
    }

    @JvmStatic
    fun calculateBitrate(
        event: ThroughputEvent
    ): Float {
        val bytes = event.getBytes()
        val elapsedTimeInMillis = event.getElapsedTimeMillis()

        // Elapsed time is clamped to at least 1 ms, so a zero or negative duration cannot divide
        // by zero. Such a duration is treated as 1 ms.
        val deltaTimeInMillis = max(1L, elapsedTimeInMillis)
        // Gives bits per second: bytes times 8, divided by milliseconds, times 1000. For example,
        // 125000 bytes over 1000 ms gives 1000000.
        return ((bytes.toFloat() * 8) / deltaTimeInMillis) * 1000
    }

    /**
     * Maps a numeric error code to an SdkError. Location permission codes carry the matching
     * LocationPermission level. Most other codes map to a singleton error object.
     */
    fun sdkErrorFromCode(code: Int): SdkError {
        // Searches the enum in declaration order, so if two entries share a code, the first one
        // wins. Any code with no match becomes SdkErrorCode.Unknown.
        val errorCode = SdkErrorCode.values().firstOrNull { it.getCode() == code } ?: SdkErrorCode.Unknown
        return when (errorCode) {
            SdkErrorCode.CoarseLocationPermissionNotAvailable -> PermissionNotAvailableError(LocationPermission.COARSE)
            SdkErrorCode.FineLocationPermissionNotAvailable -> PermissionNotAvailableError(LocationPermission.FINE)
            SdkErrorCode.BackgroundLocationPermissionNotAvailable -> PermissionNotAvailableError(LocationPermission.BACKGROUND)
            SdkErrorCode.NotAuthorized -> NotAuthorizedError("Not authorized")
            SdkErrorCode.InvalidApiCredential -> InvalidApiCredentialError
            SdkErrorCode.SdkRegisterError -> SdkRegisterFailedError
            SdkErrorCode.BackgroundLimitError -> BackgroundLimitError
            SdkErrorCode.Notification -> NotificationError
            SdkErrorCode.UsageStats -> UsageStatsError
            SdkErrorCode.OSVersionNotSupported -> OsVersionNotSupportedError
            SdkErrorCode.MissingNotificationRequirement -> MissingNotificationRequirementError
            SdkErrorCode.CountryNotEnabled -> CountryNotEnabledError
            SdkErrorCode.OptOutUser -> OptOutUserError
            SdkErrorCode.ClientCredentialsNotValid -> ClientCredentialsNotValidError
            // Both the Unknown code and the generic PermissionNotAvailable code end up as
            // UnknownSdkError. Only the three location-specific codes produce a
            // PermissionNotAvailableError.
            SdkErrorCode.Unknown, SdkErrorCode.PermissionNotAvailable -> UnknownSdkError
        }
    }

    /**
     * True for any non-empty client id. Whitespace alone counts as present.
     */
    fun hasClientId(credentials: ClientCredentials): Boolean {
        return credentials.getClientId().isNotEmpty()
    }

    @JvmStatic
    fun createCellCounter(sdkContext: SdkContext, cellRepository: CellRepository? = null, threadName: String? = null): CellCounter {
        val context = sdkContext.context
        // The repository is built from the optional cellRepository plus the context's preferences
        // from RepositoryFactory. The third constructor argument is always null here, and
        // threadName is passed through unchanged, null included.
        return CellCounter(
            context,
            CellCounterRepository(cellRepository, RepositoryFactory.get(context).getPreferences()),
            null,
            threadName
        )
    }

    /**
     * Generation uses readNetworkConfig. The custom part is RemoteSpeedtestConfig wrapping the
     * whole config source rather than a deserialized string.
     */
    @JvmStatic
    fun buildSpeedtestKpi(currentConfig: KpiConfigSource): SpeedtestKpiSettings {
        val speedtestGenConfig = readNetworkConfig(currentConfig, KpiConfigKey.KPI_SPEEDTEST_GEN.getKey())
        val speedtestSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_SPEEDTEST_SYNC.getKey())
        val speedtestEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_SPEEDTEST_END.getKey())
        val speedtestConfig = RemoteSpeedtestConfig(currentConfig)

        return SpeedtestKpiSettings(
            KpiType.SPEEDTEST,
            speedtestGenConfig,
            speedtestSyncConfig,
            speedtestEndConfig,
            speedtestConfig
        )
    }

    /**
     * Same layout as buildSpeedtestKpi, with RemoteTracerouteConfig as the custom part.
     */
    @JvmStatic
    fun buildTracerouteKpi(currentConfig: KpiConfigSource): TracerouteKpiSettings {
        val tracerouteGenConfig = readNetworkConfig(currentConfig, KpiConfigKey.KPI_TRACEROUTE_GEN.getKey())
        val tracerouteSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_TRACEROUTE_SYNC.getKey())
        val tracerouteEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_TRACEROUTE_END.getKey())
        val tracerouteConfig = RemoteTracerouteConfig(currentConfig)

        return TracerouteKpiSettings(
            KpiType.TRACEROUTE,
            tracerouteGenConfig,
            tracerouteSyncConfig,
            tracerouteEndConfig,
            tracerouteConfig
        )
    }

    /**
     * Generation uses readNetworkConfig. The custom part is deserialized from the video custom
     * entry and falls back to DefaultVideoConfig.
     */
    @JvmStatic
    fun buildVideoKpi(currentConfig: KpiConfigSource): VideoKpiSettings {
        val videoGenConfig = readNetworkConfig(currentConfig, KpiConfigKey.KPI_VIDEO_GEN.getKey())
        val videoSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_VIDEO_SYNC.getKey())
        val videoEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_VIDEO_END.getKey())
        val videoConfigStr = currentConfig.getString(KpiConfigKey.KPI_VIDEO_CUSTOM.getKey())
        val videoConfig = if (videoConfigStr.isNotEmpty()) {
            VideoConfig.serializer.deserialize(videoConfigStr) as VideoConfig? ?: DefaultVideoConfig
        } else DefaultVideoConfig

        return VideoKpiSettings(
            KpiType.VIDEO,
            videoGenConfig,
            videoSyncConfig,
            videoEndConfig,
            videoConfig
        )
    }

    /**
     * Generation uses readNetworkConfig. The custom part is RemoteYoutubeConfig built over the
     * config source, so no custom string is read here.
     */
    @JvmStatic
    fun buildYoutubeKpi(currentConfig: KpiConfigSource): YoutubeKpiSettings {
        val youtubeGenConfig = readNetworkConfig(currentConfig, KpiConfigKey.KPI_YOUTUBE_GEN.getKey())
        val youtubeSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_YOUTUBE_SYNC.getKey())
        val youtubeEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_YOUTUBE_END.getKey())
        val sharedMediaTestConfig = RemoteYoutubeConfig(currentConfig)

        return YoutubeKpiSettings(
            KpiType.YOUTUBE,
            youtubeGenConfig,
            youtubeSyncConfig,
            youtubeEndConfig,
            sharedMediaTestConfig
        )
    }

    /**
     * Generation uses readNetworkConfig. The custom web entry falls back to DefaultWebConfig when
     * it is empty or deserializes to null.
     */
    @JvmStatic
    fun buildWebKpi(currentConfig: KpiConfigSource): WebKpiSettings {
        val webGenConfig = readNetworkConfig(currentConfig, KpiConfigKey.KPI_WEB_GEN.getKey())
        val webSyncConfig = readSyncConfig(currentConfig, KpiConfigKey.KPI_WEB_SYNC.getKey())
        val webEndConfig = readEndConfig(currentConfig, KpiConfigKey.KPI_WEB_END.getKey())
        val webConfigStr = currentConfig.getString(KpiConfigKey.KPI_WEB_CUSTOM.getKey())
        val webConfig = if (webConfigStr.isNotEmpty()) {
            WebConfig.serializer.deserialize(webConfigStr) as WebConfig? ?: DefaultWebConfig
        } else DefaultWebConfig

        return WebKpiSettings(
            KpiType.WEB,
            webGenConfig,
            webSyncConfig,
            webEndConfig,
            webConfig
        )
    }

    /**
     * Reads the stream byte by byte, one line at a time, until a blank CRLF line or the end of the
     * stream. It returns the status code and message, every line containing ": " as a header, and
     * a byte count. With no matching status line, the code stays -1 and the message stays empty.
     */
    fun InputStream.parseHttpResponse(): HttpResponse {
        val rawHeaders: MutableList<HttpHeader> = ArrayList()
        // The count starts at 1, and each line's full length, terminators included, is added to
        // it. For "HTTP/1.1 200 OK\r\n" (17), "Content-Type: text/html\r\n" (25) and "\r\n" (2),
        // bytesRead is 1 + 17 + 25 + 2 = 45.
        var bytesRead = 1
        var statusLine = ""
        var statusCode = -1
        var statusMessage = ""
        var line: String
        do {
            // Read a single line, including its line feed
            line = try {
                val buffer = StringBuilder()
                while (true) {
                    // Each byte becomes one char, so a multi-byte UTF-8 character adds several
                    // chars. The byte count still matches the stream.
                    val readChar = read()
                    if (readChar == -1) {
                        break
                    }
                    buffer.append(readChar.toChar())
                    // Byte 10 ends the line and stays in the buffer. A lone carriage return does
                    // not end a line.
                    if (readChar == 10) {
                        break
                    }
                }
                buffer.toString()
            } catch (exception: Throwable) {
                ""
            }
            // A read failure turns the line into "", which adds nothing to the count and ends the
            // loop below.
            bytesRead += line.length
            val regex = "^(HTTP|TTP)/\\d+(\\.\\d+)?\\s+\\d{3}\\s+.*$"
            // The status pattern is tested with CR and LF removed. It also accepts lines that
            // start with "TTP/", which then get an "H" prepended. For example, "TTP/1.1 404 Not
            // Found" becomes "HTTP/1.1 404 Not Found".
            if (line.replace("\r", "").replace("\n", "").matches(regex.toRegex())) {
                statusLine = if (line.startsWith("H")) line else "H$line"

                // The second pattern allows only one digit on each side of the version dot and
                // needs single whitespace separators. A line can pass the first check and still
                // fail here, which leaves the previous code and message unchanged.
                val statusRegex = Pattern.compile("^HTTP/\\d(?:\\.\\d)?\\s(\\d{3})\\s(.+)$")
                val status = statusRegex.toRegex()
                    .find(statusLine.replace("\r", "").replace("\n", ""))
                    ?.let {
                        Pair(it.groupValues[1].toInt(), it.groupValues[2])
                    }

                // For "HTTP/1.1 200 OK", group 1 gives 200 and group 2 gives "OK". A later
                // matching line overwrites both.
                status?.let { (code, message) ->
                    statusCode = code
                    statusMessage = message
                }
            }
            // Any line containing ": " counts as a header, the status line included if its message
            // contains ": ".
            val hasPair = line.contains(": ")
            if (hasPair) {
                // After the trailing CRLF is removed, the line is split on every ": ". A value
                // that itself contains ": " therefore gives HttpHeader more than two parts.
                val header = line.removeSuffix("\r\n").split(": ")
                rawHeaders.add(HttpHeader(header))
            }
        } while (line != "\r\n" && line.isNotEmpty())
        // The loop has exited on the exact two-character "\r\n" line or on an empty read, so that
        // terminator's length is already counted in bytesRead.
        return HttpResponse(statusCode, statusMessage, rawHeaders, bytesRead)
    }
}
