package edge

import androidx.camera.core.Logger
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorInternal
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import app.share.SharePlusHolder
import androidx.camera.core.impl.utils.futures.FutureCallback

/**
 * Kind 13: hands the SurfaceOutput of a linked output edge to the surface processor of the dual
 * surface node that the holder (SharePlusHolder kind 0) keeps in source.
 */
class IndexedFutureCallback(
    @JvmField val kind: Int,
    @JvmField val holder: SharePlusHolder,
    @JvmField val outputEdge: SurfaceEdge
) : FutureCallback<SurfaceOutput?> {
    override fun onSuccess(output: SurfaceOutput?) {
        try {
            processor(holder.source as DualSurfaceProcessorNode).onOutputSurface(output!!)
        } catch (e: ProcessingException) {
            Logger.e(TAG, "Failed to send SurfaceOutput to SurfaceProcessor.", e)
        }
    }

    override fun onFailure(t: Throwable) {
        Logger.w(TAG, "Downstream node failed to provide Surface. Target: " + outputEdge.targets, t)
    }

    private companion object {
        const val TAG = "DualSurfaceProcessorNode"

        // The node keeps its processor in a package-private field and has no public getter.
        fun processor(node: DualSurfaceProcessorNode): SurfaceProcessorInternal {
            val field = DualSurfaceProcessorNode::class.java.getDeclaredField("mSurfaceProcessor")
            field.isAccessible = true
            return field.get(node) as SurfaceProcessorInternal
        }
    }
}
