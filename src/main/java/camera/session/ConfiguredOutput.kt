/*
 * Pairs a stream id with its surface and the use-case graph it feeds.
 */
package camera.session

import core.DeferrableSurface
import graph.CameraUseCase
import streams.StreamId

data class ConfiguredOutput(
    val streamId: StreamId,
    val deferrableSurface: DeferrableSurface,
    val graph: CameraUseCase
)
