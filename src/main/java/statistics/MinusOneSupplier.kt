/*
 * A no-argument function that always returns the boxed Int -1. The arity is passed through to
 * Lambda.
 */
package statistics

import kotlin.jvm.internal.Lambda

class MinusOneSupplier(
    arity: Int
): Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any = -1
}
