/*
 * Finds SIM slots that have no matching named subscription and hands out per-slot session
 * wrappers. createSession builds credentials from the API key, a timestamp and a randomly seeded
 * id, schedules a background action for the slot, and returns a CellDecorator. getOrCreateSession
 * first reuses a named subscription with the same subscription id. Every wrapper returned gets the
 * two caches and the callback dispatcher held here. isSyncReady combines a background refresh,
 * bounded by a one-second wait, with findUnsyncedSlots to decide readiness.
 */
package com.zalrobex.min.sdk

import common.SessionCache
import identity.IdGenerator
import subscription.SubscriptionSource
import app.receiver.ActionLambda
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.datetime.ZonedMoment
import executor.SdkExecutor

class SimSyncChecker(
    private val context: SystemServiceProvider,
    private val repository: SlotRepository,
    private val subscriptionSource: SubscriptionSource,
    private val idProvider: () -> SdkCredentials
) {

    private val sessionCache = SessionCache(14)
    private val listenerCache = SessionCache(15)
    private val callbackHandler = CallbackDispatcher(this, 11)

    fun createSession(slot: RadioCapabilities): CellDecorator {
        val connectorId = idProvider.invoke().apiKey
        val timeStamp = app.datetime.ZonedMoment(true)
        // The id comes from the timestamp's millis plus 10 seed bytes from a fresh SecureRandom.
        val id = IdGenerator.generate(timeStamp.millis, SecureRandom().generateSeed(10))
        val credential = AuthCredentials(timeStamp, connectorId, id)
        // The slot's action is only scheduled; the decorator is returned without waiting for it.
        executor.SdkExecutor.execute(this, ActionLambda(this, slot, credential, 5))
        return CellDecorator(
            subscription = slot,
            connectionId = credential,
            sessionCache = sessionCache,
            listenerCache = listenerCache,
            callbackHandler = callbackHandler
        )
    }

    /**
     * Synchronized on the checker, so concurrent lookups and any createSession they trigger run
     * one at a time.
     */
    @Synchronized
    fun getOrCreateSession(slot: RadioCapabilities): DelegatingCellInfo {
        val credential = getNamedSubscriptions().find { it.getSubscriptionId() == slot.getSubscriptionId() } ?: createSession(
            slot
        )
        return DelegatingCellInfo(
            subscription = slot,
            connectionId = credential,
            sessionCache = sessionCache,
            listenerCache = listenerCache,
            callbackHandler = callbackHandler
        )
    }

    /**
     * A slot is unsynced when it has a non-empty ICCID that no named subscription reports. For
     * example, slots with ICCIDs A and B checked against subscriptions holding only A give a list
     * containing B.
     */
    fun findUnsyncedSlots(): ArrayList<RadioCapabilities> {
        val slots = repository.getSlots()
        val credentials = getNamedSubscriptions().map { it.getIccId() }
        return ArrayList(slots.filter { (
                it.getIccId().isNotEmpty() && credentials.contains(it.getIccId()).not()
            )
        })
    }

    fun getNamedSubscriptions(): List<SdkEventListener> {
        // Subscriptions with an empty display name are dropped before sorting with
        // SimInfoComparator.
        return subscriptionSource.getSubscriptions().filter { it.getDisplayName().isNotEmpty() }.sortedWith(SimInfoComparator())
    }

    fun isSyncReady(): Boolean {

        var simSynced = true

        // These two refs and the latch are the only channel between this method and the background
        // action.
        val wasExpired = Ref.BooleanRef()

        val unsyncedSlots = Ref.ObjectRef<List<RadioCapabilities>>()
        unsyncedSlots.element = emptyList()

        val latch = CountDownLatch(1)

        // Refreshes the slots in the background and waits up to one second for it
        executor.SdkExecutor.execute(this, SyncActionFunction(unsyncedSlots, this, wasExpired, latch, 5))

        try {
            // The await result is ignored, so after one second the method continues whether or not
            // the latch reached zero.
            latch.await(1, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag for the caller and goes on with whatever the refs hold.
            Thread.currentThread().interrupt()
        }
        // Unless wasExpired was set, the slots are recomputed on this thread, replacing any list
        // stored by the action.
        if (wasExpired.element.not()) {
            unsyncedSlots.element = findUnsyncedSlots()
        }

        if (unsyncedSlots.element.isNotEmpty()) {
            // With no unsynced slots the result stays true; otherwise it is true only if some
            // unsynced slot is not Ready. For example, two Ready slots give false, while one Ready
            // and one in any other state give true.
            simSynced = unsyncedSlots.element.any { it.getSimState() != SimState.Ready }
            var msg = "Sims checking for sync [${simSynced}]:\n"

            unsyncedSlots.element.forEach {
                msg += " - Slot: ${it.getSlotIndex()}, Carrier: ${it.getCarrierName()}, simState: ${it.getSimState()}"
            }
        }

        return simSynced
    }
}
