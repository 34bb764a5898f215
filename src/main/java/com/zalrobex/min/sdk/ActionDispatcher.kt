/*
 * Runs one of seventeen small SDK actions behind a single function type, picked by caseId, with
 * the constructor's first and second values and the invoke argument cast to whatever types that
 * action needs. Most cases do their work through callbacks, preference stores or executors and
 * then return Unit; case 3 instead returns a new wrapper object. Some cases chain: case 5 posts a
 * new dispatcher with case 6 to the UI thread through SdkExecutor.uiThread, and cases 13 and 15
 * also post follow-up callbacks there. A caseId with no matching branch falls through to the same
 * toggle logic as cases 2 and 12.
 */
package com.zalrobex.min.sdk

import analysis.AnalysisHost
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.StatFs
import android.telephony.CellInfo
import app.receiver.ActionLambda
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import app.datetime.ZonedMoment
import unnamed.ConsentAction
import executor.SdkExecutor

/**
 * The meaning of first and second depends entirely on caseId; pairing a caseId with values of
 * other types fails with ClassCastException when invoke runs.
 */
class ActionDispatcher(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * The arg is ignored by some cases and cast by others, so callers must pass the type the
     * chosen case expects, such as a non-null Boolean for cases 2, 9 and 12.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> { // Builds a device status snapshot (power mode, restrictions, foreground, CPU, memory, storage).
                val bundle = first as ComponentBundle
                val onResult = second as LatchCallback
                val powerSaveMode = bundle.powerModeSource.powerSaveMode
                val deviceInfo = bundle.deviceInfoSource.currentInfo()
                val restrictStatus = (bundle.connectivity.connectivityManager.value as ConnectivityManager).restrictBackgroundStatus
                // Picks the OptimizationState whose priority equals the background-restriction
                // status; if no state matches, the result is Unknown.
                val optimizationState = OptimizationState.values().firstOrNull { it.priority == restrictStatus } ?: OptimizationState.Unknown
                val processHolder = bundle.processTracker
                // runningAppProcesses may be null, and the list may lack this process; either way
                // processInfo ends up null.
                val processInfo = (processHolder.activityManager as ActivityManager).runningAppProcesses?.firstOrNull { it.processName == processHolder.processName }
                // A process that is absent from the list counts as not in the foreground.
                val isForeground = processInfo?.let { it.importance == 100 } ?: false
                val coreCount = bundle.cpuFreqReader.cores.value.toInt()
                // Produces one entry per core index, for example indices 0 to 3 when the reader
                // reports 4 cores.
                val cores = (bundle.cpuFreqReader.cores.value.toInt().let { 0 until it }).mapTo(ArrayList()) { j ->
                    val limits = bundle.cpuFreqReader.coreLimits.value.getOrPut(j) {
                        CoreFrequencyLimits(
                            j,
                            CpuFreqReader.readFrequency(j, CpuFreqReader.CpuFreqType.Min),
                            CpuFreqReader.readFrequency(j, CpuFreqReader.CpuFreqType.Max),
                        )
                    }
                    val currentFrequency = CpuFreqReader.readFrequency(j, CpuFreqReader.CpuFreqType.Current)
                    // Reads the thermal zone whose index matches the core index; any exception,
                    // such as a missing zone file or non-numeric text, leaves that core's
                    // temperature null.
                    val temperature = try {
                        BufferedReader(InputStreamReader(FileInputStream("/sys/class/thermal/thermal_zone$j/temp")), 1000)
                            .use { it.readLine().toInt() }
                    } catch (_: Exception) { null }
                    CoreFrequency(limits, currentFrequency, temperature)
                }
                val cpuInfo = CpuInfo(coreCount, cores)
                // getMemoryInfo fills the fresh MemoryInfo object in place, which is why it is
                // passed through also.
                val memInfo = ActivityManager.MemoryInfo().also { (bundle.memory.activityManager.value as ActivityManager).getMemoryInfo(it) }
                val memoryStats = MemoryStats(memInfo)
                // getExternalFilesDir can return null, for example when storage is not available;
                // in that case EmptyStorageInfo.Instance is used instead of StatFs figures.
                val storageInfo = bundle.storage.context.getExternalFilesDir(null)?.path?.let {
                    StatFs(it).let { s -> StorageWindow(s.totalBytes, s.freeBytes, s.availableBytes) }
                } ?: EmptyStorageInfo.Instance
                // The snapshot only reaches the caller through this callback; invoke itself still
                // returns Unit.
                onResult.invoke(DeviceStatusSnapshot(powerSaveMode, deviceInfo, isForeground, optimizationState, cpuInfo, memoryStats, storageInfo))
            }
            1 -> { // Persists the activity type (code + name).
                val requester = first as ActivityTransitionRequester
                val activityType = second as ActivityType
                val consumedSlots = requester.preferences
                // This putInt takes the value first and the key second, the same order as the
                // putInt and putLong calls in cases 7 and 15.
                consumedSlots.putInt(activityType.code, "LatestMobilitySdkStatus")
                consumedSlots.putString("LatestMobilitySdkStatusName", activityType.label)
            }
            2 -> { // enabled = incoming || override.
                val listener = first as WebAnalysisListener
                val override = second as FeatureToggle
                // The toggle forces the result to true: an arg of false with isEnabled true still
                // delivers true, and a null arg fails the Boolean cast.
                listener.invoke((arg as Boolean) || override.isEnabled)
            }
            3 -> { // Logs the web analysis and wraps it with its host and source.
                val host = first as AnalysisHost
                val image = second as BitmapImage
                val source = arg as Sourced
                TelephonyUtils.ensureStringNotNullLazy(null) { image.summary() }
                StringBuilder("WebAnalysis -> ").append(image.summary())
                // This is the only branch that returns a value other than Unit.
                return DelegatingCellSnapshot(host, image, source)
            }
            4 -> { // Maps the CellInfo list, hands it to the collector and the callback.
                val onResult = first as LatchCallback
                val collector = second as CellInfoCollector
                val all = arg as List<CellInfo>
                val cells = all.map { info -> CellInfoUtils.toCellData(info) }
                // The collector gets the converted list before the callback does, so it is already
                // up to date when onResult runs.
                collector.update(cells)
                onResult.invoke(cells)
            }
            5 -> { // Re-starts subscriptions on either cached or fetched cell ids.
                val cached = first as DeviceSimStatus?
                val mon = second as CellMonitorBase
                val scope = arg as SdkExecutor
                val cellIds = try {
                    // Cached items are preferred, and the settings snapshot is only read when
                    // cached is null or has no items; any exception gives an empty list, so case 6
                    // still runs.
                    cached?.items ?: (mon.settingsLazy.value as SnapshotHolder).snapshot().items
                } catch (_: Exception) { emptyList() }
                // Stopping and restarting the subscriptions happens later, on the UI thread, not
                // on the calling thread.
                executor.SdkExecutor.uiThread(scope, ActionDispatcher(6, mon, cellIds))
            }
            6 -> { // Stops and starts the subscriptions for the given cell ids.
                val mon = first as CellMonitorBase
                val cellIds = second as List<*>
                // Each call has its own try block, so a failure while stopping does not prevent
                // the start call.
                try { mon.stopSubscriptions(cellIds) } catch (_: Exception) { }
                try { mon.startSubscriptions(cellIds) } catch (_: Exception) { }
            }
            7 -> { // Persists the last-sync timestamp.
                val policy = first as AdminLevelSyncPolicy
                val moment = second as ZonedMoment
                // Errors from the storage write are swallowed, so a failed save leaves the
                // previous timestamp in place without notice.
                try { policy.storage.putLong(moment.millis, "AdministrativeLevelLastSync") } catch (_: Exception) { }
            }
            8 -> { // Stores the user id, reports the sign-up and runs the completion callback.
                val sdk = first as SdkStarter
                val onComplete = second as () -> Any?
                val credentials = arg as DeviceSimStatus
                // The steps run in a fixed order: set the reference, user id and user properties,
                // log the sign-up event, launch the consent action, and only then call onComplete.
                GlanceHost.setReference(AccountWrapper(credentials))
                val tracker = sdk.credentialsLazy.value
                tracker.userId = credentials.userId()
                sdk.credentialsLazy.value.setUserProperties(CallbackDispatcher(credentials, 28))
                sdk.credentialsLazy.value.logAnalyticsEvent(AppEvent2.SignUp, false)
                Launcher.launch(sdk.context, ConsentAction(29))
                onComplete.invoke()
            }
            9 -> { // onTrue/onFalse dispatcher
                val onTrue = first as VoidAction
                val onFalse = second as VoidAction
                // Exactly one of the two actions runs on each call.
                if (arg as Boolean) onTrue.invoke()
                else onFalse.invoke()
            }
            10 -> { // Handover detection coordinator.
                val reporter = first as TrafficStatsReporter
                val currentSample = arg as ConnectionSource3
                val buffer = reporter.sampleBuffer as TimedSampleBuffer
                val provider = reporter.connectionProvider
                val taskHolder = reporter.taskHolder
                val upserter = reporter.cellDataUpserter as CellDataUpserter
                // Whenever this computed moment's millis differ from the stored start, the list of
                // seen cell ids is emptied and the start replaced, so the handover check only
                // compares cells seen since that reset.
                val day = (upserter.dateSource() as DateSource).at(currentSample.time()).withDefaultZone()
                if (buffer.startTimeMillis != day.millis) {
                    buffer.samples.clear()
                    buffer.startTimeMillis = day.millis
                }
                val primaryDescriptor = currentSample.environment().primaryCell().signal
                val primaryEvent = primaryDescriptor?.let { desc ->
                    val container = taskHolder.loadSnapshot() as SignalThresholdConfig
                    container.rangesFor(desc).firstOrNull { range ->
                        val level = -Math.abs(desc.cellId)
                        range.first <= level && level <= range.last
                    } ?: SignalThresholdConfig.defaultRange
                } ?: SignalThresholdConfig.defaultRange
                val secondaryDescriptor = currentSample.secondarySignal()
                // Unlike the primary event, this stays null when there is no secondary signal, and
                // it only falls back to defaultRange when no range matches.
                val secondaryEvent = secondaryDescriptor?.let { desc ->
                    val level = desc.networkType2
                    val container = taskHolder.loadSnapshot() as SignalThresholdConfig
                    container.secondaryRanges().ranges.firstOrNull { range ->
                        val signal = -Math.abs(level)
                        range.first <= signal && signal <= range.last
                    } ?: SignalThresholdConfig.defaultRange
                }
                val previous = reporter.lastSample as ConnectionSource3?
                // A handover is a cell already seen today that differs from the previous sample's cell.
                val isHandOver: Boolean = previous != null && run {
                    val block = buffer.samples
                    val contains = block.contains(currentSample.environment().primaryCell().identity.id())
                    val changed = currentSample.environment().primaryCell().identity.id() != previous.environment().primaryCell().identity.id()
                    if (!contains) block.add(currentSample.environment().primaryCell().identity.id())
                    contains && changed
                }
                if (isHandOver) {
                    TelephonyUtils.ensureStringNotNullLazy(null) { "isHandOver: TRUE" }
                }
                val isRunning = provider.isRunning
                val state = DelegatingNetworkState(second, primaryEvent, secondaryEvent, currentSample, isHandOver, isRunning)
                TelephonyUtils.ensureStringNotNullLazy(null) { "run: $state" }
                // Every listener gets the same state object and provider.
                for (listener in reporter.listeners) listener.onSample(state, provider)
                // This is stored only after all listeners return, so the next call compares
                // against this sample.
                reporter.lastSample = currentSample
            }
            11 -> { // Triggers the KPI worker cycle; caller provides onCycleComplete.
                val sender = first as KpiUsageSender
                val onCycleComplete = second as () -> Any?
                val scope = arg as SdkExecutor
                // The completion wrapper is built first but only passed along with send, after
                // every TestType has been synced.
                val cb = DeferredAction(scope, sender, onCycleComplete, 6)
                for (testType in TestType.values()) {
                    sender.syncKpi(testType)
                }
                sender.kpiSender.send(cb, false)
            }
            12 -> { // enabled = incoming || override.
                val self = first as ActionLambda
                val event = second as FeatureToggle
                self.invoke((arg as Boolean) || event.isEnabled)
            }
            13 -> { // Deletes the old temporal ids; caller wraps with onComplete.
                val provider = first as DeviceStateProvider
                val onComplete = second as () -> Any?
                val scope = arg as SdkExecutor
                val manager = provider.temporalIdManager
                val toExpire = manager.oldTemporalIds
                // Rows are deleted by rowId before the pending map is cleared, and the completion
                // wrapper is then posted to the UI thread.
                manager.database.deleteIds(toExpire.map { it.rowId })
                manager.pendingByKey.clear()
                val cb = DispatchingProvider(provider, onComplete, 3)
                executor.SdkExecutor.uiThread(scope, cb)
            }
            14 -> { // Dispatches five trigger events with a 1-second gap.
                val manager = first as SensorSourceManager
                val callState = second as CallState
                // This blocks the calling thread for about five seconds; each dispatch comes after
                // its sleep, so the first one fires after one second, and an interrupt propagates
                // out of invoke.
                for (i in 1..5) {
                    Thread.sleep(1000L)
                    TelephonyUtils.ensureStringNotNullLazy(null) { "Dispatching trigger $i: $callState" }
                    manager.dispatchEvent(EventCategory.Unknown, Unit)
                }
            }
            15 -> { // Persists the new work mode and passes the previous and new mode on.
                val context = first as Context
                val newMode = second as ProcessImportance2
                val scope = arg as SdkExecutor
                val repo = TelephonyUtils.getCellRepository(context).preferences()
                // The old mode must be read before putInt overwrites it; if nothing has been
                // stored yet, it falls back to the Unknown code.
                val oldMode = ProcessImportance2.fromCode(
                    repo.getInt(ProcessImportance2.Unknown.code, "currentSdkWorkMode")
                )
                repo.putInt(newMode.code, "currentSdkWorkMode")
                // The callback gets both the previous and the new mode and runs on the UI thread.
                val cb = ActionLambda(context, oldMode, newMode, 18)
                executor.SdkExecutor.uiThread(scope, cb)
            }
            16 -> { // Sets the primary cell of the current call session.
                val callStateTracker = first as CallStateTracker
                val cell = second as DelegatingSdkContext
                // With no active call session this does nothing.
                callStateTracker.callSession?.primaryCell = cell
            }
            else -> { // enabled = incoming || override.
                val self = first as ActionLambda
                val event = second as FeatureToggle
                // This branch handles any caseId outside 0..16, including negative values.
                val eventActive = arg as Boolean
                self.invoke(eventActive || event.isEnabled)
            }
        }
        // Every branch except case 3 ends here.
        return Unit
    }
}
