/*
 * Exposes summary statistics of a SummaryStatistics source as read-only properties. Each property
 * is computed on first access by a StatisticGetter with its own kind number and then cached.
 * Values read later do not reflect data added to the source afterwards. windowSize alone comes
 * from MinusOneSupplier.
 */
package statistics

import summary.SummaryStatistics

@Suppress("UNCHECKED_CAST")
class DescriptiveStatistics(
    val source: SummaryStatistics
) {

    /**
     * Always -1, taken from MinusOneSupplier rather than from the source.
     */
    val windowSize: Int by lazy(MinusOneSupplier(0)) as Lazy<Int>

    val mean: Double by lazy(StatisticGetter(this, 3)) as Lazy<Double>

    val geometricMean: Double by lazy(StatisticGetter(this, 0)) as Lazy<Double>

    val variance: Double by lazy(StatisticGetter(this, 11)) as Lazy<Double>

    val standardDeviation: Double by lazy(StatisticGetter(this, 7)) as Lazy<Double>

    val skewness: Double by lazy(StatisticGetter(this, 6)) as Lazy<Double>

    val kurtosis: Double by lazy(StatisticGetter(this, 1)) as Lazy<Double>

    val max: Double by lazy(StatisticGetter(this, 2)) as Lazy<Double>

    val min: Double by lazy(StatisticGetter(this, 4)) as Lazy<Double>

    val size: Long by lazy(StatisticGetter(this, 5)) as Lazy<Long>

    val sum: Double by lazy(StatisticGetter(this, 8)) as Lazy<Double>

    val sumSquared: Double by lazy(StatisticGetter(this, 9)) as Lazy<Double>

    /**
     * A snapshot copy of the buffered values, taken once at first access.
     */
    val values: DoubleArray by lazy(StatisticGetter(this, 10)) as Lazy<DoubleArray>
}
