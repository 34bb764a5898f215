package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; equality and hash code follow the wrapped function.
 */
class f1_2(@JvmField val a: (Any?) -> Unit) : Observer<Any?>,
  FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = a

  /**
   * Two wrappers around the same function compare equal, so one wrapper can match another that was
   * registered earlier.
   */
  override fun equals(other: Any?): Boolean {
    return (other is Observer<*>) &&
      (other is FunctionAdapter) && (functionDelegate == other.functionDelegate)
  }

  /**
   * Matches `equals`, which compares the wrapped function.
   */
  override fun hashCode(): Int {
    return a.hashCode()
  }

  override fun onChanged(t: Any?) {
    a(t)
  }
}
