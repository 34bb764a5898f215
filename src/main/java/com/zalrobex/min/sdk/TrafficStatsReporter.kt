/*
 * Event detector with two behaviours, chosen by which constructor ran and stored in mode. In mode
 * 0 handleEvent reacts to test trigger events by resolving the auto test profile and origin and
 * then starting or scheduling a test, and to stop events through stop(). In mode 1 it reads
 * TrafficStats counters on each event, publishes a UsageSnapshot to the collector's sink and, once
 * a previous sample exists, reports byte deltas, time spent per state and channel changes through
 * a UsageCallback. Fields are typed Any because each mode stores different types in them.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import clock.Timestamp
import tracking.TrackingState
import usage.DataUsageCollector

class TrafficStatsReporter : EventDetector {

    // 0: automatic test trigger, 1: data usage reporting
    @JvmField
    val mode: Int

    @JvmField
    val settings: SdkSettings

    /**
     * The DetectorCallback in mode 0, the DataUsageConfig in mode 1.
     */
    @JvmField
    val options: Any

    /**
     * A TrackingState in mode 0, read by handleEvent and stop(); a DataStatus in mode 1, replaced
     * by setStatus and used as the current status of each usage snapshot.
     */
    @JvmField
    var state: Any

    /**
     * A bare object in mode 0; in mode 1 the listener list that addListener fills without
     * duplicates.
     */
    @JvmField
    val listeners: Any

    /**
     * In mode 0 a lazy whose value is cast to ServiceLocator for the auto test settings; in mode 1
     * the last connection status, starting Unknown and updated by connection change events.
     */
    @JvmField
    var current: Any

    /**
     * Set on each accepted auto trigger; UNKNOWN when the value store has no current origin.
     */
    @JvmField
    var testOrigin: Any? = null

    /**
     * In mode 0 a lazy whose value is read as a ValueStore holding the test origin; in mode 1 the
     * last NetworkMode, starting None.
     */
    @JvmField
    var network: Any

    @JvmField
    val accumulator: Any

    /**
     * A lazy in mode 0; in mode 1 the DataUsageCollector whose sink, settings and providers
     * handleEvent reads.
     */
    @JvmField
    val collector: Any

    /**
     * Sets up mode 0; current and network are lazies resolved on first use in handleEvent.
     */
    constructor(
        settings: SdkSettings,
        callback: DetectorCallback,
        trackingState: TrackingState,
        repositoryProvider: RepositoryProvider,
        configProvider: ConfigProvider
    ) : super(TestEvent.AutoTest, settings, repositoryProvider, configProvider, callback) {
        mode = 0
        this.settings = settings
        options = callback
        state = trackingState
        listeners = Any()
        current = lazy(RepositoryLazy(repositoryProvider, 4))
        testOrigin = TestOrigin.UNKNOWN
        network = lazy(ConfigLazy(configProvider, 9))
        accumulator = lazy(DetectorLazy(this, 9))
        lazy(ConfigLazy(configProvider, 10))
        collector = lazy(ConfigLazy(configProvider, 11))
    }

    /**
     * Sets up mode 1; sinkLazy is resolved right away, since the collector takes its value as a
     * UsageSink.
     */
    constructor(
        settings: SdkSettings,
        usageConfig: DataUsageConfig,
        serviceLocator: ServiceLocator,
        callback: DetectorCallback,
        appContext: Context
    ) : super(
        Event.DataUsageEvent,
        settings,
        SdkExtensions.getRepositoryProvider(appContext),
        ConfigExtensions.getConfigProvider(appContext),
        callback
    ) {
        mode = 1
        this.settings = settings
        options = usageConfig
        state = DataStatus.Unknown
        val sinkLazy = lazy(IndexedLazy(7))
        listeners = ArrayList<DataUsageListener>()
        current = ConnectionStatus.Unknown
        network = NetworkMode.None
        accumulator = UsageAccumulator()
        collector = DataUsageCollector(
            settings,
            sinkLazy.value as UsageSink,
            ConfigExtensions.getConfigProvider(appContext),
            DetectorFunction(this, 6)
        )
    }

    /**
     * Mode 0 acts only while settings are enabled; mode 1 ignores null events and takes a fresh
     * traffic reading for any other event.
     */
    override fun handleEvent(event: Any?) {
        when (mode) {
            0 -> {
                if (settings.isEnabled()) {
                    if (event is TestTriggerEvent) {
                        // A trigger that declines to run leaves testOrigin and all other state
                        // untouched.
                        if (event.shouldRun()) {
                            val trigger = TestTrigger.SdkAuto
                            val profile = ((current as Lazy<*>).value as ServiceLocator)
                                .getTestSettings().getAutoTest().profile as TestProfile
                            val prefs = SdkPreferences.AUTO
                            val origin = ((network as Lazy<*>).value as ValueStore).getCurrent() as TestOrigin?
                            testOrigin = origin ?: TestOrigin.UNKNOWN
                            val startTest = StartTestFunction(profile, this, prefs, trigger, 8)
                            // Listeners are notified before the test is either deferred or
                            // started.
                            notifyStart()
                            // When tracking is not running the start goes through schedule as a
                            // DeferredStart; when it is already running the start function is
                            // called at once with false.
                            if (!(state as TrackingState).isRunning) {
                                schedule(DeferredStart(24, startTest, trigger))
                            } else {
                                startTest.invoke(false)
                            }
                        }
                    } else if (event is StopTestEvent) {
                        // Stop events are honoured only while settings are enabled.
                        stop()
                    }
                }
            }
            else -> {
                if (event != null) {
                    // Only connection changes update the cached status and mode and may end early;
                    // any other non-null event goes straight to measuring.
                    if (event is ConnectionChangeEvent) {
                        val snapshot: ConnectionSnapshot = event
                        val previousStatus = current as ConnectionStatus
                        // The primary status is used unless settings are disabled and ready at
                        // once: enabled gives primary, disabled and not ready also gives primary,
                        // disabled and ready gives secondary.
                        current = if (settings.isEnabled() || !settings.isReady()) {
                            snapshot.getPrimaryStatus()
                        } else {
                            snapshot.getSecondaryStatus()
                        }
                        val previousMode = network as NetworkMode
                        network = snapshot.getNetworkMode()
                        // nothing to report while neither the mode nor the status changed
                        if (previousMode == network && previousStatus == current) {
                            return
                        }
                    }
                    val collector = collector as DataUsageCollector
                    val status = state as DataStatus
                    val callback = UsageCallback(10, this, event)
                    // A fresh UsageSession per event; its previous sample is the baseline for the
                    // deltas below.
                    val session = UsageSession(collector)
                    collector.trafficSource as TrafficSource
                    val prefs = SdkPreferences.DEFAULT
                    // Device totals are measured against baselines stored under rx_bytes and
                    // tx_bytes, e.g. a total of 5000 with a stored 1200 gives 3800; the uid
                    // counters are the raw TrafficStats values for this app's uid.
                    val rxBytes = TrafficStats.getTotalRxBytes() - prefs.getLong("rx_bytes")
                    val txBytes = TrafficStats.getTotalTxBytes() - prefs.getLong("tx_bytes")
                    val uidRxBytes = TrafficStats.getUidRxBytes(Process.myUid())
                    val uidTxBytes = TrafficStats.getUidTxBytes(Process.myUid())
                    val counters = TrafficCounters(rxBytes, txBytes, uidRxBytes, uidTxBytes)
                    val appSnapshot = (collector.snapshotProvider as DetectorFunction).invoke() as AppSnapshot
                    val networkState =
                        ((collector.configProvider as ConfigProvider).networkConfig.value as NetworkStore)
                            .getLatest() as NetworkState? ?: EmptyNetworkState
                    val previous = session.previous
                    val usageContext = UsageContext(status, previous.getDataStatus(), appSnapshot)
                    val usageSnapshot = UsageSnapshot(status, networkState, counters, usageContext)
                    val sink = collector.sink as UsageSink
                    // The sink gets the new snapshot on every measured event, even when previous
                    // is empty and nothing is reported.
                    sink.latest = usageSnapshot
                    if (!previous.isEmpty()) {
                        val now = Timestamp(true)
                        val usageSettings = collector.settings as SdkSettings
                        // Byte deltas are 0 while the collector's settings are disabled and
                        // otherwise current minus previous, e.g. 3800 now and 3000 before gives
                        // 800.
                        val rxDelta = if (usageSettings.isEnabled()) rxBytes - previous.getRxBytes() else 0L
                        val txDelta = if (usageSettings.isEnabled()) txBytes - previous.getTxBytes() else 0L
                        val uidRxDelta = if (usageSettings.isEnabled()) uidRxBytes - previous.getUidRxBytes() else 0L
                        val uidTxDelta = if (usageSettings.isEnabled()) uidTxBytes - previous.getUidTxBytes() else 0L
                        // Each time bucket gets the whole interval since the previous sample when
                        // the previous state matched it, and 0 otherwise; e.g. 60000 ms after a
                        // sample on Wi-Fi with activity IN, wifiTime and inTime are 60000 and the
                        // other activity buckets 0.
                        val elapsed = Timestamp(true).millis - previous.getDate().millis
                        val start = previous.getDate()
                        val wifiTime = if (previous.getConnection().isWifi()) elapsed else 0L
                        val wifi = previous.getConnection().isWifi()
                        var channelChanges = 0
                        // mobile is 1 only when the previous sample was not on Wi-Fi and the
                        // current network state is mobile.
                        val mobile = if (!wifi && networkState.isMobile()) 1 else 0
                        val inServiceTime =
                            if (previous.getServiceState().getStatus().isInService()) elapsed else 0L
                        val limitedTime =
                            if (previous.getServiceState().getStatus().isLimited()) elapsed else 0L
                        val inTime = if (previous.getDataActivity() == DataActivity.IN) elapsed else 0L
                        val outTime = if (previous.getDataActivity() == DataActivity.OUT) elapsed else 0L
                        val inOutTime = if (previous.getDataActivity() == DataActivity.INOUT) elapsed else 0L
                        val noneTime = if (previous.getDataActivity() == DataActivity.NONE) elapsed else 0L
                        val dormantTime = if (previous.getDataActivity() == DataActivity.DORMANT) elapsed else 0L
                        val previousChannels = previous.getChannelInfo()
                        val currentChannels = usageSnapshot.getChannelInfo()
                        // NoChannel and UnknownChannel give no numbers, a SingleChannel gives one
                        // and a MultiChannel all of its numbers; any other kind logs and ends
                        // handling with no usage reported.
                        val currentNumbers: List<Int> =
                            if (currentChannels != NoChannel && currentChannels != UnknownChannel) {
                                if (currentChannels is SingleChannel) {
                                    listOf(currentChannels.channel.getNumber())
                                } else {
                                    if (currentChannels !is MultiChannel) {
                                        com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                                        return
                                    }
                                    currentChannels.channels.map { channel -> channel.getNumber() }
                                }
                            } else {
                                emptyList()
                            }
                        // counts the previous channels that are no longer in use
                        if (previousChannels != NoChannel && previousChannels != UnknownChannel) {
                            // E.g. previous channels 1, 6 and 11 against a current channel 6 give
                            // 2; a previous SingleChannel counts at most 1.
                            if (previousChannels is SingleChannel) {
                                channelChanges =
                                    if (!currentNumbers.contains(previousChannels.channel.getNumber())) 1 else 0
                            } else {
                                if (previousChannels !is MultiChannel) {
                                    com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                                    return
                                }
                                for (channel in previousChannels.channels) {
                                    if (!currentNumbers.contains(channel.getNumber())) {
                                        channelChanges++
                                    }
                                }
                            }
                        }
                        // The follow-up task runs asynchronously only when at least one previous
                        // channel disappeared.
                        if (channelChanges > 0) {
                            SdkExtensions.runAsync(null, ChannelChangeTask(collector, channelChanges, session, 0))
                        }
                        // The usage spans from the previous sample's date to now.
                        val usage = DataUsage(
                            start, now, rxDelta, txDelta, uidRxDelta, uidTxDelta, elapsed, wifiTime, mobile,
                            inServiceTime, limitedTime, inTime, outTime, inOutTime, noneTime, dormantTime,
                            channelChanges
                        )
                        // The result pairs the usage with the session that supplied the baseline.
                        callback.invoke(DataUsageResult(usage, session))
                    }
                }
            }
        }
    }

    /**
     * Only mode 1 keeps its own status in state; mode 0 defers to the base detector.
     */
    override fun setStatus(status: DataStatus) {
        when (mode) {
            1 -> {
                state = status
            }
            else -> super.setStatus(status)
        }
    }

    /**
     * In mode 1 a listener already in the list, by equals, is not added again.
     */
    override fun addListener(listener: DataUsageListener) {
        when (mode) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = listeners as ArrayList<DataUsageListener>
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            }
            else -> super.addListener(listener)
        }
    }

    /**
     * Mode 1 answers from state, which is the value last given to setStatus or else Unknown.
     */
    override fun getStatus(): DataStatus {
        return when (mode) {
            1 -> state as DataStatus
            else -> super.getStatus()
        }
    }

    /**
     * Reads state as a TrackingState, the mode 0 layout; it acts only while tracking runs, cancels
     * the runner once as guarded by its cancelled flag, and clears isRunning even when no runner
     * is attached.
     */
    fun stop() {
        val trackingState = state as TrackingState
        if (trackingState.isRunning) {
            val runner = trackingState.job as SpeedTestRunner?
            if (runner != null && !runner.cancelled) {
                runner.cancelled = true
                runner.cancel()
            }
            trackingState.isRunning = false
        }
    }
}
