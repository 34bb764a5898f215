package com.zalrobex.min.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import java.io.File
import java.util.Locale

@Suppress("MagicNumber")
class DeviceSnapshot(context: Context) : ConnectionInfo {

    override val cellIdValue: String
    override val operatorNameLongValue: String
    override val operatorAlpha: String
    override val simOperator: String
    override val networkOperator: String
    override val carrierName: String
    override val subscriberId: String
    override val deviceId: String
    override val signalLevel: Int
    override val carrierId: String
    override val mnc: String
    override val isRegistered: Boolean?

    init {
        val tcr = TelephonyUtils.getCellRepository(context)
        val ctx: Context = tcr.getContextHolder().context
        val telMgr: TelephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val telDeviceId: String? = CellInfoUtils.getDeviceId(telMgr, ctx)
        // Holds the first 8 characters of the device ID, or empty when it is null or shorter than
        // 8, so the substring never goes out of range.
        val cellIdValue =
            if (null == telDeviceId || telDeviceId.length < 8) {
                ""
            } else {
                telDeviceId.substring(0, 8)
            }
        val op: String = com.zalrobex.min.sdk.StringUtils.capitalize(Build.MODEL, Locale.getDefault())
        val ma: String = com.zalrobex.min.sdk.StringUtils.capitalize(Build.MANUFACTURER, Locale.getDefault())
        val br: String = com.zalrobex.min.sdk.StringUtils.capitalize(Build.BRAND, Locale.getDefault())
        val dm: DisplayMetrics = ctx.resources.displayMetrics
        // Width then height in pixels, e.g. "1080x2340".
        val re = "${dm.widthPixels}x${dm.heightPixels}"
        // Release with its first character upper-cased, empty when missing
        val release: String? = Build.VERSION.RELEASE
        val oe: String =
            if (release.isNullOrEmpty()) {
                ""
            } else {
                val first = release[0]
                if (Character.isUpperCase(first)) {
                    release
                } else {
                    Character.toUpperCase(first).toString() + release.substring(1)
                }
            }
        val bi: String = com.zalrobex.min.sdk.StringUtils.capitalize(Build.VERSION.INCREMENTAL, Locale.getDefault())
        val bd: String = com.zalrobex.min.sdk.StringUtils.capitalize(Build.ID, Locale.getDefault())
        val bp: String = Build.DISPLAY
        val sd: String = Build.VERSION.SDK_INT.toString()
        // Stays 0 when the package lookup throws.
        var versionCode = 0
        try {
            versionCode = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode
        } catch (ex: PackageManager.NameNotFoundException) {
            // ignore
        }
        val vn: String = versionCode.toString()
        // Stays empty when the lookup throws or versionName is null.
        var versionName = ""
        try {
            val packageInfo: PackageInfo? = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            versionName = packageInfo?.versionName ?: ""
        } catch (ex: PackageManager.NameNotFoundException) {
            // ignore
        }
        val ai = ctx.packageName
        this.cellIdValue = cellIdValue
        // From here on the fields hold device data regardless of their names: resolution, build
        // ID, ISO 639-2 language code, build display string, model, brand, manufacturer, SDK
        // level, incremental build and capitalised release.
        operatorNameLongValue = re
        operatorAlpha = bd
        simOperator = Locale.getDefault().isO3Language
        networkOperator = bp
        carrierName = op
        subscriberId = br
        deviceId = ma
        signalLevel = Build.VERSION.SDK_INT
        carrierId = bi
        mnc = oe

        // Read through the constructor's context, not the repository's.
        @SuppressLint("HardwareIds") val androidId: String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // A missing Android ID alone counts as an emulator.
        val isEmulator =
            "sdk" == Build.PRODUCT ||
                    "google_sdk" == Build.PRODUCT ||
                    androidId == null

        // test-keys and su only count off an emulator, while Superuser.apk counts on any device.
        val isRooted = (
                !isEmulator &&
                        Build.TAGS != null &&
                        Build.TAGS.contains("test-keys")
                ) ||
                File("/system/app/Superuser.apk").exists() ||
                File("/system/xbin/su").let { file ->
                    !isEmulator && file.exists()
                }

        // isRegistered carries the root check result, not a registration state.
        this.isRegistered = isRooted
    }
}
