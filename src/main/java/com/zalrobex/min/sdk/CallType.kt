/*
 * Maps integer call codes to call kinds, each carrying a VOIP flag, and looks a kind up by its
 * code.
 */
package com.zalrobex.min.sdk

enum class CallType(private val code: Int, private val voip: Boolean = false) {
    None(-1),
    Call(2),
    Voip(3, true),
    CallScreening(4),
    CallRedirect(5),
    VoipRedirect(6, true);

    companion object {
        /**
         * CallType[3] gives Voip; an unlisted code such as 7 gives None.
         */
        operator fun get(id: Int): CallType = values().firstOrNull { it.code == id } ?: None
    }

    fun getCode() = code
    fun isVoip() = voip
}
