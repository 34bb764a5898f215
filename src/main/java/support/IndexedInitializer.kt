package support

import android.content.Context
import app.share.SharePlusHolder

/** Kind 14: the FileProvider authority that share_plus shares files under (SharePlusHolder kind 17). */
class IndexedInitializer(@JvmField val holder: SharePlusHolder, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (holder.source as Context).packageName + ".flutter.share_provider"
}
