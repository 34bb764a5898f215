/*
 * Answers which high-speed frame-rate ranges the camera supports for a requested recording size.
 * getRangesForSizes checks the sizes and delegates to getHighSpeedFpsRanges, which reads the
 * StreamConfigurationMap through streamConfigLazy. Any failure there yields an empty list instead
 * of an exception.
 */
package camera

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size
import d0.CameraCharacteristicsCompat
import w.CameraCharacteristicsHolder

internal class HighSpeedFpsRanges(
    val characteristics: CameraCharacteristicsCompat
) {
    /**
     * These four lazies share one initializer class, told apart by the index 0 to 3, and each
     * computes its value on first access.
     */
    val fpsRangesLazy = lazy(HighSpeedFpsRangesInitializer(this, 0))
    val sizesLazy = lazy(HighSpeedFpsRangesInitializer(this, 1))
    val streamConfigLazy = lazy(HighSpeedFpsRangesInitializer(this, 2))
    val highSpeedRangesLazy = lazy(HighSpeedFpsRangesInitializer(this, 3))

    fun getRangesForSizes(sizes: List<Size>): Array<Range<Int>>? {
        val size: Int = sizes.size
        // All requested sizes must be the same
        if (size in 1..2 && sizes.distinct().size == 1) {
            val ranges = getHighSpeedFpsRanges(sizes[0]).takeIf { it.isNotEmpty() } ?: return null
            return if (sizes.size == 2) {
                ranges.filter { it.lower == it.upper }
            } else {
                ranges
            }.toTypedArray()
        }
        return null
    }

    fun getHighSpeedFpsRanges(size: Size): List<Range<Int>> {
        // runCatching turns a failed cast or lookup into null, and toList keeps the platform's
        // order.
        val ranges = runCatching {
            val holder = streamConfigLazy.value as CameraCharacteristicsHolder
            val streamConfigurationMap = holder.streamConfig.value as StreamConfigurationMap?
            streamConfigurationMap?.getHighSpeedVideoFpsRangesFor(size)
        }.getOrNull()
        return ranges?.toList() ?: emptyList()
    }

    companion object {
        val FIXED_FPS_RANGE = Range(120, 120)

        /**
         * Keeps the ranges present in every list, in the order of the first list; an empty input
         * gives an empty result.
         */
        fun intersectRanges(rangeLists: List<List<Range<Int>>>): List<Range<Int>> {
            if (rangeLists.isEmpty()) {
                return emptyList()
            }
            val intersection = rangeLists.first().toMutableList()
            for (ranges in rangeLists.drop(1)) {
                intersection.retainAll(ranges)
            }
            return intersection
        }
    }
}
