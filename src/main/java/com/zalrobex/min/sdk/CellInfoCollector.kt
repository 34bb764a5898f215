/*
 * Collects telephony data for one subscription: the visible cells, SIM and network operator
 * details, per-technology signal strengths and a combined snapshot of the best serving cell.
 * getCellInfo decides from permission, coverage and throughput status whether to read cells. It
 * then gathers them through an asynchronous update request on an executor (Android Q and later) or
 * synchronously, and blocks on a latch for up to four seconds. getCellData builds on getCellInfo,
 * and applySignalStrength enriches the chosen LTE cell. All reads go through one lazily created
 * TelephonyManager, and phone-state listeners are kept in a map keyed by their event listener so
 * repeated calls reuse them.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.os.Looper
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthWcdma
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import os.SdkVersion
import permission.SdkPermission

/**
 * The config's primary object supplies the subscription. On Android Q and later its secondary
 * object must be a CellMonitorBase, since the collection check casts it without a null test.
 */
internal class CellInfoCollector(private val context: Context, private val config: SdkTaskHolder, private val executor: ExecutorService?, private val logTag: String) : EmptyMarker2 {
    /**
     * Read once at construction; a null value makes getSimInfo report the subscription as Default.
     */
    private val subscriptionId: Int? = (config.primary as ConnectionProvider2?)?.getLac()

    /**
     * Created on first access and then reused, so every method talks to the same TelephonyManager
     * instance.
     */
    private val telephonyManagerLazy = lazy(DispatchingProvider(this, 25))
    /**
     * Keyed by the caller's listener, so a second listenPhoneState call with the same listener
     * re-registers the existing PhoneStateListener instead of creating another.
     */
    private val phoneStateListeners = HashMap<CellEventListener, PhoneStateListener>()

