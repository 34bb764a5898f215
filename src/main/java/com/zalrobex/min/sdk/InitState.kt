/*
 * Initialization states; only AlreadyInit reports isAllowed as false.
 */
package com.zalrobex.min.sdk

internal enum class InitState(private val allowed: Boolean = true) {
    Unknown,
    AlreadyInit(false),
    ClientCredential,
    OptOut;

    fun isAllowed() = allowed
}
