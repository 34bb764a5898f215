/*
 * Decides once per calendar day whether a new SdkRun should be recorded, and then runs the
 * pending-context work. Kind 0 compares the local start of today with the start of the day of the
 * last run; on a new day it stores and persists a fresh timestamp under the controller's lock and
 * notifies SdkRunning. It then builds an SdkRunContextTask and either hands it to the executor or
 * runs it inline. Kind 1 only schedules a new kind 0 task with the same arguments through
 * SdkExecutor.execute.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref
import unnamed.ListenerCallback
import java.util.ArrayList
import app.datetime.ZonedMoment
import executor.SdkExecutor

/**
 * Kind 0 checks the daily SdkRun event; kind 1 runs kind 0 on the async runner.
 */
class SdkRunCheckTask private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: SdkEvent,
    @JvmField val sdk: SdkRunController,
    @JvmField val listProvider: PendingListProvider,
    @JvmField val pending: ArrayList<Any>
) : Function1<Any?, Any> {

    /**
     * The two public constructors differ only in parameter order: this one selects kind 0, and the
     * one below selects kind 1.
     */
    constructor(
        sdk: SdkRunController,
        listProvider: PendingListProvider,
        pending: ArrayList<Any>,
        owner: SdkEvent
    ) : this(0, owner, sdk, listProvider, pending)

    constructor(
        owner: SdkEvent,
        sdk: SdkRunController,
        listProvider: PendingListProvider,
        pending: ArrayList<Any>
    ) : this(1, owner, sdk, listProvider, pending)

    /**
     * For kind 0, p1 must be an SdkExecutor; kind 1 ignores p1.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val context = p1 as SdkExecutor
                // v is shared with the context task; the final check reads whatever it holds at
                // that moment.
                val v = Ref.BooleanRef()
                val currentSdkRunInfo = sdk.latestSdkRun()
                var shouldRecalculateContexts = true

                // Only the day matters, not the time of day: a last run at 23:50 yesterday
                // followed by a check at 00:05 today counts as a new day, while two checks on the
                // same day do not.
                if (app.datetime.ZonedMoment(true).toLocalDate().startOfDay().isAfter(currentSdkRunInfo.toLocalDate().startOfDay())) {
                    // The in-memory timestamp and the saved preference are updated together while
                    // sdk.lock is held.
                    synchronized(sdk.lock) {
                        val sdkRunInfo = app.datetime.ZonedMoment(true)
                        sdk.sdkRunTimestamp = sdkRunInfo
                        sdk.preferences.saveLong(sdkRunInfo.millis, "SdkRunLastEventTimestamp")
                    }
                    // Is SdkRun state updated?
                    if (sdk.latestSdkRun().isAfter(currentSdkRunInfo)) {
                        // SdkRunning is notified only when the timestamp that was just recorded is
                        // later than the one read before.
                        sdk.events.notifyEvent(SdkEventType.SdkRunning, false)
                    } else {
                        shouldRecalculateContexts = false
                    }
                } else {
                    shouldRecalculateContexts = false
                }

                // The list provider is called on every run, and an empty list keeps the context
                // task on the current thread.
                val info = listProvider.invoke() as List<*>

                val requestInfoTask = SdkRunContextTask(context, pending, sdk, v, owner)

                val sdkExecutor = sdk.environment

                // The task goes to the executor only when there is pending info and the sync
                // feature is enabled; otherwise it runs synchronously here.
                if (info.isNotEmpty() && sdkExecutor.getConfig().getFeatures().getSync().isEnabled()) {
                    SdkExtensions.runOnExecutor(sdkExecutor, CallbackDispatcher(requestInfoTask, 6))
                } else {
                    requestInfoTask.invoke()
                }

                // Listeners are told only when a new day was recorded and the context task has not
                // set v.
                if (shouldRecalculateContexts && !v.element) {
                    val events = sdk.events
                    val callback = ListenerCallback(29)
                    events.notifyListeners(callback, false)
                }
                return Unit
            }
            else -> {
                // Kind 1 hands a fresh kind 0 task to SdkExecutor.execute, passing owner and the
                // same controller, provider and pending list.
                executor.SdkExecutor.execute(owner, SdkRunCheckTask(sdk, listProvider, pending, owner))
                return Unit
            }
        }
    }
}