    fun getCellInfo(): List<Any?> {
        val main = Looper.getMainLooper().thread == Thread.currentThread()
        if (main) {
            Exception("OP in MAIN THREAD")
        }

        // The latch starts at one and the result holder starts as an empty list; the method
        // returns result.element as it stands after the wait at the end.
        val latch = CountDownLatch(1)
        val result = Ref.ObjectRef<List<Any?>>()
        result.element = emptyList()
        val callback = LatchCallback(result, latch, 1)

        // Cells are collected only with coverage and either a recent throughput status or visible cells
        val canCollect: Boolean = if (SdkVersion.isAtLeastQ()) {
            // On Android Q and later this permission helper must allow access before any status is
            // checked; below Q it is the only condition for collecting.
            if (ReceiverUtils.createHelper(context).isAllowed()) {
                val monitor = config.secondary as CellMonitorBase
                // Status is looked up for this collector's subscription first and falls back to
                // the latest report of the monitor's default subscription; the same lookup is
                // repeated below for the session status.
                val subscription = config.primary as ConnectionProvider2?
                var coverageStatus: CoverageStatus? = if (subscription == null) null else monitor.findSubscription(subscription) as SubscriptionStatus?
                if (coverageStatus == null) coverageStatus = (monitor.defaultSubscription?.primary as SimMonitoringReport?)?.latest as SubscriptionStatus?

                val hasCoverage: Boolean = if (monitor.subscriptions.size > 0) {
                    // With no known subscriptions coverage counts as present; otherwise only
                    // COVERAGE_ON on the primary cell counts, and a missing status or primary cell
                    // means no coverage.
                    if (coverageStatus == null) {
                        false
                    } else {
                        val coverage = coverageStatus.primaryCell
                        when (coverage) {
                            null -> false
                            CoverageState.COVERAGE_ON -> true
                            CoverageState.COVERAGE_SIM_UNAVAILABLE, CoverageState.COVERAGE_UNKNOWN,
                            CoverageState.COVERAGE_OFF, CoverageState.COVERAGE_NULL,
                            CoverageState.COVERAGE_LIMITED -> false
                        }
                    }
                } else true

                var sessionStatus: SessionProvider? = if (subscription == null) null else monitor.findSubscription(subscription) as SubscriptionStatus?
                if (sessionStatus == null) sessionStatus = (monitor.defaultSubscription?.primary as SimMonitoringReport?)?.latest as SubscriptionStatus?

                val recentThroughput: Boolean = if (monitor.subscriptions.size > 0) {
                    // True only when the throughput status time plus 1000 hours lies in the past;
                    // a missing status gives false, and no known subscriptions gives true.
                    val statusTime = sessionStatus?.throughputStatus
                    val isPast = statusTime?.plusHours(1000)?.isInPast() == true
                    isPast
                } else true

                // Example: coverage on and recentThroughput false still allows collection when
                // getAllCellInfo returns at least one cell; without coverage nothing is collected.
                if (hasCoverage) {
                    if (recentThroughput) {
                        true
                    } else !CellInfoUtils.getAllCellInfo(getTelephonyManager(), context).isEmpty()
                } else false
            } else false
        } else ReceiverUtils.createHelper(context).isAllowed()

        var cells = result.element

        if (canCollect) {
            if (SdkVersion.isAtLeastQ()) {
                val manager = getTelephonyManager()
                // Wraps the latch callback; both the update listener and the failure path below
                // deliver their cells through this dispatcher.
                val cellCallback = ActionDispatcher(4, callback, this)
                val provided = executor
                // A caller-supplied executor is used as is; otherwise a single-thread executor is
                // created here and flagged as owned, so only that one is ever shut down by this
                // class.
                val service: ExecutorService = provided ?: Executors.newSingleThreadExecutor()
                val ownsExecutor = provided == null

                TelephonyUtils.ensureStringNotNull(null, ExecutorStatusSupplier(this, ownsExecutor, service))
                try {
                    manager.requestCellInfoUpdate(
                        service,
                        CellInfoListener(
                            context,
                            getTelephonyManager(),
                            cellCallback,
                            Objects.requireNonNull<ExecutorService>(service),
                            ownsExecutor,
                            this.logTag
                        )
                    )
                } catch (e: Exception) {
                    // If the update request throws, the current cell list is delivered at once
                    // through the same dispatcher, and an executor created here is shut down while
                    // a caller's executor keeps running.
                    cellCallback.invoke(CellInfoUtils.getAllCellInfo(manager, context))
                    if (ownsExecutor) {
                        service.shutdown()
                    }
                }
            } else {
                // Below Q the list is converted synchronously; applySignalStrength only looks up
                // NR strength on Q and later, so on this path it attaches nothing.
                val list = CellInfoUtils.getAllCellInfo(getTelephonyManager(), context)
                val converted = ArrayList<Any?>(list.size)
                cells = converted
                for (cellInfo in list) converted.add(CellInfoUtils.toCellInfo(cellInfo))
                applySignalStrength(converted)
                callback.invoke(cells)
            }
        } else {
            // When collection is not allowed the empty list is still delivered, so the callback
            // runs on every path.
            callback.invoke(cells)
        }

        try {
            // Waits at most four seconds; on timeout the method returns whatever result.element
            // holds, initially an empty list.
            latch.await(4L, TimeUnit.SECONDS)
        } catch (interruptedException: InterruptedException) {
            // Restores the interrupt flag so the caller can see the interruption; the current
            // result is still returned.
            Thread.currentThread().interrupt()
        }

        return result.element
    }

    /**
     * Without coarse location permission nothing is registered and the map is left unchanged.
     */
    public fun listenPhoneState(eventListener: CellEventListener, list: List<TelephonyEventType>) {
        if (TelephonyUtils.hasPermission(context, SdkPermission.CoarseLocation)) {
            var phoneStateListener: PhoneStateListener? = phoneStateListeners[eventListener]
            if (phoneStateListener == null) {
                phoneStateListener = TelephonyStateListener(eventListener)
            }
            // The entry is stored before listen is called, so it stays in the map even if
            // registration throws.
            phoneStateListeners[eventListener] = phoneStateListener

            try {
                val manager = getTelephonyManager()
                var i = 0
                var j = 0

                val size = list.size
                while (j < size) {
                    val eventType = list[j]
                    val flag: Int = when (eventType) {
                        TelephonyEventType.SimCallState -> 32
                        TelephonyEventType.ExtendedServiceState -> 1
                        TelephonyEventType.PhysicalChannelConfiguration -> 1048576
                        TelephonyEventType.DataConnectionState -> 64
                        TelephonyEventType.SignalStrength -> 256
                        TelephonyEventType.DataActivity -> 128
                    }

                    // Flags are ORed into one mask, so duplicate types add nothing; for example
                    // SignalStrength plus DataActivity gives 256 or 128 = 384.
                    i = i or flag
                    j += 1
                }

                // An empty list gives mask 0, which TelephonyManager treats as listening to no
                // events; an exception from this call is caught and not rethrown.
                manager.listen(phoneStateListener, i)
            } catch (e: Exception) {
                "Error listening telephonyManager to get ".plus(list.joinToString(", "))
            }
        } else {
            Exception("CoarseLocation permission not granted")
        }
    }

