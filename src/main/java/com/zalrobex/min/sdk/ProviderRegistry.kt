/*
 * Combines a scan result with status flags, a network snapshot and a screen orientation, all taken
 * from four lazily created services. onFirstListener attaches one VariantSupplier to each of the
 * second, third and fourth services. onLastListener detaches the same pairs. getData runs a scan
 * task on the executor and blocks until it answers or times out, then reads the other three
 * services for the remaining parts.
 */
package com.zalrobex.min.sdk

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import executor.SdkExecutor

internal class ProviderRegistry(
    context: Context
) : ListeningSource() {

    /**
     * Used only by buildResult as the scan source, and no listener is attached to it.
     */
    private val firstService = lazy(ServiceLocator2(context, 24))

    private val secondService = lazy(ServiceLocator2(context, 25))
    private val firstListener = lazy(VariantSupplier(this, 0))

    private val thirdService = lazy(ServiceLocator2(context, 26))
    private val secondListener = lazy(VariantSupplier(this, 1))

    private val fourthService = lazy(ServiceLocator2(context, 27))
    private val thirdListener = lazy(VariantSupplier(this, 2))

    override fun onFirstListener() {
        (secondService.value as ListeningSource).register(firstListener.value as SnapshotListener)
        (thirdService.value as ListeningSource).register(secondListener.value as SnapshotListener)
        (fourthService.value as ListeningSource).register(thirdListener.value as SnapshotListener)
    }

    override fun onLastListener() {
        (secondService.value as ListeningSource).unregister(firstListener.value as SnapshotListener)
        (thirdService.value as ListeningSource).unregister(secondListener.value as SnapshotListener)
        (fourthService.value as ListeningSource).unregister(thirdListener.value as SnapshotListener)
    }

    /**
     * Uses the default mask, so all three extra parts are read fresh from their services.
     */
    override fun getData(): DelegatingSnapshot2? {
        return buildResult(this)
    }

    companion object {

        /**
         * Bits 2, 4 and 8 of [mask] replace the given values by the current data of the related services.
         */
        fun buildResult(
            registry: ProviderRegistry,
            flags: StatusFlags? = null,
            snapshot: NetworkSnapshot8? = null,
            orientation: ScreenOrientation? = null,
            mask: Int = 15
        ): DelegatingSnapshot2? {
            val scanSource = registry.firstService.value as ScanSource
            val resultRef = Ref.ObjectRef<ScanSnapshot2>()

            // Blocks the calling thread for up to 3 seconds while waiting for the scan callback.
            // An interrupt restores the flag and goes on with whatever the ref holds.
            run {
                val latch = CountDownLatch(1)
                val callback = LatchCallback(resultRef, latch, 2)

                executor.SdkExecutor.execute(scanSource, ActionDispatcher(0, scanSource, callback))

                try {
                    latch.await(3, TimeUnit.SECONDS)
                } catch (ex: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }

            val scan = resultRef.element

            var statusFlags = flags
            var networkSnapshot = snapshot
            var screenOrientation = orientation

            // The default mask 15 fetches all three parts. For example, mask 6 refreshes the
            // status flags and the network snapshot but keeps the orientation passed in. A null
            // from a service is replaced by that part's fallback instance.
            if (mask and 2 != 0) {
                statusFlags =
                    (registry.thirdService.value as SnapshotProvider).getData() as StatusFlags? ?:
                    UnknownStatusFlags.instance
            }
            if (mask and 4 != 0) {
                networkSnapshot =
                    (registry.secondService.value as SnapshotProvider).getData() as NetworkSnapshot8?
                        ?: UnknownBatteryInfo.instance
            }
            if (mask and 8 != 0) {
                screenOrientation =
                    (registry.fourthService.value as SnapshotProvider).getData() as ScreenOrientation?
                        ?: ScreenOrientation.Unknown
            }

            // Without a scan result the whole snapshot is null, whatever the other values are.
            return scan?.let { DelegatingSnapshot2(it, statusFlags, networkSnapshot, screenOrientation) }
        }
    }
}
