/*
 * A content provider whose onCreate runs when the provider is created, builds options for the core
 * app type, initializes the default app instance, sets a feature state to false, installs the
 * SDK's uncaught exception handler and runs the startup initializer. Its query, insert, update,
 * delete and getType methods do no work and return fixed values. Two nested job services each hand
 * a started job to TaskRunner wrapped in a continuation built from the service and the job
 * parameters.
 */
package com.zalrobex.sdk.core.provider

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import appinstance.FirebaseAppInstance
import com.zalrobex.min.sdk.AnalyticsAppType
import com.zalrobex.min.sdk.SdkContextHolder
import feature.FirebaseFeature
import app.heartbeat.HeartbeatJobContinuation
import app.heartbeat.SubscriptionInfoJobContinuation
import startup.StartupInitializer
import task.TaskRunner

internal class HeartbeatProvider : ContentProvider() {

    /**
     * Returning true from onStartJob tells the system the job is still running after the call
     * returns, and returning false from onStopJob asks the system not to reschedule a stopped job.
     */
    internal class SubscriptionInfoJobService: JobService() {

        companion object {
            const val jobId = 0
        }

        override fun onStartJob(jobParameters: JobParameters): Boolean {
            TaskRunner.run(this, SubscriptionInfoJobContinuation(this, jobParameters, 0))
            return true
        }

        override fun onStopJob(jobParameters: JobParameters): Boolean {
            return false
        }
    }

    /**
     * Same shape as the subscription service, but the job is wrapped in a heartbeat continuation
     * instead.
     */
    internal class HeartbeatJobService: JobService() {

        companion object {
            const val jobId = 0
        }

        override fun onStartJob(jobParameters: JobParameters): Boolean {
            TaskRunner.run(this, HeartbeatJobContinuation(this, jobParameters, 0))
            return true
        }

        override fun onStopJob(jobParameters: JobParameters): Boolean {
            return false
        }
    }

    /**
     * Each try block swallows any Exception, so a failed app setup still lets the context and
     * handler be set, and a failed startup initializer does not fail onCreate; true is returned
     * even when context is null and nothing runs.
     */
    override fun onCreate(): Boolean {

        context?.let { context ->

            try {
                val appType = AnalyticsAppType.findCoreType()
                val appOptions = appType.buildOptions(context)
                FirebaseAppInstance.initializeApp(context, "[DEFAULT]", appOptions)
                FirebaseAppInstance.getInstance().get(FirebaseFeature::class.java).setState(false)
            } catch(ignored: Exception) {}


            // Then, we set global context and global exception handler
            SdkContextHolder.context = context
            // The comparison keeps the handler from being set again when it is already the process
            // default.
            if (Thread.getDefaultUncaughtExceptionHandler() != SdkContextHolder.contextLazy.value) {
                Thread.setDefaultUncaughtExceptionHandler(SdkContextHolder.contextLazy.value)
            }

            try {
                StartupInitializer.initialize(context)
            } catch(ignored: Exception) {}
        }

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
        return "heartbeat"
    }
}