    /**
     * Only an LTE best cell is changed: on Q and later it receives the first NR cell signal
     * strength from the current SignalStrength, and when none is reported the cell keeps its
     * previous value.
     */
    private fun applySignalStrength(list: ArrayList<Any?>) {
        val bestCell = SdkUtils.selectBestCell(list)
        // An empty list or no selectable cell leaves nothing to update.
        if (bestCell == null) return
        val cellType = bestCell.getKind()
        when (cellType) {
            CellNetworkType.LTE -> {
                // LTE cells get the NR signal strength attached when one is reported
                val supported = SdkVersion.isAtLeastQ()
                var signal: Any? = null
                if (supported) {
                    val signalStrength = getTelephonyManager().getSignalStrength()
                    if (signalStrength != null) {
                        if (LteCell::class.java == LteCell::class.java) {
                            val cellSignalStrengths = signalStrength.getCellSignalStrengths(
                                CellSignalStrengthNr::class.java
                            )
                            val nr = cellSignalStrengths.firstOrNull()
                            if (nr != null) {
                                signal = NrCellSignalInfo(nr, SignalSourceType.SignalStrength)
                            }

                        } else if (LteCell::class.java == LteSignalType::class.java) {
                            val cellSignalStrengths = signalStrength.getCellSignalStrengths(
                                CellSignalStrengthLte::class.java
                            )
                            val lte = cellSignalStrengths.firstOrNull()
                            if (lte != null) {
                                signal = LteSignalStrength(lte, SignalSourceType.SignalStrength)
                            }

                        } else if (LteCell::class.java == WcdmaCellData::class.java) {
                            val cellSignalStrengths = signalStrength.getCellSignalStrengths(
                                CellSignalStrengthWcdma::class.java
                            )
                            val wcdma = cellSignalStrengths.firstOrNull()
                            if (wcdma != null) {
                                signal = WcdmaCellData(wcdma, SignalSourceType.SignalStrength)
                            }

                        } else if (LteCell::class.java == SignalLevels::class.java) {
                            val cellSignalStrengths = signalStrength.getCellSignalStrengths(
                                CellSignalStrengthGsm::class.java
                            )
                            val gsm = cellSignalStrengths.firstOrNull()
                            if (gsm != null) {
                                signal = GsmSignalStrength(gsm, SignalSourceType.SignalStrength)
                            }

                        } else if (LteCell::class.java == CdmaSignalType::class.java) {
                            val cellSignalStrengths = signalStrength.getCellSignalStrengths(
                                CellSignalStrengthCdma::class.java
                            )
                            val cdma = cellSignalStrengths.firstOrNull()
                            if (cdma != null) {
                                signal = CdmaSignalStrength(cdma, SignalSourceType.SignalStrength)
                            }

                        }
                    }
                }

                val signalInfo = signal as LteCell?
                if (signalInfo != null) {
                    (bestCell as LteCellSnapshotFactory).nrSignal = signalInfo
                }

                return
            }

            // Cells of other technologies keep the signal data they already carry.
            CellNetworkType.UNKNOWN, CellNetworkType.CDMA, CellNetworkType.GSM, CellNetworkType.WCDMA, CellNetworkType.NR -> return
        }
    }

