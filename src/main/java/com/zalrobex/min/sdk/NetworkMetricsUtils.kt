/*
 * Gathers stateless helpers over network measurements: cell identity keys, ping statistics,
 * traffic totals, choice of sampling level and profile, metric key names and request headers. Most
 * methods read only their arguments and return a derived value. The shared state is the four
 * nullable global fields, plus the notifier cached in ServiceNotifierHolder by getOrCreate. ping
 * is the only method that starts an external process. getSamplingProfile relies on the provider's
 * own getSamplingLevel, while getSamplingLevel here encodes the same precedence: charging first,
 * then coverage, then call state, then mobility.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.util.Base64
import java.io.BufferedReader
import java.io.InputStreamReader
import persistence.PersistenceManager

/**
 * Helpers for network measurements, sampling profiles, pings and SDK metrics.
 */
object NetworkMetricsUtils {

    /**
     * Mutable global slots that are null until some other code assigns them, so every reader must
     * handle null.
     */
    @JvmField
    var sdkComponent: SdkComponent? = null

    @JvmField
    var primaryTimeSource: SystemPingTimeSource? = null

    @JvmField
    var secondaryTimeSource: SystemPingTimeSource? = null

    @JvmField
    var services: SdkServices? = null

    @JvmStatic
    fun hasValidHardware(snapshot: NetworkSnapshot): Boolean = snapshot.hardware?.isValid() ?: false

    @JvmStatic
    fun toJson(settings: SyncSettings): String = SyncSettingsSerializer.serializer.value.toJson(settings)

    @JvmStatic
    fun hasCredentials(credentials: ClientCredentials): Boolean =
        credentials.clientId().length > 0 && credentials.clientSecret().length > 0

    @JvmStatic
    fun getMedianValue(summary: PingStatsSummary): Double? {
        // Hosts whose sampleValue is null are dropped, so the result comes only from hosts that
        // produced a sample.
        val values = summary.hosts.mapNotNull { it.sampleValue() }
        if (values.isNotEmpty()) {
            // The collected values go through a chain of helpers, and the resulting array is then
            // reduced over its full range from 0 to size.
            val samples = vn.x_2.W(ro.n_2.a(go.i_2(3, ro.i_2(values, 1), sq.d_2.b)))
            return cq.a_2.b.a(samples, 0, samples.size)
        }
        // An empty host list, or one where every host lacks a sample, gives null rather than zero.
        return null
    }

    @JvmStatic
    fun cellKey(cell: CellIdentity): String =
        com.zalrobex.min.sdk.StringUtils.padStart(3, cell.mcc().toString()) + "-" + com.zalrobex.min.sdk.StringUtils.padStart(2, cell.mnc().toString()) + "-" + cell.cellId()

    @JvmStatic
    fun lteCellKey(cell: LteCellIdentity): String {
        val mcc = com.zalrobex.min.sdk.StringUtils.padStart(3, cell.mcc().toString())
        val mnc = com.zalrobex.min.sdk.StringUtils.padStart(2, cell.mnc().toString())
        val tac = com.zalrobex.min.sdk.StringUtils.padStart(5, cell.tac().toString())
        // The binary string has no leading zeros, so it is padded to 28 characters before cutting
        // off the upper 12.
        val binary = Integer.toBinaryString(cell.ci())
        // Keeps the lower 16 bits of the 28-bit cell identity
        val lowerBits = com.zalrobex.min.sdk.StringUtils.padStart(28, binary).substring(12)
        // The remaining 16 binary digits are parsed base 2 and written back in decimal, so the
        // value always fits in 0..65535.
        val cellId = lowerBits.toLong(2).toString(10)
        // Key layout is mcc-mnc-tac-cellId, with the parts padded to widths 3, 2, 5 and 5.
        return mcc + "-" + mnc + "-" + tac + "-" + com.zalrobex.min.sdk.StringUtils.padStart(5, cellId)
    }

    @JvmStatic
    fun gsmCellKey(cell: GsmCellIdentity): String =
        com.zalrobex.min.sdk.StringUtils.padStart(3, cell.mcc().toString()) + "-" + com.zalrobex.min.sdk.StringUtils.padStart(2, cell.mnc().toString()) + "-" +
            com.zalrobex.min.sdk.StringUtils.padStart(5, cell.lac().toString()) + "-" + com.zalrobex.min.sdk.StringUtils.padStart(5, cell.cid().toString())

