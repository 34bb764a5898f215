package support

import app.share.SharePlusHolder

/**
 * Kind 9: an element that the batching channel of a holder (SharePlusHolder kind 13) drops when it
 * is closed goes, as a one-element batch, to the same callback that receives the leftovers on close.
 */
class DropAction(@JvmField val holder: SharePlusHolder, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(element: Any?) {
        (holder.source as ((List<Any?>) -> Any?)?)?.invoke(listOf(element))
    }
}
