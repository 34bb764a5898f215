/*
 * Captures app facts once, at construction, and serves them through the ConfigDescriptor getters:
 * the device status flag, versionCode, package name, target SDK and the report names of granted
 * permissions. Property initializers run in declaration order, each reading the package manager or
 * repository provider, and the results are stored in vals, so later changes to the app are not
 * reflected.
 */
package com.zalrobex.min.sdk

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class AppInfoSnapshot(appContext: Context) : ConfigDescriptor {

    private val version: Boolean? =
        SdkExtensions.getRepositoryProvider(appContext).getDeviceStatus().isEnabled()

    private val appVersion = appContext.let {
        var appVersion = 0
        try {
            appVersion = it.packageManager.getPackageInfo(it.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // the version stays 0
        }

        appVersion
    }

    private val appName = appContext.applicationInfo.packageName

    private val targetApi = appContext.applicationInfo.targetSdkVersion

    private val permissions = appContext.let {
        val repository =
            SdkExtensions.getRepositoryProvider(it).permissionRepository.value as AndroidPermissionRepository
        val context = repository.context
        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        val requested = ArrayList<PermissionState>()
        // A null requestedPermissions array yields count 0 and so an empty list before the
        // usage-access entry is added.
        val count = packageInfo.requestedPermissions?.size ?: 0
        for (index in 0 until count) {
            val name = packageInfo.requestedPermissions?.get(index) ?: ""
            val flags = packageInfo.requestedPermissionsFlags?.get(index)!!
            val granted = flags and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0
            requested.add(PermissionState(name, granted))
        }
        // Any manifest entry for PACKAGE_USAGE_STATS is dropped here so that exactly one entry for
        // it, taken from the app-ops check, ends up in the list.
        val manifestPermissions = ArrayList(
            requested.filter { p -> p.permission != "android.permission.PACKAGE_USAGE_STATS" }
        )
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        // usage access is granted through app ops, not through the manifest flags
        val usageMode = (repository.appOpsManager.value as AppOpsManager?)?.checkOpNoThrow(
            "android:get_usage_stats",
            applicationInfo.uid,
            applicationInfo.packageName
        )
        // A null AppOpsManager leaves usageMode null, which is not MODE_ALLOWED, so the entry is
        // recorded as not granted.
        manifestPermissions.add(
            PermissionState("android.permission.PACKAGE_USAGE_STATS", usageMode == AppOpsManager.MODE_ALLOWED)
        )

        // Only granted entries marked reportable or special access survive, reduced to their
        // report names.
        manifestPermissions
            .filter { p -> p.granted }
            .filter { p -> p.isReportable.value || p.isSpecialAccess.value }
            .map { p -> p.reportName.value }
    }

    override fun getItems(): List<String> = permissions

    override fun getEnabled(): Boolean? = version

    override fun getCount(): Int = appVersion

    override fun getName(): String = appName

    override fun getSlot(): Int = targetApi
}