    @JvmStatic
    fun getAverage(summary: PingStatsSummary): Double {
        val values = summary.hosts.map { it.average() }
        // The divisor is at least 1, so an empty host list gives 0.0 instead of NaN; e.g. averages
        // 10 and 20 give 15.0.
        return values.sum() / Math.max(1, values.size)
    }

    @JvmStatic
    fun percentage(stats: HostStats): Double {
        val max = stats.max().toDouble()
        val min = stats.min().toDouble()
        // Places current within [min, max] as a percentage: min 10, max 30, current 20 gives 50.0.
        // When max equals min the range is taken as 1, so no division by zero occurs.
        return (stats.current() - min) / Math.max(max - min, 1.0) * 100
    }

    @JvmStatic
    fun sumTrafficCounters(result: TrafficResult): Long {
        var total = 0L
        for (entry in result.counters()) {
            // Each payload must be a Number or the cast throws; the Long sum wraps silently on
            // overflow.
            total += (entry.payload as Number).toLong()
        }
        return total
    }

    @JvmStatic
    fun getTotalTraffic(request: TaskRequest): Long =
        (request.getResult()?.downloadUsage()?.bytes() ?: 0L) + (request.getResult()?.uploadUsage()?.bytes() ?: 0L)

    @JvmStatic
    fun getExpectedCount(task: ProbeTask): Long {
        val samples = task.getResult()?.samples() ?: return 0L
        // Multiplies the number of samples by packets per sample and by repetitions: 3 samples, 10
        // packets and 2 repetitions give 60. No result gives 0.
        return samples.size.toLong() * task.getParams().packetCount() * task.getParams().repetitions()
    }

    @JvmStatic
    fun attachListener(marker: ServiceMarker, listener: Function1<*, *>): EventHandler2 {
        // The marker must really be an EventSource; otherwise the cast throws ClassCastException
        // before anything is registered.
        val source = marker as EventSource
        val handler = EventHandler2(listener, 7)
        source.register(handler)
        return handler
    }

