package com.zalrobex.min.sdk

import android.net.wifi.WifiManager

/**
 * Builds a NetworkState from the latest value of each source. Sources are lazy and created only on
 * first read, and missing values fall back to UNKNOWN or default objects.
 */
class NetworkStateReader(
    @JvmField val environment: SdkEnvironment,
    @JvmField val repositories: RepositoryProvider,
    @JvmField val dateProvider: DateProvider,
    @JvmField val sim: SimSubscription
) {
    @JvmField
    val hasher: Lazy<Any?> = lazy(StaticFactory(13))

    @JvmField
    val wifiRepository: Lazy<Any?> = lazy(ReaderLazyFactory(this, 16))

    @JvmField
    val interfaces: Lazy<Any?> = lazy(ReaderLazyFactory(this, 0))

    @JvmField
    val cellInfoSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 1))

    @JvmField
    val locationSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 2))

    @JvmField
    val connectionTypeSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 3))

    @JvmField
    val activitySource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 4))

    @JvmField
    val deviceStateSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 5))

    @JvmField
    val radioStateSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 6))

    @JvmField
    val callStateSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 7))

    init {
        lazy(ReaderLazyFactory(this, 8))
    }

    @JvmField
    val connectionStatusSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 9))

    @JvmField
    val dataActivitySource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 10))

    @JvmField
    val accessPointSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 11))

    @JvmField
    val cellDataSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 12))

    @JvmField
    val bearerSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 13))

    @JvmField
    val simCellSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 14))

    @JvmField
    val slicingSource: Lazy<Any?> = lazy(ReaderLazyFactory(this, 15))

    fun readState(includeAccessPoint: Boolean): NetworkState? {
        var status = (connectionStatusSource.value as EventSource).latest() as ConnectionStatus?
        if (status == null) {
            status = NullStatus.INSTANCE
        }
        val wifiSnapshot = (wifiRepository.value as WifiRepositoryImpl).currentWifi()
        val locationEvent = (locationSource.value as EventSource).latest() as LocationEvent?
        var reportedWifi: WifiSnapshot? = null
        val location = locationEvent?.location()
        val date = (dateProvider as SystemDateProvider).now()
        val wifiEnabled = ((wifiRepository.value as WifiRepositoryImpl).wifiManager.value as WifiManager).isWifiEnabled
        if (wifiSnapshot != null) {
            val rawId = wifiSnapshot.rawId
            // The raw identifier is cleared once hashed, so only the hash is reported. This
            // mutates the snapshot returned by the repository.
            if (rawId != null) {
                // The raw identifier is replaced by a hash seeded with the SIM identity
                hasher.value
                val seed = sim.waId() + sim.rlpId()
                val hashed = KeyHasher.hash(seed, rawId)
                SdkUtils.logInfo(null, HashLogMessage(rawId, hashed, 2))
                wifiSnapshot.hashedId = hashed
                wifiSnapshot.rawId = null
            }
            reportedWifi = wifiSnapshot
        }
        StringBuilder("Wifi updating info ssid: ").append(reportedWifi?.ssid())
        val connectionInfo = (wifiRepository.value as WifiRepositoryImpl).connectionInfo(sim)
        // null when there is no wifi snapshot. false when the snapshot has no subscription id.
        val sameSubscription: Boolean? = if (wifiSnapshot != null) {
            val subscriptionId = sim.subscriptionId()
            val wifiSubscriptionId = wifiSnapshot.subscriptionId()
            wifiSubscriptionId != null && subscriptionId == wifiSubscriptionId
        } else {
            null
        }
        var connectionType = (connectionTypeSource.value as EventSource).latest() as ConnectionType?
        if (connectionType == null) {
            connectionType = ConnectionType.UNKNOWN
        }
        var deviceState = (deviceStateSource.value as EventSource).latest() as DeviceState?
        if (deviceState == null) {
            deviceState = DeviceState.UNKNOWN
        }
        var activity = (activitySource.value as EventSource).latest() as ActivityType?
        if (activity == null) {
            activity = ActivityType.UNKNOWN
        }
        // When OsVersion is supported, cell info comes from the generic source. Otherwise it
        // comes from the per-SIM cell data event.
        val cellInfo: CellInfoSnapshot = if (com.zalrobex.min.sdk.OsVersion.isAtLeastQ()) {
            (cellInfoSource.value as SnapshotSource).latest() as CellInfoSnapshot? ?: NoCellInfo.DEFAULT
        } else {
            val cellData = (cellDataSource.value as SimEventSource).latest(sim) as CellDataEvent?
            cellData?.cellInfo ?: NoCellInfo.DEFAULT
        }
        val dataActivity: DataActivity = (dataActivitySource.value as EventSource).latest() as DataActivity? ?: NoDataActivity.DEFAULT
        val radioState: RadioState = (radioStateSource.value as EventSource).latest() as RadioState? ?: NoRadioState.DEFAULT
        val callState: CallState = (callStateSource.value as EventSource).latest() as CallState? ?: NoCallState.DEFAULT
        val simCell: SimCellInfo = (simCellSource.value as SimEventSource).latest(sim) as SimCellInfoImpl? ?: EmptySimCellInfo.INSTANCE
        val slicing = (slicingSource.value as SimEventSource).latest(sim) as NetworkSlicingInfo?
        val slicingStatus = slicing?.status ?: NetworkSlicingStatus.UNKNOWN
        val accessPoint: String?
        if (includeAccessPoint) {
            accessPoint = hashedAccessPoint()
        } else if (status != NullStatus.INSTANCE && status != SimUnavailableStatus.INSTANCE) {
            if (status !is SuspendedAll && status !is SuspendedCurrentData) {
                com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                return null
            }
            accessPoint = hashedAccessPoint()
        } else {
            accessPoint = null
        }
        val bearer: BearerInfo = (bearerSource.value as SimEventSource).latest(sim) as SimBearerInfo? ?: NoBearerInfo.INSTANCE
        val interfaceProvider = interfaces.value as NetworkInterfaceProvider
        val primaryInterface = interfaceProvider.list().firstOrNull { !com.zalrobex.min.sdk.StringUtils.contains((it as NetworkInterfaceInfo).name, ":") } as NetworkInterfaceInfo?
        val primaryState = primaryInterface?.state ?: InterfaceState.GONE
        val activeInterface = interfaceProvider.list().firstOrNull { (it as NetworkInterfaceInfo).isActive } as NetworkInterfaceInfo?
        val activeState = activeInterface?.state ?: InterfaceState.GONE
        val interfaceStates = InterfaceStates(primaryState, activeState)
        val dataSubscription = sim.isDataSubscription()
        return NetworkState(location, date, reportedWifi, wifiEnabled, connectionInfo, sameSubscription, connectionType, deviceState, activity, cellInfo, radioState, callState, simCell, slicingStatus, status, dataActivity, accessPoint, bearer, interfaceStates, dataSubscription)
    }

    /**
     * Uses the same waId + rlpId seed as the wifi identifier hash. Returns null when no access
     * point info is available.
     */
    fun hashedAccessPoint(): String? {
        val accessPointInfo = (accessPointSource.value as EventSource).latest() as AccessPointInfo?
        if (accessPointInfo != null) {
            hasher.value
            val identity: SimIdentity = sim
            val seed = identity.waId() + identity.rlpId()
            val name = accessPointInfo.name
            return KeyHasher.hash(seed, name)
        }
        return null
    }

    fun connectionTechnology(): NetworkTechnology? {
        var connectionType = (connectionTypeSource.value as EventSource).latest() as ConnectionType?
        if (connectionType == null) {
            connectionType = ConnectionType.UNKNOWN
        }
        val simCell: SimCellInfo? = (simCellSource.value as SimEventSource).latest(sim) as SimCellInfoImpl?
        val coverage = simCell?.coverage()?.primary()?.level() ?: Coverage.COVERAGE_UNKNOWN
        // Wifi takes precedence over any cellular coverage level.
        if (connectionType.isWifi()) {
            return NetworkTechnology.MobileWifi
        }
        return when (coverage) {
            Coverage.COVERAGE_2G -> NetworkTechnology.Mobile2G
            Coverage.COVERAGE_3G -> NetworkTechnology.Mobile3G
            Coverage.COVERAGE_4G -> NetworkTechnology.Mobile4G
            Coverage.COVERAGE_5G -> NetworkTechnology.Mobile5G
            Coverage.COVERAGE_UNKNOWN,
            Coverage.COVERAGE_SIM_UNAVAILABLE,
            Coverage.COVERAGE_OFF,
            Coverage.COVERAGE_NULL,
            Coverage.COVERAGE_LIMITED,
            Coverage.COVERAGE_OTHER -> NetworkTechnology.Unknown
            else -> {
                // Coverage values not listed above end in com.zalrobex.min.sdk.Logger2.unexpectedBranch() and give null.
                com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                null
            }
        }
    }
}
