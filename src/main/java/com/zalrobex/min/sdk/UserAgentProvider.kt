/*
 * Builds a user-agent string from build fields and package info in the form "ExampleSdk/431/5.0.9
 * (Android release/incremental/id; manufacturer/brand/model) package/versionCode/version".
 * Manufacturer, brand, model, incremental and id are capitalized and passed through
 * SdkUtils4.sanitize. The two lazy values each run a LazyEnvironmentProbe, one with mode 0 and one
 * with mode 1. isEnabled reads the first of them.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

class UserAgentProvider(val context: Context) {

    val enabledLazy = lazy(LazyEnvironmentProbe(this, 0))
    val lazyIdentity = lazy(LazyEnvironmentProbe(this, 1))

    fun isEnabled(): Boolean {
        // The first call runs the probe; a non-Boolean result throws on the cast.
        return enabledLazy.value as Boolean
    }

    fun buildUserAgent(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val userDeviceId = VendorDeviceIdExtractor2.getDeviceId(telephonyManager, context)
        if (userDeviceId != null && userDeviceId.length >= 8) {
            userDeviceId.substring(0, 8)
        }
        val safeModel = com.zalrobex.min.sdk.StringUtils.capitalize(Build.MODEL, Locale.getDefault())
        val safeManufactuer = com.zalrobex.min.sdk.StringUtils.capitalize(Build.MANUFACTURER, Locale.getDefault())
        val safeBrand = com.zalrobex.min.sdk.StringUtils.capitalize(Build.BRAND, Locale.getDefault())
        val widthPixels = context.resources.displayMetrics.widthPixels

        // Upper-cases the first character of the release name
        var release: String? = Build.VERSION.RELEASE
        if (release != null && release.isNotEmpty()) {
            val first = release[0]
            if (!Character.isUpperCase(first)) {
                release = Character.toUpperCase(first) + release.substring(1)
            }
        } else {
            // A null or empty release leaves nothing between "(Android " and the following slash.
            release = ""
        }

        val safeAndroidVersion = com.zalrobex.min.sdk.StringUtils.capitalize(Build.VERSION.INCREMENTAL, Locale.getDefault())
        val safeDisplayId = com.zalrobex.min.sdk.StringUtils.capitalize(Build.ID, Locale.getDefault())
        val display = Build.DISPLAY
        val sdkVersion = Build.VERSION.SDK_INT.toString()

        // Falls back to version code 0 when the package cannot be found.
        val appVersionCode = try {
            context.packageManager
                .getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }

        // Looks the package up a second time; a missing package or a null versionName yields an
        // empty string.
        val versionUa = when (val packageInfo = try { context.packageManager.getPackageInfo(context.packageName, 0) } catch (e: PackageManager.NameNotFoundException) { null }) {
            null -> ""
            else -> {
                val versionName = packageInfo.versionName
                versionName ?: ""
            }
        }
        val appName = context.packageName

        val sb = StringBuilder()
        sb.append("ExampleSdk/431/5.0.9")

        sb.append(" (Android ")
        sb.append(release)
        sb.append("/")
        sb.append(SdkUtils4.sanitize(safeAndroidVersion))
        sb.append("/")
        sb.append(SdkUtils4.sanitize(safeDisplayId))
        sb.append("; ")
        sb.append(SdkUtils4.sanitize(safeManufactuer))
        sb.append("/")
        sb.append(SdkUtils4.sanitize(safeBrand))
        sb.append("/")
        sb.append(SdkUtils4.sanitize(safeModel))
        sb.append(")")

        sb.append(" ")
        sb.append(SdkUtils4.sanitize(appName))
        sb.append("/")
        sb.append(appVersionCode)
        sb.append("/")
        // Keeps only digits and dots of the version name, so "5.2.1-beta" becomes "5.2.1".
        sb.append(
            versionUa
                .toList()
                .filter { it.isDigit() || it == '.'  }
                .joinToString(separator = "")
        )

        return sb.toString()
    }
}