    @JvmStatic
    fun profileFor(profiles: NetworkProfiles, connection: ConnectionType, coverageInfo: NetworkCoverageInfo): NetworkProfile? {
        // Wi-Fi takes priority, so the cellular coverage is not looked at for Wi-Fi connections.
        if (connection == ConnectionType.WIFI) {
            return profiles.wifi()
        }
        return when (coverageInfo.coverage()) {
            Coverage.COVERAGE_2G -> profiles.profile2g()
            Coverage.COVERAGE_3G -> profiles.profile3g()
            Coverage.COVERAGE_4G -> profiles.profile4g()
            Coverage.COVERAGE_5G -> profiles.profile5g()
            // Coverage states that carry no network generation have no profile, so callers must
            // handle null.
            Coverage.COVERAGE_ON,
            Coverage.COVERAGE_UNKNOWN,
            Coverage.COVERAGE_SIM_UNAVAILABLE,
            Coverage.COVERAGE_OFF,
            Coverage.COVERAGE_NULL,
            Coverage.COVERAGE_LIMITED -> null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun ping(
        runner: PingRunner,
        ipVersion: IpVersion,
        host: String,
        packetSize: Int,
        count: Int,
        interval: Double,
        userLatency: Boolean = true,
        timeSource: PingTimeSource = SdkDefaults.timeSource,
    ): PingReport {
        // With an empty host no process is started; the report is built from the parameters alone
        // (see the end of the method).
        if (host.length > 0) {
            val command = ArrayList<String>()
            command.add(
                "/system/bin/" + when (ipVersion) {
                    IpVersion.IpV6 -> "ping6"
                    else -> "ping"
                }
            )
            command.add("-c")
            command.add(count.toString())
            command.add("-s")
            command.add(packetSize.toString())
            command.add("-i")
            // The interval is passed in seconds as the Double's text, e.g. 0.2 becomes "0.2".
            command.add(interval.toString())
            if (userLatency) {
                command.add("-U")
            }
            command.add(host)
            val process = Runtime.getRuntime().exec(command.toTypedArray())
            val builder: PingResultBuilder = try {
                // The output is parsed before waitFor, because a process whose output pipe fills
                // up can block and never exit if nobody reads it.
                PingRunner.parse(process, host, count, interval, timeSource)
            } catch (e: Exception) {
                ErrorLogger.log(e, "Ping", PingErrorInfo(host, count, interval))
                // On a parse failure a bare builder keeps host, count and interval so the report
                // still describes what was asked; e.g. interval 0.2 gives 200 ms.
                val fallback = PingResultBuilder(timeSource)
                fallback.host = host
                fallback.count = count
                fallback.intervalMillis = (1000 * interval).toLong()
                fallback
            }
            val exitValue = process.waitFor()
            StringBuilder("Exit Value: ").append(exitValue)
            val exitCode: Int? = exitValue
            // Exit code 0 maps to SUCCESS and 2 to FAILURE; any other code is wrapped as it
            // stands.
            builder.exitStatus = when (exitCode) {
                0 -> ProcessExitStatus.SUCCESS
                2 -> ProcessExitStatus.FAILURE
                null -> ProcessExitStatus.NONE
                else -> ProcessExitStatus(exitCode)
            }
            if (exitValue != 0) {
                var errorOutput: String? = null
                try {
                    // stderr is read only on a non-zero exit, and any failure to read it leaves
                    // errorOutput unset.
                    errorOutput = u0.g_2.K(BufferedReader(InputStreamReader(process.errorStream)))
                } catch (e: Exception) {
                    // The error output is optional
                }
                if (errorOutput != null) {
                    builder.errorOutput = errorOutput
                }
            }
            // The process is destroyed only after the exit code and stderr have been collected.
            process.destroy()
            return PingReport(builder)
        }
        val builder = PingResultBuilder(timeSource)
        builder.host = host
        builder.count = count
        builder.intervalMillis = (interval * 1000).toLong()
        return PingReport(builder)
    }

    @JvmStatic
    fun getOrCreate(context: Context): ServiceNotifier {
        // Lazily creates the shared notifier on the first call and returns the cached one after
        // that.
        val current = ServiceNotifierHolder.instance
        if (current == null) {
            // The application context is used, not the caller's context, because the monitor is
            // stored globally. If PersistenceManager.init() fails, an empty notifier is cached
            // instead.
            if (PersistenceManager.init()) {
                return ConnectivityMonitor(context.applicationContext).also { ServiceNotifierHolder.instance = it }
            }
            return SdkDefaults.emptyNotifier.also { ServiceNotifierHolder.instance = it }
        }
        return current
    }

    @JvmStatic
    fun getSessionConfig(snapshot: NetworkSnapshot): SnapshotBase? = snapshot.sensorState?.end

    @JvmStatic
    fun getSamplingLevel(
        provider: SamplingProfileProvider,
        callState: CallState,
        deviceStatus: DeviceStatus,
        coverage: CoverageStatus,
        mobility: MobilityStatus,
    ): SamplingLevel {
        // Charging overrides every other input.
        if (deviceStatus.isCharging()) {
            return provider.getConfig().charging()
        }
        // Off, null and limited coverage each have their own level. Only the remaining coverage
        // states go on to check call state and then mobility.
        return when (coverage) {
            CoverageStatus.COVERAGE_OFF -> provider.getConfig().coverageOff()
            CoverageStatus.COVERAGE_NULL -> provider.getConfig().coverageNull()
            CoverageStatus.COVERAGE_LIMITED -> provider.getConfig().coverageLimited()
            CoverageStatus.COVERAGE_ON,
            CoverageStatus.COVERAGE_SIM_UNAVAILABLE,
            CoverageStatus.COVERAGE_UNKNOWN -> when (callState) {
                // Ringing and off-hook both count as being in a call, which takes precedence over
                // mobility.
                CallState.Ringing,
                CallState.Offhook -> provider.getConfig().inCall()
                CallState.Idle,
                CallState.Unknown -> when (mobility) {
                    MobilityStatus.IN_VEHICLE -> provider.getConfig().inVehicle()
                    MobilityStatus.ON_BICYCLE -> provider.getConfig().onBicycle()
                    MobilityStatus.ON_FOOT -> provider.getConfig().onFoot()
                    MobilityStatus.RUNNING -> provider.getConfig().running()
                    MobilityStatus.STILL -> provider.getConfig().still()
                    MobilityStatus.TILTING -> provider.getConfig().tilting()
                    MobilityStatus.WALKING -> provider.getConfig().walking()
                    MobilityStatus.UNINITIALIZED,
                    MobilityStatus.UNKNOWN -> provider.getConfig().otherMobility()
                }
            }
        }
    }

    @JvmStatic
    fun readToken(config: SdkConfig, id: String): SdkAnnotation {
        // Falls back first to the first token and then to DeviceProps, so an unknown id never
        // yields null.
        val match = config.tokens.firstOrNull { it.getId() == id }
        if (match == null) {
            return (config.tokens.firstOrNull() as SdkAnnotation?) ?: DeviceProps
        }
        return match
    }

    /**
     * Picks the host with the largest max and returns that max; null when there are no hosts.
     */
    @JvmStatic
    fun getMaximum(summary: PingStatsSummary): Int? = summary.hosts.maxByOrNull { it.max() }?.max()

    @JvmStatic
    fun getType(metric: Metric): String = when (metric) {
        Metric.Counter -> "counter"
        Metric.KpiName -> "kpi_name"
        Metric.KpiSyncCount -> "kpi_sync_count"
        Metric.KpiDataHasGeo -> "kpi_data_has_geo"
        Metric.KpiDataCount -> "kpi_data_count"
        Metric.KpiDataCountGeo -> "kpi_data_count_geo"
        Metric.KpiDataCountMobile -> "kpi_data_count_mobile"
        Metric.KpiDataCountWifi -> "kpi_data_count_wifi"
        Metric.KpiBytesGenMobile -> "kpi_bytes_gen_mobile"
        Metric.KpiBytesGenWifi -> "kpi_bytes_gen_wifi"
        Metric.KpiBytesSyncMobile -> "kpi_bytes_sync_mobile"
        Metric.KpiBytesSyncWifi -> "kpi_bytes_sync_wifi"
        Metric.KpiDurationMillis -> "kpi_duration_millis"
        Metric.HostAppForegroundMillis -> "host_app_foreground_millis"
        Metric.HostAppLaunches -> "host_app_launches"
        Metric.IdleStateLight -> "idle_state_light_millis"
        Metric.IdleStateDeep -> "idle_state_deep_millis"
        Metric.NetworkCountryIso -> "network_country_iso"
        Metric.NetworkMNC -> "network_mnc"
        Metric.SyncNetworkCountryIso -> "sync_network_country_iso"
        Metric.LocationEnabled -> "location_enabled"
        Metric.LocationPermission -> "permission_location"
        Metric.PostNotificationPermissionGranted -> "permission_post_notification_granted"
        Metric.ReadPhoneStatePermissionGranted -> "permission_read_phone_state_granted"
        Metric.Success -> "success"
        Metric.Available -> "available"
        Metric.DeviceBrand -> "device_brand"
        Metric.OsVersion -> "os_version"
        Metric.TargetSdk -> "target_sdk"
        Metric.SdkVersionName -> "sdk_version_name"
        Metric.SdkVersionCode -> "sdk_version_code"
        Metric.HostAppPackage -> "host_app_package"
        Metric.HostAppName -> "host_app_name"
        Metric.ClientId -> "client_id"
        Metric.SdkType -> "sdk_type"
        Metric.SdkWorkMode -> "sdk_work_mode"
        Metric.SdkPartnerFlavor -> "sdk_partner_flavor"
        Metric.UserInstallDate -> "user_install_date"
        Metric.Enabled -> "enabled"
        Metric.NotificationKind -> "notification_kind"
        Metric.NotificationChannelImportance -> "notification_channel_importance"
        Metric.SubscriptionType -> "subscription_type"
        Metric.Debug -> "host_app_debug"
        Metric.SdkTesting -> "sdk_testing"
    }

    @JvmStatic
    fun getPayloadKafkaTopic(source: DeviceInfoSource, batchFormat: BatchFormat): String = when (batchFormat) {
        BatchFormat.Unknown -> "weplan-pro-garbage"
        BatchFormat.AsArrayEvents -> source.version
        BatchFormat.AsBatch -> source.manufacturer
    }

    @JvmStatic
    fun identifierOf(entity: Identifiable): String = entity.identifier().toString()

    @JvmStatic
    fun historyKey(history: CellHistory): String =
        StringBuilder("lc_")
            .append(history.entries().distinctBy { it.key() }.joinToString("_") { it.key().toString() })
            .toString()

    @JvmStatic
    fun bearerHeader(tokens: TokenSource, packageName: String): String {
        EncodingHelper()
        // Four colon-separated fields, with the platform fixed as the last one.
        val credentials = "${tokens.accessToken}:${tokens.userId}:$packageName:android"
        val encoded = try {
            // NO_WRAP keeps the Base64 output on a single line with no trailing newline.
            String(Base64.encode(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
        // An encoding failure yields an empty string, so callers cannot tell it apart from an
        // intentionally empty header.
        return encoded ?: ""
    }

    @JvmStatic
    fun testSequence(config: SdkConfig): String =
        StringBuilder()
            .append(if (config.hasPingIcmp()) "" + TestStep.PingIcmp.code() + TestStep.Pause.code() else "")
            .append('"')
            .append(if (config.hasPingHttp()) "" + TestStep.PingHttp.code() + TestStep.Pause.code() else "")
            .append(if (config.hasDownload()) "" + TestStep.Download.code() + TestStep.Pause.code() else "")
            .append(if (config.hasUpload()) TestStep.Upload.code().toString() else "")
            .toString()

    @JvmStatic
    fun <T> firstItems(count: Int, list: List<T>): List<T> = list.subList(0, Math.min(count, list.size))

    @JvmStatic
    fun isAllowed(policy: RestrictionPolicy, state: AppState): Boolean = state.isForced() || !policy.isRestricted()

    /**
     * Both the access token and the user id must be non-empty.
     */
    @JvmStatic
    fun hasTokens(tokens: TokenSource): Boolean = tokens.accessToken.length > 0 && tokens.userId.length > 0

    @JvmStatic
    fun getSamplingProfile(
        provider: SamplingProfileProvider,
        callState: CallState,
        deviceStatus: DeviceStatus,
        coverage: CoverageStatus,
        mobility: MobilityStatus,
    ): SamplingProfile {
        // The level comes from the provider, not from getSamplingLevel in this object, so the two
        // can differ if the provider uses other rules.
        val level = provider.getSamplingLevel(callState, deviceStatus, coverage, mobility)
        val settings = when (level) {
            SamplingLevel.NONE -> provider.noneProfile()
            SamplingLevel.LOW -> provider.lowProfile()
            SamplingLevel.BALANCED -> provider.balancedProfile()
            SamplingLevel.HIGH -> provider.highProfile()
            SamplingLevel.INTENSE -> provider.intenseProfile()
        }
        return SamplingProfile(coverage, mobility, level, settings)
    }

    @JvmStatic
    fun readEndpoint(config: SdkConfig, id: String): SdkEndpoint {
        // Same fallback order as readToken: matching id, then the first endpoint, then
        // DefaultEndpoint.
        val match = config.endpoints().firstOrNull { it.getId() == id }
        if (match == null) {
            return (config.endpoints().firstOrNull() as SdkEndpoint?) ?: DefaultEndpoint
        }
        return match
    }

    /**
     * Mirror of getMaximum: returns the smallest min, or null for no hosts.
     */
    @JvmStatic
    fun getMinimum(summary: PingStatsSummary): Int? = summary.hosts.minByOrNull { it.min() }?.min()

    @JvmStatic
    fun toJson(policy: NetworkPolicy): String = NetworkPolicySerializer.serializer.value.toJson(policy)

    @JvmStatic
    fun describeResult(report: StatusReport): String {
        // Formats as "name (unit) value ms" and returns "*" when there is no result.
        return report.getResult()?.let { "${it.getName()} (${it.unit}) ${it.value} ms" } ?: "*"
    }
}
