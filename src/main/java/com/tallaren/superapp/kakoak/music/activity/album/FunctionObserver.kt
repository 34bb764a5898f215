package com.tallaren.superapp.kakoak.music.activity.album

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Forwards each observed value to the wrapped function; observers wrapping the same function are equal
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality goes by the wrapped function, so a new wrapper around the same function counts as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function so that equal observers always hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
