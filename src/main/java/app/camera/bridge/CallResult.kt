/*
 * Wraps a Kotlin Result as plain value, error and failure fields, and its helpers deliver a
 * success or failure Result to a callback passed untyped.
 */
package app.camera.bridge

class CallResult<T>(
    val value: Result<T>,
) {
    val success: T?
    val error: Throwable?
    val failed: Boolean

    init {
        failed = value.isFailure
        success = value.getOrNull()
        error = value.exceptionOrNull()
    }

    companion object {
        @JvmStatic
        fun <T> succeedWith(result: T, callback: Any) {
            // The cast checks only that callback is a function, so any other object throws
            // ClassCastException here.
            val typedCallback = callback as (Result<T>) -> Unit
            typedCallback.invoke(Result.success(result))
        }

        @JvmStatic
        fun failWith(e: Throwable, callback: Any) {
            val typedCallback = callback as (Result<Any?>) -> Unit
            typedCallback.invoke(Result.failure(e))
        }
    }
}
