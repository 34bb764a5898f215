/*
 * Groups incoming location fixes into a window of samples tied to cell data and turns that window
 * into a SpeedTestSnapshot, which reset writes to every registered listener before clearing the
 * window. onEvent dispatches on the event type. A location fix either extends the current window,
 * updating the latest fix, the sample count, the most accurate fix and the distance range, or
 * closes it and starts a new one. A cell-source event becomes the pending batch, and SIM network
 * info may replace lastSignal. buildSnapshot reads all of this shared mutable state and returns
 * null until a window exists.
 */
package com.zalrobex.min.sdk

import app.camera.ExecutorProvider
import app.datetime.ZonedMoment

class CellSampleTracker(
	val context: ConnectionProvider2,
	dependencies: DependencyContainer,
	val dataSource: RemoteConfigManager,
) : ListenerCallbacks {

	val monitor: Refreshable = dependencies.getCellRepository()
	val sampler: ListeningSource = dependencies.getSdkKernel()
	val settings: CellMonitorBase = dependencies.roamingRepository.value as CellMonitorBase
	val listeners: MutableList<SnapshotWriter> = mutableListOf()

	/**
	 * Replaced from dataSource on every SettingsProvider event, so thresholds can change between
	 * fixes.
	 */
	var config: Config = DefaultConfig.instance
	/**
	 * anchorState is the window's first fix, windowState the fix with the lowest vertical accuracy
	 * value so far, and latestState the newest accepted fix; all three are null between windows.
	 */
	var anchorState: ExecutorProvider? = null
	var windowState: ExecutorProvider? = null
	var latestState: ExecutorProvider? = null
	var sampleCount: Int = 0
	/**
	 * Starting at Float.MAX_VALUE and 0 lets the first measured distance replace both bounds.
	 */
	var minDistance: Float = Float.MAX_VALUE
	var maxDistance: Float = 0f
	var pendingBatch: SdkTaskHolder? = null
	var connectionState: ActivityType = ActivityType.UNKNOWN
	var lastSignal: NetworkInfo3 = UnknownCellInfo3.instance

	init {
		EventCategory.Companion
		LocationGroupEvent.Companion
		buildSnapshot()
	}

	override fun onEvent(any: Any?) {
		// While the context is not running, every event is dropped and no state changes.
		if (!context.isRunning()) {
			return
		}
		when (any) {
			is SettingsProvider -> {
				config = dataSource.getSettings().getSettingsMap().config as Config
				val locationSettings = any.getSettings()
				// A null location closes the current window, through reset, without starting a new
				// one.
				if (locationSettings == null) {
					LocationGroupEvent.Companion
					buildSnapshot()
					reset()
					return
				}
				// The negated comparison also drops a NaN accuracy, because NaN < max is false.
				if (!(locationSettings.getVerticalAccuracy() < config.getMaxAccuracy())) {
					LocationGroupEvent.Companion
					buildSnapshot()
					return
				}
				val anchor = anchorState
				// True means the fix continues the current window: either it lies within
				// minDistance of the anchor, or the matching cell check below succeeds.
				val hasData =
					if (anchor == null || !(TelephonyUtils.distanceBetween(anchor.cell as DelegatingCellInfo2, locationSettings) < config.getMinDistance())) {
						// Far from the anchor: still the same window if the newest recent cell was already seen in it
						val entry = (monitor as ListeningSource).latestEntry
						// Only a cell entry younger than windowMillis can keep a distant fix in
						// the window; otherwise a new window starts.
						if (entry != null && entry.getElapsedMillis() < config.getWindowMillis()) {
							val newest = selectInWindow((entry.primary as SourceResolver).getSources(), config).firstOrNull()
							val window = windowState
							val match =
								if (newest != null && window != null) {
									// The newest filtered cell of the latest entry must share an
									// id with a filtered cell stored in windowState.
									selectInWindow(window.cells as List<TimedDataInfo>, config).firstOrNull { it.id == newest.id }
								} else {
									null
								}
							if (match != null) {
								LocationGroupEvent.Companion
								buildSnapshot()
								true
							} else {
								false
							}
						} else {
							false
						}
					} else {
						true
					}
				if (hasData) {
					ExecutorProvider.Companion
					latestState =
						ExecutorProvider(
							locationSettings,
							((monitor as ListeningSource).getReference() as SourceResolver?)?.getSources().orEmpty()
						)
					sampleCount++
					LocationGroupEvent.Companion
					buildSnapshot()
					val window = windowState
					if (window != null) {
						val windowLocation = window.cell as DelegatingCellInfo2?
						if (windowLocation != null) {
							// A lower vertical accuracy value marks a better fix, so it becomes
							// windowState and the SIM info is refreshed with it.
							if (locationSettings.getVerticalAccuracy() < windowLocation.delegate.getVerticalAccuracy()) {
								windowState = latestState
								lastSignal = (settings.getLatest() as SimInfoProvider?)?.getSimInfo(context) as SimNetworkInfo? ?: UnknownCellInfo3.instance
								buildSnapshot()
							}
							// windowLocation was captured before the swap above, so the distance
							// is measured from the previous best fix.
							val distance = TelephonyUtils.distanceTo(locationSettings, windowLocation)
							if (distance < minDistance) {
								minDistance = distance
								buildSnapshot()
							}
							if (distance > maxDistance) {
								maxDistance = distance
								buildSnapshot()
							}
						}
					}
					// For example, with a window size of 2 and an anchor at 10:00, the window
					// rolls on any accepted fix after 12:00. A missing anchor yields false.
					val shouldRollWindow = windowState != null && pendingBatch == null && (anchorState?.timestamp as ZonedMoment?)?.plusHours(config.getWindowSize().toInt())?.isInPast() ?: false
					if (shouldRollWindow) {
						buildSnapshot()
						// Repeats on every later accepted fix while pendingBatch stays null.
						monitor.refresh()
					}
				} else {
					// reset emits the snapshot of the old window before the new fix becomes
					// anchor, window and latest at once, with sampleCount 1.
					reset()
					ExecutorProvider.Companion
					anchorState = ExecutorProvider(
						locationSettings,
						((monitor as ListeningSource).getReference() as SourceResolver?)?.getSources().orEmpty()
					)
					windowState = anchorState
					latestState = anchorState
					sampleCount = 1
					minDistance = Float.MAX_VALUE
					maxDistance = 0f
					pendingBatch = null
					connectionState = sampler.getReference() as ActivityType? ?: ActivityType.UNKNOWN
					lastSignal = (settings.getLatest() as SimInfoProvider?)?.getSimInfo(context) as SimNetworkInfo? ?: UnknownCellInfo3.instance
					LocationGroupEvent.Companion
					buildSnapshot()
				}
			}
			is SourceResolver -> {
				// Only the first batch in a window is kept, until reset clears pendingBatch.
				if (pendingBatch == null) {
					pendingBatch = SdkTaskHolder(any.getSources())
					LocationGroupEvent.Companion
					buildSnapshot()
				}
			}
			is SimNetworkInfo -> {
				// New SIM info is taken only when the current lastSignal reports itself enabled.
				if (lastSignal.isEnabled()) {
					lastSignal = any
				}
			}
			else -> {
				"Event sdksim: $any"
			}
		}
	}

	override fun onSessionStart(any: EventCategory) = Unit
	override fun onSessionEnd(any: EventCategory) = Unit
	/**
	 * Duplicates are skipped, so each listener is written once per reset.
	 */
	override fun addListener(listener: SnapshotWriter) {
		if (!listeners.contains(listener)) {
			listeners.add(listener)
		}
	}

	/**
	 * Builds the snapshot from the current state before clearing it; with no window, buildSnapshot
	 * returns null and nothing is written.
	 */
	fun reset() {
		LocationGroupEvent.Companion
		buildSnapshot()
		val snapshot = buildSnapshot()
		if (snapshot != null) {
			listeners.forEach { listener ->
				listener.write(snapshot, context)
			}
			LocationGroupEvent.Companion
		}
		anchorState = null
		windowState = null
		latestState = null
		sampleCount = 0
		minDistance = Float.MAX_VALUE
		maxDistance = 0f
		pendingBatch = null
		buildSnapshot()
	}

	fun buildSnapshot(): SpeedTestSnapshot? {
		val batch = pendingBatch
		// The batch only belongs to the window if it arrived between the first fix and 20 s after the latest one
		val hasPendingBatch =
			batch?.let {
				val holderTimestamp = it.secondary as ZonedMoment
				// Example: an anchor at 1 000 000 ms and a latest fix at 1 050 000 ms accept batch
				// timestamps from 1 000 000 to 1 070 000. With no latestState, the upper bound is
				// 20 000 ms.
				holderTimestamp.millis >= ((anchorState?.timestamp as ZonedMoment?)?.millis ?: app.datetime.ZonedMoment(true).millis) &&
					holderTimestamp.millis <= ((latestState?.timestamp as ZonedMoment?)?.millis ?: 0L) + 20_000
			} ?: false
		TelephonyUtils.ensureStringNotNullLazy(null) { "Snapshot. batchExists[$hasPendingBatch] batch[$batch]" }

		// Without windowState there is no snapshot, so reset writes nothing.
		val anchor = windowState ?: return null
		return SpeedTestSnapshot(
			startAt = (anchorState?.timestamp as ZonedMoment?) ?: (anchor.timestamp as ZonedMoment),
			updatedAt = if (hasPendingBatch && batch != null) {
				(batch.secondary as ZonedMoment?) ?: (anchor.timestamp as ZonedMoment)
			} else {
				(anchor.timestamp as ZonedMoment)
			},
			endAt = (latestState?.timestamp as ZonedMoment?) ?: (anchor.timestamp as ZonedMoment),
			location = anchor.cell as DelegatingCellInfo2,
			networkInfos = if (hasPendingBatch && batch != null) {
				// A qualifying batch supplies both the cell list and updatedAt in place of the
				// window's own.
				batch.primary as List<TimedDataInfo>? ?: anchor.cells as List<TimedDataInfo>
			} else {
				anchor.cells as List<TimedDataInfo>
			},
			sampleCount = sampleCount,
			minDistance = config.getMinDistance(),
			minAccuracy = minDistance,
			maxAccuracy = maxDistance,
			connectionData = connectionState,
			simData = lastSignal,
		)
	}

	/**
	 * Keeps entries with startTime at least windowConfig.minAge and endTime below the tracker's
	 * own config window millis, sorts them with TimedDataInfoComparator and keeps the first
	 * maxSamples.
	 */
	fun selectInWindow(list: List<TimedDataInfo>, windowConfig: Config): List<TimedDataInfo> {
		val filtered = list.filter {
			it.startTime >= windowConfig.minAge && it.endTime < config.getWindowMillis()
		}.sortedWith(TimedDataInfoComparator())
		return takeFirst(windowConfig.maxSamples, filtered)
	}
}
