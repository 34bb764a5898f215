/*
 * Maps a label string to its NetworkTypeCode by scanning the enum values in declaration order with
 * exact, case-sensitive comparison; the first match wins, and an unmatched name yields
 * NetworkTypeCode.Unknown.
 */
package com.zalrobex.min.sdk

public object NetworkTypeResolver2 {
    public fun fromName(name: String): NetworkTypeCode {
        var result: NetworkTypeCode? = null
        var i = 0
        val candidates = NetworkTypeCode.values()
        val len = candidates.size

        while (true) {
            if (i >= len) {
                break
            }

            val candidate = candidates[i]
            if (candidate.label == name) {
                result = candidate
                break
            }

            i++
        }

        return if (result == null) {
            NetworkTypeCode.Unknown
        } else {
            result
        }
    }
}
