/*
 * Shared helpers for the SDK. They read typed values out of SQLite cursor rows and fall back to
 * Unknown, None or empty values, compare and pick network and SIM snapshots, and build cell
 * snapshot wrappers by radio type. They also map measurement types, connection types and
 * notification states to metrics, values or providers, and store per-day KPI usage rows through
 * ORMLite. Most cursor readers go through readNullableInt, readNullableLong or readNullableString,
 * which return null for SQL NULL and for any read failure. resolveSnapshot depends on
 * createWrapper and falls back to buildByType. Two lazily created instances, the shared store and
 * the scheduler, are kept in fields on other objects.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity
import com.j256.ormlite.android.AndroidDatabaseConnection
import com.j256.ormlite.db.SqliteAndroidDatabaseType
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.support.DatabaseConnection
import com.j256.ormlite.table.TableInfo
import app.datetime.ZonedMoment
import java.util.ArrayList
import kotlin.math.max
import app.notification.AdvancedCoverageState
import app.notification.BackgroundState
import app.notification.CustomCoverageState
import app.notification.CustomNotificationState
import app.notification.DefaultCoverageState
import app.notification.ForegroundNotificationState
import app.notification.InfoCoverageState
import app.notification.NoneState
import app.notification.StartState
import app.notification.ThroughputState
import telemetry.Scheduler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlin.jvm.functions.Function1
import java.util.List

object SdkUtils4 {

    var store: NotificationController? = null

    @JvmStatic
    fun getSharedStore(context: Context): DependencyContainer {
        // Returns the container cached in NetworkMetricsUtils.sessionCache. On the first call it
        // builds one from the application context, not the given context, so the cached instance
        // does not keep a reference to the caller's context. The new container is written back to
        // the cache before it is returned.
        val sharedStore = NetworkMetricsUtils.sessionCache
        return sharedStore ?: DependencyContainer(context.applicationContext).also {
            NetworkMetricsUtils.sessionCache = it
        }
    }

    @JvmStatic
    fun matchesBandwidth(
        kq: ItemLimits,
        ub: NetworkCapabilitiesWrapper
    ): Boolean {
        val bandwidth = ub.capabilities
        // All three checks must hold: equal entry counts, max count equal to downstream kbps, and
        // min count equal to upstream kbps. For example, max 5000 and min 1000 match a link
        // reporting 5000 down and 1000 up only if both entry lists also have the same size.
        return kq.getEntries().size == ub.getEntries().size &&
            kq.getMaxCount() == bandwidth.getLinkDownstreamBandwidthKbps() &&
            kq.getMinCount() == bandwidth.getLinkUpstreamBandwidthKbps()
    }

    @JvmStatic
    fun matchesConnection(
        nq: NetworkStatus2,
        vb: LinkPropertiesWrapper
    ): Boolean {
        // Label, id and count must be equal, and both list pairs must match through
        // isSameJoinedList. List order therefore matters, so the same elements in a different
        // order do not match.
        return nq.getLabel() == vb.getLabel() &&
            nq.getId() == vb.getId() &&
            nq.getCount() == vb.getCount() &&
            isSameJoinedList(nq.getItems(), vb.getItems()) &&
            isSameJoinedList(nq.getEntries(), vb.getEntries())
    }

    /**
     * Renders each list with a comma separator, using its own ConversionFunction instance (1 for
     * the left side, 2 for the right) and the same trailing argument 30, then compares the two
     * strings. Elements of different types that render to the same text compare equal.
     */
    fun isSameJoinedList(
        list1: List<*>,
        list2: List<*>
    ): Boolean {
        val transform1 = ConversionFunction(1)
        val left = com.zalrobex.min.sdk.CollectionUtils.joinToString(
            list1,
            ",",
            null,
            null,
            transform1,
            30
        )
        val transform = ConversionFunction(2)
        val right = com.zalrobex.min.sdk.CollectionUtils.joinToString(
            list2,
            ",",
            null,
            null,
            transform,
            30
        )
        return left == right
    }

    @JvmStatic
    fun getElapsedTime(qm: SpeedTestResult): Long {
        // Subtracts the timestamp from the start date and clamps the result at zero. For example,
        // start 10_500 ms and timestamp 10_000 ms give 500, and a timestamp later than the start
        // gives 0.
        return max(0L, qm.getStartDate().millis - qm.getTimestamp().millis)
    }

    @JvmStatic
    fun getMostRecent(sq: DeviceSimStatus): ConnectionProvider2 {
        // Scans all SIMs once and keeps the one with the largest lastUpdated millis. The
        // comparison is strict, so on a tie the earlier SIM wins: times 100, 300, 300 select the
        // second SIM. An empty list yields UnknownConnectionProvider.instance.
        val iterator2 = sq.getSims().iterator()
        var o: ConnectionProvider2? = null
        if (iterator2.hasNext()) {
            o = iterator2.next()
            if (iterator2.hasNext()) {
                var max = o.getLastUpdated().millis
                do {
                    val o2 = iterator2.next()
                    val next = o2.getLastUpdated().millis
                    if (max < next) {
                        o = o2
                        max = next
                    }
                } while (iterator2.hasNext())
            }
        }
        return o ?: UnknownConnectionProvider.instance
    }

    /**
     * Reads both integer columns directly, without the null and error guards of readNullableInt,
     * and passes the two codes to NetworkInfo4.toNetworkType.
     */
    fun readPairFromCursor(cursor: Cursor, firstColumn: String, secondColumn: String): NetworkInfo4 {
        val int1 = cursor.getInt(cursor.getColumnIndex(firstColumn))
        val int2 = cursor.getInt(cursor.getColumnIndex(secondColumn))
        return NetworkInfo4.Companion.toNetworkType(int1, int2)
    }

    /**
     * A NULL or unreadable column, or a code ConnectionTypeParser does not recognize, yields
     * CallState2.Unknown.
     */
    fun readEnumColumn(cursor: Cursor, column: String): CallState2 {
        val number = readNullableInt(cursor, cursor.getColumnIndex(column))
        return if (number != null) {
            ConnectionTypeParser.fromCode(number) ?: CallState2.Unknown
        } else {
            CallState2.Unknown
        }
    }

    /**
     * Catching every exception means a column index of -1, which getColumnIndex returns for an
     * unknown column name, also yields null. Callers cannot tell an absent value from an
     * unreadable one.
     */
    fun readNullableInt(cursor: Cursor, index: Int): Int? {
        return try {
            if (cursor.isNull(index)) null else cursor.getInt(index)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a new ORMLite TableInfo for the SQLite Android database type on every call and
     * returns the table name it derives for the class.
     */
    @JvmStatic
    fun getTableName2(clazz: Class<Any>): String {
        return TableInfo<Any, Any>(
            SqliteAndroidDatabaseType(),
            clazz
        ).getTableName()
    }

    /**
     * Keeps only characters that Character.isLetterOrDigit accepts, which includes non-ASCII
     * letters and digits, plus dots. For example, "v1.2-beta (3)" becomes "v1.2beta3".
     */
    fun sanitize(s: String): String {
        val builder = StringBuilder()
        var index = 0
        val length = s.length
        while (index < length) {
            val c: Char = s.get(index)
            if (Character.isLetterOrDigit(c) || c == '.') {
                builder.append(c)
            }
            ++index
        }
        return builder.toString()
    }

    @JvmStatic
    fun addIfPositive(k: JsonObject, s: String, l1: Long) {
        // Calls r only for values above zero, so zero and negative longs are skipped.
        if (l1.toDouble() > 0.0) {
            k.r(s, l1)
        }
    }

    @JvmStatic
    fun isUnknownMac(yb: ProfileInfo): Boolean {
        // Exact, case-sensitive string comparison against the fixed address.
        return yb.getLabel() == "02:00:00:00:00:00"
    }

    /**
     * A NULL or unreadable call_type, or a code CallTypeResolver does not recognize, yields
     * CallType.None.
     */
    fun readCallType(cursor: Cursor): CallType {
        val number = readNullableInt(cursor, cursor.getColumnIndex("call_type"))
        return if (number != null) {
            CallTypeResolver.fromCode(number) ?: CallType.None
        } else {
            CallType.None
        }
    }

    /**
     * Same contract as readNullableInt, but for longs: SQL NULL and any read failure both return
     * null.
     */
    fun readNullableLong(cursor: Cursor, index: Int): Long? {
        return try {
            if (cursor.isNull(index)) null else cursor.getLong(index)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Chooses the coverage from the cached result's primary network, then its secondary network,
     * then COVERAGE_UNKNOWN. It then takes the first signal strength whose type has that coverage
     * and returns null if none does. With a cached cell identity it builds a wrapper from that
     * identity. If no identity is cached, or the wrapper comes back as UnknownSimInfo, it builds
     * from SIM info through buildByType instead.
     */
    fun resolveSnapshot(qf: CellInfoCollector): SnapshotBase? {
        val b = qf.config

        val connectionProvider = ReportContext.COVERAGE_UNKNOWN

        val sdkConfig = b.findCachedResult()
        val candidate = sdkConfig?.getPrimaryNetwork()?.getNetworkInfo()?.getCoverage()
            ?: sdkConfig?.getSecondaryNetwork()?.getNetworkInfo()?.getCoverage()
            ?: connectionProvider

        val signalStrengths = qf.getSignalStrengths()
        // find stops at the first match, so when several signal strengths share the coverage, list
        // order decides which one is used.
        val signal = signalStrengths.find { it.getType().getCoverage() == candidate }
        val signalNonNull = signal
        if (signalNonNull != null) {
            val dx = b.findCachedResult()
            val lastCellInfo = dx?.getCellIdentity()
            if (lastCellInfo != null) {
                val createWrapper = createWrapper(lastCellInfo, signalNonNull, UnknownCellInfo)
                // An identity whose type does not fit the signal's measurement type produces
                // UnknownSimInfo, so the snapshot is rebuilt from SIM data instead of being
                // returned as unknown.
                return if (createWrapper is UnknownSimInfo) {
                    buildByType(qf, signalNonNull)
                } else {
                    createWrapper
                }
            } else {
                return buildByType(qf, signalNonNull)
            }
        } else {
            return null
        }
    }

    /**
     * The stored JSON is parsed with throughputProvider's converter. A NULL column and a null
     * parse result both produce a new ProbeResultResolver holding UnknownSimInfo.UNKNOWN and null.
     */
    fun readTypeFromCursor(cursor: Cursor, column: String): SdkConstants3 {
        val stringFirst = readNullableString(cursor, cursor.getColumnIndex(column))
        return if (stringFirst != null) {
            val fromJson = ThroughputSource2.throughputProvider.getValue().fromJson(stringFirst) as SdkConstants3?
            if (fromJson != null) {
                fromJson
            } else {
                ProbeResultResolver(UnknownSimInfo.UNKNOWN, null)
            }
        } else {
            ProbeResultResolver(UnknownSimInfo.UNKNOWN, null)
        }
    }

    /**
     * Same contract as readNullableInt, but for strings.
     */
    fun readNullableString(cursor: Cursor, index: Int): String? {
        return try {
            if (cursor.isNull(index)) null else cursor.getString(index)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A NULL or unreadable column, or a code ConnectionTypeMapper does not map, yields
     * ConnectionType.UNKNOWN.
     */
    fun readConnectionType(cursor: Cursor, column: String): ConnectionType {
        return readNullableInt(cursor, cursor.getColumnIndex(column))?.let { code ->
            ConnectionTypeMapper.fromCode(code)
        } ?: ConnectionType.UNKNOWN
    }

    /**
     * Parses the data_connectivity JSON column. A NULL column or a null parse result yields
     * EmptyConnectivityInfo.
     */
    fun readDataConnectivity(cursor: Cursor): ConnectivityState2 {
        val stringFirst = readNullableString(
            cursor,
            cursor.getColumnIndex("data_connectivity")
        )
        return if (stringFirst != null) {
            val fromJson = SdkConfigHolder.configLazy.getValue().fromJson(stringFirst) as ConnectivityState2?
            if (fromJson != null) {
                fromJson
            } else {
                EmptyConnectivityInfo
            }
        } else {
            EmptyConnectivityInfo
        }
    }

    /**
     * Parses the device JSON column. A NULL column or a null parse result yields UnknownSnapshot.
     */
    fun readDevice(cursor: Cursor): DeviceSettings {
        val stringFirst = readNullableString(cursor, cursor.getColumnIndex("device"))
        return if (stringFirst != null) {
            val fromJson = ServiceLocator.sharedLazy.getValue().fromJson(stringFirst) as DeviceSettings?
            if (fromJson != null) {
                fromJson
            } else {
                UnknownSnapshot
            }
        } else {
            UnknownSnapshot
        }
    }

    /**
     * A NULL or unreadable column, or a code NetworkTypes does not map, yields
     * ActivityType.UNKNOWN.
     */
    fun readResultCode(cursor: Cursor, column: String): ActivityType {
        return readNullableInt(cursor, cursor.getColumnIndex(column))?.let { code ->
            NetworkTypes.fromCode(code)
        } ?: ActivityType.UNKNOWN
    }

    /**
     * A NULL or unreadable column gives an empty list; otherwise the text is parsed through
     * parseList.
     */
    fun readJsonList(cursor: Cursor, column: String): List<*> {
        val stringFirst = readNullableString(cursor, cursor.getColumnIndex(column))
        return if (stringFirst != null) parseList(stringFirst) else emptyList()
    }

    fun readSdkVersionName(cursor: Cursor): String {
        // Read directly, without the null and error guards the other readers use.
        return cursor.getString(cursor.getColumnIndex("sdk_version_name"))
    }

    /**
     * Parses the service_state JSON column. A NULL column or a null parse result yields
     * UnknownState.
     */
    fun readServiceState(cursor: Cursor): SdkConfig2 {
        val stringUnknown = readNullableString(cursor, cursor.getColumnIndex("service_state"))
        return if (stringUnknown != null) {
            (ReflectionCache.lazyGson.value.fromJson(stringUnknown) as SdkConfig2?) ?: UnknownState
        } else {
            UnknownState
        }
    }

    /**
     * Looks up the raw column text in CachedLookup. A NULL column or a string with no entry yields
     * UnknownCellInfo3.instance.
     */
    fun readOptionalEnum(cursor: Cursor, column: String): NetworkInfo3 {
        val stringFirst = readNullableString(cursor, cursor.getColumnIndex(column))
        return if (stringFirst != null) {
            CachedLookup.find(stringFirst) ?: UnknownCellInfo3.instance
        } else {
            UnknownCellInfo3.instance
        }
    }

    /**
     * Unlike the other readers, this one has no fallback value. A NULL column gives null, and the
     * lookup result is returned as is.
     */
    fun readStringEnum(cursor: Cursor, column: String): ConnectionInfo7? {
        val stringFirst = readNullableString(cursor, cursor.getColumnIndex(column))
        return if (stringFirst != null) CacheLookup.lookup(stringFirst) else null
    }

    @JvmStatic
    fun getTotalTrafficBytes(yn: SdkRuntime): Long {
        // Adds the current and previous primaryState totalBytes, counting a missing state on
        // either side as 0. For example, current 1200 and no previous state give 1200.
        val ir = yn.getState().getCurrent()
        val primaryUsage = ir?.primaryState
        val currentBytes = if (ir == null || primaryUsage == null) {
            0L
        } else {
            primaryUsage.totalBytes
        }
        val ir2 = yn.getState().getPrevious()
        var previousBytes = 0L
        val secondaryUsage = ir2?.primaryState
        if (secondaryUsage != null) {
            previousBytes = secondaryUsage.totalBytes
        }
        return previousBytes + currentBytes
    }

    /**
     * The instant comes from the named column, but the zone always comes from the row's timezone
     * column, so every date column in a row shares one zone.
     */
    fun readDateTime(cursor: Cursor, column: String): ZonedMoment {
        val timestamp = cursor.getLong(cursor.getColumnIndex(column))
        val timezone = cursor.getString(cursor.getColumnIndex("timezone"))
        return ZonedMoment(timezone, timestamp)
    }

    /**
     * Lazily creates the Scheduler and caches it in SdkUtils.scheduler. Unlike getSharedStore, it
     * passes the given context on unchanged.
     */
    fun sharedInstance(context: Context): Scheduler {
        var d = SdkUtils.scheduler
        if (d == null) {
            d = Scheduler(context)
            SdkUtils.scheduler = d
        }
        return d
    }

    /**
     * Returns the first SIM whose isRunning is true. If none is running, including an empty list,
     * it returns UnknownConnectionProvider.instance.
     */
    @JvmStatic
    fun getActiveSession(sq: DeviceSimStatus): ConnectionProvider2 {
        var o: ConnectionProvider2? = null
        val iterator2 = sq.getSims().iterator()
        while (iterator2.hasNext()) {
            o = iterator2.next()
            if (o.isRunning()) {
                break
            } else {
                // Resetting here keeps the last non-running SIM from being returned once the loop
                // ends.
                o = null
            }
        }
        return o ?: UnknownConnectionProvider.instance
    }

    /**
     * Maps each measurement type to one ConfigProvider3 getter. The pairings are taken from this
     * table, not from the names; for example, ping returns getTrafficInfo and phone returns
     * getLocation. Fixed types are compared by equality, and any AnyMode instance gets
     * DefaultSettings.defaultInstance. Any other type is logged as an unexpected branch and
     * returns null.
     */
    @JvmStatic
    fun selectKpiMetric(
        up: ConfigProvider3,
        gw: NamedBase
    ): SdkComponentBase? {
        val kpiMetric: SdkComponentBase?
        if (gw == CellDataEvent.CELL_DATA) {
            kpiMetric = up.getScreenInfo()
        } else if (gw == MeasurementType.globalThroughput) {
            kpiMetric = up.getDataUsage()
        } else if (gw == MeasurementType.indoorOutdoor) {
            kpiMetric = up.getSimInfo()
        } else if (gw == MeasurementType.locationCell) {
            kpiMetric = up.getQuota()
        } else if (gw == MeasurementType.phone) {
            kpiMetric = up.getLocation()
        } else if (gw == MeasurementType.ping) {
            kpiMetric = up.getTrafficInfo()
        } else if (gw == MeasurementType.video) {
            kpiMetric = up.getBatteryInfo()
        } else if (gw == MeasurementType.location) {
            kpiMetric = up.getPingInfo()
        } else if (gw == MeasurementType.scanWifi) {
            kpiMetric = up.getSpeedInfo()
        } else if (gw == MeasurementType.speedTest) {
            kpiMetric = up.getMobilityInfo()
        } else if (gw == MeasurementType.traceRoute) {
            kpiMetric = up.getNetworkInfo()
        } else if (gw == MeasurementType.web) {
            kpiMetric = up.getEventInfo()
        } else if (gw == MeasurementType.youtube) {
            kpiMetric = up.getDeviceInfo()
        } else if (gw == MeasurementType.latencyHttp) {
            kpiMetric = up.getNetworkState()
        } else if (gw == MeasurementType.subscriptionInfo) {
            kpiMetric = up.getRadioInfo()
        } else if (gw is AnyMode) {
            kpiMetric = DefaultSettings.defaultInstance
        } else {
            com.zalrobex.min.sdk.Logger2.unexpectedBranch()
            kpiMetric = null
        }
        return kpiMetric
    }

    /**
     * Pairs a cell identity with an optional measurement. A null measurement is accepted for every
     * identity kind. When present, the measurement must be the type that matches the identity:
     * CellInfoSource with CellInfoSource2, CellCounters with WcdmaCellData, SignalInfo with
     * SignalLevels, or NetworkCounts with CounterInfo. A mismatch, such as CellCounters with
     * SignalLevels, returns UnknownSimInfo.UNKNOWN.
     */
    @JvmStatic
    fun createWrapper(
        qc: FieldMetadata,
        ko: Measurement3?,
        cj: ConnectivityState
    ): SnapshotBase {
        val result: SnapshotBase
        // Takes the else branch only when the identity is a SdkQueryResult and the measurement is
        // null or a LteCell. That case builds NrCellData, and the unchecked cast is safe because
        // of this check.
        if (qc !is SdkQueryResult || ko != null && !(ko is LteCell)) {
            result = if (qc is CellInfoSource && (ko == null || ko is CellInfoSource2)) {
                LteCellSnapshotFactory(qc, ko as? CellInfoSource2?, cj)
            } else if (qc is CellCounters && (ko == null || ko is WcdmaCellData)) {
                WcdmaSnapshotFactory(qc, ko as? WcdmaCellData?, cj)
            } else if (qc is SignalInfo && (ko == null || ko is SignalLevels)) {
                GsmCell(qc, ko as? SignalLevels?, cj)
            } else if (qc is NetworkCounts && (ko == null || ko is CounterInfo)) {
                CdmaCellConnection(qc, ko as? CounterInfo?, cj)
            } else {
                UnknownSimInfo.UNKNOWN
            }
        } else {
            result = NrCellData(qc, ko as LteCell?, cj)
        }
        return result
    }

    /**
     * Builds an identity from SIM data and wraps it with the measurement. Which identity is built
     * depends on the ordinal of the measurement's type. Because it uses the ordinal, reordering
     * that enum's constants changes which identity is built.
     */
    fun buildByType(
        qf: CellInfoCollector,
        ko: Measurement3
    ): SnapshotBase? {
        val lf = qf.getSimInfo()
        val intNonNull1 = SdkUtils.parseSimMcc(lf) ?: SdkUtils.parseMcc(lf)
        // SIM-specific parsing is tried first, then the general parser, then 0. For example, no
        // SIM MCC and a parsed MCC of 310 give 310, and both missing give 0. MNC follows the same
        // chain.
        val intNonNull = intNonNull1 ?: 0
        val intNonNull2 = SdkUtils.parseSimMnc(lf) ?: SdkUtils.parseMnc(lf)
        val mnc = intNonNull2 ?: 0
        val mcc = intNonNull
        val result: SnapshotBase?
        val componentComponent1 = lf.countryCode
        val type = ko.getType()
        // Ordinal 0 gives UnknownSimInfo.UNKNOWN. Ordinal 1 builds a CDMA identity from the
        // country code alone. Ordinals 2 to 5 build GSM, WCDMA, LTE or NR identities from MCC, MNC
        // and country code. Any other ordinal is logged and returns null.
        result = when (type.ordinal) {
            0 -> {
                UnknownSimInfo.UNKNOWN
            }
            0x1 -> {
                createWrapper(
                    CdmaCellIdentity(componentComponent1),
                    ko,
                    UnknownCellInfo
                )
            }
            0x2 -> {
                createWrapper(
                    GsmCellInfo(
                        mcc,
                        mnc,
                        componentComponent1
                    ), ko, UnknownCellInfo
                )
            }
            0x3 -> {
                createWrapper(
                    WcdmaCellIdentity(
                        mcc,
                        mnc,
                        componentComponent1
                    ), ko, UnknownCellInfo
                )
            }
            0x4 -> {
                createWrapper(
                    LteCellInfo(
                        mcc,
                        mnc,
                        componentComponent1
                    ), ko, UnknownCellInfo
                )
            }
            0x5 -> {
                createWrapper(
                    NrCellInfo(
                        mcc,
                        mnc,
                        componentComponent1
                    ), ko, UnknownCellInfo
                )
            }
            else -> {
                com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                null
            }
        }
        return result
    }

    /**
     * A null input returns null without touching the converter. Otherwise the string and a
     * SnapshotBase type token are passed to SnapshotBase.gson.d, and the result is cast to a
     * nullable SnapshotBase.
     */
    fun fromJson(s: String?): SnapshotBase? {
        val fromJson: SnapshotBase?
        if (s != null) {
            fromJson = SnapshotBase.gson.d(
                s,
                com.google.gson.reflect.TypeToken.get(SnapshotBase::class.java)
            ) as SnapshotBase?
        } else {
            fromJson = null
        }
        return fromJson
    }

    /**
     * Maps a notification state to its provider. Singleton states are matched by equality, custom
     * and foreground states by type. NoneState and StartState pass themselves to
     * CoverageNotificationProvider, and BackgroundState uses its one-argument constructor.
     * DefaultCoverageState and InfoCoverageState differ only in the 0 or 1 passed to
     * NotificationTextProvider. An unmatched state is logged and returns null.
     */
    fun createProvider(
        context: Context,
        state: androidx.fragment.app.l
    ): NotificationController2? {
        val provider: NotificationController2?
        if (state == NoneState) {
            provider = CoverageNotificationProvider(context, NoneState)
        } else {
            if (state == StartState) {
                provider = CoverageNotificationProvider(context, StartState)
            } else if (state == AdvancedCoverageState) {
                provider = CoverageNotification(context)
            } else if (state == DefaultCoverageState) {
                provider = NotificationTextProvider(context, 0)
            } else if (state == InfoCoverageState) {
                provider = NotificationTextProvider(context, 1)
            } else if (state == BackgroundState) {
                provider = CoverageNotificationProvider(context)
            } else if (state == ThroughputState) {
                provider = ThroughputNotification(context)
            } else if (state is CustomCoverageState) {
                provider = NotificationTextProvider(context, state)
            } else {
                // CustomNotificationState skips this block and is wrapped below.
                // ForegroundNotificationState returns early with the same adapter type.
                if (state !is CustomNotificationState) {
                    if (state is ForegroundNotificationState) {
                        return NotificationAdapter(state)
                    }
                    com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                    return null
                }
                provider = NotificationAdapter(state)
            }
        }
        return provider
    }

    @JvmStatic
    fun getGson(): Gson {
        // Returns the lazily initialized Gson held by GsonHolder, so every caller shares one
        // instance.
        return GsonHolder.lazyGson.value
    }

    @JvmStatic
    fun createGson(): GsonBuilder {
        // Resolves one adapter binding per TestType constant, in declaration order, then registers
        // each binding's target type and serializer on a fresh builder with e. It returns the
        // builder rather than a built Gson, so callers can add more settings first.
        val registry = AdapterRegistry.instance
        val builder = com.zalrobex.min.sdk.MessageFormatter.newBuilder()
        val testTypes = TestType.values()
        val destination = ArrayList<TypeAdapterBinding>(testTypes.size)
        for (item in testTypes) {
            destination.add(registry.resolveAdapter(item.getType()))
        }
        for (binding in destination) {
            builder.e(binding.targetType, binding.serializer)
        }
        return builder
    }

    @JvmStatic
    fun serialize(tf: WebResource): String {
        // The lazy serializer is cast to JsonConverter, so a value of any other type throws
        // ClassCastException here.
        return (ReadingSerializerHolder.serializer.value as JsonConverter).toJson(tf)
    }

    /**
     * WIFI always returns the summary, whatever the coverage. MOBILE, ROAMING, TETHERING and
     * UNKNOWN pick by coverage: 5G gives the key, 4G the label, 3G the alias, 2G the tag, and all
     * remaining listed coverages the detail. For example, ROAMING with COVERAGE_3G returns
     * getAlias. Any other connection type, or an unlisted coverage, is logged and returns null.
     */
    @JvmStatic
    fun getValueForNetwork(
        mh: ConnectionKeys,
        ua: ConnectionType,
        hb: ReportContext
    ): String? {
        val value: String?
        if (ua != ConnectionType.WIFI) {
            value = if (ua == ConnectionType.MOBILE || ua == ConnectionType.ROAMING || ua == ConnectionType.TETHERING || ua == ConnectionType.UNKNOWN) {
                when (hb) {
                    ReportContext.COVERAGE_5G -> {
                        mh.getKey()
                    }

                    ReportContext.COVERAGE_4G -> {
                        mh.getLabel()
                    }

                    ReportContext.COVERAGE_3G -> {
                        mh.getAlias()
                    }

                    ReportContext.COVERAGE_2G -> {
                        mh.getTag()
                    }

                    ReportContext.COVERAGE_OTHER,
                    ReportContext.COVERAGE_UNKNOWN,
                    ReportContext.COVERAGE_SIM_UNAVAILABLE,
                    ReportContext.COVERAGE_OFF,
                    ReportContext.COVERAGE_NULL,
                    ReportContext.COVERAGE_LIMITED -> {
                        mh.getDetail()
                    }

                    else -> {
                        com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                        null
                    }
                }
            } else {
                com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                null
            }
        } else {
            value = mh.getSummary()
        }
        return value
    }

    @JvmStatic
    fun serializeValue(an: SdkRuntimeContext): String {
        // Like serialize, this casts the cached value to JsonConverter before converting.
        return (CallbackCache.cache.value as JsonConverter).toJson(an)
    }

    @JvmStatic
    fun createCollectors(context: Context): ArrayList<EventCategory3> {
        // Collectors are assembled in order: this fixed set, then the categories of capability
        // entries filtered by EventCategory2.Entry, then one user category.
        val auto = arrayOf<EventCategory3>(
            LocationSource.location,
            UserSource4,
            MobilityCategory.instance,
            NetworkSource.network,
            DeviceEvent.instance,
            NetworkEventSource.NETWORK,
            NetworkEventTrigger.instance,
            NetworkTrigger.NETWORK,
            NetworkKpiProvider.NETWORK,
            UserTrigger2,
            UserTrigger.instance,
            UserFallbackSource
        )

        val list = listOf(auto)
        val entries = CapabilityEntry.instance.filterCapabilities(EventCategory2.Entry)
        // Sizes the list from the entries when they form a Collection, and uses 10 otherwise.
        val categories = ArrayList<EventCategory3>(if (entries is Collection<*>) entries.size else 10)
        for (entry in entries) {
            categories.add(entry.getCategory())
        }
        list.addAll(categories)

        // UserCategory is chosen only when the device runs Android 12 (API 31) or later and the
        // app also targets 31 or higher. Otherwise UserOrigin2.User is used.
        val userCategory = if (com.zalrobex.min.sdk.OsVersion.isAtLeastS() && context.applicationInfo.targetSdkVersion >= 31) {
            UserCategory.instance
        } else {
            UserOrigin2.User
        }
        list.add(userCategory)

        return list
    }

    /**
     * A null string, or a null result from CellRecord.gson.c with recordType, yields an empty
     * list.
     */
    fun parseList(s: String?): List<*> {
        if (s != null) {
            val fromJson = CellRecord.gson.c(s, CellRecord.recordType) as List<*>?
            if (fromJson != null) {
                return fromJson
            }
        }
        return emptyList()
    }

    @JvmStatic
    fun filterAndSortRecent(
        list: List<TimedDataInfo>,
        g: IntervalSettings
    ): List<TimedDataInfo> {
        val filtered = ArrayList<TimedDataInfo>()
        for (o in list) {
            // The threshold is inclusive. With a batch size of 8, values 5, 8 and 12 keep 8 and
            // 12, which are then sorted with DescendingComparator and cut to the retry count by
            // takeFirst.
            if (o.value >= g.getBatchSize()) {
                filtered.add(o)
            }
        }
        val sorted = filtered.sortedWith(DescendingComparator())
        return NetworkMetricsUtils.takeFirst(g.getRetryCount(), sorted)
    }

    @JvmStatic
    fun filterAndSortByWindow(list: List<TimedDataInfo>, wj: Config): List<TimedDataInfo> {
        val filtered = ArrayList<TimedDataInfo>()
        for (o in list) {
            // Same filter-sort-truncate steps as filterAndSortRecent, but with threshold,
            // ReverseValueComparator and window. A value equal to the threshold is kept.
            if (o.value >= wj.getThreshold()) {
                filtered.add(o)
            }
        }
        val sorted = filtered.sortedWith(ReverseValueComparator())
        return NetworkMetricsUtils.takeFirst(wj.getWindow(), sorted)
    }

    // Exceptions thrown by the block are swallowed; a connection opened here is always cleared afterwards.
    @JvmStatic
    fun withSpecialConnection(
        database: SQLiteDatabase,
        source: ConnectionSource,
        entityClass: Class<Any>,
        block: Function1
    ) {
        // Looks up a special connection registered for the entity's table name. An existing one is
        // reused and left registered afterwards; only a connection created here is cleared.
        var specialConnection: DatabaseConnection? = source.getSpecialConnection(getTableName2(entityClass))
        val isNewConnection = specialConnection == null
        if (isNewConnection) {
            // Wraps the given SQLiteDatabase in a read-write ORMLite connection. If saving it
            // fails, the error is logged and the block never runs.
            specialConnection = AndroidDatabaseConnection(database, true)
            try {
                source.saveSpecialConnection(specialConnection)
            } catch (e: Exception) {
                com.zalrobex.min.sdk.Logger2.logError("Could not save special connection", e)
                return
            }
        }
        try {
            block.invoke(source)
        } catch (e: Exception) {
            if (isNewConnection) {
                source.clearSpecialConnection(specialConnection)
            }
            return
        } catch (e: Throwable) {
            if (isNewConnection) {
                source.clearSpecialConnection(specialConnection)
            }
            throw e
        }
        if (isNewConnection) {
            source.clearSpecialConnection(specialConnection)
        }
    }

    @JvmStatic
    fun checkNotNullPair(jb: ConnectionState2, q6: NetworkInfo4) {}

    /**
     * Adds counters to the single row identified by KPI name, connection code and day start,
     * creating the row if it is missing. The default moment is the start of today in the default
     * zone.
     */
    @JvmStatic
    fun saveKpiUsage(
        vc: KpiUsageDataSource,
        moment: ZonedMoment = ZonedMoment(true).withDefaultZone().startOfDay(),
        gw: NamedBase,
        ua: ConnectionType,
        countA: Int,
        countB: Int,
        bytesGenerated: Long = 0L,
        bytesSynced: Long = 0L,
        timeA: Long = 0L,
        timeB: Long = 0L,
        countC: Int = 0
    ) {
        // Normalizing again collapses any time of day to the start of its day. Calls at 09:00 and
        // 18:00 on the same day with the same KPI and connection therefore update one row.
        val dayStart = moment.withDefaultZone().startOfDay()
        val dao = vc.database
        val kpiName = gw.name
        val connectionCode = ua.getCode()
        val dayMillis = dayStart.millis

        var entity: KpiUsageEntity?
        try {
            val queryBuilder = dao.dao.queryBuilder()
            val where = queryBuilder.where()
            val eqKpi = where.eq("kpi", kpiName)
            val eqConnection = eqKpi.and().eq("connection", connectionCode)
            val eqTimestamp = eqConnection.and().eq("timestamp", dayMillis)
            // Takes the first row matching all three equality conditions, joined with AND.
            entity = eqTimestamp.queryForFirst() as KpiUsageEntity?
        } catch (e: Exception) {
            // A failed lookup is reported with the KPI name and day and then treated like a
            // missing row.
            e.reportErrorWith(null, LogMessage(kpiName, dayMillis, 6))
            entity = null
        }

        if (entity == null) {
            entity = KpiUsageEntity().apply {
                // A new row is keyed by the same day millis, KPI name and connection code used in
                // the lookup.
                setUsage(dayMillis, kpiName, connectionCode)
            }
        }

        ensureStringNotNullLazy(
            "KpiUsage",
            UsageLogMessage(gw, ua, entity, dayStart, bytesGenerated, bytesSynced)
        )

        // The arguments are positional; the zeros fill the slots this method does not accept, so
        // their order must match accumulate's parameter list.
        entity.accumulate(
            countA,
            countB,
            bytesGenerated,
            bytesSynced,
            0L,
            0L,
            0,
            0,
            timeA,
            timeB,
            countC,
            0L,
            0L,
            0
        )
        // Saves both new and updated rows.
        dao.save(entity)
    }

    @JvmStatic
    fun addIfNonZero(k: JsonObject, s: String, d1: Double) {
        // Unlike addIfPositive, negative values are passed to r. NaN is also passed, because NaN
        // != 0.0 is true.
        if (d1 != 0.0) {
            k.r(s, d1)
        }
    }

    fun hasPositiveValue(cursor: Cursor, index: Int): Boolean {
        // A NULL or unreadable value gives false. For example, 0 gives false and 3 gives true.
        return readNullableInt(cursor, index)?.let { it > 0 } ?: false
    }

    @JvmStatic
    fun hasLocationInfo(yf: IpLocationInfo): Boolean {
        // isCountryEu counts as present whenever it is non-null, including when it is false.
        val hasCountry = yf.country.length > 0 || yf.countryIso.length > 0 || yf.isCountryEu != null
        val hasRegion = yf.regionName.length > 0 || yf.regionCode.length > 0
        val hasShare = yf.zipCode.length > 0 || yf.city.length > 0 || yf.timeZone.length > 0
        val hasProvider = yf.asn.length > 0 || yf.asnOrg.length > 0 || yf.network.length > 0
        // True if any single field in any of the four groups is non-empty.
        return hasCountry || hasRegion || hasShare || hasProvider
    }
}
