/*
 * Enumerates SDK lifecycle and sync events, each with a sticky flag that is false unless given;
 * only KpiSync and KpiSyncGeo set it.
 */
package com.zalrobex.min.sdk

enum class AppEvent2(
    private val sticky: Boolean = false
) {
    SdkInstalled(),
    SdkEnabled(),
    SdkOptIn(),
    SdkUserRegistered(),
    SdkLocationGranted(),
    SdkLocationEnabled(),
    SdkInit(),
    SdkRunning(),
    SignUp(),
    WifiProvider(),
    KpiSync(sticky = true),
    KpiSyncGeo(sticky = true),
    UserConsentShow(),
    UserConsentAllow(),
    CredentialsRefresh,
    SdkTest;


    fun isSticky(): Boolean = sticky
}
