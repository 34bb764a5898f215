/*
 * Holds one immutable numeric sample and exposes it through NumericSample. The secondary
 * constructor reads the current contents of Kotlin Ref holders once, at construction time.
 */
package com.zalrobex.min.sdk

class SignalSample(
    private val sampleCount: Int,
    private val sampleIndex: Int,
    private val timestampMillis: Long,
    private val scaledWeight: Double,
    private val ratio: Double,
) : NumericSample {

    // The scaled value is reported as the maximum, the plain one as the average.
    constructor(
        weight: kotlin.jvm.internal.Ref.IntRef,
        eventCount: kotlin.jvm.internal.Ref.IntRef,
        ratio: kotlin.jvm.internal.Ref.DoubleRef,
        timestampMillis: kotlin.jvm.internal.Ref.LongRef,
        sampleIndex: kotlin.jvm.internal.Ref.DoubleRef,
    ) : this(
        sampleCount = weight.a,
        sampleIndex = eventCount.a,
        timestampMillis = timestampMillis.a,
        scaledWeight = sampleIndex.a,
        ratio = ratio.a * 8000,
    )

    override fun getSampleCount(): Int = sampleCount
    /**
     * When built from Refs, this is the value held in eventCount.
     */
    override fun getStatus(): Int = sampleIndex
    override fun getTimestamp(): Long = timestampMillis
    /**
     * When built from Refs, this comes from the DoubleRef named sampleIndex, with no scaling
     * applied.
     */
    override fun getAverageValue(): Double = scaledWeight
    /**
     * When built from Refs, a ratio of 0.5 is returned here as 4000.0.
     */
    override fun getMaxValue(): Double = ratio
}
