package androidx.lifecycle

import kotlin.reflect.KClass

import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * [i1_2] which always creates a new [a1_2].
 */
class u0_2 : i1_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> b(modelClass: KClass<T>, extras: MutableCreationExtras): T {
        // The requested class is ignored. The cast is unchecked, so a `T` that `a1_2` does not fit
        // fails only where the result is used.
        return a1_2() as T
    }
}
