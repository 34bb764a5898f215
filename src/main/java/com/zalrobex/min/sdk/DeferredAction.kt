/*
 * Bundles eleven different deferred operations into one Supplier. The constructor captures three
 * untyped values and a kind selector, and invoke casts those values to the types that kind
 * expects, then runs that branch. Kinds 2, 3, 5 and 7 only build log message strings, so the text
 * is produced only when invoke is called. Kinds 1, 4, 6, 8 and 9 perform side effects and return
 * Unit, kind 0 builds a key object, and every other kind builds an operating mode. If a captured
 * value does not have the type the chosen kind expects, invoke throws ClassCastException.
 */
package com.zalrobex.min.sdk

import android.app.job.JobParameters
import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import app.action.ActionTarget
import app.action.add
import app.action.capture
import app.camera.ModeConfig
import app.camera.ModeOptions
import app.function.Supplier
import app.graph.ModeBuilder
import app.heartbeat.HeartbeatJobContinuation
import app.heartbeat.SubscriptionInfoJobContinuation
import com.zalrobex.sdk.core.provider.HeartbeatProvider
import kotlin.jvm.internal.Ref
import unnamed.SyncResultHandler

internal class DeferredAction(
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val kind: Int,
) : Supplier {

    /**
     * Any kind outside 0 to 9 falls into the mode-building branch, so an unexpected kind is
     * treated as a mode request and is not rejected.
     */
    override fun invoke(): Any? = when (kind) {
        // captured0: runner, captured1: group, captured2: cell info
        0 -> {
            val runner = captured0 as SpeedTestRunner
            val group = captured1 as ItemsGroup
            val cellInfo = captured2 as CellInfoSource
            // The key combines the runner's event, the group's event and the cell info key, in
            // that order.
            EventEventKey(runner.event, group.event, cellInfo.key())
        }

        // captured0: pending counter, captured1: done flag, captured2: scheduler
        1 -> {
            val action = captured0 as Ref.IntRef
            val flag = captured1 as Ref.BooleanRef
            val kpiSender = (captured2 as KpiSyncScheduler).sender
            // Each call uses up one pending unit. With the counter at 2, the first call leaves 1
            // and does nothing more; the second reaches 0, sets the done flag and may start a
            // sync. Because the test is <= 0, every later call also sets the flag and starts
            // another sync whenever one is due.
            action.element--
            if (action.element <= 0) {
                flag.element = true
                // The sync is queued only when the sender reports it due; otherwise reaching zero
                // just marks completion.
                if (kpiSender.isSyncDue) {
                    kpiSender.capture(ActionQueue(kpiSender, SyncResultHandler()))
                }
            }
            Unit
        }

        // captured0: source, captured1: appInstanceId, captured2: call
        2 -> {
            val source = captured0 as EventBatch
            val appInstanceId = captured1 as String
            val call = captured2 as AnalyticsTracker
            "Syncing [${source.events.size}] events with appInstanceId: $appInstanceId and userId: ${call.userId}"
        }

        // captured0: session, captured1: current sample, captured2: new sample
        3 -> {
            val currentThroughputSample = captured0 as SpeedSession
            val currentThroughputSample1 = captured1 as ThroughputSnapshot
            val newThroughputSample = captured2 as ThroughputSnapshot
            "Updating [${currentThroughputSample.direction}] currentThroughput with ${
                currentThroughputSample.getSampleValue(currentThroughputSample1)
            } bytes with new Throughput with ${
                currentThroughputSample.getSampleValue(newThroughputSample)
            } bytes"
        }

        // captured0: call, captured1: tm, captured2: context
        4 -> {
            val call = captured0 as AnalyticsTracker
            val tm = captured1 as TelephonyManager
            val context = captured2 as Context
            // User properties come from telephony data alone, while event params combine the
            // context and the telephony data.
            call.setUserProperties(cx_device_info(tm))
            call.setEventParams(cx_sdk_info(context, tm))
            Unit
        }

        // captured0: ipVersion, captured1: target, captured2: result
        5 -> {
            val ipVersion = captured0 as IpVersion
            val target = captured1 as String
            val result = captured2 as DeviceInfoProxy
            "Ping [$ipVersion] ($target): [${result.info.value}]"
        }

        // captured0: action target, captured1: sender, captured2: state
        6 -> {
            val actionQueue = captured0 as ActionTarget
            val sender = captured1 as KpiUsageSender
            val state = captured2 as Supplier
            // Both the provider and the executor share the same sender; only the executor also
            // receives the state supplier.
            actionQueue.capture(DeviceInfoProvider(sender))
            actionQueue.add(ConsumerCoroutineExecutor(sender, state))
            Unit
        }

        // captured0: session, captured1: previous status, captured2: new status
        7 -> {
            val session = captured0 as PhoneCallSession
            val from = captured1 as CallStatus
            val to = captured2 as CallStatus
            "New PhoneCall -> ${session.phoneCall} | from: $from, to: $to"
        }

        // captured0: reader, captured1: job service, captured2: job parameters
        8 -> {
            val reader = captured0 as ActionTarget
            val requirements = captured1 as HeartbeatProvider.HeartbeatJobService
            val call = captured2 as JobParameters
            // Queues a continuation carrying the job service and its parameters on the target;
            // kind 9 does the same with the subscription-info job service.
            reader.add(HeartbeatJobContinuation(requirements, call))
            Unit
        }

        // captured0: reader, captured1: job service, captured2: job parameters
        9 -> {
            val reader = captured0 as ActionTarget
            val requirements = captured1 as HeartbeatProvider.SubscriptionInfoJobService
            val call = captured2 as JobParameters
            reader.add(SubscriptionInfoJobContinuation(requirements, call))
            Unit
        }

        // captured0: ModeConfig, captured1: ModeBuilder, captured2: ModeOptions
        else -> run {
            val modeConfig = captured0 as ModeConfig
            val builder = captured1 as ModeBuilder
            val modeOptions = captured2 as ModeOptions

            // A disabled config always gives code 0 and no active mode, whatever mode is stored.
            val enabled = modeConfig.settings.value.isEnabled
            val activeMode = if (enabled) modeConfig.activeMode.value else null
            // Codes 0 and 1 map to themselves and any other code passes through unchanged, so code
            // 7 gives 7; a missing active mode gives 0.
            val code = if (activeMode == null) 0 else when (val mode = activeMode.code) {
                1 -> 1
                0 -> 0
                else -> {
                    if (mode == 0 || mode == 1) {
                        Log.e("CXCP", "Custom operating mode $mode conflicts with standard modes")
                        return@run null
                    }
                    mode
                }
            }

            // Dynamic sampling is always off and no px value is passed; flags and params are read
            // from the config at the moment invoke runs.
            builder.build(
                code,
                activeMode,
                dynamicSampling = false,
                modeOptions,
                px = null,
                flags = modeConfig.flags.value,
                params = modeConfig.params.value,
            )
        }
    }
}
