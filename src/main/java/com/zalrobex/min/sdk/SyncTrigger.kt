/*
 * Sync trigger kinds with numeric codes; only SdkManual and AppAuto are enabled, and Unknown uses
 * -1.
 */
package com.zalrobex.min.sdk

internal enum class SyncTrigger(private val code: Int, private val enabled: Boolean = false) {
    Unknown(-1),
    SdkManual(0, true),
    SdkAuto(1),
    AppManual(2),
    AppAuto(3, true);


    fun isEnabled(): Boolean = enabled
    fun getCode(): Int = code

    companion object
}
