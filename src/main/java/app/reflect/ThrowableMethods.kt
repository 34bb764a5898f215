/*
 * Resolves Throwable.addSuppressed(Throwable) once by reflection when the object loads; the field
 * stays null if no public method with that name and a single Throwable parameter is found.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableMethods {

    // Throwable.addSuppressed(Throwable), looked up by reflection
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }

    init {
        Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
