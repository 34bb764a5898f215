/*
 * Handles uncaught exceptions: when an SDK context is held and the crash config is enabled, it
 * applies the crash scope through a key writer and records the throwable, then kills the process.
 */
package com.zalrobex.min.sdk

import android.os.Process
import java.util.Collections

class CrashReportHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e1: Throwable) {
        SdkContextHolder.context?.apply {
            val repository = TelephonyUtils.getAccountRepository(this).current()
            val config = TelephonyUtils.getCellRepository(this).crashConfig.value
            val connectionProvider = repository.connectionProvider()
            if (config.enabled) {
                val keyWriter = ConnectionKeyWriter(connectionProvider, 0)
                if (config.enabled) {
                    keyWriter.invoke(CrashlyticsScope(config.crashlytics))
                }
                val core = config.crashlytics.a
                val attributes = Collections.EMPTY_MAP
                core.p.a.a(a0.i_2(core, e1))
            }
        }
        // Runs even with no context or with reporting disabled, so the process never continues
        // past an uncaught exception.
        Process.killProcess(Process.myPid())
    }
}
