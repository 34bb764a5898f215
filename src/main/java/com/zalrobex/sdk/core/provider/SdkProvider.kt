/*
 * A content provider whose onCreate sets up the SDK when the provider is created: it launches a
 * listener factory, initializes the default app instance, and runs DisableHandlersThread with a
 * Crashlytics wrapper when remote config is enabled. It then picks a feature state by app type;
 * for Core it reads the version code, package data and requested permissions with their grant
 * state, using app ops for usage stats, and the state is the negation of isHostApp, while Extended
 * gives true. Finally it sets the global context and exception handler, sets a WebView data
 * directory suffix on Pie and later, and queues SdkJobAction. The data methods are stubs that
 * return fixed values.
 */
package com.zalrobex.sdk.core.provider

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.webkit.WebView
import app.camera.DisableHandlersThread
import app.camera.ListenerFactory
import app.receiver.SdkJobAction
import appinstance.FirebaseAppInstance
import com.zalrobex.min.sdk.AnalyticsAppType
import com.zalrobex.min.sdk.ContextLazyHolder
import com.zalrobex.min.sdk.CrashlyticsWrapper
import com.zalrobex.min.sdk.NamedLazyHolder
import com.zalrobex.min.sdk.SdkContextHolder
import com.zalrobex.min.sdk.ServiceLoader
import feature.FirebaseFeature
import task.TaskRunner
import com.zalrobex.min.sdk.Logger2
import com.zalrobex.min.sdk.OsVersion

internal class SdkProvider : ContentProvider() {

    companion object {
        const val jobId = 0
    }

    @SuppressLint("WebViewDataDirectorySuffix")
    override fun onCreate(): Boolean {

        val context = context

        // With no context onCreate returns true before any setup runs.
        context ?: return true

        val appType = AnalyticsAppType.findCoreType()
        ServiceLoader.launch(null, ListenerFactory(appType, 10))

        val appOptions = appType.buildOptions(context)
        FirebaseAppInstance.initializeApp(context, "[DEFAULT]", appOptions)

        // getIdentifier returns 0 when the app has no string resource with that name.
        val resourceId = context.resources.getIdentifier("com.crashlytics.android.build_id", "string", context.packageName)
        StringBuilder("Build_id resourceId = ").append(resourceId)

        val sdkSubscription = ServiceLoader.from(context).getTelephonyRepository().getSimStatus()
        val sdkRemoteConfig = ServiceLoader.from(context).configHolder
        val disableHandlersThread = DisableHandlersThread(5, sdkSubscription, context)
        // The Crashlytics wrapper is passed to the handler thread only when remote config reports
        // enabled.
        if (sdkRemoteConfig.isEnabled) {
            disableHandlersThread.invoke(CrashlyticsWrapper(sdkRemoteConfig.crashlytics))
        }

        val firebaseFeature = FirebaseAppInstance.getInstance().get(FirebaseFeature::class.java)
        // A type that is neither Core nor Extended leaves onCreate through the else branch.
        val disableFirebase = when(AnalyticsAppType.findCoreType()) {
            AnalyticsAppType.Core -> {
                val isHostApp = ServiceLoader.from(context).getHostAppRepository().isHostApp()

                var versionCode = 0
                // versionCode stays 0 when the package lookup throws NameNotFoundException.
                try {
                    versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {}
                val packageName: String = context.applicationInfo.packageName
                val targetSdkVersion = context.applicationInfo.targetSdkVersion

                // Requested permissions with their granted state
                val permissionHolder = ServiceLoader.from(context).permissionRepository as ContextLazyHolder
                // The cast throws ClassCastException if the repository is another type; from here
                // on the holder's context and app ops manager are used in place of the provider's.
                val holderContext = permissionHolder.context
                val packageInfo = holderContext.packageManager
                    .getPackageInfo(holderContext.packageName, PackageManager.GET_PERMISSIONS)
                val requestedPermissions = ArrayList<NamedLazyHolder>()
                // A null requestedPermissions array gives a count of 0, so the loop is skipped.
                val permissionCount = packageInfo.requestedPermissions?.size ?: 0
                for (index in 0 until permissionCount) {
                    val permissionName = packageInfo.requestedPermissions?.get(index) ?: ""
                    val permissionFlags = packageInfo.requestedPermissionsFlags?.get(index)
                    // The !! requires a flags array whenever names exist; for example flags 3 have
                    // the REQUESTED_PERMISSION_GRANTED bit (2) set and give true, while flags 1
                    // give false.
                    val isGranted = (permissionFlags!! and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
                    requestedPermissions.add(NamedLazyHolder(permissionName, isGranted))
                }

                // Usage stats access is granted through app ops, not through the permission flags
                val permissions = requestedPermissions
                    .filter { it.name != "android.permission.PACKAGE_USAGE_STATS" }
                    .toMutableList()
                val applicationInfo = holderContext.packageManager
                    .getApplicationInfo(holderContext.packageName, 0)
                // When the holder has no app ops manager the mode is null, which never equals
                // MODE_ALLOWED, so usage stats counts as not granted.
                val usageStatsMode = permissionHolder.appOpsManager?.checkOpNoThrow(
                    "android:get_usage_stats",
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
                permissions.add(
                    NamedLazyHolder("android.permission.PACKAGE_USAGE_STATS", usageStatsMode == AppOpsManager.MODE_ALLOWED)
                )

                // Keeps the short names of permissions that are granted and are dangerous or
                // special.
                val grantedPermissionNames = permissions
                    .filter { it.isGranted }
                    .filter { it.isDangerous || it.isSpecial }
                    .map { it.shortName }

                // A host app gets false here and any other Core app gets true.
                !isHostApp
            }
            AnalyticsAppType.Extended -> {
                true
            }
            else -> {
                // Returning false exits onCreate, so the context, exception handler, WebView
                // suffix and job are all skipped for an unexpected type.
                com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                return false
            }
        }

        firebaseFeature.setState(disableFirebase)

        // Set global context and global exception handler
        SdkContextHolder.context = context

        if (Thread.getDefaultUncaughtExceptionHandler() != SdkContextHolder.contextLazy.value) {
            Thread.setDefaultUncaughtExceptionHandler(SdkContextHolder.contextLazy.value)
        }

        // Android requires the suffix to be set before any WebView is created in the process and
        // throws IllegalStateException otherwise.
        if (com.zalrobex.min.sdk.OsVersion.isAtLeastPie()) {
            WebView.setDataDirectorySuffix("weplan_sdk")
        }

        // The startup job runs only after the global context and handler are in place.
        TaskRunner.run(this@SdkProvider, SdkJobAction(this@SdkProvider, context))

        return true
    }

    override fun query(uri: Uri, projections: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri {
        return Uri.parse("")
    }

    override fun update(uri: Uri, contentValues: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun getType(uri: Uri): String? {
        return "sdk"
    }
}
