/*
 * Computes one statistic of the owner's source, chosen by kind, for a lazy property of
 * DescriptiveStatistics. The kind number must match the property it backs.
 */
package statistics

import kotlin.jvm.internal.Lambda

class StatisticGetter(
    @JvmField val owner: DescriptiveStatistics,
    @JvmField val kind: Int
): Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> owner.source.evaluate(owner.source.geometricMean)
            1 -> owner.source.evaluate(owner.source.kurtosis)
            2 -> owner.source.evaluate(owner.source.max)
            3 -> owner.source.evaluate(owner.source.mean)
            4 -> owner.source.evaluate(owner.source.min)
            // Count and standard deviation come from direct getters; the other kinds pass a
            // statistic object to evaluate.
            5 -> owner.source.getN()
            6 -> owner.source.evaluate(owner.source.skewness)//Skewness
            7 -> owner.source.getStandardDeviation()
            8 -> owner.source.evaluate(owner.source.sum)
            9 -> owner.source.evaluate(owner.source.sumOfSquares)
            10 -> {
                // Copies the stored values while holding the buffer's lock
                val buffer = owner.source.buffer
                synchronized(buffer) {
                    val count = buffer.numElements
                    val copy = DoubleArray(count)
                    // The copy starts at the buffer's start index and spans numElements, so only
                    // the live values are returned, in a new array that callers can change freely.
                    System.arraycopy(buffer.internalArray, buffer.startIndex, copy, 0, count)
                    copy
                }
            }
            else -> owner.source.evaluate(owner.source.variance)//variance
        }

}
