/*
 * A one-argument function that converts any Number to a Double. The three shared instances differ
 * only in kind; invoke reads only its argument.
 */
package statistics

import kotlin.jvm.internal.Lambda

class NumberToDouble(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Double>(arity), (Number) -> Double {

    override fun invoke(p1: Number): Double  = p1.toDouble()

    companion object{
        @JvmField
        val TO_DOUBLE_FIRST = NumberToDouble(1, 0)
        @JvmField
        val TO_DOUBLE_SECOND = NumberToDouble(1, 1)
        @JvmField
        val TO_DOUBLE_THIRD = NumberToDouble(1, 2)
    }
}
