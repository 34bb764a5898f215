/*
 * Keeps a lock-guarded list of configured outputs so they can be closed one surface at a time or
 * all at once. addOutput appends an entry. closeSurface closes a surface only if some entry holds
 * it. releaseAll detaches each stream from its graph, closes its surface and empties the list.
 */
package camera.session

import core.DeferrableSurface
import graph.CameraUseCase
import streams.StreamId

class OutputTracker : OutputHandler {
    /**
     * Every read and write of outputs takes this lock.
     */
    val lock = Any()
    val outputs = ArrayList<ConfiguredOutput>()
    override fun closeSurface(deferrableSurface: DeferrableSurface) {
        synchronized(this.lock) {
            for (configuredOutput in this.outputs) {
                if (configuredOutput.deferrableSurface == deferrableSurface) {
                    // The matching entry stays in the list, so a later releaseAll closes this
                    // surface again.
                    deferrableSurface.close();
                }
            };
        }
    }

    override fun releaseAll() {
        synchronized(this.lock) {
            for (configuredOutput in this.outputs) {
                // The graph's surface for this stream is cleared before that surface is closed.
                configuredOutput.graph.setSurface(
                    configuredOutput.streamId,
                    null
                );
                configuredOutput.deferrableSurface.close();
            };
            this.outputs.clear();
        }
    }

    override fun addOutput(streamId: StreamId, deferrableSurface: DeferrableSurface, graph: CameraUseCase) {
        synchronized(this.lock) {
            outputs.add(ConfiguredOutput(streamId, deferrableSurface, graph));
        }
    }
}
