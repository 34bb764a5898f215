/*
 * Builds FirebaseOptions for two analytics app entries, Core and Extended, from string resources
 * combined with per-entry constants. buildOptions puts together the project id, the storage bucket
 * derived from it, an application id and an API key; the last two are Base64-decoded through
 * decodeKey.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.util.Base64
import com.google.firebase.FirebaseOptions
import com.tallaren.superapp.R

enum class AnalyticsAppType(
    val appName: String,
    private val senderId: String,
    private val appIdResId: Int,
    private val projectIdSuffix: String = "YOUR_PROJECT_ID_SUFFIX",
    private val apiKey: String = "AIgkMfDLkVXq4F1TjNrZMyfYlhXUSh3Wc6jbIEEFXXJIYisP3I",
) {
    Core("core", "YOUR_SENDER_ID", R.string.analytics_sdk_app_core_id),
    Extended("extended", "YOUR_SENDER_ID", R.string.analytics_sdk_app_extended_id);

    companion object

    private fun buildProjectId(context: Context): String {
        // The project id is the resource value, a dash and the suffix; buildStorageBucket appends
        // ".appspot.com" to it.
        val base = context.getString(R.string.analytics_sdk_project_id)
        return "$base-$projectIdSuffix"
    }

    private fun buildStorageBucket(context: Context): String {
        return buildProjectId(context) + ".appspot.com"
    }

    fun buildApplicationId(context: Context): String {
        val encodedId = context.getString(appIdResId)
        // The resource text gets "==" appended before decoding and ends up in the form
        // 1:senderId:android:decoded.
        return "1:$senderId:android:${decodeKey(encodedId, "==")}"
    }

    // The key is split: the decoded resource part, followed by the decoded rest of apiKey.
    private fun buildApiKey(context: Context): String {
        val part1Encoded = context.getString(R.string.analytics_sdk_api_key)
        val decoded1 = decodeKey(part1Encoded, "==")
        // This skips as many leading characters of apiKey as the decoded first part has and
        // decodes only the rest; substring throws if apiKey is shorter than that.
        val decoded2 = decodeKey(apiKey.substring(decoded1.length))
        return decoded1 + decoded2
    }

    fun buildOptions(context: Context): FirebaseOptions {
        return FirebaseOptions.Builder()
            .setProjectId(buildProjectId(context))
            .setApplicationId(buildApplicationId(context))
            .setApiKey(buildApiKey(context))
            .setStorageBucket(buildStorageBucket(context))
            .build()
    }

    private fun decodeKey(encoded: String, padding: String = ""): String {
        Base64Encoder()
        val input = encoded + padding
        var decoded: String? = null
        try {
            val bytes = Base64.decode(input, Base64.DEFAULT)
            decoded = String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
        }
        // If Base64.decode throws, decoded stays null and this line raises NullPointerException
        // instead of returning.
        return decoded!!
    }
}