    /**
     * Classifies the subscription by comparing its id with the system default data and voice ids;
     * data is checked first, so an id that is the default for both is reported as Data.
     */
    fun getSimInfo(): ConnectionInfo4 {
        val manager = getTelephonyManager()
        val id: SubscriptionType
        val currentId = subscriptionId
        if (currentId != null) {
            val intValue = currentId
            id = if (intValue == SubscriptionManager.getDefaultDataSubscriptionId()) {
                SubscriptionType.Data
            } else if (intValue == SubscriptionManager.getDefaultVoiceSubscriptionId()) {
                SubscriptionType.Voice
            } else {
                SubscriptionType.Unknown
            }
        } else {
            id = SubscriptionType.Default
        }

        if (SdkVersion.isAtLeastP()) {
            manager.getSimCarrierId()
        }
        // The carrier name is an empty string below Android P or when the platform returns none.
        val carrierName = if (SdkVersion.isAtLeastP()) manager.getSimCarrierIdName()?.toString() ?: "" else ""
        val simOperatorName = manager.getSimOperatorName()
        val simOperator = manager.getSimOperator()
        val simCountryIso = manager.getSimCountryIso()
        val networkOperatorName = manager.getNetworkOperatorName()
        val networkOperator = manager.getNetworkOperator()
        val networkCountryIso = manager.getNetworkCountryIso()
        return ConnectionInfo4(id, carrierName, simOperatorName, simOperator, simCountryIso, networkOperatorName, networkOperator, networkCountryIso)
    }

    /**
     * Returns one converted entry per CellSignalStrength in the current SignalStrength; below
     * Android Q, or when no SignalStrength is available, it returns an empty list.
     */
    fun getSignalStrengths(): List<Any?> {
        if (SdkVersion.isAtLeastQ()) {
            val signalStrength = getTelephonyManager().getSignalStrength()
            if (signalStrength != null) {
                val cellSignalStrengths = signalStrength.cellSignalStrengths
                if (cellSignalStrengths != null) {
                    val list = ArrayList<Any?>(cellSignalStrengths.size)
                    for (strength in cellSignalStrengths) {
                        list.add(CellInfoUtils.toStrengthInfo(strength, SignalSourceType.SignalStrength))
                    }
                    return list
                }
            }
        }

        return emptyList()
    }

    /**
     * Returns null only when getCellInfo yields no best cell and the snapshot fallback also
     * returns null.
     */
    fun getCellData(): NetworkSnapshot2? {
        val cells = getCellInfo()
        var bestCell = SdkUtils.selectBestCell(cells)

        if (bestCell == null) {
            bestCell = SdkUtils4.resolveSnapshot(this)
        }
        if (bestCell != null) {
            var first: SnapshotBase? = bestCell
            // When the best cell came from cell info, the second snapshot is resolved separately;
            // otherwise both constructor arguments are the same object.
            if (bestCell.getStore().getSourceType() == CellSourceType.CellInfo) {
                first = SdkUtils4.resolveSnapshot(this)
            }

            val snapshot = NetworkSnapshot2(bestCell, first)
            val primaryCells = ArrayList<Any?>()
            // Every element must be a SnapshotBase or the cast fails; primary cells are kept
            // whatever their exclusion flag, while secondary cells must also not be excluded.
            for (item in cells) {
                val cell = item as SnapshotBase
                if (cell.getPolicy().getRole().isPrimary()) {
                    primaryCells.add(item)
                }
            }

            val secondaryCells = ArrayList<Any?>()
            for (item in cells) {
                val cell = item as SnapshotBase
                if (!cell.getStore().isExcluded() && cell.getPolicy().getRole().isSecondary()) {
                    secondaryCells.add(item)
                }
            }

            (snapshot.getPrimaryCells() as ArrayList<Any?>).clear()
            (snapshot.getSecondaryCells() as ArrayList<Any?>).clear()
            (snapshot.getPrimaryCells() as ArrayList<Any?>).addAll(primaryCells)
            (snapshot.getSecondaryCells() as ArrayList<Any?>).addAll(secondaryCells)

            // The snapshot's own primary and secondary lists were cleared and refilled above, so
            // they hold exactly the filtered cells in their original order.
            return snapshot
        } else {
            return null
        }
    }

    /**
     * Casts the lazy value, so the provider must yield a TelephonyManager.
     */
    private fun getTelephonyManager(): TelephonyManager {
        val value = this.telephonyManagerLazy.value
        return value as TelephonyManager
    }

}
