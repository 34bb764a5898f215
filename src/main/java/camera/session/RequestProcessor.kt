/*
 * Forwards request batches to a lazily obtained delegate processor and, for some batches, restores
 * the torch afterwards. process first checks whether any item meets the torch condition and
 * whether the camera state reads 1. It then runs the delegate. Only if both checks held does it
 * launch restoreTorch with the delegate's result. Future providers and the request limit go to the
 * same delegate.
 */
package camera.session

import app.camera.CameraContext
import app.camera.CameraState
import app.camera.Processor
import app.camera.SessionConfig
import app.camera.SessionFutureProvider
import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import core.ConfigItem
import core.RequestListener
import inject.DelegateSource
import kotlinx.coroutines.launch
import quirks.DeviceQuirks

class RequestProcessor(
    context: CameraContext,
    val scope: DelegateSource,
    val config: SessionConfig,
    val state: CameraState,
) : Processor {

    /**
     * The torch flag is read once, on first use, and then cached for the life of this object.
     */
    val torchEnabled = lazy { context.isTorchEnabled }
    /**
     * scope.get() runs only on first use, and process, createFutureProvider and setLimit then
     * share that instance.
     */
    val delegate = lazy { scope.get() }

    override suspend fun process(
        items: List<ConfigItem>,
        mode: Int,
        listener: RequestListener?,
        extra: Int,
        flags: Int,
        offset: Int,
    ): List<Long> {

        var launchJob = false
        if (items.isNotEmpty()) {
            // An item matches when its resolved type is 2; -1 means "keep the item's own type"
            val hasReprocess = items.any {
                val enabled = torchEnabled.value
                val resolved = if (mode == 3 && !enabled) {
                    4
                } else if (it.type != -1 && it.type != 5) {
                    -1
                } else {
                    2
                }
                (if (resolved != -1) resolved else it.type) == 2
            }
            if (hasReprocess) {
                // Only a current state value of exactly 1 arms the restore; a null value does not.
                val isLocked = state.state.current()
                if (isLocked != null && isLocked == 1) {
                    launchJob = true
                }
            }
        }

        // The delegate runs whether or not a restore was armed, and its result is returned
        // unchanged.
        val result = delegate.value.process(items, mode, listener, extra, flags, offset)

        if (launchJob) {
            // The restore is launched, not awaited, so process returns before the torch is
            // restored.
            config.scope.launch {
                state.restoreTorch(result)
            }
        }

        return result
    }

    override fun createFutureProvider(type: Int, flags: Int): SessionFutureProvider {
        return SessionFutureProvider(delegate.value, type, flags)
    }

    override fun setLimit(limit: Int) {
        delegate.value.limit = limit
    }

    companion object {
        /**
         * Evaluated once, when the companion is initialized, from the device quirk list.
         */
        val hasTorchClosedQuirk =
            DeviceQuirks.all().get(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
    }
}
